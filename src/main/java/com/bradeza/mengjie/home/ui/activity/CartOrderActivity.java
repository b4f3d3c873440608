/*
 * Shows a checkout screen for the cart items handed over in the intent and turns them into an
 * order. initView fills the list and total from the extras and, when online, loads the member's
 * addresses. onClick opens the address and coupon pickers and records the delivery choice, and
 * onActivityResult copies their picks into defaultAddr, coupon and sum. Submitting needs an
 * address and a shipType other than -1; createOrder then builds the request from these shared
 * fields, and submitOrder sends it and moves to PayModelActivity with the server's reply on
 * success.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.CartOrderAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CartManager;
import com.bradeza.mengjie.home.manager.OrderManager;
import com.bradeza.mengjie.home.manager.ReceiptAddressManager;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.model.CouPonModel;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.model.requestBody.OrderDetailModel;
import com.bradeza.mengjie.home.model.requestBody.OrderEntity;
import com.bradeza.mengjie.home.ui.view.MyDecoration;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CartOrderActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phonenum)
    TextView tvPhonenum;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.lv_cart)
    TouchableRecyclerView lvCart;

    @Bind(R.id.rl_2)
    RelativeLayout rl2;
    @Bind(R.id.tv_v3)
    TextView tvV3;

    @Bind(R.id.re_express)
    LinearLayout reExpress;
    /**
     * Items from the "list" extra, shown by the adapter, turned into order lines by createOrder
     * and forwarded to the payment screen.
     */
    ArrayList<CartModel> list;
    String memberId;
    CartOrderAdapter cartOrderAdapter;
    @Bind(R.id.et_ord)
    EditText etOrd;
    @Bind(R.id.total_money)
    TextView totalMoney;
    @Bind(R.id.mall_coupon)
    TextView mall_coupon;
    @Bind(R.id.mall_money)
    TextView mall_money;
    @Bind(R.id.totalNum)
    TextView totalNum;
    @Bind(R.id.checkbox1)
    CheckBox checkBox1;
    @Bind(R.id.checkbox2)
    CheckBox checkBox2;
    @Bind(R.id.lin_name_def)
    LinearLayout namePhone;
    @Bind(R.id.lin_address)
    LinearLayout address;
    @Bind(R.id.empty_view)
    TextView emptyView;
    /**
     * Id of the address in use, set alongside defaultAddr and handed to the address picker.
     */
    String SelectAdressId;
    /**
     * Address the order ships to. It stays null until getAddressList or the picker supplies one,
     * and submitting is refused while it is null.
     */
    public ReceiptAddrModel defaultAddr;
    public CouPonModel coupon;
    /**
     * -1 means no choice yet and blocks submitting. lin_myself sets 1 and love_express sets 0, and
     * the value goes into the order as is.
     */
    int shipType = -1;
    /**
     * Amount as a string: the "totalMoney" extra, less the coupon picked last.
     */
    String sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_cart_order;
    }

    @Override
    protected void initView() {
        tvTitle.setText("确认订单");
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        list = new ArrayList<>();
        // The extra is copied into a new list, so the field is never null even when the extra is
        // absent.
        ArrayList<CartModel> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("list");
        if (parcelableArrayListExtra != null) {
            list.addAll(parcelableArrayListExtra);
        }
        cartOrderAdapter = new CartOrderAdapter(list);
        lvCart.setLayoutManager(new LinearLayoutManager(this));
        lvCart.addItemDecoration(new MyDecoration(this, 1, R.drawable.line));
        lvCart.setAdapter(cartOrderAdapter);
        // The "totalMoney" extra itself stays unchanged in the intent, and coupon math always
        // restarts from it rather than from sum.
        sum = getIntent().getStringExtra("totalMoney");
        totalMoney.setText("¥" + Utils.getToPointStr(sum));
        totalNum.setText("共计" + list.size() + "件商品");
        // Offline, no address is fetched, so defaultAddr stays null until one is picked from the
        // list screen.
        if (Utils.hasNet()) {
            getAddressList(2);
        }
    }


    /**
     * Request codes 2 and 3 used here are the ones onActivityResult switches on.
     */
    @OnClick({R.id.re_adress, R.id.lin_1, R.id.lin_myself, R.id.love_express, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_adress:
                Intent intent = new Intent(this, ReceiptAddrListActivty.class);
                intent.putExtra("type", 2);
                intent.putExtra("SelectAdressId", SelectAdressId);
                startActivityForResult(intent, 2);
                break;
            case R.id.lin_1:
                Intent intent1 = new Intent(this, CouponMallActivity.class);
                intent1.putExtra("from", "CartOrderActivity");
                intent1.putExtra("servicePrice", sum);
                startActivityForResult(intent1, 3);
                break;
            // Choosing one row unchecks the other checkbox, so shipType always follows the last
            // row tapped.
            case R.id.lin_myself:
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                shipType = 1;
                break;
            case R.id.love_express:
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                shipType = 0;
                break;
            // Checks run in order: first a missing address, then an unset delivery choice. Each
            // failure shows a toast and stops there.
            case R.id.btn_submit:
                // 提交订单
                if (emptyView.isShown() || defaultAddr == null) {
                    Utils.showShortToast(this, "请填写收货地址");
                } else if (shipType == -1) {
                    Utils.showShortToast(this, "请选择配送方式");
                } else {
                    submitOrder();
                }
                break;
        }

    }

    /**
     * The loading state lasts until the callback runs. On success the cart items, the address and
     * the returned order details go on to PayModelActivity; an ApiException only shows a toast and
     * leaves this screen as it is.
     */
    private void submitOrder() {
        showLoading();
        OrderManager.submitOrder(createOrder(), new AbsAPICallback<OrderDetailModel>() {
            @Override
            public void onNext(OrderDetailModel orderDetailModel) {
                closeLoading();
                Intent intent = new Intent(CartOrderActivity.this, PayModelActivity.class);
                intent.putParcelableArrayListExtra("CartModels", list);
                intent.putExtra("Address", defaultAddr);
                intent.putExtra("OrderDetail", orderDetailModel);
                startActivity(intent);
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(CartOrderActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
            }
        });
    }

    /**
     * Value of the last coupon picked, sent with the order only when coupon is set.
     */
    String couponmoney;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // A picked address replaces any loaded default and shows the name and address
                    // rows in place of the empty view.
                    defaultAddr = data.getParcelableExtra("receiptAddrModel");
                    tvName.setText(defaultAddr.getLinkman());
                    // Masks the middle of the phone number: 13812345678 becomes 138****5678.
                    tvPhonenum.setText(defaultAddr.getLinkmanPhone().substring(0, 3) + "****" + defaultAddr.getLinkmanPhone().substring(7));
                    tvAddress.setText(defaultAddr.getAddress());
                    SelectAdressId = defaultAddr.getId();
                    namePhone.setVisibility(View.VISIBLE);
                    address.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    break;
                case 3:
                    // A null coupon extra changes nothing, so an earlier pick stays in effect.
                    coupon = data.getParcelableExtra("coupon");
                    if (coupon != null) {
                        rl2.setVisibility(View.VISIBLE);

                        // For a coupon type other than "1" or "3", mall_coupon keeps its previous
                        // text.
                        mall_money.setText(coupon.getMoney() + "元券");
//                       1:商城现金券 3:商品通用券
                        if (coupon.getType().equals("1")) {

                            mall_coupon.setText("商城现金券");
                        } else if (coupon.getType().equals("3")) {
                            mall_coupon.setText("商品通用券");
                        }
                        couponmoney = coupon.getMoney();
                        // The shown total becomes the order's own total minus the value of the
                        // coupon now picked, for example 100 with a 20 coupon gives 80.
                        sum = CartManager.reduce(getIntent().getStringExtra("totalMoney"), coupon.getMoney());
                        totalMoney.setText("¥" + Utils.getToPointStr(sum));
                    }
                    break;
            }
        }
    }

    /**
     * Relies on defaultAddr being set, which the submit checks ensure. It reads sum, coupon,
     * couponmoney, shipType and memberId as they stand at that moment.
     */
    private OrderEntity createOrder() {
        OrderEntity orderEntity;
        String productAmount = sum;
        List<OrderEntity.DetailsBean> beens = new ArrayList<OrderEntity.DetailsBean>();
        orderEntity = new OrderEntity(defaultAddr.getAddress(), shipType, memberId, defaultAddr.getLinkman(), defaultAddr.getLinkmanPhone(), "00000", sum, defaultAddr.getId());
        if (coupon != null) {
            orderEntity.setCouponSn(coupon.getCouponSn());
            orderEntity.setCouponmoney(couponmoney);
            // This recomputes the same value already held in sum, so the order amount and the
            // product amount match. Without a coupon both are the untouched extra.
            productAmount = CartManager.reduce(getIntent().getStringExtra("totalMoney"), coupon.getMoney());
        }
        // The remark is trimmed, so a note of only spaces is sent as an empty string.
        orderEntity.setBuyerRemark(etOrd.getText().toString().trim());
        orderEntity.setProductAmount(productAmount);
        orderEntity.setSubject("梦洁大管家订单");

        // Adds one detail line per cart item, in list order.
        for (CartModel cart : list) {
            OrderEntity.DetailsBean detailsBean = new OrderEntity.DetailsBean();
            detailsBean.setProductSku(cart.getGOODSSKU());
            detailsBean.setQuantity(cart.getQUANTITY());
            detailsBean.setPrice(cart.getRETAILPRICE());
            detailsBean.setProductId(cart.getID());
            beens.add(detailsBean);
        }
        orderEntity.setDetails(beens);
        return orderEntity;
    }

    /**
     * The type argument is passed to the server as is, and initView asks with 2.
     */
    public void getAddressList(int type) {
        showLoading();
        String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        ReceiptAddressManager.getAddressList(memberId, type, new AbsAPICallback<List<ReceiptAddrModel>>() {
            @Override
            public void onNext(List<ReceiptAddrModel> receiptAddrModels) {
                closeLoading();
                if (receiptAddrModels.size() > 0) {
                    namePhone.setVisibility(View.VISIBLE);
                    address.setVisibility(View.VISIBLE);
                    // If several addresses are flagged default, the last one wins. If none is
                    // flagged, the check below falls back to the last address in the reply.
                    for (int i = 0; i < receiptAddrModels.size(); i++) {
                        if (receiptAddrModels.get(i).getIsDefault().equals("1")) {
                            defaultAddr = receiptAddrModels.get(i);
                            SelectAdressId = defaultAddr.getId();
                        }
                    }
                    if (defaultAddr == null) {
                        defaultAddr = receiptAddrModels.get(receiptAddrModels.size() - 1);
                        SelectAdressId = defaultAddr.getId();
                    }
                    tvName.setText(defaultAddr.getLinkman());
                    tvPhonenum.setText(defaultAddr.getLinkmanPhone().substring(0, 3) + "****" + defaultAddr.getLinkmanPhone().substring(7));
                    tvAddress.setText(defaultAddr.getAddress());
                } else {
                    // An empty reply shows the empty view, which blocks submitting until an
                    // address is picked.
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            // A failed load only ends the loading state, and the screen stays without an address.
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }
        });
    }
}
