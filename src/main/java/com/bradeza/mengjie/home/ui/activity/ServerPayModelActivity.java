/*
 * Lets the user pay for a service order, passed in through the launching intent, with Alipay,
 * WeChat or the wallet balance, and turns the screen into a completion view once payment succeeds.
 * initView loads the order, lists its services and starts the wallet lookup. onClick records the
 * chosen channel in payMode; on the pay button it asks PayManager to create the payment and hands
 * off to that channel. Alipay results come back through mHandler and WeChat results through
 * onNewIntent; a success from either leads to paySuccess. After that, the title "支付完成" and the
 * button label "完成" are what onClick, back and onBackPressed check to tell a finished payment.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.PayServiceAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.PayManager;
import com.bradeza.mengjie.home.manager.WalletManager;
import com.bradeza.mengjie.home.model.AlipayServiceModel;
import com.bradeza.mengjie.home.model.WalletDetail;
import com.bradeza.mengjie.home.model.WalletPay;
import com.bradeza.mengjie.home.model.WeChatOrder;
import com.bradeza.mengjie.home.model.third.OrderInfo;
import com.bradeza.mengjie.home.ui.activity.community.MenjieCommunityActivity;
import com.bradeza.mengjie.home.utils.UtilList;
import com.bradeza.mengjie.home.utils.Utils;
import com.bradeza.mengjie.home.utils.alipay.PayResult;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ServerPayModelActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.alipay_check)
    ImageView alipayCheck;
    @Bind(R.id.wechat_check)
    ImageView wechatCheck;
    @Bind(R.id.wallet_check)
    ImageView walletCheck;
    @Bind(R.id.btn_pay)
    Button payBtn;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.rl_2)
    LinearLayout linearLayout;//支付后交费项根布局
    @Bind(R.id.tv_monney)
    TextView myBalance;
    @Bind(R.id.rl_wallet)
    RelativeLayout walletPay;
    @Bind(R.id.iv_wallet)
    ImageView ivWallet;

    @Bind(R.id.lv_service)
    ListView lvService;
    @Bind(R.id.tv_order_amount)
    TextView tvOrderAmount;

    private PayServiceAdapter serviceAdapter;

    /**
     * Becomes true only when the wallet lookup reports a balance at least equal to the order
     * amount. While it is false, taps on the wallet row are ignored.
     */
    private boolean isWallet;

    private IWXAPI api;// IWXAPI 是第三方app和微信通信的openApi接口

    private OrderInfo payModel;

    private PayManager payManager;

    /**
     * -1 means no channel chosen yet. Otherwise it holds one of PayManager's PAY_ constants, set
     * by the row taps in onClick.
     */
    int payMode = -1;//支付方式

    /**
     * Caches the Alipay order string built after the first successful server call, so a retry
     * reuses it and skips the server.
     */
    private String alipayInfo;

    /**
     * Starts at "0" so the balance label has a value before the wallet lookup returns. The lookup
     * replaces it, and walletPay forwards it to the next screen.
     */
    String balance = "0";
    /**
     * Caches the WeChat order from the first successful server call, so later taps pay with it
     * directly.
     */
    private WeChatOrder wxOrder;

    @Override
    public int setLayout() {
        return R.layout.activity_service_pay;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付方式");

        myBalance.setText("余额  " + Utils.getToPointStr(balance) + "元");
        //从钱包模块获取钱包详情
        getWalletDetail();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Sets the shared DataManager pay-product value to 0 each time this screen starts.
        DataManager.getInstance().setPayProduct(0);

        payManager = new PayManager();

        // The order must arrive under the extra "orderPayModel"; every later step, including the
        // wallet callback's amount check, reads it.
        payModel = getIntent().getParcelableExtra("orderPayModel");

        serviceAdapter = new PayServiceAdapter(payModel.getPayServiceList());
        lvService.setAdapter(serviceAdapter);
        UtilList.setListViewHeightBasedOnChildren(lvService);

        tvOrderAmount.setText("合计: ¥" + payModel.getOrderAmount());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Android calls this when an intent is delivered to this existing instance. An intent
        // without a "state" extra is ignored, and any non-null value other than the two handled
        // codes shows the failure toast.
        String str = intent.getStringExtra("state");
        Log.i("ServerPayModel微信支付回调", "str-----" + str);
        if (str != null) {
            //支付成功
            if (str.equals("200")) {
                paySuccess();
            }
            //取消支付
            else if (str.equals("300")) {
                Utils.showShortToast(this, "已取消支付");
            } else {
                Utils.showShortToast(this, "支付失败，请重试");
            }
        }
    }

    /**
     * Switches the screen to its completion state: new title, fee rows hidden, and the button
     * relabelled "完成", which is the label onClick checks. The server is then told the order is in
     * state "3". If that call fails the error is only logged, so the screen still shows
     * completion.
     */
    private void paySuccess() {
        Utils.showShortToast(this, "支付成功");

        tvTitle.setText("支付完成");

        tv4.setVisibility(View.GONE);

        linearLayout.setVisibility(View.GONE);

        payBtn.setText("完成");
        //通知服务器订单跟新
        payModel.setOrderState("3");
        Log.i("TAG", "---wancheng--");
        payManager.notifyServeOrder(payModel, new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                Log.i("TAG", "---出错--");
            }

            @Override
            public void onNext(Object o) {
                Utils.showShortToast(ServerPayModelActivity.this, "您的订单已提交");
            }
        });
    }

    @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.rl_wallet, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each channel tap marks its own check icon as selected and clears the other two, so
            // only one shows as selected.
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
                // A tap on the wallet row while isWallet is false leaves the previous choice
                // unchanged.
                if (isWallet) {
                    payMode = PayManager.PAY_WALLET;
                    walletCheck.setSelected(true);
                    alipayCheck.setSelected(false);
                    wechatCheck.setSelected(false);
                }
                break;
            case R.id.btn_pay:
                // The "完成" label means paySuccess has run. The button then opens MainActivity when
                // the server way is 0 and the community screen otherwise, and closes this one.
                if (((Button) view).getText().equals("完成")) {
                    Intent intent = new Intent();
                    if (DataManager.getInstance().getServerWay() == 0) {
                        intent.setClass(this, MainActivity.class);
                    } else {
                        intent.setClass(this, MenjieCommunityActivity.class);
                    }
                    startActivity(intent);
                    finish();
                    break;
                } else {
                    if (payMode == -1) {
                        Utils.showLongToast(this, "请选择支付方式");
                        break;
                    }
                    //检测网络
                    if (Utils.hasNet()) {
                        payModel.setPayMode(payMode);

                        // The service list is removed from the model before it is sent. The list
                        // view was already filled from it in initView.
                        payModel.setPayServiceList(null);

                        if (payMode == PayManager.PAY_ALIPAY) {
                            alipay();
                        } else if (payMode == PayManager.PAY_WECHAT) {
                            // WeChat payment needs the WeChat app to be installed; otherwise a
                            // toast asks the user to pick another channel.
                            if (api.isWXAppInstalled()) {
                                weChat();
                            } else {
                                Utils.showShortToast(this, "未安装微信应用，请\n选择其它方式支付");
                            }
                        } else if (payMode == PayManager.PAY_WALLET) {
                            walletPay();
                        }
                    }
                    break;
                }
        }
    }

    @Override
    public void back(View v) {
        Intent intent = new Intent();
        // Only on the completion screen is the destination screen started before BaseActivity's
        // back runs. Before that, back just defers to the base class.
        if (tvTitle.getText().toString().equals("支付完成")) {
            if (DataManager.getInstance().getServerWay() == 0) {
                intent.setClass(this, MainActivity.class);
            } else {
                intent.setClass(this, MenjieCommunityActivity.class);
            }
            startActivity(intent);
        }
        super.back(v);

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The system back key follows the same rule as back, keyed on the completion title.
        if (tvTitle.getText().toString().equals("支付完成")) {
            if (DataManager.getInstance().getServerWay() == 0) {
                intent.setClass(this, MainActivity.class);
            } else {
                intent.setClass(this, MenjieCommunityActivity.class);
            }
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayManager.SDK_PAY_FLAG: {

                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            //支付成功
                            paySuccess();
                            break;
                        case "8000":
                            //处理中
                            Utils.showShortToast(ServerPayModelActivity.this, "支付结果确认中");
                            break;
                        case "4000":
                            Utils.showShortToast(ServerPayModelActivity.this, "未安装支付宝应用，\n请选择其它方式支付");
                            break;

                        case "6001":
                            Utils.showShortToast(ServerPayModelActivity.this, "已取消支付");

                            break;
                        case "6002":
                            Utils.showShortToast(ServerPayModelActivity.this, "网络连接出错");
                            break;
                    }

                    break;
                }
            }
        }
    };



    /**
     * The first call creates the payment through the server and builds the order string from the
     * returned order number, id and notify URL plus the order amount. It caches that string and
     * then launches Alipay. Later calls reuse the cached string, and the loading indicator shows
     * only around the server call.
     */
    private void alipay() {
        if (alipayInfo == null) {
            showLoading();
            payManager.orderPayService(payModel, new AbsAPICallback<AlipayServiceModel>() {
                @Override
                public void onNext(AlipayServiceModel alipayModel) {
                    closeLoading();
                    alipayInfo = payManager.getOrderInfo(alipayModel.getOrderNo(),
                        "示例家居服务单", alipayModel.getId(),
                        payModel.getOrderAmount(), alipayModel.getNotifyUrl());

                    payManager.alipay(ServerPayModelActivity.this, alipayInfo, mHandler);
                }

                @Override
                protected void onError(ApiException ex) {
                    closeLoading();
                    Utils.showShortToast(ServerPayModelActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                }
            });
        } else {
            payManager.alipay(this, alipayInfo, mHandler);
        }
    }

    private void weChat() {
        if (wxOrder==null) {
            showLoading();
            payManager.orderPayService(payModel, new AbsAPICallback<WeChatOrder>() {
                @Override
                public void onNext(WeChatOrder weChatOrder) {
                    // The order is cached before paying, so a cancelled or failed WeChat payment
                    // can be retried without another server call.
                    wxOrder = weChatOrder;
                    closeLoading();
                    payManager.wxPay(api, weChatOrder);
                }

                @Override
                protected void onError(ApiException ex) {
                    closeLoading();
                    Utils.showShortToast(ServerPayModelActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                }
            });
        } else {
            payManager.wxPay(api, wxOrder);
        }
    }

    /**
     * Unlike the other channels, this calls the server on every tap. On success it builds a
     * WalletPay from the logged-in member and the order. With no stored pay password it opens
     * SetPayPasswordActivity with From=2; otherwise it opens MyWalletPayActivity. Both screens
     * receive the price, the balance and the WalletPay.
     */
    private void walletPay() {
        showLoading();
        payManager.orderPayService(payModel, new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(ServerPayModelActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
            }

            @Override
            public void onNext(Object o) {
                closeLoading();
                WalletPay walletPay = new WalletPay();
                walletPay.setMemberId(DataManager.getInstance().getLoginInfo().getMemberId());
                walletPay.setAmount(payModel.getOrderAmount());
                walletPay.setOrderId(payModel.getId());
                walletPay.setOrderNo(payModel.getOrderNo());

                // OldPayPwd is also empty when the wallet lookup failed or has not returned,
                // because only its success path sets it.
                if (TextUtils.isEmpty(OldPayPwd)) {
                    Intent intent = new Intent(ServerPayModelActivity.this, SetPayPasswordActivity.class);
                    intent.putExtra("From", 2);
                    intent.putExtra("WalletPay", walletPay);
                    intent.putExtra("productPrice", payModel.getOrderAmount());
                    intent.putExtra("Balance", balance);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ServerPayModelActivity.this, MyWalletPayActivity.class);
                    intent.putExtra("productPrice", payModel.getOrderAmount());
                    intent.putExtra("Balance", balance);
                    intent.putExtra("WalletPay", walletPay);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Holds the pay password reported by the wallet lookup; an empty value sends the user to set
     * one first.
     */
    private String OldPayPwd = "";

    /**
     * An error greys the wallet icon and leaves isWallet false. A successful lookup stores the
     * password and balance, refreshes the label and compares both values as floats. For example, a
     * balance of "50.00" against an order amount of "48.5" enables the wallet, while "20" against
     * "48.5" greys its icon.
     */
    public void getWalletDetail() {
        WalletManager.getWalletDetail(DataManager.getInstance().getLoginInfo().getMemberId(),
            new AbsAPICallback<WalletDetail>() {
                @Override
                protected void onError(ApiException ex) {
                    ivWallet.setImageResource(R.mipmap.icon_wallet_grey);
                    Utils.showShortToast(ServerPayModelActivity.this, "获取钱包信息失败，暂不能使用余额支付");
                }

                @Override
                public void onNext(WalletDetail walletDetail) {
                    // A null result keeps the default balance and password, so the wallet stays
                    // disabled.
                    if (walletDetail != null) {
                        OldPayPwd = walletDetail.getPayPw();
                        balance = walletDetail.getBalance();
                        // An empty balance skips both the label update and the comparison, so
                        // isWallet stays false.
                        if (!TextUtils.isEmpty(balance)) {
                            myBalance.setText("余额  " + Utils.getToPointStr(balance) + "元");
                            if (Float.parseFloat(balance) >= Float.parseFloat(payModel.getOrderAmount())) {
                                isWallet = true;
                            } else {
                                ivWallet.setImageResource(R.mipmap.icon_wallet_grey);
                            }
                        }
                    }
                }
            });
    }
}
