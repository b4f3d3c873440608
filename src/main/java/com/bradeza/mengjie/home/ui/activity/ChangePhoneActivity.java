/*
 * Lets a logged-in member move the account to a new mobile number. initView sets the title and
 * calls initData to load and mask the current number, while TextChange watchers on the code and
 * new-number fields gate the submit and send-code buttons. Tapping send requests a verification
 * code for the current number through sendCode, which runs a 60-second countdown on the shared
 * timer. Submit passes the member id, new number, code and old number to changephone, and
 * onDestroy cancels the timer.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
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
import com.bradeza.mengjie.home.manager.ChangeManager;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.et_newPhoneNum)
    EditText etNewPhoneNum;
    @Bind(R.id.btn_sendCode)
    Button btnSendCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private Context context;

    /**
     * Raised when a code request starts and cleared when the countdown hits zero; while it is
     * true, the send button stays disabled.
     */
    private boolean isSendCode = false;
    private int time = 60;
    private TimerTask task;
    private String phone;//手机号

    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_change_phone;
    }

    private void initData() {
        phone = DataManager.getInstance().getLoginInfo().getMobile();
        // Keeps the first three characters and everything from index 7, e.g. 12345678901 shows as
        // 123****8901, so phone must have at least seven characters.
        tvPhoneNum.setText(phone.substring(0, 3) + "****" + phone.substring(7));
    }

    @Override
    protected void setListener() {
        etCode.addTextChangedListener(new TextChange());
        etNewPhoneNum.addTextChangedListener(new TextChange());
    }

    // 判断是否填写效验码
    private boolean checkYzm() {
        String yzm = etCode.getText().toString();
        // True when the code field holds at least one non-whitespace character.
        return yzm != null && !"".equals(yzm) && !"".equals(yzm.trim());
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("更换手机号");
        // The watchers and the countdown read context for the button colours.
        context = this;
        initData();
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit needs an 11-character current number, a code of exactly 4 characters and an
            // 11-character new number. The current number is fixed by initData, so in practice the
            // two fields decide.
            boolean sign1 = phone.length() == 11;
            boolean sign2 = etCode.getText().length() == 4;
            boolean sign3 = etNewPhoneNum.getText().length() == 11;
            if (sign1 & sign2 & sign3) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Unlike the password screen, the send button here follows the typed new number: 11
            // characters and no running countdown enable it.
            boolean sign = etNewPhoneNum.getText().length() == 11 & !isSendCode;
            if (sign) {
                btnSendCode.setEnabled(true);
                btnSendCode.setTextColor(ContextCompat
                        .getColor(context, R.color.brown_2));
            } else {
                btnSendCode.setEnabled(false);
                btnSendCode.setTextColor(ContextCompat
                        .getColor(context, R.color.white));
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.btn_sendCode})
    public void onClick(View view) {
        // Read up front because both branches check the new number.
        String newPhone = etNewPhoneNum.getText().toString().trim();
        String vidateCode;
        switch (view.getId()) {
            case R.id.btn_submit:
                Utils.hideSoftKeyboard(getCurrentFocus());
                vidateCode = etCode.getText().toString().trim();
                // The three checks run in order and stop at the first failure; the code is only
                // checked here for being non-blank.
                if (checkYzm() && Utils.checkPhone(context, newPhone)
                        && Utils.isMobileNum(newPhone)) {
                    changephone(newPhone, vidateCode);
                }
                break;
            case R.id.btn_sendCode:
                Utils.hideSoftKeyboard(getCurrentFocus());
                // The gate checks the new number, but getRandomCode requests the code for the
                // current number held in phone.
                if (Utils.isMobileNum(etNewPhoneNum.getText().toString().trim()))
                    new sendCode().execute();
                break;
        }
    }

    class sendCode extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected Integer doInBackground(Integer... params) {
            // Set on the background thread before the request so the watchers keep the send button
            // disabled.
            isSendCode = true;
            getRandomCode();
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Starts the countdown as soon as doInBackground returns, whatever the request's
            // outcome.
            btnSendCode.setEnabled(false);
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first tick fires at once and shows 60, then one tick follows per
                            // second. The tick that sees 0 re-enables the button, shows the resend
                            // label and cancels itself.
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
            // Reset before scheduling, since a finished countdown leaves time at -1.
            time = 60;
            timer.schedule(task, 0, 1000);
        }
    }

    // 获得验证码
    public void getRandomCode() {
        if (Utils.isMobileNum(phone)) {
            // Passes "2" where the password screen passes "1"; the response is ignored.
            LoginManager.getValidateCode(phone, "2", new AbsAPICallback() {
                @Override
                protected void onError(ApiException ex) {
                    Utils.showLongToast(App.getInstance(), ex.getMessage());
                }

                @Override
                public void onNext(Object response) {

                }
            });
        } else {
            Utils.showLongToast(this, "验证错误");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the shared timer so no pending tick reaches the views of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    public void changephone(String newPhone, String vidateCode) {
        showLoading();
        String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        // Sends the old number along with the new one. Both callbacks close the loading indicator,
        // and only success finishes the screen.
        ChangeManager.changerMobile(memberId, newPhone, vidateCode, phone, new AbsAPICallback<ResultResponse>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showLongToast(ChangePhoneActivity.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(ResultResponse result) {
                closeLoading();
                Utils.showLongToast(ChangePhoneActivity.this, "修改成功");
                finish();
            }
        });
    }

}
