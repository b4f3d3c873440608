/*
 * Drives the account screens end to end under Robolectric. Each test seeds a member by phone and
 * password, opens screens with launch or logIn, fills fields with type and taps with click. It
 * then checks the toasts, what the screens show, and the member records read back through
 * AccountApi.byMobile. The register and reset tests need a real SMS code, which smsCode reads for
 * the number after the send-code button is tapped.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.ui.activity.LoginActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.RegistActivity;
import com.bradeza.mengjie.home.ui.activity.ResetPasswordActivity;
import com.bradeza.mengjie.home.utils.DES;
import com.hyphenate.chat.EMClient;

import java.time.Duration;

import backend.AccountApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2 to 4: log in (and the next start's automatic log-in), register, reset a forgotten password. */
public class AccountTest extends AppTest {

    /**
     * Works only for ids of TextViews (or subclasses) on the main screen; any other view fails the
     * cast.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Logs in and walks the three tabs. It then starts the app again to check that the stored
     * login signs in with no typing and reloads the points.
     */
    @Test
    public void logInShowsTheTabsAndTheNextStartLogsInByItself() throws Exception {
        member("13812345678", "abc123").point = "120";
        MainActivity main = logIn("13812345678", "abc123");
        // Logging in also signs the member into the chat client under the id m10001.
        assertEquals("m10001", EMClient.getInstance().getCurrentUser());
        // Each tab is a fragment found by its tag; only the selected one is shown.
        View zuanxiang = main.getSupportFragmentManager().findFragmentByTag("zuanxiang").getView();
        View mall = main.getSupportFragmentManager().findFragmentByTag("mall").getView();
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        assertTrue(zuanxiang.isShown());
        click(main, R.id.tv_tab_mall);
        assertTrue(mall.isShown());
        assertFalse(zuanxiang.isShown());
        click(main, R.id.tv_tab_mine);
        assertTrue(mine.isShown());
        assertEquals("测试会员", text(main, R.id.tv_username));
        // The phone shows only its first three and last four digits.
        assertEquals("138****5678", text(main, R.id.tv_phonenum));
        // the points need the member's token
        waitFor("the points", () -> "120积分".equals(text(main, R.id.tv_point)));

        newProcess();
        // The points change between the two runs, so "130积分" proves the second run fetched them
        // again rather than reusing 120.
        AccountApi.byMobile("13812345678").point = "130";
        // The login screen moves straight on to the main screen, which follow picks up.
        launch(LoginActivity.class);
        MainActivity again = follow(MainActivity.class);
        click(again, R.id.tv_tab_mine);
        assertEquals("测试会员", text(again, R.id.tv_username));
        waitFor("the points", () -> "130积分".equals(text(again, R.id.tv_point)));
    }

