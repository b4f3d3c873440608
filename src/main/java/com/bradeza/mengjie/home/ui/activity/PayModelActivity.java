/*
 * Lets the user pay for an order passed in the intent with Alipay, WeChat or the wallet, and moves
 * on to PayOverActivity on success. initView reads the order, address and cart list, builds the
 * shared OrderPay request and fetches the wallet balance, which decides whether the wallet row can
 * be chosen. onClick keeps payMode and the three check marks in step. The pay button dispatches on
 * payMode to alipay, weChat or walletPay, and each of these first sends the order through
 * payManager.orderPay. Alipay results return through mHandler and results carried in a later
 * intent's "state" extra return through onNewIntent; the success branch of each calls paySuccess.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.PayManager;
import com.bradeza.mengjie.home.manager.WalletManager;
import com.bradeza.mengjie.home.model.AlipayServiceModel;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.WalletDetail;
import com.bradeza.mengjie.home.model.WalletPay;
import com.bradeza.mengjie.home.model.WeChatOrder;
import com.bradeza.mengjie.home.model.requestBody.MallOrderNotify;
import com.bradeza.mengjie.home.model.requestBody.OrderDetailModel;
import com.bradeza.mengjie.home.model.requestBody.OrderPay;
import com.bradeza.mengjie.home.utils.Utils;
import com.bradeza.mengjie.home.utils.alipay.PayResult;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 订单支付类
 */
