/*
 * Collects a six-digit payment password entered twice in a grid view and sends it to the wallet
 * service. The launching intent's From value picks the request: the first-time set, pay-time reset
 * and recharge-guide flows call setPayPwd. Any other value, including the default of 1 when the
 * extra is absent, calls forgetPayPwd with the verification code from the intent. The typing
 * listener keeps the first entry in firstPwd and shows the confirm button after a matching second
 * entry, and onClick submits firstPwd. On success the activity finishes, either returning
 * RESULT_OK or opening a follow-up screen.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.WalletManager;
import com.bradeza.mengjie.home.model.WalletPay;
import com.bradeza.mengjie.home.utils.DES;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class SetPayPasswordActivity extends BaseActivity {
    //设置首次支付密码
    public final static int FIRST_SET_PASSWORD = 0;
    //修改支付密码
    public final static int RESET_PASSWORD = 1;
    //需要重设支付密码
    public final static int PAY_RESET_PASSWORD = 2;
    //引导充值
    public final static int SET_TO_RECHARGE = 3;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.gpv_normal)
    GridPasswordView gpvNormal;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.tv_title)
    TextView tvTitle;


    /**
     * isFirst tells the listener whether the next full entry is the first one or the confirming
     * one. firstPwd holds the first entry while it waits for confirmation.
     */
    boolean isFirst = true;
    String firstPwd = "";
    private WalletPay walletPay;
    private String productPrice;
    private String balance;
    int From;
    String vidateCode="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        // Defaults to 1 (RESET_PASSWORD) when no From extra is passed, which sends onClick to
        // forgetPayPwd.
        From=getIntent().getIntExtra("From",1);
        vidateCode=getIntent().getStringExtra("vidateCode");
        // These three extras are used only in the pay-time reset path, where they are forwarded to
        // MyWalletPayActivity.
        walletPay = getIntent().getParcelableExtra("WalletPay");
        productPrice = getIntent().getStringExtra("productPrice");
        balance = getIntent().getStringExtra("Balance");
        onPwdChangedTest();
        tvTitle.setText("设置支付密码");

    }

    void onPwdChangedTest() {


        gpvNormal.requestFocus();
        gpvNormal.setFocusable(true);

        // The keyboard toggle runs once, 600 ms after setup, on the Timer's own thread. Cancelling
        // the Timer inside the task ends that thread after the single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) gpvNormal.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 600);

        gpvNormal.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // A full first entry is saved and the grid is cleared for confirmation. For
                // example, typing 123456 sets firstPwd to "123456" and isFirst to false.
                if (psw.length() == 6 && isFirst) {
                    gpvNormal.clearPassword();
                    title.setText("请再次输入及确认");

                    isFirst = false;
                    firstPwd = psw;
                } else if (psw.length() == 6 && !isFirst) {
                    if (psw.equals(firstPwd)) {
                        btnSure.setVisibility(View.VISIBLE);
                    } else {
                        gpvNormal.clearPassword();
                        Utils.showShortToast(SetPayPasswordActivity.this, "俩次输入密码不同,请重新输入");
                        title.setText("请输入");
                        isFirst = true;
                    }

                } else if (psw.length() < 6) {
                    btnSure.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInputFinish(String psw) {
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_setpwd;
    }


    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // These three values set a new password. RESET_PASSWORD, or any other From value,
                // goes through the verification-code reset instead.
                if (From==FIRST_SET_PASSWORD||From==PAY_RESET_PASSWORD||From==SET_TO_RECHARGE){
                    setPayPassword(firstPwd);
                }else {
                    forgetPayPwd(firstPwd);
                }

                break;
        }
    }

    private void setPayPassword(String payPassword) {

        showLoading();
        String id = DataManager.getInstance().getLoginInfo().getMemberId();
        WalletManager
                .setPayPwd(id, DES.md5(payPassword), new AbsAPICallback() {
                    @Override
                    protected void onError(ApiException ex) {
                        closeLoading();
                        Utils.showShortToast(SetPayPasswordActivity.this, ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent();
                        closeLoading();
                        // PAY_RESET_PASSWORD is checked first and goes back to the wallet payment
                        // screen with the forwarded order details. FIRST_SET_PASSWORD returns
                        // RESULT_OK to the caller, and SET_TO_RECHARGE opens the recharge screen.
                        if (From == PAY_RESET_PASSWORD) {
                            intent.setClass(SetPayPasswordActivity.this, MyWalletPayActivity.class);
                            intent.putExtra("WalletPay", walletPay);
                            intent.putExtra("productPrice", productPrice);
                            intent.putExtra("Balance", balance);
                            startActivity(intent);
                            finish();
                        } else if(From==FIRST_SET_PASSWORD||From==PAY_RESET_PASSWORD){
                            Utils.showShortToast(SetPayPasswordActivity.this, "设置支付密码成功");
                            setResult(RESULT_OK);
                            finish();
                        }else if (From==SET_TO_RECHARGE){
                            intent.setClass(SetPayPasswordActivity.this, RechargeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    public void forgetPayPwd(String payPassword) {

        // Sends the member id, the intent's verification code, the DES.md5 result of the password
        // and the logged-in mobile number. On success it returns RESULT_OK to the caller.
        WalletManager.forgetPayPwd(DataManager.getInstance().getLoginInfo().getMemberId(), vidateCode, DES.md5(payPassword), DataManager.getInstance().getLoginInfo().getMobile(),new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(SetPayPasswordActivity.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                closeLoading();
                Utils.showShortToast(SetPayPasswordActivity.this, "重设密码成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
