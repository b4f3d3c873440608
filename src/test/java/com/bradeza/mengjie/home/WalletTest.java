/*
 * Drives the wallet screens against the backend's static AccountApi, WalletApi and ShopApi data.
 * The tests cover setting, changing and resetting the six-digit pay password, recharging and the
 * bill, paying a mall order from the wallet, the wrong-password lock, coupon lists and picking a
 * coupon up from a push message. Each test seeds a member and wallet fields, logs in, moves from
 * screen to screen with the inherited helpers, and checks both the texts shown and the backend
 * values afterwards. Results of screens started for a result are handed back through returnTo.
 * Dialogs are read from Robolectric's shadow registries, which the helpers reset so that an older
 * dialog is not read twice.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.OrderManager;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.model.requestBody.OrderDetailModel;
import com.bradeza.mengjie.home.model.requestBody.OrderEntity;
import com.bradeza.mengjie.home.ui.activity.BillActivity;
import com.bradeza.mengjie.home.ui.activity.CartOrderActivity;
import com.bradeza.mengjie.home.ui.activity.CouponActivity;
import com.bradeza.mengjie.home.ui.activity.CouponMallActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.MyWalletActivity;
import com.bradeza.mengjie.home.ui.activity.MyWalletPayActivity;
import com.bradeza.mengjie.home.ui.activity.PayModelActivity;
import com.bradeza.mengjie.home.ui.activity.PayOverActivity;
import com.bradeza.mengjie.home.ui.activity.ReceiveCoupon;
import com.bradeza.mengjie.home.ui.activity.RechargeActivity;
import com.bradeza.mengjie.home.ui.activity.ResetPayPwdActivity;
import com.bradeza.mengjie.home.ui.activity.SafeSettingActivity;
import com.bradeza.mengjie.home.ui.activity.SetPayPasswordActivity;
import com.bradeza.mengjie.home.ui.activity.UpdatePayPwdActivity;
import com.bradeza.mengjie.home.utils.DES;
import com.igexin.sdk.PushManager;
import com.jungly.gridpasswordview.GridPasswordView;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import backend.AccountApi;
import backend.ShopApi;
import backend.WalletApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 23 to 26: paying with the wallet password, the wallet, coupons, receiving a coupon. */
public class WalletTest extends AppTest {

    private static final String MOBILE = "13812345678";
    /**
     * The exact lock message; the lock test expects it both in the pay dialog and in toasts from
     * the wallet and safety screens.
     */
    private static final String LOCKED = "您的支付密码已被锁定，3小时后才能再次输入";

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnTo(Activity caller, Activity finished) {
        // The finished screen's result code and result intent go to the caller's onActivityResult
        // through receiveResult, and idle then lets the caller's follow-up work run.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * The screens react to setPassword as to a completed six-digit entry, as the title change
     * after the first entry shows; idle runs whatever that posts.
     */
    private static void typePassword(Activity activity, String digits) {
        ((GridPasswordView) activity.findViewById(R.id.gpv_normal)).setPassword(digits);
        idle();
    }

    /**
     * Logs in with password abc123 and goes through the mine tab to the wallet, so the caller must
     * already have created the member with MOBILE and that password.
     */
    private MyWalletActivity openWallet() {
        MainActivity main = logIn(MOBILE, "abc123");
        click(main, R.id.tv_tab_mine);
        click(main, R.id.rl_my_wallet);
        return follow(MyWalletActivity.class);
    }

    @Test
    public void theWalletSetsAPayPasswordRechargesAndListsTheBill() {
        AccountApi.Member member = member(MOBILE, "abc123");
        MyWalletActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.my_balance);
        TextView isSet = wallet.findViewById(R.id.tv_isset);
        // The wait is on the password-state text, which shows the unset marker once the wallet
        // answer has arrived; only then is the zero balance checked.
        waitFor("the wallet", () -> "未设置".equals(isSet.getText().toString()));
        assertEquals("¥0.00", balance.getText().toString());

        click(wallet, R.id.rl_saftSetting);
        SetPayPasswordActivity set = follow(SetPayPasswordActivity.class);
        TextView title = set.findViewById(R.id.title);
        typePassword(set, "123456");
        assertEquals("请再次输入及确认", title.getText().toString());
        // The first entry switches the title to the confirm prompt; a differing second entry is
        // refused with a toast, after which two matching entries are needed again, hence 123456
        // twice more.
        typePassword(set, "654321");
        assertEquals("俩次输入密码不同,请重新输入", toast());
        typePassword(set, "123456");
        typePassword(set, "123456");
        click(set, R.id.btn_sure);
        waitFor("the password to be set", set::isFinishing);
        assertEquals("设置支付密码成功", toast());
        returnTo(wallet, set);
        // An empty state text shows the wallet reloaded with a password now set.
        waitFor("the wallet again", () -> "".equals(isSet.getText().toString()));

        click(wallet, R.id.rl_recharge);
        RechargeActivity recharge = follow(RechargeActivity.class);
        type(recharge, R.id.recharge_amount, "100");
        click(recharge, R.id.rl_alipay);
        click(recharge, R.id.btn_recharge);
        // The first attempt gets no success status from PayTask, so the app toasts a cancelled
        // payment and stays on the screen; setting the next result status lets the second attempt
        // finish.
        waitFor("the unpaid answer", () -> "已取消支付".equals(toast()));
        PayTask.nextResultStatus = "9000";
        click(recharge, R.id.btn_recharge);
        waitFor("the recharge", recharge::isFinishing);
        assertEquals("充值成功", toast());
        returnTo(wallet, recharge);
        assertEquals("¥100.00", balance.getText().toString());
        // compareTo is used because BigDecimal equals also compares scale, so 100 and 100.00 would
        // not be equal.
        waitFor("the credit", () -> new BigDecimal("100").compareTo(WalletApi.wallet(member.memberId).balance) == 0);

        click(wallet, R.id.rl_bill);
        BillActivity bill = follow(BillActivity.class);
        RecyclerView rows = bill.findViewById(R.id.rc_bill);
        waitFor("the bill", () -> rows.getChildCount() > 0);
        // count reads the adapter's data size, so it counts every bill entry, including rows not
        // laid out.
        assertEquals(1, count(rows));
        TextView cost = rows.getChildAt(0).findViewById(R.id.tv_monney);
        TextView item = rows.getChildAt(0).findViewById(R.id.tv_pay_type);
        assertEquals("+100.00", cost.getText().toString());
        assertEquals("充值", item.getText().toString());
    }