public class PayModelActivity extends BaseActivity {
    /**
     * Chosen method, one of the PayManager PAY_ constants; -1 means nothing chosen, and the pay
     * button then only shows a prompt.
     */
    int payMode = -1;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.alipay_check)
    ImageView alipayCheck;
    @Bind(R.id.wechat_check)
    ImageView wechatCheck;
    @Bind(R.id.wallet_check)
    ImageView walletCheck;
    @Bind(R.id.iv_wallet)
    ImageView ivWallet;
    @Bind(R.id.tv_monney)
    TextView myBalance;

    private IWXAPI api;
    private PayManager payManager;

    String uid;
    String body;

    private OrderDetailModel orderDetail;
    /**
     * Cached Alipay order string; once built, later pay taps reuse it and skip the orderPay
     * request.
     */
    private String alipayInfo;
    OrderPay orderPay;
    /**
     * Server reply for WeChat payment, cached so a retry goes straight to wxPay.
     */
    private WeChatOrder wxOrder;

        private ArrayList<CartModel> list;

    /**
     * Pay password from getWalletDetail; while it is empty, walletPay opens SetPayPasswordActivity
     * instead of MyWalletPayActivity.
     */
    private String OldPayPwd = "";
    /**
     * Set only when the fetched balance covers the order amount; until then taps on the wallet row
     * are ignored, and that includes the time while the fetch is pending or after it fails.
     */
    private boolean isWallet;
    /**
     * Balance as text, starting at "0" so the label has a value before getWalletDetail answers; it
     * is also passed on as the Balance extra.
     */
    String money = "0";
    ReceiptAddrModel address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int setLayout() {
        return R.layout.activity_pay_model;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付方式");
        myBalance.setText("余额  "+ Utils.getToPointStr(money)+"元");
        getWalletDetail();
        DataManager.getInstance().setPayProduct(1);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        payManager = new PayManager();
        uid = DataManager.getInstance().getLoginInfo().getMemberId();
        orderDetail = getIntent().getParcelableExtra("OrderDetail");
         address = getIntent().getParcelableExtra("Address");
        // Built once and shared by every payment path; a pay tap only sets its pay mode, and
        // weChat also sets its subject.
        orderPay =new OrderPay(uid,orderDetail.getOrderId(),orderDetail.getOrderNo());
        list = getIntent().getParcelableArrayListExtra("CartModels");
        // The cart list's toString text becomes the body that goes into the Alipay order info.
        body = list.toString();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // "200" runs paySuccess, "300" shows a cancel toast, and any other value shows a failure
        // toast.
        String state = intent.getStringExtra("state");
        if (state.equals("200")) {
            paySuccess();
        } else if (state.equals("300")) {
            Utils.showShortToast(this, "已取消支付");
        } else {
            Utils.showShortToast(this, "支付失败，请重试");
        }
    }

    /**
     * Opens PayOverActivity with the cart list and address and finishes this screen. It then
     * reports order state "3" for this order through notifyMallOrder, ignoring both the reply and
     * any error.
     */
    private void paySuccess() {
        Utils.showShortToast(this,"支付成功");
        Intent intent = new Intent(this, PayOverActivity.class);
        intent.putParcelableArrayListExtra("CartModels",list);
        intent.putExtra("Address",address);
        startActivity(intent);
        finish();
        MallOrderNotify mallNotify = new MallOrderNotify();
        mallNotify.setOrderId(orderDetail.getOrderId());
        mallNotify.setOrderNo(orderDetail.getOrderNo());
        mallNotify.setOrderState("3");
        payManager.notifyMallOrder(mallNotify, new AbsAPICallback<ResultResponse>() {
            @Override
            public void onNext(ResultResponse resultResponse) {

            }

            @Override
            protected void onError(ApiException ex) {

            }
        });
    }


    /**
     * Handler passed to payManager.alipay; only SDK_PAY_FLAG messages are handled, with msg.obj
     * cast to the result string that PayResult parses.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case PayManager.SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            paySuccess();
                            break;
                        // “8000”代表支付结果还在等待确认
                        case "8000":
                            // Only 9000 leads to paySuccess; this code and the ones below only
                            // show a toast, and the screen stays open for another try.
                            Utils.showShortToast(PayModelActivity.this, "支付结果确认中");
                            break;
                        case "6002":
                            Utils.showShortToast(PayModelActivity.this,"网络连接出错");
                            break;
                        case "6001":
                            Utils.showShortToast(PayModelActivity.this,"已取消支付");
                            break;
                        case "4000":
                            Utils.showShortToast(PayModelActivity.this,"未安装支付宝应用，\n请选择其它方式支付");
                            break;
                        // Status codes not listed above are dropped without any message.
                        default:
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * A row tap sets payMode and selects exactly one of the three check marks. A wallet tap while
     * isWallet is false changes nothing, so the earlier choice remains. Pay requires a chosen mode
     * and a connection reported by Utils.hasNet, stores the mode in orderPay, then dispatches.
     */
    @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.rl_wallet, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                payMode = PayManager.PAY_ALIPAY;
                alipayCheck.setSelected(true);
                wechatCheck.setSelected(false);
                walletCheck.setSelected(false);
                break;
            case R.id.rl_wechat:
                payMode = PayManager.PAY_WECHAT;
                wechatCheck.setSelected(true);
                alipayCheck.setSelected(false);
                walletCheck.setSelected(false);
                break;
            case R.id.rl_wallet:
                if (isWallet) {
                    payMode = PayManager.PAY_WALLET;
                    walletCheck.setSelected(true);
                    alipayCheck.setSelected(false);
                    wechatCheck.setSelected(false);
                }
                break;
            case R.id.btn_pay:
                if (payMode == -1) {
                    Utils.showLongToast(this, "请选择支付方式");
                } else if (Utils.hasNet()) {
                    orderPay.setPaymode(payMode);
                    if (payMode == PayManager.PAY_ALIPAY) {
                        alipay();
                    } else if (payMode == PayManager.PAY_WECHAT) {
                        // WeChat payment needs the WeChat app; without it a toast asks for another
                        // method and nothing is sent.
                        if(api.isWXAppInstalled()){
                            weChat();
                        } else {
                            Utils.showShortToast(this, "未安装微信应用，请\n选择其它方式支付");
                            return;
                        }
                    } else if (payMode == PayManager.PAY_WALLET) {
                        walletPay();
                    }
                }
                break;
        }
    }

    /**
     * The first call asks the server through orderPay for the notify URL. It builds the order
     * string from the order number, subject, cart body and amount, caches it in alipayInfo and
     * starts payment. Later calls reuse the cached string. The loading view closes on both success
     * and error.
     */
    private void alipay() {
        if (alipayInfo == null) {
            showLoading();
            payManager.orderPay( orderPay, new AbsAPICallback<AlipayServiceModel>() {
                @Override
                public void onNext(AlipayServiceModel serviceModel) {
                    closeLoading();
                    alipayInfo = payManager.getOrderInfo(orderDetail.getOrderNo()
                            , orderDetail.getSubject(), body, orderDetail.getOrderAmount(),serviceModel.getNotifyUrl());
                    payManager.alipay(PayModelActivity.this, alipayInfo, mHandler);
                }

                @Override
                protected void onError(ApiException ex) {
                    closeLoading();
                    Utils.showShortToast(PayModelActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                }
            });
        } else {
            payManager.alipay(PayModelActivity.this, alipayInfo, mHandler);
        }
    }

    /**
     * Sets the subject on the shared orderPay before requesting, then caches the returned
     * WeChatOrder in wxOrder and starts wxPay with it.
     */
    private void weChat() {
        if (wxOrder == null) {
            showLoading();
            orderPay.setSubject("梦洁大管家订单");
            payManager.orderPay( orderPay, new AbsAPICallback<WeChatOrder>() {
                @Override
                public void onNext(WeChatOrder weChatOrder) {
                    wxOrder = weChatOrder;
                    closeLoading();
                       payManager.wxPay(api,weChatOrder);
                }

                @Override
                protected void onError(ApiException ex) {
                    closeLoading();
                    Utils.showShortToast(PayModelActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                }
            });
        } else {
            payManager.wxPay(api,wxOrder);
        }
    }

    /**
     * Unlike the other two paths, this calls orderPay on every tap and caches nothing. On success
     * it builds a WalletPay for the logged-in member and this order. It opens
     * SetPayPasswordActivity with From set to 2 when no pay password is known, otherwise
     * MyWalletPayActivity. Both screens get the order amount and the balance.
     */
    private void walletPay() {
        showLoading();
        payManager.orderPay(orderPay, new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(PayModelActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
            }

            @Override
            public void onNext(Object o) {
                closeLoading();
                WalletPay walletPay = new WalletPay();
                walletPay.setMemberId(DataManager.getInstance().getLoginInfo().getMemberId());
                walletPay.setAmount(orderDetail.getOrderAmount());
                walletPay.setOrderId(orderDetail.getOrderId());
                walletPay.setOrderNo(orderDetail.getOrderNo());
                if (TextUtils.isEmpty(OldPayPwd)) {
                    Intent intent = new Intent(PayModelActivity.this, SetPayPasswordActivity.class);
                    intent.putExtra("From", 2);
                    intent.putExtra("WalletPay", walletPay);
                    intent.putExtra("productPrice",orderDetail.getOrderAmount());
                    intent.putExtra("Balance",money);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PayModelActivity.this, MyWalletPayActivity.class);
                    intent.putExtra("WalletPay", walletPay);
                    intent.putExtra("productPrice", orderDetail.getOrderAmount());
                    intent.putExtra("Balance",money);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Stores the pay password and balance and shows the balance. Both values are parsed as floats,
     * and the wallet is enabled only when balance is at least the order amount. For example,
     * "50.00" against "49.90" sets isWallet, while "10" against "49.90" or an empty balance greys
     * the wallet icon. Errors are ignored, which leaves the wallet disabled.
     */
    public void getWalletDetail() {
        WalletManager.getWalletDetail(DataManager.getInstance().getLoginInfo().getMemberId(), new AbsAPICallback<WalletDetail>() {
            @Override
            public void onNext(WalletDetail walletDetail) {
                if (walletDetail != null) {
                    // A null password counts as empty for TextUtils.isEmpty in walletPay.
                    OldPayPwd = walletDetail.getPayPw();
                    money =walletDetail.getBalance();
                    if(!TextUtils.isEmpty(money)){
                        myBalance.setText("余额  "+Utils.getToPointStr(money)+"元");
                    }
                    if (!TextUtils.isEmpty(money) && Float.parseFloat(money) >= Float.parseFloat(orderDetail.getOrderAmount())) {
                        isWallet = true;
                    } else {
                        ivWallet.setImageResource(R.mipmap.icon_wallet_grey);
                    }
                }
            }

            @Override
            protected void onError(ApiException ex) {
            }
        });
    }
}
