/*
 * Shows the stores passed in through the starting Intent, lets the user mark one and returns it as
 * the activity result. initView reads the store list and the current store id from the parcelable
 * extra, and the inner adapter draws each row, showing the check mark only on the row whose id
 * equals currentStoreId. Tapping a row just moves currentStoreId and redraws. The submit button
 * looks that id up and sends the matching Store back under STORE with RESULT_OK.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.model.third.H5StoreList;
import com.bradeza.mengjie.home.model.third.Store;

import java.text.DecimalFormat;
import java.util.List;

public class ChangeStoreActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.lv_store)
    ListView lvStore;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Shared state: the adapter reads both the list and the id on each redraw, the row listener
     * writes the id, and onClick reads both.
     */
    List<Store> mStores;
    StoreAdapter adapter;
    String currentStoreId;
    /**
     * STORE keys the chosen Store in the result Intent; STORE_LIST is the key a caller must use
     * for the incoming H5StoreList.
     */
    public static final String STORE = "store";
    public static final String STORE_LIST = "store_list";

    @Override
    protected void initView() {
        tvTitle.setText("选择门店");
        // The caller must supply this extra, because the next line dereferences it straight away.
        H5StoreList h5StoreList = getIntent().getParcelableExtra(STORE_LIST);

        currentStoreId = h5StoreList.getId();

        mStores = h5StoreList.getList();

        adapter = new StoreAdapter();
        lvStore.setAdapter(adapter);
        lvStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentStoreId = mStores.get(position).getSTORE_ID();
                // Invalidating makes the list rebuild its rows, so getView re-checks which row
                // carries the check mark.
                adapter.notifyDataSetInvalidated();
            }
        });
    }


    @Override
    public int setLayout() {
        return R.layout.activity_change_store;
    }

    @OnClick({R.id.btn_submit})
    public void onClick() {
        // With a null or empty list the button does nothing and the screen stays open.
        if (mStores != null && mStores.size() > 0) {
            Intent in = new Intent();
            Store store = null;
            // index starts at 0, so an id that matches no store returns the first one. With ids A,
            // B, C: currentStoreId B gives index 1 and store B, while X gives store A.
            int index = 0;
            for (int i = 0; i < mStores.size(); i++) {
                if (mStores.get(i).getSTORE_ID().equals(currentStoreId)) {
                    index = i;
                    break;
                }
            }
            store = mStores.get(index);
            in.putExtra(STORE, store);
            setResult(RESULT_OK, in);
            finish();
        }
    }

    class StoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mStores.size();
        }

        @Override
        public Object getItem(int position) {
            return mStores.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a fresh view is inflated and given a holder in its tag only when
            // none is passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChangeStoreActivity.this).inflate(R.layout.item_change_store, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            //几个门店
            if (getCount() == 1) {
                holder.background.setBackgroundResource(R.drawable.content_bg);
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                //第一门店
                if (position == 0) {
                    holder.background.setBackgroundResource(R.drawable.list_round_top);
                    holder.line.setVisibility(View.VISIBLE);
                }
                else if (position == getCount() - 1) {
                    holder.background.setBackgroundResource(R.drawable.list_round_bottom);
                    holder.line.setVisibility(View.INVISIBLE);
                } else {
                    holder.background.setBackgroundResource(R.drawable.bg_item);
                    holder.line.setVisibility(View.VISIBLE);
                }
            }


            holder.name.setText(mStores.get(position).getSTORE_NAME());
            holder.address.setText(mStores.get(position).getSTORE_ADDRESS());

            // "#.00" keeps two decimals and drops a zero integer part, and DecimalFormat rounds
            // half-even. A distance of 1234 becomes 1.234 and shows "1.23km"; 500 becomes 0.5 and
            // shows ".50km".
            DecimalFormat df = new DecimalFormat("#.00");
            String distance = df.format(Double.valueOf(mStores.get(position).getDISTANCE()) / 1000);
            holder.tvDistance.setText(distance + "km");


            // Hidden rows use GONE, so unselected rows take no space for the check box.
            if (mStores.get(position).getSTORE_ID().equals(currentStoreId)) {
                holder.ivIsSelected.setVisibility(View.VISIBLE);
                holder.ivIsSelected.setSelected(true);
            } else {
                holder.ivIsSelected.setVisibility(View.GONE);
                holder.ivIsSelected.setSelected(false);
            }

            return convertView;
        }

        /**
         * Caches a row's subviews, filled by ButterKnife from the row view and kept in that view's
         * tag.
         */
        class ViewHolder {
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.tv_distance)
            TextView tvDistance;
            @Bind(R.id.address)
            TextView address;
            @Bind(R.id.iv_isSelected)
            CheckBox ivIsSelected;
            @Bind(R.id.rll_store)
            RelativeLayout background;
            @Bind(R.id.line)
            View line;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