    @Test
    public void safetySettingsChangeThePayPasswordAndResetItWithAnSmsCode() {
        AccountApi.Member member = member(MOBILE, "abc123");
        // The pay password is stored as the md5 of its digits, the same form the change below is
        // checked against.
        WalletApi.wallet(member.memberId).payPw = DES.md5("123456");
        WalletApi.wallet(member.memberId).balance = new BigDecimal("5");
        MyWalletActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.my_balance);
        waitFor("the wallet", () -> "¥5.00".equals(balance.getText().toString()));
        click(wallet, R.id.rl_saftSetting);
        SafeSettingActivity safe = follow(SafeSettingActivity.class);

        click(safe, R.id.rl_update_pay_pwd);
        UpdatePayPwdActivity update = follow(UpdatePayPwdActivity.class);
        TextView title = update.findViewById(R.id.title);
        typePassword(update, "111111");
        // A wrong old password opens a dialog reporting two tries left; its positive button closes
        // it before the right password is typed.
        AlertDialog wrong = dialog();
        assertEquals("还能输入2次", shadowOf(wrong).getMessage().toString());
        assertEquals("密码输入错误", shadowOf(wrong).getTitle().toString());
        wrong.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        typePassword(update, "123456");
        waitFor("the old password to check", () -> "请输入新支付密码".equals(title.getText().toString()));
        typePassword(update, "222222");
        typePassword(update, "333333");
        // Here the second new entry differs, so a toast asks for the entries again and two
        // matching ones follow.
        assertEquals("与第二次输入密码不符,请重新输入", toast());
        typePassword(update, "222222");
        typePassword(update, "222222");
        click(update, R.id.btn_sure);
        waitFor("the change", update::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(DES.md5("222222"), WalletApi.wallet(member.memberId).payPw);
        returnTo(safe, update);

        click(safe, R.id.rl_reset_pay_pwd);
        ResetPayPwdActivity reset = follow(ResetPayPwdActivity.class);
        // Type 5 is the pay-password purpose in AccountApi's code keys; the wait ends when the
        // reset screen's getPayPwd field holds the same code, showing the app has received it.
        String code = smsCode(MOBILE, "5");
        waitFor("the code to reach the app", () -> code.equals(ReflectionHelpers.getField(reset, "getPayPwd")));
        // A code sure to be wrong: 4321 when the real code is 1234, otherwise 1234.
        type(reset, R.id.et_code, code.equals("1234") ? "4321" : "1234");
        click(reset, R.id.btn_submit);
        assertEquals("验证码错误,请重新输入", toast());
        type(reset, R.id.et_code, code);
        click(reset, R.id.btn_submit);
        SetPayPasswordActivity set = follow(SetPayPasswordActivity.class);
        typePassword(set, "654321");
        typePassword(set, "654321");
        click(set, R.id.btn_sure);
        waitFor("the reset", set::isFinishing);
        assertEquals("重设密码成功", toast());
        assertEquals(DES.md5("654321"), WalletApi.wallet(member.memberId).payPw);
        returnTo(reset, set);
        // Handing the set screen's result back makes the reset screen finish as well.
        assertTrue(reset.isFinishing());
    }