    @Test
    public void logInChecksThePhoneAndCountsWrongPasswords() {
        member("13812345678", "abc123");
        LoginActivity login = launch(LoginActivity.class);
        // Seven digits fail the length check with their own message.
        type(login, R.id.edit_phone, "1381234");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", toast());
        // Eleven digits, but starting with 12, get a different message from the too-short number.
        type(login, R.id.edit_phone, "12812345678");
        click(login, R.id.btn_login);
        assertEquals("账号错误", toast());
        type(login, R.id.edit_phone, "13900000000");
        assertEquals("用户没找到", clickForToast(login, R.id.btn_login));

        type(login, R.id.edit_phone, "13812345678");
        type(login, R.id.edit_password, "wrong1");
        // The first three wrong passwords give the same message. The fourth turns to suggesting
        // password recovery.
        for (int i = 0; i < 3; i++) {
            assertEquals("您的密码错误,请重新输入", clickForToast(login, R.id.btn_login));
        }
        assertEquals("如果您忘记密码，请点击找回密码", clickForToast(login, R.id.btn_login));

        EditText password = login.findViewById(R.id.edit_password);
        // Ticking the show-password box swaps in a transformation that shows the password in
        // clear.
        click(login, R.id.cb_showPwd);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // Each clear button empties its field. The password's clear button also hides once its
        // field is empty.
        click(login, R.id.pwd_del);
        assertEquals("", password.getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.pwd_del).getVisibility());
        click(login, R.id.user_dle);
        assertEquals("", ((EditText) login.findViewById(R.id.edit_phone)).getText().toString());
    }

    /** Opens the register screen from the login screen with the name, phone and password filled. */
    private RegistActivity openRegister(String phone) {
        click(launch(LoginActivity.class), R.id.tv_register);
        RegistActivity regist = follow(RegistActivity.class);
        type(regist, R.id.edit_name, "张三");
        type(regist, R.id.edit_phone, phone);
        type(regist, R.id.edit_password, "abc123");
        // the field last typed in has the focus (the screen hides the keyboard from it)
        shadowOf(regist).setCurrentFocus(regist.findViewById(R.id.edit_password));
        later();
        return regist;
    }

    /** Lets the double-click guard's half second go by, as between a user's taps. */
    private static void later() {
        // 600 ms is just over the guard's 500 ms. OnClickUtil compares
        // SystemClock.elapsedRealtime, which idleFor moves forward on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void pickFirstStore(RegistActivity regist) {
        click(regist, R.id.btn_get_store);
        // The stores arrive in a popup window after the server answers, so the test waits until
        // the application's latest popup is showing.
        waitFor("the stores", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ListView stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        // Position 0 puts the first store into the store field.
        stores.performItemClick(null, 0, 0);
    }

    @Test
    public void aNewMemberRegistersThenLogsIn() {
        RegistActivity regist = openRegister("13900001111");
        click(regist, R.id.btn_sendCode);
        // The code is read for this number after sending: "0" here, "1" in the reset tests.
        type(regist, R.id.edit_code, smsCode("13900001111", "0"));
        pickFirstStore(regist);
        assertFalse(((EditText) regist.findViewById(R.id.edit_store)).getText().toString().isEmpty());
        // A second pause, so the register tap is not taken as a double click after the store pick.
        later();

        assertEquals("注册成功，请登录", clickForToast(regist, R.id.btn_register));
        assertTrue(regist.isFinishing());
        AccountApi.Member member = AccountApi.byMobile("13900001111");
        assertEquals("张三", member.name);
        // The member record holds DES.md5 of the password, not the password itself.
        assertEquals(DES.md5("abc123"), member.password);

        logIn("13900001111", "abc123");
        // After login the app's current store is the one bound at registration.
        assertEquals(member.bindedStore, DataManager.getInstance().getStoreCode());
    }

    @Test
    public void registerRefusesAMissingStoreBadFieldsATakenPhoneAndAWrongCode() {
        member("13812345678", "abc123");
        RegistActivity regist = openRegister("13812345678");
        // Name, phone and password are all valid here, so the refusal can only be about the
        // missing store.
        click(regist, R.id.btn_register);
        assertEquals("请选择一间门店", toast());
        pickFirstStore(regist);

        // A digit breaks the name rule that Utils.checkName enforces, with its message.
        type(regist, R.id.edit_name, "张3");
        later();
        click(regist, R.id.btn_register);
        assertEquals("姓名只能是20个字以内的中文或英文", toast());
        type(regist, R.id.edit_name, "张三");
        // The length is fine, but a space breaks the no-space rule of Utils.checkPassword.
        type(regist, R.id.edit_password, "abc 123");
        later();
        click(regist, R.id.btn_register);
        assertEquals("密码须为6-16位字符，不能包含空格", toast());

        type(regist, R.id.edit_password, "abc123");
        click(regist, R.id.btn_sendCode);
        String code = smsCode("13812345678", "0");
        // This always types a wrong code: 4321 if the real one is 1234, otherwise 1234.
        type(regist, R.id.edit_code, code.equals("1234") ? "4321" : "1234");
        later();
        assertEquals("短信验证码错误", clickForToast(regist, R.id.btn_register));
        type(regist, R.id.edit_code, code);
        later();
        // With the right code the phone is still refused, because the seeded member already owns
        // it.
        assertEquals("手机号已注册", clickForToast(regist, R.id.btn_register));
        assertFalse(regist.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        member("13812345678", "old123");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
        type(reset, R.id.et_phone, "13812345678");
        click(reset, R.id.btn_sendCode);
        type(reset, R.id.et_code, smsCode("13812345678", "1"));
        type(reset, R.id.et_newPwd, "new123");
        assertEquals("重置成功", clickForToast(reset, R.id.btn_submit));
        // The reset screen closes itself. The login screen opened before it is still there to use
        // below.
        assertTrue(reset.isFinishing());

        type(login, R.id.edit_phone, "13812345678");
        type(login, R.id.edit_password, "old123");
        // The old password stopped working after the reset.
        assertEquals("您的密码错误,请重新输入", clickForToast(login, R.id.btn_login));
        type(login, R.id.edit_password, "new123");
        click(login, R.id.btn_login);
        follow(MainActivity.class);
    }

    @Test
    public void resetNeedsTheFieldsFilledAndTheRightCode() {
        member("13812345678", "old123");
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class);
        View submit = reset.findViewById(R.id.btn_submit);
        type(reset, R.id.et_phone, "13812345678");
        click(reset, R.id.btn_sendCode);
        String code = smsCode("13812345678", "1");
        // With every field filled, five characters keep submit disabled and six enable it, so the
        // button itself enforces the length.
        type(reset, R.id.et_newPwd, "new12");
        type(reset, R.id.et_code, code);
        assertFalse(submit.isEnabled());
        type(reset, R.id.et_newPwd, "new123");
        assertTrue(submit.isEnabled());
        type(reset, R.id.et_code, code.equals("1234") ? "4321" : "1234");
        assertEquals("短信验证码错误", clickForToast(reset, R.id.btn_submit));
        assertFalse(reset.isFinishing());
        // A refused reset leaves the stored hash as the old password's.
        assertEquals(DES.md5("old123"), AccountApi.byMobile("13812345678").password);
    }
}
