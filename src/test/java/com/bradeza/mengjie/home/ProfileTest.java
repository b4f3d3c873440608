/*
 * Drives the member's profile and settings screens under Robolectric and checks each change in
 * three places: the texts on screen, the backend's own member record, and the login info the app
 * keeps locally. logInToMine, or a test's own logIn, must run first, because every opening helper
 * clicks on main. openProfile keeps the activity controller and the intent that main started.
 * reshow can then bring the same profile back to the front, and backToMine can hand its result to
 * main. Only then does main reload what it shows.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.manager.EMChatManager;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.ui.activity.AboutActiviy;
import com.bradeza.mengjie.home.ui.activity.ChangePasswordActivity;
import com.bradeza.mengjie.home.ui.activity.ChangePhoneActivity;
import com.bradeza.mengjie.home.ui.activity.ChangeSignatureActivity;
import com.bradeza.mengjie.home.ui.activity.ChangeUserNameActivity;
import com.bradeza.mengjie.home.ui.activity.ClipImageActivity;
import com.bradeza.mengjie.home.ui.activity.LoginActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.MemberRightsActivity;
import com.bradeza.mengjie.home.ui.activity.MySettingActivity;
import com.bradeza.mengjie.home.ui.activity.SuggestActivity;
import com.bradeza.mengjie.home.ui.activity.UserInfoActivity;
import com.bradeza.mengjie.home.ui.view.datepicker.WheelView;
import com.bradeza.mengjie.home.utils.DES;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.Utils;
import com.hyphenate.chat.EMClient;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.imageio.ImageIO;

import backend.AccountApi;
import cn.sharesdk.onekeyshare.OnekeyShare;
import backend.Backend;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 to 11, 38 and 39: the member's profile and settings, from the 我的 tab. */
public class ProfileTest extends AppTest {

    /**
     * The screens show this number masked: the first three and last four digits are kept, giving
     * 138****5678.
     */
    private static final String MOBILE = "13812345678";
    /**
     * Set by logInToMine or by a test that logs in itself; openFromMine, openFromSettings,
     * openProfile and backToMine all click or deliver on it, so it must be set before they run.
     */
    private MainActivity main;
    /**
     * The exact intent main started for the profile, stored by openProfile so backToMine can
     * answer that request rather than some other one.
     */
    private Intent profileIntent;

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs the member in and shows the 我的 tab. */
    private AccountApi.Member logInToMine() {
        // member returns the backend's record itself, so tests assert on the fields the app
        // changed through the backend, such as password, name, birth or photo.
        AccountApi.Member member = member(MOBILE, "abc123");
        main = logIn(MOBILE, "abc123");
        click(main, R.id.tv_tab_mine);
        return member;
    }

    /** Opens a screen of the 我的 tab by its row. */
    private <T extends Activity> T openFromMine(int row, Class<T> type) {
        click(main, row);
        return follow(type);
    }

    /** Opens a screen of 设置 by its row. */
    private <T extends Activity> T openFromSettings(int row, Class<T> type) {
        // Goes through the settings screen, which stays open underneath the screen returned.
        click(openFromMine(R.id.my_setting, MySettingActivity.class), row);
        return follow(type);
    }