    /**
     * A member logged in with that balance and pay password 123456, and the payment screen's intent
     * for the member's unpaid mall order of 599.00 (made by the app's own order call).
     */
    private Intent orderToPay(String balance) {
        // Seeds the member, pay password 123456 and the balance, then logs in before the order is
        // made so the order call runs for that member.
        AccountApi.Member member = member(MOBILE, "abc123");
        WalletApi.wallet(member.memberId).payPw = DES.md5("123456");
        WalletApi.wallet(member.memberId).balance = new BigDecimal(balance);
        logIn(MOBILE, "abc123");
        OrderEntity entity = new OrderEntity("长沙市芙蓉区五一大道8号", 0, member.memberId, "张三", MOBILE,
                "00000", "599.00", "1");
        OrderEntity.DetailsBean line = new OrderEntity.DetailsBean();
        line.setProductSku("G1001-1");
        line.setQuantity("1");
        line.setPrice("599.00");
        line.setProductId("G1001");
        entity.setDetails(Collections.singletonList(line));
        entity.setSubject("商城订单");
        // A one-element array carries the answer out of the anonymous callback, which can only
        // capture effectively final locals; onError turns a refused order into an AssertionError.
        OrderDetailModel[] order = new OrderDetailModel[1];
        OrderManager.submitOrder(entity, new AbsAPICallback<OrderDetailModel>() {
            @Override
            public void onNext(OrderDetailModel detail) {
                order[0] = detail;
            }

            @Override
            protected void onError(ApiException e) {
                throw new AssertionError(e);
            }
        });
        waitFor("the order", () -> order[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayModelActivity.class);
        // The payment intent carries an empty cart list and a blank address alongside the order
        // detail.
        intent.putParcelableArrayListExtra("CartModels", new ArrayList<CartModel>());
        intent.putExtra("Address", new ReceiptAddrModel());
        intent.putExtra("OrderDetail", order[0]);
        return intent;
    }

    private PayModelActivity payScreen(Intent intent) {
        PayModelActivity pay = launch(PayModelActivity.class, intent);
        TextView shown = pay.findViewById(R.id.tv_monney);
        BigDecimal balance = WalletApi.wallet(DataManager.getInstance().getLoginInfo().getMemberId()).balance;
        // Waits for the exact balance line; a balance of 800 shows as 余额 followed by two spaces
        // and 800.00元, setScale(2) giving the two decimals.
        waitFor("the balance", () -> shown.getText().toString().equals("余额  " + balance.setScale(2) + "元"));
        return pay;
    }

    private MyWalletPayActivity chooseTheWallet(PayModelActivity pay) {
        click(pay, R.id.rl_wallet);
        click(pay, R.id.btn_pay);
        return follow(MyWalletPayActivity.class);
    }

    /** Types the pay password into the wallet's password dialog. */
    private static void payWith(MyWalletPayActivity walletPay, String digits) {
        // Clearing the dialog registry first makes getLatestDialog return the password dialog this
        // click opens, not one from an earlier attempt.
        ShadowDialog.reset();
        click(walletPay, R.id.btn_sure);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((GridPasswordView) dialog.findViewById(R.id.gpv_normal)).setPassword(digits);
        idle();
    }

    private static AlertDialog dialog() {
        // Waits for a showing AlertDialog without the password grid, so the message dialog is
        // taken and not the pay-password dialog itself; the reset afterwards makes the next call
        // wait for a new one.
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.gpv_normal) == null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        return dialog;
    }

