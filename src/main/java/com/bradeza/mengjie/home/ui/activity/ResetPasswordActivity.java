/*
 * Drives a reset-password screen where the user enters a phone number, requests an SMS code, then
 * submits that code with a new password. Text watchers enable submit only when the phone has 11
 * characters, the code has 4 and the password has at least 6. They enable the send button only
 * when the phone has 11 characters and no countdown is running. Sending runs getRandomCode from an
 * AsyncTask, and onPostExecute then starts a one-second Timer countdown from 60 that updates the
 * button on the UI thread. The fields time, isSendCode, task and timer are shared by these paths,
 * and onDestroy nulls timer so a late send does not start a countdown.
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
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPasswordActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.btn_sendCode)
    Button btn_sendCode;
    @Bind(R.id.et_newPwd)
    EditText et_newPwd;
    @Bind(R.id.cb_showPwd)
    CheckBox cb_showPwd;
    @Bind(R.id.btn_submit)
    Button btn_submit;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the activity itself, set in onCreate. The timer tick and the text watcher use it for
     * colour lookups.
     */
    private Context context;

    private TimerTask task;
    /**
     * Seconds left in the countdown. A send click resets it to 60, and each tick lowers it by one.
     * The code-request error handler sets it to 0 so the countdown ends on the next tick.
     */
    private int time = 60;
    /**
     * One Timer serves the whole activity lifetime. onDestroy cancels it and sets it to null,
     * which onPostExecute tests, because scheduling on a cancelled Timer throws
     * IllegalStateException.
     */
    private Timer timer = new Timer();
    /**
     * Set to true when the background send starts and back to false when the countdown reaches
     * zero. While it is true, afterTextChanged keeps the send button disabled.
     */
    private boolean isSendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        timer = null;
        super.onDestroy();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.find_password);
        // Starts unchecked, which matches the masked state that PwdshowChange applies for false.
        cb_showPwd.setChecked(false);
    }

    @Override
    protected void setListener() {
        // Every TextChange instance reads all three fields, so an edit in any one of them
        // re-evaluates both buttons.
        et_phone.addTextChangedListener(new TextChange());
        et_code.addTextChangedListener(new TextChange());
        et_newPwd.addTextChangedListener(new TextChange());
        cb_showPwd.setOnCheckedChangeListener(new PwdshowChange());
    }

    @OnClick({R.id.btn_submit, R.id.cb_showPwd, R.id.btn_sendCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                Utils.hideSoftKeyboard(getCurrentFocus());

                final String mobile = et_phone.getText().toString().trim();
                String randomCode = et_code.getText().toString().trim();
                String password = et_newPwd.getText().toString().trim();

                // Only the password is checked here. The phone and code lengths are already
                // enforced, because submit is enabled only through TextChange.
                if (Utils.checkPassword(context, password)) {
                    // On error the server's display message is toasted and the screen stays open.
                    // On success a toast is shown and the activity finishes.
                    LoginManager.resetPassword(mobile, password, randomCode, new AbsAPICallback<ResultResponse>() {

                        @Override
                        protected void onError(ApiException ex) {
                            Utils.showLongToast(ResetPasswordActivity.this, ex.getDisplayMessage());
                        }

                        @Override
                        public void onNext(ResultResponse o) {
                            Utils.showLongToast(ResetPasswordActivity.this, "重置成功");
                            finish();
                        }


                    });
                }
                break;
            case R.id.btn_sendCode:
                Utils.hideSoftKeyboard(getCurrentFocus());
                // An invalid number does nothing. A valid one resets time so the new countdown
                // starts from a full 60.
                if (Utils.isMobileNum(et_phone.getText().toString().trim())) {
                    time = 60;
                    new sendCode().execute();
                }
                break;
        }

    }

    /**
     * doInBackground runs the code request off the UI thread. onPostExecute runs on the UI thread
     * afterwards and starts the countdown.
     */
    class sendCode extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {
            isSendCode = true;
            getRandomCode();
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (timer == null) {
                return;
            }
            btn_sendCode.setEnabled(false);
            // A TimerTask runs on the Timer's own thread, so each tick posts its view changes to
            // the UI thread. With time at 60, the first tick at delay 0 shows 60, later ticks show
            // 59 down to 1, and the tick at 0 re-enables the button and cancels the task, which
            // takes about 60 seconds.
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (time <= 0) {
                                isSendCode = false;
                                btn_sendCode.setEnabled(true);
                                btn_sendCode.setTextColor(ContextCompat.getColor(context, R.color.brown_2));
                                btn_sendCode.setText("重发效验码");
                                // Cancels only this task, so the Timer stays usable for later
                                // sends.
                                task.cancel();
                            } else {
                                btn_sendCode.setText(time + "秒后重发");
                                btn_sendCode.setTextColor(ContextCompat.getColor(context, R.color.white));
                            }
                            // Lowered after the display, so the first value shown is 60. After the
                            // final tick it stands at -1 until the next send resets it.
                            time = time - 1;
                        }
                    });

                }
            };
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * 获取验证码 发送
     */
    public void getRandomCode() {
        String mobile = et_phone.getText().toString().trim();
        // The number is checked again here because this runs from the background task.
        if (Utils.isMobileNum(mobile)) {

            // On error, the toast and setting time to 0 run on the UI thread, and the next tick
            // then ends the countdown and re-enables the button. A successful reply is ignored.
            LoginManager.getValidateCode(mobile, "1", new AbsAPICallback() {
                @Override
                protected void onError(final ApiException ex) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.showLongToast(ResetPasswordActivity.this, ex.getDisplayMessage());
                            time = 0;
                        }
                    });
                }

                @Override
                public void onNext(Object o) {

                }
            });

        } else {
            Utils.showLongToast(this, "账号错误");
        }
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: an 11-character phone, a 4-character code and a 6-character password enable
            // submit. Shortening the password to 5 disables it again.
            boolean sign1 = et_phone.getText().length() == 11;
            boolean sign2 = et_code.getText().length() == 4;
            boolean sign3 = et_newPwd.getText().length() >= 6;
            if (sign1 & sign2 & sign3) {
                btn_submit.setEnabled(true);
            } else {
                btn_submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The enabled button is brown_2 and the disabled one is white, the same pairing the
            // countdown uses.
            if ((et_phone.getText().length() == 11) & (!isSendCode)) {
                btn_sendCode.setEnabled(true);
                btn_sendCode.setTextColor(ContextCompat.getColor(context, R.color.brown_2));
            } else {
                btn_sendCode.setEnabled(false);
                btn_sendCode.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    /**
     * 密码显示与隐藏
     */
    class PwdshowChange implements CheckBox.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean b) {
            // When checked, the password shows as plain text. When unchecked, it is masked again.
            if (b) {
                et_newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                et_newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Swapping the transformation method moves the caret, so it is put back at the end of
            // the text.
            et_newPwd.setSelection(et_newPwd.getText().toString().length());
        }
    }
}
