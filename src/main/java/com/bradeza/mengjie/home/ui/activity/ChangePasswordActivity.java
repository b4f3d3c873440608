/*
 * Lets a logged-in member reset the password by requesting a verification code for the stored
 * mobile number and submitting it with a new password. initView loads and masks the number, and
 * setListener attaches TextChange watchers that enable the submit and send-code buttons only when
 * their inputs qualify. onClick dispatches either to the sendCode task or to changepassword.
 * sendCode raises isSendCode, calls getRandomCode off the UI thread, then runs a one-second
 * countdown on the shared timer that locks the send button until time runs out, and onDestroy
 * cancels that timer.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.App;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ChangeManager;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码页面
 */
public class ChangePasswordActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_sendCode)
    Button btnSendCode;
    @Bind(R.id.et_newPwd)
    EditText etNewPwd;
    @Bind(R.id.cb_showPwd)
    CheckBox cbShowPwd;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private Context context;
    /**
     * True from the moment a code request starts until the countdown reaches zero; while it is
     * set, TextChange keeps the send button disabled.
     */
    private boolean isSendCode = false;

    /**
     * Seconds left on the resend countdown; it is reset to 60 before each schedule and decremented
     * once per tick.
     */
    private int time = 60;
    private TimerTask task;
    String mobile;//手机号

    /**
     * One Timer serves every countdown on this screen; onDestroy cancels it so no tick touches
     * views after the activity is gone.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_change_password;
    }


    @Override
    protected void setListener() {
        etCode.addTextChangedListener(new TextChange());
        etNewPwd.addTextChangedListener(new TextChange());
        cbShowPwd.setOnCheckedChangeListener(new PwdshowChange());
    }

    @Override
    protected void initView() {
        context = this;
        tvTitle.setText("重置密码");
        cbShowPwd.setChecked(false);
        mobile = DataManager.getInstance().getLoginInfo().getMobile();
        // Shows the first three characters and everything from index 7, e.g. 12345678901 becomes
        // 123****8901, so mobile needs at least seven characters.
        tvPhoneNum.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    @OnClick({R.id.btn_submit, R.id.btn_sendCode})
    public void onClick(View view) {
        String vidateCode;
        String password;
        switch (view.getId()) {
            case R.id.btn_submit:
                Utils.hideSoftKeyboard(getCurrentFocus());
                vidateCode = etCode.getText().toString().trim();
                password = etNewPwd.getText().toString().trim();
                // Only the password goes through Utils.checkPassword; the code is sent as typed,
                // gated only by the four-character rule in TextChange.
                if (Utils.checkPassword(context, password)) {
                    changepassword(password, vidateCode);
                }
                break;
            case R.id.btn_sendCode:// 获取验证码
                Utils.hideSoftKeyboard(getCurrentFocus());
                // A new task is created per click because an AsyncTask instance can execute only
                // once.
                new sendCode().execute();
                break;
        }
    }

    private void changepassword(String password, String vidateCode) {
        showLoading();
        // Both callbacks close the loading indicator, but only success closes the screen; an error
        // leaves the inputs for another try.
        ChangeManager.changeMemberPassword(mobile, password, vidateCode, new AbsAPICallback<ResultResponse>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showLongToast(ChangePasswordActivity.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(ResultResponse result) {
                closeLoading();
                Utils.showLongToast(ChangePasswordActivity.this, "修改成功");
                finish();
            }
        });
    }


    class PwdshowChange implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                etNewPwd.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());

            } else {
                etNewPwd.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
            }
            // Moves the caret back to the end of the text after the display mode switches.
            etNewPwd.setSelection(etNewPwd.getText().toString().length());

        }
    }


    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit is enabled only with an 11-character stored number, a code of exactly 4
            // characters and a password of at least 6, so a 5-character password keeps it
            // disabled. Both fields share this watcher, so editing either one re-evaluates it.
            boolean sign1 = mobile.length() == 11;
            boolean sign2 = etCode.getText().length() == 4;
            boolean sign3 = etNewPwd.getText().length() >= 6;
            if (sign1 & sign2 & sign3) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Depends on the stored number rather than on typed text, so any edit re-enables the
            // send button unless a countdown is running.
            boolean sign = mobile.length() == 11 & !isSendCode;
            if (sign) {
                btnSendCode.setEnabled(true);
                btnSendCode.setTextColor(ContextCompat
                        .getColor(ChangePasswordActivity.this, R.color.brown_2));
            } else {
                btnSendCode.setEnabled(false);
                btnSendCode.setTextColor(ContextCompat
                        .getColor(ChangePasswordActivity.this, R.color.white));
            }
        }
    }


    class sendCode extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected Integer doInBackground(Integer... params) {
            // Runs on a background thread; the flag is raised before the request so the watchers
            // stop re-enabling the button.
            isSendCode = true;
            getRandomCode();
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the UI thread and starts the countdown whenever doInBackground returns,
            // without looking at the request's outcome.
            btnSendCode.setEnabled(false);
            task = new TimerTask() {
                @Override
                public void run() {
                    // Each tick fires on the timer thread, which cannot touch views, so it hops to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With time at 60, the first tick runs immediately and shows 60, then
                            // 59 and so on. The tick that finds 0, about 60 seconds later,
                            // restores the button, shows the resend label and cancels this task.
                            if (time <= 0) {
                                isSendCode = false;
                                btnSendCode.setEnabled(true);
                                btnSendCode.setTextColor(ContextCompat.getColor(context,
                                        R.color.brown_2));
                                btnSendCode.setText("重发效验码");
                                task.cancel();
                            } else {
                                btnSendCode.setText(time + "秒后重发");
                                btnSendCode.setTextColor(ContextCompat.getColor(context,
                                        R.color.white));
                            }
                            time--;
                        }
                    });
                }
            };
            // Reset here because an earlier countdown leaves time below zero; without it a second
            // send would finish on its first tick.
            time = 60;
            timer.schedule(task, 0, 1000);
        }
    }

    //获得验证码
    public void getRandomCode() {
        if (Utils.isMobileNum(mobile)) {
            // Passes "1" as the second argument, where the phone-change screen passes "2"; the
            // response body is ignored.
            LoginManager.getValidateCode(mobile, "1", new AbsAPICallback() {
                @Override
                protected void onError(ApiException ex) {
                    Utils.showShortToast(App.getInstance(), ex.getMessage());
                }

                @Override
                public void onNext(Object response) {

                }
            });
        } else {
            Utils.showLongToast(this, "验证错误");
        }
    }

}