    @Test
    public void aMallOrderIsPaidWithTheWalletPassword() {
        PayModelActivity pay = payScreen(orderToPay("800"));
        String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        MyWalletPayActivity walletPay = chooseTheWallet(pay);
        // 599.00 is the order total and 800.00 the seeded balance, both shown with two decimals.
        assertEquals("599.00元", ((TextView) walletPay.findViewById(R.id.now_paynum)).getText().toString());
        assertEquals("800.00元", ((TextView) walletPay.findViewById(R.id.wallet_num)).getText().toString());
        payWith(walletPay, "123456");
        // The wallet screen answers by starting PayModelActivity again; delivering that intent to
        // the open payment screen through onNewIntent is what brings the success toast and the
        // PayOverActivity start.
        Intent back = nextStarted();
        assertEquals(PayModelActivity.class.getName(), back.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(pay, back);
        assertEquals("支付成功", toast());
        assertEquals(PayOverActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 800 − 599 = 201.00; assertEquals on BigDecimal also checks scale, so the backend balance
        // must have two decimals.
        assertEquals(new BigDecimal("201.00"), WalletApi.wallet(memberId).balance);
        OrderDetailModel order = pay.getIntent().getParcelableExtra("OrderDetail");
        assertEquals("3", ShopApi.order(order.getOrderId()).orderState);
    }

    @Test
    public void wrongPayPasswordsCountDownToALockAndALowBalanceLeavesTheWalletOff() {
        Intent order = orderToPay("100");
        PayModelActivity low = payScreen(order);
        // With a balance of 100 under the 599 order, the wallet is not chosen and paying toasts
        // that no method was selected.
        click(low, R.id.rl_wallet);
        click(low, R.id.btn_pay);
        assertEquals("请选择支付方式", toast());
        low.finish();

        WalletApi.Wallet kept = WalletApi.wallet(DataManager.getInstance().getLoginInfo().getMemberId());
        // Raising the balance to 800 lets the same order be paid from the wallet on a second
        // payment screen.
        kept.balance = new BigDecimal("800");
        PayModelActivity pay = payScreen(order);
        MyWalletPayActivity walletPay = chooseTheWallet(pay);
        // Three wrong entries count down from two tries to one and then lock; after that even the
        // right password gets the lock message, and the balance stays 800.
        payWith(walletPay, "111111");
        assertEquals("还能输入2次", shadowOf(dialog()).getMessage().toString());
        payWith(walletPay, "111111");
        assertEquals("还能输入1次", shadowOf(dialog()).getMessage().toString());
        payWith(walletPay, "111111");
        assertEquals(LOCKED, shadowOf(dialog()).getMessage().toString());
        payWith(walletPay, "123456");
        assertEquals(LOCKED, shadowOf(dialog()).getMessage().toString());
        assertEquals(new BigDecimal("800"), kept.balance);
        assertFalse(walletPay.isFinishing());

        // The lock also blocks recharge and changing the pay password from the wallet's own
        // screens.
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        waitFor("the wallet", () -> "¥800.00".equals(text(wallet.getWindow().getDecorView(), R.id.my_balance)));
        click(wallet, R.id.rl_recharge);
        assertEquals(LOCKED, toast());
        click(wallet, R.id.rl_saftSetting);
        // Both messages have the same text, so toasts are reset to make the next toast() read the
        // one from this click.
        ShadowToast.reset();
        click(follow(SafeSettingActivity.class), R.id.rl_update_pay_pwd);
        assertEquals(LOCKED, toast());
    }

    /** Rows of a list once the answer has filled it. */
    private static RecyclerView rows(Activity activity, int id) {
        RecyclerView rows = activity.findViewById(id);
        waitFor("the rows", () -> rows.getChildCount() > 0);
        // idle runs any work still posted after the first row appears.
        idle();
        return rows;
    }

    private static int count(RecyclerView rows) {
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The member's used coupon, expired coupon and usable coupon, given in that order. */
    private static void threeCoupons(String memberId) {
        // Given in the order used, expired, usable; the used one gets a use time and the expired
        // one an end time one second in the past, so the list test proves the usable one is moved
        // first.
        WalletApi.giveCoupon(memberId, "2", "g1").usedTime = String.valueOf(System.currentTimeMillis());
        WalletApi.giveCoupon(memberId, "3", "g1").useEndTime = System.currentTimeMillis() - 1000;
        WalletApi.giveCoupon(memberId, "1", "g1");
    }

    @Test
    public void myCouponsListTheUsableOneFirstAndGreyTheOthers() {
        threeCoupons(member(MOBILE, "abc123").memberId);
        MyWalletActivity wallet = openWallet();
        CouponActivity coupons;
        // as on a phone, the answers come later than the screen's first frame
        synchronized (WalletApi.class) {
            click(wallet, R.id.rl_coupons);
            coupons = follow(CouponActivity.class);
        }
        RecyclerView rows = rows(coupons, R.id.coupon_lv);
        assertEquals(3, count(rows));
        View usable = rows.getChildAt(0);
        assertEquals("商城现金券", text(usable, R.id.name));
        assertEquals("10", text(usable, R.id.tv_distance));
        assertEquals(View.GONE, usable.findViewById(R.id.coupon_state).getVisibility());
        assertTrue(usable.findViewById(R.id.coupon_bg).isEnabled());
        // Rows 1 and 2 are the used and expired coupons: state label shown and background
        // disabled.
        for (int i = 1; i < 3; i++) {
            assertEquals(View.VISIBLE, rows.getChildAt(i).findViewById(R.id.coupon_state).getVisibility());
            assertFalse(rows.getChildAt(i).findViewById(R.id.coupon_bg).isEnabled());
        }
    }

    @Test
    public void aCouponGivenAfterAnEmptyListShowsOnRefresh() {
        String memberId = member(MOBILE, "abc123").memberId;
        click(openWallet(), R.id.rl_coupons);
        CouponActivity coupons = follow(CouponActivity.class);
        View empty = coupons.findViewById(R.id.empty_view);
        waitFor("the empty list", empty::isShown);
        WalletApi.giveCoupon(memberId, "1", "g1");
        // onRefresh is called directly, as a pull to refresh would, to reload the list after the
        // coupon is given.
        coupons.onRefresh();
        RecyclerView rows = rows(coupons, R.id.coupon_lv);
        assertEquals(1, count(rows));
        assertFalse(empty.isShown());
    }

    @Test
    public void checkoutOffersOnlyTheUsableCoupons() {
        String memberId = member(MOBILE, "abc123").memberId;
        threeCoupons(memberId);
        WalletApi.giveCoupon(memberId, "2", "g2");
        logIn(MOBILE, "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartOrderActivity.class);
        intent.putParcelableArrayListExtra("list", new ArrayList<CartModel>());
        intent.putExtra("totalMoney", "100.00");
        click(launch(CartOrderActivity.class, intent), R.id.lin_1);
        RecyclerView rows = rows(follow(CouponMallActivity.class), R.id.coupon_lv);
        // Of the four coupons given, the used and expired ones are left out, leaving two, listed
        // with 10 first and then 20.
        assertEquals(2, count(rows));
        assertEquals("10", text(rows.getChildAt(0), R.id.tv_distance));
        assertEquals("20", text(rows.getChildAt(1), R.id.tv_distance));
    }

    @Test
    public void aCouponOfferedByPushIsPickedUpOnceAndThenListed() {
        member(MOBILE, "abc123");
        logIn(MOBILE, "abc123");
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The JSON goes through PushManager.sendPayload like a pushed message; the app must post
        // exactly one notification, whose saved content intent then launches ReceiveCoupon.
        PushManager.getInstance().sendPayload(app, ("{\"couponTypeId\":\"1\",\"title\":\"领券\",\"content\":\"商城现金券限时领取\","
                + "\"groupId\":\"g7\",\"type\":\"1\"}").getBytes(StandardCharsets.UTF_8));
        waitFor("the notification", () -> notifications.size() == 1);
        Intent offer = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        ReceiveCoupon receive = launch(ReceiveCoupon.class, offer);
        TextView money = receive.findViewById(R.id.tv_distance);
        waitFor("the coupon", () -> "10元券".equals(money.getText().toString()));
        assertEquals("商城现金券", text(receive.getWindow().getDecorView(), R.id.name));
        click(receive, R.id.btn_receive_coupon);
        waitFor("the pick up", () -> "领取成功，可进入优惠券列表查看".equals(toast()));
        // Toasts are reset so the second click's refusal is read and not the success message.
        ShadowToast.reset();
        click(receive, R.id.btn_receive_coupon);
        waitFor("the refusal", () -> "已领取过该优惠券".equals(toast()));

        RecyclerView rows = rows(launch(CouponActivity.class), R.id.coupon_lv);
        // The coupon picked up by the first click is listed once, even though the button was
        // clicked twice.
        assertEquals(1, count(rows));
        assertEquals("商城现金券", text(rows.getChildAt(0), R.id.name));
    }
}
