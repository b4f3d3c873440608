/*
 * Lets a logged-in member top up their wallet by entering an amount and choosing Alipay or WeChat.
 * The recharge button checks the input, fills the shared chargeBody, asks PayManager to create a
 * server order, then hands that order to the chosen payment SDK. Alipay results come back through
 * mHandler and WeChat results through onNewIntent, and a success on either path ends in
 * paySuccess. Order data is cached and reused while the amount stays the same, and leaving by back
 * after an order exists reports failReason through WalletManager.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.bradeza.mengjie.home.model.WeChatOrder;
import com.bradeza.mengjie.home.model.requestBody.ChargeBody;
import com.bradeza.mengjie.home.utils.Utils;
import com.bradeza.mengjie.home.utils.alipay.PayResult;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class RechargeActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recharge_amount)
    EditText rechargeAmount;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @Bind(R.id.btn_recharge)
    Button btnRecharge;
    @Bind(R.id.alipay_check)
    ImageView alipayCheck;
    @Bind(R.id.wechat_check)
    ImageView wechatCheck;
    /**
     * Order string from the last Alipay order. Null means the next Alipay tap must create a new
     * server order.
     */
    private String alipayInfo;

    private IWXAPI api;
    /**
     * Cached WeChat order, cleared on the same amount change as alipayInfo.
     */
    private WeChatOrder wxOrder;

    @Override
    public int setLayout() {
        return R.layout.activity_recharge;
    }

    /**
     * -1 means no method is chosen yet, and the recharge button refuses to proceed until a row is
     * tapped.
     */
    int payMode = -1;

    PayManager payManager;

    /**
     * Request shared by charging and wallet notifications. It carries the amount and pay mode, and
     * the order id and number once the server replies; back checks the order id.
     */
    ChargeBody chargeBody;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("充值");
        // The WeChat API is created and registered here, before onClick calls isWXAppInstalled or
        // wxPay with it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        DataManager.getInstance().setPayProduct(2);
        payManager = new PayManager();
        // Requires login info to be present when the screen opens.
        chargeBody = new ChargeBody(DataManager.getInstance().getLoginInfo().getMemberId());
    }

    /**
     * 支付结果回调
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // WeChat result: "200" means success and "300" means cancel, and any other value only
        // shows a toast. Only the cancel path changes failReason.
        String state = intent.getStringExtra("state");
        if (state.equals("200")) {
            paySuccess();
        } else if (state.equals("300")) {
            Utils.showShortToast(this, "已取消支付");
            failReason = "取消支付";
        } else {
            Utils.showShortToast(this, "支付失败，请重试");
        }
    }

    @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.btn_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                // Choosing a row sets payMode and flips the two check images so that only one
                // shows as selected.
                payMode = PayManager.PAY_ALIPAY;
                alipayCheck.setSelected(true);
                wechatCheck.setSelected(false);
                Utils.hideSoftKeyboard(getCurrentFocus());
                break;
            case R.id.rl_wechat:
                payMode = PayManager.PAY_WECHAT;
                alipayCheck.setSelected(false);
                wechatCheck.setSelected(true);
                Utils.hideSoftKeyboard(getCurrentFocus());
                break;
            case R.id.btn_recharge:
                // Without a network the tap stops here with no message from this method.
                if (!Utils.hasNet()) {
                    return;
                }
                if (TextUtils.isEmpty(rechargeAmount.getText().toString())) {
                    Utils.showShortToast(this, "请填写充值金额");
                    return;
                }
                if (payMode == -1) {
                    Utils.showShortToast(this, "请选择充值方式");
                    return;
                }
                chargeBody.setPayMode(payMode);
                String amount = rechargeAmount.getText().toString().trim();
                // Example: tapping with "50" creates and caches an order, tapping again with "50"
                // reuses it, and changing the amount to "80" clears both caches so a new order is
                // created.
                if (!amount.equals(chargeBody.getAmount())) {
                    alipayInfo = null;
                    wxOrder = null;
                }
                chargeBody.setAmount(amount);
                if (payMode == PayManager.PAY_ALIPAY) {
                    alipayCharge();
                } else {
                    // WeChat needs its app installed. Otherwise the reason is recorded for the
                    // back-press failure report.
                    if (api.isWXAppInstalled()) {
                        wechatCharge();
                    } else {
                        Utils.showShortToast(this, "未安装微信应用，请\n选择其它方式支付");
                        failReason = "未安装微信应用";
                    }
                }
                break;
        }
    }

    private void alipayCharge() {
        // A cached order string skips the server call and relaunches Alipay directly.
        if (this.alipayInfo == null) {
            showLoading("正在提交");
            payManager.charge(chargeBody, new AbsAPICallback<AlipayServiceModel>() {
                @Override
                public void onNext(AlipayServiceModel alipayModel) {
                    closeLoading();
                    // Storing the order id here is what makes back and onBackPressed report a
                    // failure from now on.
                    chargeBody.setOrderId(alipayModel.getId());
                    chargeBody.setOrderNo(alipayModel.getOrderNo());
                    alipayInfo = payManager.getOrderInfo(alipayModel.getOrderNo(), alipayModel.getSubject(), alipayModel.getId(), rechargeAmount.getText().toString(), alipayModel.getNotifyUrl());
                    // mHandler receives the Alipay result as a message.
                    payManager.alipay(RechargeActivity.this, alipayInfo, mHandler);
                }

                @Override
                protected void onError(ApiException ex) {
                    // On error the cache stays null, so the next tap retries order creation.
                    closeLoading();
                    Utils.showShortToast(RechargeActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                }
            });
        } else {
            payManager.alipay(RechargeActivity.this, alipayInfo, mHandler);
        }
    }

    private void wechatCharge() {
        if (this.wxOrder == null) {
            showLoading("正在提交");
            payManager.charge(chargeBody, new AbsAPICallback<WeChatOrder>() {
                @Override
                public void onNext(WeChatOrder weChatOrder) {
                    // The order is cached before launching, so a retry with the same amount reuses
                    // it.
                    wxOrder = weChatOrder;
                    chargeBody.setOrderId(weChatOrder.getOrderId());
                    chargeBody.setOrderNo(weChatOrder.getOut_trade_no());
                    closeLoading();
                    payManager.wxPay(api, weChatOrder);
                }

                @Override
                protected void onError(ApiException ex) {
                    closeLoading();
                    Utils.showShortToast(RechargeActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                }
            });
        } else {
            payManager.wxPay(api, wxOrder);
        }
    }

    private void paySuccess() {
        Utils.showShortToast(RechargeActivity.this, "充值成功");
        // Notifies the wallet, then returns the amount to the caller under "AddMoney" with
        // RESULT_OK before finishing.
        WalletManager.walletNotify(chargeBody);
        Intent intent = new Intent(RechargeActivity.this, MyWalletActivity.class);
        intent.putExtra("AddMoney", chargeBody.getAmount());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Starts as the unknown-reason text. The cancel and missing-app paths overwrite it, and the
     * last write wins.
     */
    private String failReason = "未知";

    private void failNotify() {
        chargeBody.setFailReason(failReason);
        WalletManager.walletNotify(chargeBody);
    }

    @Override
    public void back(View view) {
        // A failure is reported only once a server order exists.
        if (chargeBody.getOrderId() != null) {
            failNotify();
        }
        super.back(view);
    }

    @Override
    public void onBackPressed() {
        if (chargeBody.getOrderId() != null) {
            failNotify();
        }
        super.onBackPressed();
    }

    /**
     * 支付宝回调
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayManager.SDK_PAY_FLAG: {
                    // PayResult parses the raw result string in msg.obj, and the status code
                    // chooses the outcome. Only "9000" counts as success, "8000" and "6002" only
                    // show a toast, and "6001" and "4000" also set failReason.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // 获取交易状态码
                    String resultStatus = payResult.getResultStatus();
                    switch (resultStatus) {
                        case "9000":
                            paySuccess();
                            break;
                        case "8000":
                            Utils.showShortToast(RechargeActivity.this, "支付结果确认中");
                            break;
                        case "6002":
                            Utils.showShortToast(RechargeActivity.this, "网络连接出错");
                            break;
                        case "6001":
                            Utils.showShortToast(RechargeActivity.this, "已取消支付");
                            failReason = "取消支付";
                            break;
                        case "4000":
                            Utils.showShortToast(RechargeActivity.this, "未安装支付宝应用，\n请选择其它方式支付");
                            failReason = "未安装支付宝应用";
                            break;
                        // Any other status is ignored with no toast.
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
}
