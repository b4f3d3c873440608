/*
 * Verifies the logged-in user by SMS code before letting them set a new payment password. initView
 * shows the stored phone number masked and sends a code at once. The reply to getValidateCode is
 * kept in getPayPwd, and submit compares the typed code with it locally before opening
 * SetPayPasswordActivity for a result. The activity finishes when that screen returns RESULT_OK.
 * Sending uses an AsyncTask followed by a one-second Timer countdown that shares time, isSendCode
 * and task with the text watcher.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPayPwdActivity extends BaseActivity {
    private static final String From = "ResetPayPwdActivity";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_sendCode)
    Button btnSendCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private TimerTask task;
    private int time = 60;
    private Timer timer = new Timer();
    private boolean isSendCode;
    /**
     * Holds the value delivered to onNext of the code request, and submit compares the entered
     * code with it.
     */
    String getPayPwd = "";
    private String phone;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_reset_pay_pwd;
    }

    @Override
    protected void setListener() {
        etCode.addTextChangedListener(new TextChange());
    }

    @Override
    protected void initView() {
        super.initView();
        // context is set here rather than in onCreate, and the countdown ticks use it for colour
        // lookups.
        context = this;
        tvTitle.setText("重置支付密码");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        phone = DataManager.getInstance().getLoginInfo().getMobile();
        // Example: "13812345678" becomes "138" + "****" + "5678". The stored mobile must have at
        // least seven characters for substring(7) to work.
        tvPhoneNum.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        // phone must be set before the background task reads it
        new sendCode().execute();
    }

    // 获取验证码
    public void getRandomCode() {
        if (Utils.isMobileNum(phone)) {
            // On error the message is toasted through the App instance. On success the result is
            // stored for the comparison in onClick.
            LoginManager.getValidateCode(phone, "5", new AbsAPICallback<String>() {
                @Override
                protected void onError(ApiException ex) {
                    Utils.showLongToast(App.getInstance(), ex.getMessage());
                }

                @Override
                public void onNext(String result) {
                    getPayPwd = result;
                }
            });
        } else {
            Utils.showLongToast(this, "验证错误");
        }
    }

    @OnClick({R.id.btn_submit, R.id.btn_sendCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendCode:
                // 重发
                Utils.hideSoftKeyboard(getCurrentFocus());
                // time is not reset here, because onPostExecute sets it to 60 before scheduling.
                new sendCode().execute();
                break;
            case R.id.btn_submit:
                // 下一步
                Utils.hideSoftKeyboard(getCurrentFocus());
                String vidateCode = etCode.getText().toString().trim();
                // The check is purely local. On a match the code is passed on with From set to 1.
                // On a mismatch the field is cleared, which also disables submit through
                // TextChange.
                if (vidateCode.equals(getPayPwd)) {
                    Intent intent = new Intent(context, SetPayPasswordActivity.class);
                    intent.putExtra("From", 1);
                    intent.putExtra("vidateCode", vidateCode);
                    // Request code 1 is the one onActivityResult waits for before finishing.
                    startActivityForResult(intent, 1);
                } else {
                    Utils.showShortToast(this, "验证码错误,请重新输入");
                    etCode.setText("");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 closes this screen. Any other result leaves the user here
        // to try again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit depends only on the code being exactly four characters, since the phone
            // number is fixed.
            boolean sign2 = etCode.getText().length() == 4;
            if (sign2) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The phone number cannot be edited, so the send button depends only on whether a
            // countdown is running.
            if (!isSendCode) {
                btnSendCode.setEnabled(true);
                btnSendCode.setTextColor(ContextCompat.getColor(ResetPayPwdActivity.this, R.color.brown_2));
            } else {
                btnSendCode.setEnabled(false);
                btnSendCode.setTextColor(ContextCompat.getColor(ResetPayPwdActivity.this, R.color.white));
            }
        }
    }

    class sendCode extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {
            isSendCode = true;
            getRandomCode();
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            btnSendCode.setEnabled(false);
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (time <= 0) {
                                isSendCode = false;
                                btnSendCode.setEnabled(true);
                                btnSendCode.setTextColor(ContextCompat.getColor(context, R.color.brown_2));
                                btnSendCode.setText("重发效验码");
                                task.cancel();
                            } else {
                                btnSendCode.setText(time + "秒后重发");
                                btnSendCode.setTextColor(ContextCompat.getColor(context, R.color.white));
                            }
                            time = time - 1;
                        }
                    });

                }
            };
            // Set just before scheduling, so the first tick at delay 0 shows 60 and the button
            // comes back after about 60 seconds.
            time = 60;
            timer.schedule(task, 0, 1000);
        }
    }
}
