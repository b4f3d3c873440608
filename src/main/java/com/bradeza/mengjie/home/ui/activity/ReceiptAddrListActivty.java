/*
 * Shows the logged-in member's service or delivery addresses and lets the user either pick one for
 * the caller or manage them. The "type" extra chooses the mode in initView, which also sets the
 * address kind type1 sent to the server. getAddressList rebuilds receiptAddrList with the default
 * first and works out the checked row. The adapter's convert then reads selected and selectedPos
 * to draw that check mark. Row taps move selectedPos, and the submit button either returns the
 * chosen model or makes it the default. Deleting, setting a default and returning from the add
 * screen all reload the list.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ReceiptAddressManager;
import com.bradeza.mengjie.home.manager.ServerManager;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.ui.view.SwipeItemLayout;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAddrListActivty extends BaseActivity {

    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.address_lv)
    TouchableRecyclerView addressLv;

    @Bind(R.id.tv_setting)
    ImageView tvSetting;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    MyAdapter adapter;
    LinearLayout add_address_ll;
    /**
     * type is the screen mode from the intent: 1 and 2 pick a service or delivery address for the
     * caller, and 3 and 4 manage them. type1 is the address kind derived from it, 1 for service
     * and 2 for delivery. With no extra, type is 0, no case matches and type1 stays 0.
     */
    int type, type1;
    /**
     * SelectAdressId is the id the caller already chose. It is read only in modes 1 and 2, so in
     * modes 3 and 4 it stays null and matches no row.
     */
    String memberId,SelectAdressId;
    List<ReceiptAddrModel> receiptAddrList;


    String addressId;
    /**
     * Index in receiptAddrList of the tapped or preselected row, or -1 for none. selected tells
     * whether the check mark follows selectedPos (true) or each row's default flag (false).
     */
    int selectedPos = -1;
    boolean selected = false;
    /**
     * Only the manage modes 3 and 4 let rows swipe open to reveal the delete action.
     */
    boolean isSwipeable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_address_list;
    }


    @Override
    protected void initView() {
        //type1  1 服务 2 收货
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        receiptAddrList = new ArrayList<ReceiptAddrModel>();
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                SelectAdressId = getIntent().getExtras().getString("SelectAdressId");
                tvTitle.setText("选择服务地址");
                btnSubmit.setText("确认选择");
                type1 = 1;
                isSwipeable = false;
                break;
            case 2:
                SelectAdressId = getIntent().getExtras().getString("SelectAdressId");
                tvTitle.setText("选择收货地址");
                btnSubmit.setText("确认选择");
                type1 = 2;
                isSwipeable = false;
                break;
            case 3:
                tvTitle.setText("服务地址");
                btnSubmit.setText("设为默认服务地址");
                type1 = 1;
                isSwipeable = true;
                break;
            case 4:
                tvTitle.setText("收货地址");
                btnSubmit.setText("设为默认收货地址");
                type1 = 2;
                isSwipeable = true;
                break;
        }
        // The add-address entry is a footer below the data rows, so it stays last however many
        // addresses load.
        View footerView = LayoutInflater.from(this).inflate(R.layout.address_list_footer, null);
        add_address_ll = (LinearLayout) footerView.findViewById(R.id.add_address_ll);

        add_address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReceiptAddrListActivty.this, WirteAddressActivity.class);
                intent.putExtra("type", type);
                // Request code 1 is matched in onActivityResult, which reloads the list when the
                // add screen returns RESULT_OK.
                startActivityForResult(intent, 1);

            }
        });

        adapter = new MyAdapter(receiptAddrList);
        adapter.addFooterView(footerView);

        addressLv.setLayoutManager(new LinearLayoutManager(this));
        addressLv.setAdapter(adapter);
        // Any movement of the list closes whichever row is swiped open.
        addressLv.setOnViewMovingListener(new TouchableRecyclerView.OnViewMovingListener() {
            @Override
            public void onMoving() {
                adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // Without a network the list is not requested here and stays empty.
        if (Utils.hasNet()) {
            getAddressList(type1);
        }
    }

    @Override
    protected void setListener() {
        addressLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes receiptAddrList directly; the only extra row the adapter has is
                // the footer after the data.
                ReceiptAddrModel item = receiptAddrList.get(position);
                switch (view.getId()) {
                    case R.id.ll_delete:
                        // The default address cannot be deleted; the user must first make another
                        // address the default.
                        if (item.getIsDefault().equals("1")) {
                            Utils.showShortToast(ReceiptAddrListActivty.this, "请将默认地址设置为其他地址再删除！");
                        } else
                            deleteAddress(item.getId());
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Tapping a row moves the check mark from the default flag to this row. Redrawing
                // all rows clears the mark from the previously checked one.
                selectedPos = position;
                adapter.notifyDataSetChanged();
                selected = true;
            }
        });

    }


    /**
     * In modes 1 and 2 the chosen model goes back to the caller under "receiptAddrModel" with
     * RESULT_OK, and the screen closes; with no row chosen, nothing happens. In modes 3 and 4 the
     * chosen row becomes the default for kind type1, or a toast asks for a choice. getAddressList
     * can preset selectedPos from SelectAdressId, so the caller's earlier choice can be confirmed
     * without a tap.
     */
    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        if (type == 1 || type == 2) {
            if (selectedPos >= 0) {
                ReceiptAddrModel receiptAddrModel = receiptAddrList.get(selectedPos);
                Intent intent = new Intent();
                intent.putExtra("receiptAddrModel", receiptAddrModel);
                setResult(RESULT_OK, intent);
                finish();
            }

        } else if (type == 3 || type == 4) {
            if (selectedPos >= 0) {
                addressId = receiptAddrList.get(selectedPos).getId();
                seDefaultAddr(type1, addressId, memberId);
            }else {
                Utils.showShortToast(ReceiptAddrListActivty.this,"请选择地址!");
            }

        }


    }

    /**
     * Draws each address row and tracks which rows are swiped open, so that opening one closes the
     * rest.
     */
    class MyAdapter extends BaseQuickAdapter<ReceiptAddrModel, BaseViewHolder> {


        /**
         * Swipe layouts currently open. Each open first closes and clears the others, so the list
         * holds at most one entry.
         */
        private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

        public MyAdapter(List<ReceiptAddrModel> data) {
            super(R.layout.item_reseipt_address_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ReceiptAddrModel receiptAddrModel) {
            SwipeItemLayout swipeRoot = holder.getView(R.id.item_address);
            // The flag is reapplied on every bind because row views are reused.
            swipeRoot.setSwipeAble(isSwipeable);
            swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
                @Override
                public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                    mOpenedSil.remove(swipeItemLayout);
                }

                @Override
                public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                    // Closing the others as soon as a swipe starts keeps two rows from being open
                    // at once.
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });

            holder.setText(R.id.tv_name, receiptAddrModel.getLinkman());
            holder.setText(R.id.tv_phonenum, receiptAddrModel.getLinkmanPhone());

            StringBuilder sb = new StringBuilder();
            sb.append(receiptAddrModel.getProvince());
            // Example: province 北京市, city 市辖区, district 朝阳区, address X路1号 gives 北京市朝阳区X路1号. The
            // city is skipped only when it equals 市辖区.
            if (!receiptAddrModel.getCity().equals("市辖区"))
                sb.append(receiptAddrModel.getCity());
            sb.append(receiptAddrModel.getDistrict())
                    .append(receiptAddrModel.getAddress());
            holder.setText(R.id.tv_address, sb.toString());

            // Before any selection the check mark sits on the default address. Once selected is
            // true it sits only on selectedPos, while the default tag still follows the default
            // flag.
            if (!selected) {
                if (receiptAddrModel.getIsDefault().equals("1")) {
                    holder.setVisible(R.id.tv_default, true);
                    holder.setChecked(R.id.iv_isSelected, true);
                } else {
                    holder.setVisible(R.id.tv_default, false);
                    holder.setChecked(R.id.iv_isSelected, false);

                }

            } else {
                if (receiptAddrModel.getIsDefault().equals("1")) {
                    holder.setVisible(R.id.tv_default, true);
                } else {
                    holder.setVisible(R.id.tv_default, false);
                }


                // getLayoutPosition lines up with the index in receiptAddrList because no header
                // is added before the data rows.
                if (selectedPos == holder.getLayoutPosition()) {
                    holder.setChecked(R.id.iv_isSelected, true);
                } else {
                    holder.setChecked(R.id.iv_isSelected, false);
                }

            }


            // Registers the delete area so its taps reach onItemChildClick in setListener rather
            // than onSimpleItemClick.
            holder.addOnClickListener(R.id.ll_delete);

        }

        /**
         * Also called by the list's moving listener set in initView.
         */
        public void closeOpenedSwipeItemLayoutWithAnim() {
            for (SwipeItemLayout sil : mOpenedSil) {
                sil.closeWithAnim();
            }
            mOpenedSil.clear();
        }

    }


    /**
     * Reloads with the current address kind only after the add screen, request 1, reports success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getAddressList(type1);
                    break;
            }
        }
    }


    /**
     * 获取地址列表
     */
    public void getAddressList(int type) {
        // The type parameter is the address kind (type1), not the screen mode. The loading
        // indicator is closed on both success and failure.
        showLoading();

        String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        ReceiptAddressManager.getAddressList(memberId, type, new AbsAPICallback<List<ReceiptAddrModel>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<ReceiptAddrModel> receiptAddrModels) {
                closeLoading();
                ReceiptAddrModel dafAddr = null;
                // The list is rebuilt in place because the adapter was created on this same list
                // object.
                receiptAddrList.clear();
                for (ReceiptAddrModel receiptAddrModel : receiptAddrModels) {
                    if (receiptAddrModel.getIsDefault().equals("1")) {
                        dafAddr = receiptAddrModel;
                    } else
                        receiptAddrList.add(receiptAddrModel);
                }
                // 默认地址排在首位
                if (dafAddr != null)
                    receiptAddrList.add(0, dafAddr);

                // If no id matches, no row is chosen and the check mark follows the default.
                selectedPos = -1;
                selected = false;
                // Trace: after sorting, if SelectAdressId equals the id at index 2, selectedPos
                // becomes 2 and selected becomes true. convert then checks that row instead of the
                // default.
                for (int i = 0; i < receiptAddrList.size(); i++) {
                    if (receiptAddrList.get(i).getId().equals(SelectAdressId)) {
                        selectedPos = i;
                        selected = true;
                    }


                }
                // Hands the rebuilt list to the adapter, which redraws the rows.
                adapter.setNewData(receiptAddrList);

            }
        });
    }


    /**
     * Deletes by id, then reloads if the network is available. A failure shows a toast with the
     * server's display message and leaves the list unchanged.
     */
    private void deleteAddress(String addressId) {
        ServerManager.deleteMemberAdree(addressId, new AbsAPICallback<ResultResponse>() {
            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(ReceiptAddrListActivty.this, "删除失败" + ex.getDisplayMessage());

            }

            @Override
            public void onNext(ResultResponse result) {
                if (Utils.hasNet()) {
                    getAddressList(type1);
                }
            }
        });
    }


    /**
     * 设置默认地址
     */
    private void seDefaultAddr(int type, String addressId, String memberId) {
        // type is the address kind. After success the reload puts the new default first and resets
        // the selection, so in the manage modes the check mark returns to the default row.
        showLoading();
        ReceiptAddressManager.seDefaultAddr(type, addressId, memberId, new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showLongToast(ReceiptAddrListActivty.this, ex.getMessage());
            }

            @Override
            public void onNext(Object o) {
                closeLoading();
                getAddressList(type1);
            }
        });
    }


}
