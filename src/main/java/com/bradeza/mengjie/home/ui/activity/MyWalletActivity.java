/*
 * Wallet screen that loads the member's wallet details, shows the balance and whether a payment
 * password is set, and routes row taps to the recharge, bill, coupon and safety screens.
 * getWalletDetail fills the shared fields money, PayPwd and isLock, and onClick reads them to
 * decide where each tap goes, so their defaults apply until the first load succeeds. Screens
 * started for a result report back through onActivityResult. It either reloads the details or,
 * after a recharge, adds the returned amount to money locally.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CartManager;
import com.bradeza.mengjie.home.manager.WalletManager;
import com.bradeza.mengjie.home.model.WalletDetail;
import com.bradeza.mengjie.home.utils.Utils;

public class MyWalletActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.my_balance)
    TextView myBalance;
    @Bind(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @Bind(R.id.rl_bill)
    RelativeLayout rlBill;
    @Bind(R.id.rl_coupons)
    RelativeLayout rlCoupons;
    @Bind(R.id.rl_saftSetting)
    RelativeLayout rlSaftSetting;
    @Bind(R.id.tv_isset)
    TextView tvIsset;

    /**
     * Balance kept as a string, starting at "0" so that a recharge result can be added to it even
     * before the details arrive.
     */
    String money = "0";
    /**
     * An empty value means no payment password is set, and the recharge and safety rows then route
     * to password setup.
     */
    String PayPwd = "";
    /**
     * A value of "1" means the payment password is locked and recharge is refused, and any other
     * value allows it.
     */
    String isLock = "0";
    /**
     * Request codes of the recharge screen and of the set-password screen.
     */
    public static final int Recharge = 1;
    /**
     * Request code 0 is also used, for the safety settings screen.
     */
    public static final int SetPayPwd = 2;

    @Override
    public int setLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("我的钱包");
        // Loads the wallet when the screen opens, and until the call returns the fields keep their
        // defaults.
        getWalletDetail();


    }

    @Override
    protected void setListener() {
        super.setListener();


    }

    @OnClick({R.id.rl_recharge, R.id.rl_bill, R.id.rl_coupons, R.id.rl_saftSetting})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_recharge://充值
                // The lock check comes first, so with isLock "1" no screen opens even if no
                // password is set.
                if(isLock.equals("1")){
                    Utils.showShortToast(this,"您的支付密码已被锁定，3小时后才能再次输入");
                }else {

                    // An empty balance string also sends the user to password setup. For example,
                    // with a password set but money empty, SetPayPasswordActivity opens with From
                    // 3 instead of the recharge screen.
                    if (TextUtils.isEmpty(PayPwd) || TextUtils.isEmpty(money)) {
                        intent.setClass(this, SetPayPasswordActivity.class);
                        intent.putExtra("From", 3);
                        startActivityForResult(intent, SetPayPwd);
                    } else {
                        intent.setClass(this, RechargeActivity.class);
                        startActivityForResult(intent, Recharge);
                    }
                }

                break;
            case R.id.rl_bill://交易明细
                intent.setClass(this, BillActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_coupons://优惠券
                intent.setClass(this, CouponActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_saftSetting://安全设置
                if (TextUtils.isEmpty(PayPwd)) {
                    intent.setClass(this, SetPayPasswordActivity.class);
                    // Opens the same screen as the recharge path, but with From 0 instead of 3.
                    intent.putExtra("From", 0);
                    startActivityForResult(intent, SetPayPwd);
                } else {
                    // The current lock flag is passed to the safety screen as the IsLock extra.
                    intent.putExtra("IsLock",isLock);
                    intent.setClass(this, SafeSettingActivity.class);
                    startActivityForResult(intent, 0);
                }

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored, which leaves the shown values unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SetPayPwd:
                    getWalletDetail();
                    break;
                case Recharge:
                    String sum = data.getStringExtra("AddMoney");
                    // The balance is updated locally from the AddMoney amount returned by the
                    // recharge screen, with no reload from the server.
                    money = CartManager.add(money, sum);
                    // Shows the value as CartManager.add returns it, without the
                    // Utils.getToPointStr formatting used after a load.
                    myBalance.setText("¥" + money);

                    break;
                // Request code 0 comes from the safety settings screen, and the details are
                // reloaded so that PayPwd and isLock match the server again.
                case 0:
                    getWalletDetail();
                    break;
            }


        }
    }


    public void getWalletDetail() {

        // Fetches the details for the logged-in member, and the callbacks below update the fields
        // and views.
        WalletManager.getWalletDetail(DataManager.getInstance().getLoginInfo().getMemberId(), new AbsAPICallback<WalletDetail>() {
            @Override
            protected void onError(ApiException ex) {
                // A failed load only shows the exception's message, and the earlier values stay in
                // place.
                Utils.showShortToast(MyWalletActivity.this, ex.getMessage());
            }

            @Override
            public void onNext(WalletDetail walletDetail) {
                // A null result keeps the previous money, PayPwd and isLock.
                if(walletDetail!=null) {
                    PayPwd = walletDetail.getPayPw();
                    money=walletDetail.getBalance();
                    myBalance.setText("¥"+ Utils.getToPointStr(money));
                    isLock=walletDetail.getIsLock();
                }



                // This runs even for a null result, using whatever PayPwd was last stored.
                if (!TextUtils.isEmpty(PayPwd)) {
                    tvIsset.setText("");
                } else {
                    tvIsset.setText("未设置");
                }

            }
        });
    }

}
