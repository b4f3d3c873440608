package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.utils.Utils;

/**
 * 安全设置: leads to changing the pay password (UpdatePayPwdActivity) and to resetting a forgotten
 * one (ResetPayPwdActivity). MyWalletActivity starts it for a result with the wallet's "IsLock"
 * flag; whenever one of the two screens comes back, RESULT_OK is set so the wallet reloads.
 */
public class SafeSettingActivity extends BaseActivity {

    private static final int UPDATE_PAY_PWD = 1;
    private static final int RESET_PAY_PWD = 2;

    TextView tvTitle;
    View rlUpdatePwd;
    View rlResetPwd;
    /**
     * "1" while the pay password is locked. UpdatePayPwdActivity returns the latest value under
     * "isLock".
     */
    String isLock;

    @Override
    public int setLayout() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlUpdatePwd = findViewById(R.id.rl_update_pay_pwd);
        rlResetPwd = findViewById(R.id.rl_reset_pay_pwd);
        tvTitle.setText("安全设置");
        isLock = getIntent().getStringExtra("IsLock");
    }

    @Override
    protected void setListener() {
        rlUpdatePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked password cannot be checked, so changing it has to wait; resetting it
                // through the sms code stays open.
                if ("1".equals(isLock)) {
                    Utils.showShortToast(SafeSettingActivity.this, "您的支付密码已被锁定，3小时后才能再次输入");
                } else {
                    startActivityForResult(new Intent(SafeSettingActivity.this, UpdatePayPwdActivity.class), UPDATE_PAY_PWD);
                }
            }
        });
        rlResetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SafeSettingActivity.this, ResetPayPwdActivity.class), RESET_PAY_PWD);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_PAY_PWD && data != null && data.getStringExtra("isLock") != null) {
            isLock = data.getStringExtra("isLock");
        }
        setResult(RESULT_OK);
    }
}
