/*
 * Runs the change-payment-password flow on a six-digit grid input. First the current password is
 * checked with the server, then the new one is entered twice, and on confirm the verified old hash
 * and the MD5 of the new password are sent. The flags isOldPwd, isFirst and isSame decide what
 * each completed six-digit entry does. Validation errors that signal a lock set isLock to "1", and
 * back returns that flag to the caller.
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
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.manager.WalletManager;
import com.bradeza.mengjie.home.model.WalletDetail;
import com.bradeza.mengjie.home.utils.DES;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class UpdatePayPwdActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.gpv_normal)
    GridPasswordView gpvNormal;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.title)
    TextView title;
    /**
     * isFirst true means the next new-password entry is the first of the two.
     */
    private boolean isFirst = true;
    /**
     * isOldPwd stays true until the server accepts the current password; validatePayPwd is the
     * only place that changes it.
     */
    private boolean isOldPwd = true;
    private boolean isSame = true;
    private String OldPayPwd = "";
    /**
     * MD5 of the old password the server accepted, sent as the old password in updatePayPwd.
     */
    private String TOldPayPwd = "";
    private String firstPwd;
    /**
     * "1" after a lock-related validation error, otherwise "0"; returned to the caller by back.
     */
    String isLock = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gpvNormal.requestFocus();
        gpvNormal.setFocusable(true);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_update_pay_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        getWalletDetail();
        tvTitle.setText("修改支付密码");
        onPwdChangedTest();

    }

    void onPwdChangedTest() {
        gpvNormal.requestFocus();
        gpvNormal.setFocusable(true);
        // Runs once after 600 ms on the timer's thread to toggle the soft keyboard for the grid,
        // then cancels the timer.
        final Timer timer = new Timer();//设置定时器
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) gpvNormal.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }

        }, 600);
        gpvNormal.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Only a full six-digit entry moves the flow on; any shorter text hides the
                // confirm button, so editing a matched entry needs a new match.
                if (psw.length() == 6) {
                    // Old-password stage: the MD5 of the entry is sent for checking and the grid
                    // is cleared. The flags change only when the server replies.
                    if (isSame && isOldPwd && isFirst) {
                        validatePayPwd(DataManager.getInstance().getLoginInfo().getMemberId(), DES.md5(psw));
                        gpvNormal.clearPassword();
                    } else if (psw.length() == 6 && !isOldPwd && isFirst) {
                        gpvNormal.clearPassword();
                        title.setText("请再次输入及确认");
                        isFirst = false;
                        firstPwd = psw;
                    } else if (psw.length() == 6 && !isOldPwd && !isFirst) {
                        // A matching second entry shows the confirm button. A mismatch clears the
                        // grid and goes back to the first-entry stage, but firstPwd is replaced
                        // only by the next first entry.
                        if (psw.equals(firstPwd)) {
                            btnSure.setVisibility(View.VISIBLE);
                        } else {
                            gpvNormal.clearPassword();
                            Utils.showShortToast(UpdatePayPwdActivity.this, "与第二次输入密码不符,请重新输入");
                            title.setText("请输入新支付密码");
                            isFirst = true;
                        }
                    } else {
                        // Any other flag combination just clears the grid.
                        gpvNormal.clearPassword();
                    }
                } else {
                    btnSure.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });
    }

    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                Utils.hideSoftKeyboard(getCurrentFocus());
                updatePayPwd();
                break;
            default:
                break;
        }
    }

    public void updatePayPwd() {
        showLoading();
        // Sends the member id, the verified old hash and the MD5 of firstPwd. On error only the
        // loading indicator is closed; no message is shown.
        WalletManager.updatePayPwd(DataManager.getInstance().getLoginInfo().getMemberId(), TOldPayPwd, DES.md5(firstPwd), new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(Object o) {
                closeLoading();
                finish();
                Utils.showShortToast(UpdatePayPwdActivity.this, "修改成功");
            }
        });
    }

    public void getWalletDetail() {
        WalletManager.getWalletDetail(DataManager.getInstance().getLoginInfo().getMemberId(), new AbsAPICallback<WalletDetail>() {
            @Override
            protected void onError(ApiException ex) {
            }

            @Override
            public void onNext(WalletDetail walletDetail) {
                if (walletDetail != null) {
                    // The server's payPw is stored as is when the response is not null; errors are
                    // ignored.
                    OldPayPwd = walletDetail.getPayPw();
                }
            }
        });
    }

    public void validatePayPwd(String memberId, final String password) {
        WalletManager.validatePayPwd(memberId, password, new AbsAPICallback() {

            @Override
            protected void onError(ApiException ex) {
                // Any failure keeps the flow in the old-password stage.
                isSame = true;
                isOldPwd = true;
                if (ex.getCode() == 205) {
                    isLock = "1";
                    PwdErrorDialog(UpdatePayPwdActivity.this, null, ex.getDisplayMessage());
                    Utils.hideSoftKeyboard(getCurrentFocus());
                } else if (ex.getData().getRetryTime().equals("3")) {
                    isLock = "1";
                    PwdErrorDialog(UpdatePayPwdActivity.this, null, "您的支付密码已被锁定，3小时后才能再次输入");
                } else {
                    PwdErrorDialog(UpdatePayPwdActivity.this, "密码输入错误", "还能输入" + (3 - Integer.valueOf(ex.getData().getRetryTime())) + "次");
                }
            }

            @Override
            public void onNext(Object o) {
                // Success moves the flow to the new-password stage and keeps the accepted hash for
                // the update request.
                isSame = false;
                title.setText("请输入新支付密码");
                isOldPwd = false;
                TOldPayPwd = password;
            }
        });
    }

    @Override
    public void back(View view) {
        // The result is always RESULT_OK, carrying the current isLock value.
        Intent intent = new Intent();
        intent.putExtra("isLock", isLock);
        setResult(RESULT_OK, intent);
        super.back(view);
    }

    private void PwdErrorDialog(Context context, String title, String content) {
        // Both dialog callbacks are empty, so the dialog only informs the user and changes no
        // state.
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