    /** Opens 个人信息 from the 我的 tab; the controller brings it back to the front later. */
    private ActivityController<UserInfoActivity> openProfile() {
        click(main, R.id.rel_userInfo);
        // The profile is built from the intent main really started, through a controller rather
        // than follow, so reshow can later drive this same instance through its lifecycle.
        profileIntent = nextStarted();
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class, profileIntent).setup();
        idle();
        return profile;
    }

    /** The profile comes to the front again after the screen over it closed. */
    private static UserInfoActivity reshow(ActivityController<UserInfoActivity> profile) {
        // The stop-and-restart path a screen takes when the one above it finishes; the profile's
        // refreshed texts are asserted only after it.
        profile.pause().stop().restart().start().resume();
        idle();
        return profile.get();
    }

    /** Back from the profile to the 我的 tab, which reloads what it shows. */
    private void backToMine(UserInfoActivity profile) {
        profile.onBackPressed();
        // The result is passed back by hand, as the profile's own result code with no data intent,
        // so main reacts as if the profile had returned to it.
        shadowOf(main).receiveResult(profileIntent, shadowOf(profile).getResultCode(), null);
        idle();
    }

    @Test
    public void changeThePasswordFromTheSettings() {
        AccountApi.Member member = logInToMine();
        ChangePasswordActivity change = openFromSettings(R.id.rl_password, ChangePasswordActivity.class);
        // The masked form of MOBILE, 138 plus four stars plus 5678.
        assertEquals("138****5678", text(change, R.id.tv_phoneNum));
        click(change, R.id.btn_sendCode);
        // The code of kind "1" sent to MOBILE is read through smsCode, so typing it here needs no
        // real message.
        type(change, R.id.et_code, smsCode(MOBILE, "1"));
        type(change, R.id.et_newPwd, "new123");
        assertEquals("修改成功", clickForToast(change, R.id.btn_submit));
        assertTrue(change.isFinishing());
        // The new password is kept as its MD5 digest in three places that must agree: the backend
        // record, the login info held in memory, and the last LoginInfo row saved through LitePal.
        assertEquals(DES.md5("new123"), member.password);
        assertEquals(DES.md5("new123"), DataManager.getInstance().getLoginInfo().getPassword());
        assertEquals(DES.md5("new123"), DataSupport.findLast(LoginInfo.class).getPassword());
    }

    @Test
    public void aNewPasswordNeedsTheRightCodeAndTheRules() {
        AccountApi.Member member = logInToMine();
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        click(change, R.id.btn_sendCode);
        String code = smsCode(MOBILE, "1");
        type(change, R.id.et_newPwd, "new 123");
        // Without its first character the code is one digit short, which keeps submit disabled
        // although a password is typed.
        type(change, R.id.et_code, code.substring(1));
        assertFalse(change.findViewById(R.id.btn_submit).isEnabled());
        type(change, R.id.et_code, code);
        click(change, R.id.btn_submit);
        // With the full code submit works, and the space in the password breaks the rule of 6 to
        // 16 characters without spaces.
        assertEquals("密码须为6-16位字符，不能包含空格", toast());
        type(change, R.id.et_newPwd, "new123");
        // Always a wrong code: 4321 if the real one happens to be 1234, otherwise 1234.
        type(change, R.id.et_code, code.equals("1234") ? "4321" : "1234");
        // A wrong code keeps the screen open, and the backend password stays the digest of abc123.
        assertEquals("短信验证码错误", clickForToast(change, R.id.btn_submit));
        assertFalse(change.isFinishing());
        assertEquals(DES.md5("abc123"), member.password);
    }

    @Test
    public void changeThePhoneThenLogInWithIt() {
        logInToMine();
        ActivityController<UserInfoActivity> profile = openProfile();
        click(profile.get(), R.id.rl_phone);
        ChangePhoneActivity change = follow(ChangePhoneActivity.class);
        type(change, R.id.et_newPhoneNum, "13900001111");
        click(change, R.id.btn_sendCode);
        // the code goes to the phone in use
        type(change, R.id.et_code, smsCode(MOBILE, "2"));
        assertEquals("修改成功", clickForToast(change, R.id.btn_submit));
        assertTrue(change.isFinishing());
        // The profile shows the new number masked as 139****1111 only after reshow has run its
        // restart path.
        assertEquals("139****1111", text(reshow(profile), R.id.show_phonenum));
        backToMine(profile.get());
        assertEquals("139****1111", text(main, R.id.tv_phonenum));

        // With the saved login state cleared, logIn goes through logging in again, now with the
        // new number and the unchanged password.
        Utils.putBooleanValue(main, "LoginState", false);
        logIn("13900001111", "abc123");
    }

    @Test
    public void aNewPhoneMustBeValidFreeAndConfirmedByCode() {
        logInToMine();
        member("13900002222", "abc123");
        ChangePhoneActivity change = launch(ChangePhoneActivity.class);
        // Seven digits are too few for a phone number, so sending a code stays disabled.
        type(change, R.id.et_newPhoneNum, "1390000");
        assertFalse(change.findViewById(R.id.btn_sendCode).isEnabled());
        // Eleven digits, but starting with 12, which the submit check rejects even with a code
        // typed in.
        type(change, R.id.et_newPhoneNum, "12900002222");
        type(change, R.id.et_code, "1234");
        click(change, R.id.btn_submit);
        assertEquals("请输入正确的手机号码", toast());

        type(change, R.id.et_newPhoneNum, "13900002222");
        click(change, R.id.btn_sendCode);
        String code = smsCode(MOBILE, "2");
        // The right number with a wrong code fails on the code first.
        type(change, R.id.et_code, code.equals("1234") ? "4321" : "1234");
        assertEquals("短信验证码错误", clickForToast(change, R.id.btn_submit));
        type(change, R.id.et_code, code);
        // Only with the right code is the number found to be taken, because it belongs to the
        // member created above; the login info keeps MOBILE.
        assertEquals("手机号已注册", clickForToast(change, R.id.btn_submit));
        assertFalse(change.isFinishing());
        assertEquals(MOBILE, DataManager.getInstance().getLoginInfo().getMobile());
    }

    @Test
    public void changeTheNameButNotToEmpty() throws Exception {
        AccountApi.Member member = logInToMine();
        ActivityController<UserInfoActivity> profile = openProfile();
        click(profile.get(), R.id.rl_name);
        ChangeUserNameActivity change = follow(ChangeUserNameActivity.class);
        // The field starts out holding the current name.
        assertEquals("测试会员", text(change, R.id.et_name));
        // Whitespace alone counts as empty; the padded name typed next is stored trimmed, in the
        // backend record and on both screens.
        type(change, R.id.et_name, "  ");
        click(change, R.id.btn_submit);
        assertEquals("姓名不能为空", toast());
        type(change, R.id.et_name, " 李四 ");
        assertEquals("修改成功", clickForToast(change, R.id.btn_submit));
        assertEquals("李四", member.name);
        assertEquals("李四", text(reshow(profile), R.id.tv_name));
        backToMine(profile.get());
        assertEquals("李四", text(main, R.id.tv_username));
        // The name is still read from the login info after newProcess, so the change outlives
        // whatever that call resets.
        newProcess();
        assertEquals("李四", DataManager.getInstance().getLoginInfo().getName());
    }

    @Test
    public void pickABirthdayOnTheWheels() throws Exception {
        AccountApi.Member member = member(MOBILE, "abc123");
        // born 364 days ago (age 0); the wheels pick a day 20 years and half a year back
        Calendar born = Calendar.getInstance();
        born.add(Calendar.DAY_OF_YEAR, -364);
        // The backend keeps birth as epoch milliseconds written as a string.
        member.birth = String.valueOf(born.getTimeInMillis());
        main = logIn(MOBILE, "abc123");
        click(main, R.id.tv_tab_mine);
        UserInfoActivity profile = openProfile().get();
        click(profile, R.id.rl_birthday);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheels = dialog.findViewById(R.id.timepicker);
        Calendar picked = Calendar.getInstance();
        // 246 months is 20 years and 6 months, so the asserted age is 20 whatever today is. The
        // wheels are zero-based: year item = year - 1900, month item = Calendar.MONTH, day item =
        // day of month - 1. So year 1900 + n on the 15th of the third month is items n, 2 and 14.
        picked.add(Calendar.MONTH, -246);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(picked.get(Calendar.YEAR) - 1900);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(picked.get(Calendar.MONTH));
        ((WheelView) wheels.getChildAt(2)).setCurrentItem(picked.get(Calendar.DAY_OF_MONTH) - 1);
        // Cleared so that toast() can only return the answer to this submit, which arrives later
        // and is polled by waitFor.
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("the answer", () -> "修改成功".equals(toast()));
        assertFalse(dialog.isShowing());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(picked.getTime());
        assertEquals(day, text(profile, R.id.show_birthday));
        // The day parsed back at local midnight must equal birth exactly, so the app saves the
        // start of the picked day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime(), Long.parseLong(member.birth));
        assertEquals("20", member.age);
        // getAstro is given a month from 1 to 12, hence the +1 on the zero-based Calendar.MONTH.
        assertEquals(DateUtil.getAstro(picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH)),
                member.constellation);
    }

    @Test
    public void aNewAvatarIsCroppedUploadedAndServed() throws Exception {
        AccountApi.Member member = logInToMine();
        // The avatar flow runs with write access to external storage already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity profile = openProfile().get();
        click(profile, R.id.rl_my_header);
        // The chooser's item 1 must lead to the multi-image selector, as the next assertion
        // checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = nextStarted();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        // A black 640x480 JPEG becomes the selector's answer, handed to the profile as its
        // one-path EXTRA_RESULT list.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));
        // The profile answers the pick by starting the crop screen, which is launched here from
        // that same intent.
        Intent cropIntent = nextStarted();
        ClipImageActivity crop = launch(ClipImageActivity.class, cropIntent);
        click(crop, R.id.btn_confirm);
        waitFor("the upload", crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        assertNotEquals("", member.photo);
        assertEquals(member.photo, DataManager.getInstance().getLoginInfo().getPhoto());
        byte[] uploaded = Backend.getFile(member.photo);
        // The stored file starts with FF D8, the JPEG start marker, so an encoded image reached
        // the backend.
        assertEquals((byte) 0xFF, uploaded[0]);
        assertEquals((byte) 0xD8, uploaded[1]);
        // The download endpoint, at the backend.url property or its default, must serve back the
        // exact bytes stored.
        try (InputStream served = new URL(System.getProperty("backend.url", "http://127.0.0.1:18888/api/v3/")
                + "ext/resources/download?fileName=" + member.photo).openStream()) {
            assertArrayEquals(uploaded, served.readAllBytes());
        }
    }

    @Test
    public void changeTheSignatureFromMine() {
        AccountApi.Member member = logInToMine();
        ChangeSignatureActivity change = openFromMine(R.id.tv_signature, ChangeSignatureActivity.class);
        // The request main made is kept so the signature screen's result code can be handed back
        // to main.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        type(change, R.id.et_signature, "今天也要开心");
        assertEquals("修改成功", clickForToast(change, R.id.btn_submit));
        assertEquals("今天也要开心", member.signature);
        shadowOf(main).receiveResult(started, shadowOf(change).getResultCode(), null);
        idle();
        assertEquals("今天也要开心", text(main, R.id.tv_signature));
    }

    @Test
    public void memberRightsShowTheGradeAndPoints() {
        AccountApi.Member member = member(MOBILE, "abc123");
        // The test expects grade code 01 to be shown as 翡翠会员, and the point string verbatim.
        member.gradeCode = "01";
        member.point = "300";
        main = logIn(MOBILE, "abc123");
        click(main, R.id.tv_tab_mine);
        MemberRightsActivity rights = openFromMine(R.id.rl_my_rights, MemberRightsActivity.class);
        assertEquals("测试会员", text(rights, R.id.tv_name));
        assertEquals("翡翠会员", text(rights, R.id.tv_user));
        assertEquals("300", text(rights, R.id.tv_point));
        ViewPager pager = rights.findViewById(R.id.viewpager_mem_right);
        assertEquals(3, pager.getAdapter().getCount());
        click(rights, R.id.tab_3);
        // The third tab selects page index 2 of the three pages.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(rights.findViewById(R.id.tab_3).isSelected());
        // each page shows the picture of the rights answer
        int pages = 0;
        // Only fragments that have a view are counted, and each of them must get its picture;
        // three must have one.
        for (Fragment page : rights.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null) {
                ImageView picture = page.getView().findViewById(R.id.img_index);
                waitFor("the page's picture", () -> picture.getDrawable() != null);
                pages++;
            }
        }
        assertEquals(3, pages);
    }

    @Test
    public void sendFeedbackButNotEmpty() {
        AccountApi.Member member = logInToMine();
        SuggestActivity suggest = openFromSettings(R.id.my_yijian, SuggestActivity.class);
        click(suggest, R.id.btn_submit);
        assertEquals("请输入您的宝贵意见！", toast());
        type(suggest, R.id.et_suggest, "预约时间能再多一些");
        assertEquals("提交成功", clickForToast(suggest, R.id.btn_submit));
        // AccountApi.FEEDBACK records the submissions; the first one must carry the text and the
        // member's id.
        assertEquals("预约时间能再多一些", AccountApi.FEEDBACK.get(0).get("content"));
        assertEquals(member.memberId, AccountApi.FEEDBACK.get(0).get("userId"));
    }

    @Test
    public void settingsClearTheCacheSwitchNoticesShareShowAboutAndLogOut() throws Exception {
        logInToMine();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        // 4096 zero bytes are 4 KB, enough for the size label to be given in KB.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        MySettingActivity settings = openFromMine(R.id.my_setting, MySettingActivity.class);
        // the file and whatever the image loader keeps there
        assertTrue(text(settings, R.id.tv_bagage).endsWith("KB"));
        click(settings, R.id.my_huancun);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要清除缓存？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("清除缓存成功", toast());
        // After clearing, the label reads 0K and the file is gone.
        assertEquals("0K", text(settings, R.id.tv_bagage));
        assertFalse(cached.exists());

        // Notifications start on; one click turns them off, both the switch's selected state and
        // the chat settings model.
        click(settings, R.id.bt_onoff);
        assertFalse(settings.findViewById(R.id.bt_onoff).isSelected());
        assertFalse(EMChatManager.getInstance().getModel().getSettingMsgNotification());
        // Reset so that lastShare can only come from this click.
        OnekeyShare.lastShare = null;
        click(settings, R.id.my_shark);
        assertEquals("http://share.example/app", OnekeyShare.lastShare.get("titleUrl"));

        click(settings, R.id.my_about);
        assertEquals("关于我们", text(follow(AboutActiviy.class), R.id.tv_title));

        click(settings, R.id.my_exit);
        // Confirming the exit dialog starts the login screen and finishes main and settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        // Logging out leaves the chat client with no current user, and the new login screen is
        // filled with the last mobile.
        assertEquals(null, EMClient.getInstance().getCurrentUser());
        LoginActivity again = launch(LoginActivity.class, login);
        assertEquals(MOBILE, text(again, R.id.edit_phone));
    }
}
