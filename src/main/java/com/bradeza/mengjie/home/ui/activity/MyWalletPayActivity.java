/*
 * Lets the user pay an order from the wallet balance. initView reads the price, balance and a
 * WalletPay from the launching intent, shows both amounts, and sets the order type from
 * DataManager's pay product flag. Tapping confirm opens a password dialog; once every digit is
 * entered, the MD5 hash goes into WalletPay and pay sends it. On success, payResult opens a result
 * screen picked by the same flag and finishes this one. On error, a dialog reports a locked
 * password or the tries left.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.manager.WalletManager;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.WalletDetail;
import com.bradeza.mengjie.home.model.WalletPay;
import com.bradeza.mengjie.home.utils.DES;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MyWalletPayActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.now_paynum)
    TextView nowPaynum;
    @Bind(R.id.wallet_num)
    TextView walletNum;
    @Bind(R.id.btn_sure)
    Button btnSure;
    /**
     * Holds the password dialog so payResult can dismiss it; each confirm tap replaces it with a
     * new one.
     */
    AlertDialog dialog;
    Context context;
    String balance;
    WalletPay walletPay;
    /**
     * Set by getWalletDetail only when the response is non-null; otherwise it stays empty.
     */
    private String OldPayPwd = "";
    GridPasswordView gpvNormal;
    String productPrice;
    /**
     * Starts as "0" and becomes "1" when the server reports code 205 or a retry count of "3".
     */
    String isLock = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initView() {
        super.initView();
        context = this;
        // Both amounts arrive as strings and are formatted by Utils.getToPointStr before "元" is
        // appended.
        productPrice = getIntent().getStringExtra("productPrice");
        balance = getIntent().getStringExtra("Balance");
        // WalletPay must be present in the intent, since setOrderType is called on it below.
        walletPay = getIntent().getParcelableExtra("WalletPay");
        nowPaynum.setText(Utils.getToPointStr(productPrice) + "元");
        walletNum.setText(Utils.getToPointStr(balance) + "元");
        getWalletDetail();
        tvTitle.setText("我的钱包支付");
        // A flag of 0 gives "service" and any other value gives "mall"; payResult only picks a
        // target for 0 and 1.
        if(DataManager.getInstance().getPayProduct()==0){
            walletPay.setOrderType("service");
        }else{
            walletPay.setOrderType("mall");
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_mywallet_pay;
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        walletDialog();
    }

    public void walletDialog() {
        LayoutInflater inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout2 = (LinearLayout) inflater2.inflate(R.layout.dialog_wallet, null);
        dialog = new android.app.AlertDialog.Builder(this).create();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Adds 40 px of spacing on the left and right of the dialog content.
        dialog.setView(linearLayout2, 40, 0, 40, 0);
        // The window is styled after show(). It is pinned to the top centre and offset down by a
        // sixth of the display height, so a 1920 px display gives y = 320.
        dialog.show();
        android.view.Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_white_normal_shape);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.y = windowManager.getDefaultDisplay().getHeight() / 6;
        window.setAttributes(lp);
        TextView content = (TextView) linearLayout2.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) linearLayout2.findViewById(R.id.im_back);
        gpvNormal = (GridPasswordView) linearLayout2.findViewById(R.id.gpv_normal);
        content.setText("¥" + productPrice);
        gpvNormal.requestFocus();
        // Toggles the soft keyboard once, 300 ms after the dialog appears, then cancels the timer
        // so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) gpvNormal.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 300);// 设置300毫秒的时长
        gpvNormal.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String missCode) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Only the MD5 hash of the entry is stored and sent. The field is cleared right
                // after pay starts, so a wrong entry leaves it empty for the next try.
                walletPay.setPayPw(DES.md5(psw));
                pay(walletPay);
                gpvNormal.clearPassword();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses the dialog, discards any partial entry and hides the
                // keyboard.
                dialog.dismiss();
                gpvNormal.clearPassword();
                Utils.hideSoftKeyboard(getCurrentFocus());//隐藏键盘
            }
        });

    }


    private void pay(WalletPay walletPay) {
        // Request keys mirror the WalletPay fields; orderType was filled in initView and payPw by
        // the password listener.
        Map<String, String> params = new HashMap<>();
        params.put("memberId", walletPay.getMemberId());
        params.put("amount", walletPay.getAmount());
        params.put("orderId", walletPay.getOrderId());
        params.put("orderNo", walletPay.getOrderNo());
        params.put("payPw", walletPay.getPayPw());
        params.put("orderType", walletPay.getOrderType());
        WalletManager.pay(params, new AbsAPICallback<ResultResponse>() {
            @Override
            public void onNext(ResultResponse resultResponse) {
                payResult(true);
            }

            @Override
            protected void onError(ApiException ex) {
                // Code 205 shows the server's own message and treats the password as locked.
                if (ex.getCode() == 205) {
                    isLock = "1";
                    PwdErrorDialog(MyWalletPayActivity.this, null, ex.getDisplayMessage());
                    Utils.hideSoftKeyboard(getCurrentFocus());//隐藏键盘
                } else {
                    // Otherwise the retry count comes from the error data. "3" means locked; any
                    // other value shows 3 minus it, so "1" gives "还能输入2次".
                    if (ex.getData().getRetryTime().equals("3")) {
                        PwdErrorDialog(MyWalletPayActivity.this, null, "您的支付密码已被锁定，3小时后才能再次输入");
                        Utils.hideSoftKeyboard(getCurrentFocus());//隐藏键盘
                        isLock = "1";
                    } else {
                        PwdErrorDialog(MyWalletPayActivity.this, "密码输入错误", "还能输入" + (3 - Integer.valueOf(ex.getData().getRetryTime())) + "次");
                    }
                }
            }

        });

    }

    /**
     * Flag 0 opens ServerPayModelActivity and flag 1 opens PayModelActivity, with state "200" when
     * pay is true and "500" when false. The dialog is dismissed before this screen finishes.
     */
    private void payResult(boolean pay) {
        Intent intent = new Intent();
        if(DataManager.getInstance().getPayProduct()==0){
            intent.setClass(this, ServerPayModelActivity.class);
        }else if(DataManager.getInstance().getPayProduct()==1){
            intent.setClass(this, PayModelActivity.class);
        }
        if (pay) {
            intent.putExtra("state", "200");
        } else {
            intent.putExtra("state", "500");
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        startActivity(intent);
        finish();
    }

    public void getWalletDetail() {
        // Needs a logged-in member; errors are ignored and leave OldPayPwd unchanged.
        WalletManager.getWalletDetail(DataManager.getInstance().getLoginInfo().getMemberId(), new AbsAPICallback<WalletDetail>() {
            @Override
            protected void onError(ApiException ex) {
            }

            @Override
            public void onNext(WalletDetail walletDetail) {
                if (walletDetail != null) {
                    OldPayPwd = walletDetail.getPayPw();
                }
            }
        });
    }

    /**
     * Title may be null. Both callbacks are empty, so the dialog only informs the user.
     */
    private void PwdErrorDialog(Context context, String title, String content) {
        DialogManager.dialog(context, title, content, new DialogManager.OnClickListener() {
            @Override
            public void confirm() {


            }

            @Override
            public void cancel() {
            }
        });
    }
}
