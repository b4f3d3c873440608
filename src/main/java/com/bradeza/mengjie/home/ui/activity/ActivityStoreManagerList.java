/*
 * Shows a store's house advisers in a list. initView builds a ManagerAdapter and asks LoginManager
 * for the advisers of the store code passed in. The callback hands the result to the adapter,
 * which also toggles the empty tip. ManagerAdapter is static and package-visible so
 * ChangeManagerActivity can reuse it with selection turned on. Here selectable stays false, so
 * rows show no check box.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.ManagerInfo;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;


/**
 * 门店管家: the house advisers of the store tapped on the community map ("store_code" extra from
 * MenjieCommunityActivity), from houseadviserService/{storeCode}/list.
 */
public class ActivityStoreManagerList extends BaseActivity {

    TextView tvTitle;
    ListView lvManagers;
    TextView tvEmpty;
    ManagerAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_store_manager_list;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        lvManagers = (ListView) findViewById(R.id.lv_managers);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvTitle.setText("门店管家");
        adapter = new ManagerAdapter(this);
        lvManagers.setAdapter(adapter);
        // A missing extra gives a null store code, which is passed on unchanged.
        getManagers(getIntent().getStringExtra("store_code"));
    }

    private void getManagers(String storeCode) {
        // The loading indicator opened here is closed in both callbacks, whichever one arrives.
        showLoading();
        LoginManager.getManagerList(storeCode, new AbsAPICallback<List<ManagerInfo>>() {
            @Override
            public void onNext(List<ManagerInfo> managerInfos) {
                closeLoading();
                adapter.setList(managerInfos, tvEmpty);
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                // On failure the empty tip is shown and the server's display message is toasted.
                // The list is left as it was.
                tvEmpty.setVisibility(View.VISIBLE);
                Utils.showShortToast(ActivityStoreManagerList.this, ex.getDisplayMessage());
            }
        });
    }

    /**
     * Rows of advisers: photo, name, level, service count and average score. When selectedId is
     * set (ChangeManagerActivity), the row of that adviser is checked; otherwise no check box
     * shows.
     */
    static class ManagerAdapter extends BaseAdapter {
        Context context;
        /**
         * Owned by the adapter: setList copies into it rather than keeping the caller's list, so
         * later changes to that list do not reach the rows.
         */
        List<ManagerInfo> list = new ArrayList<>();
        /**
         * Compared with each row's ID. ChangeManagerActivity sets and reads it directly.
         */
        String selectedId;
        /**
         * False by default; only callers that set it get check boxes.
         */
        boolean selectable;

        ManagerAdapter(Context context) {
            this.context = context;
        }

        /** Shows the advisers, and the empty tip when there are none. */
        void setList(List<ManagerInfo> managerInfos, TextView tvEmpty) {
            // Clearing first makes each call a full replacement. A null result leaves the list
            // empty, so size is 0 and the tip shows.
            list.clear();
            if (managerInfos != null) {
                list.addAll(managerInfos);
            }
            notifyDataSetChanged();
            tvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ManagerInfo getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so a reused view is rebound below. The check box visibility is
            // set in both branches so no state leaks from an earlier row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_manager_info, parent, false);
            }
            ManagerInfo info = list.get(position);
            ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.iv_manager_photo);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_manager_name);
            TextView tvLevel = (TextView) convertView.findViewById(R.id.tv_manager_level);
            TextView tvCount = (TextView) convertView.findViewById(R.id.tv_manager_count);
            CheckBox cbSelected = (CheckBox) convertView.findViewById(R.id.cb_manager_selected);
            PhotoUtil.setNetworkImage(context, ivPhoto, info.getPIC(), R.mipmap.my_default);
            tvName.setText(info.getNAME());
            tvLevel.setText(info.getHOUSEADVISER_LEVEL());
            // Missing values print as zero, e.g. TOTAL null and SCORE_AVG "4.5" give "服务0次
            // 评分4.5分".
            tvCount.setText("服务" + (info.getTOTAL() == null ? "0" : info.getTOTAL()) + "次  评分"
                    + (info.getSCORE_AVG() == null ? "0" : info.getSCORE_AVG()) + "分");
            if (selectable) {
                cbSelected.setVisibility(View.VISIBLE);
                // A row with a null ID is never checked, even when selectedId is null too.
                cbSelected.setChecked(info.getID() != null && info.getID().equals(selectedId));
            } else {
                cbSelected.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
