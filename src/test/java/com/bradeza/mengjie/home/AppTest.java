package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bradeza.mengjie.home.base.AppManager;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.listener.NetReceiver;
import com.bradeza.mengjie.home.ui.activity.LoginActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.utils.DES;
import android.widget.EditText;
import com.hyphenate.chat.EMClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.BooleanSupplier;

import backend.AccountApi;
import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;

/**
 * Base of the app's tests: the backend replacement running on this machine with fresh state, the
 * app's process-wide singletons emptied as a new process would have them, and helpers to wait for
 * answers and to follow the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshProcess() throws Exception {
        Backend.start();
        Backend.reset();
        // frames only as the clock moves (idle() moves it): an endless animation would keep a
        // plain idle busy for ever
        ShadowChoreographer.setPaused(true);
        setStatic(DataManager.class, "instance", null);
        setStatic(AppManager.class, "instance", null);
        setStatic(MCGateway.class, "mRetrofit", null);
        MCGateway.mOkHttpClient = client();
        NetReceiver.ehList.clear();
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the last accepted click is kept across tests, while each test's clock starts over
        setStatic(com.bradeza.mengjie.home.utils.OnClickUtil.class, "lastClickTime", -500L);
        Object chat = EMClient.getInstance().chatManager();
        ((Map<?, ?>) field(chat.getClass(), "conversations").get(chat)).clear();
        ((java.util.List<?>) field(chat.getClass(), "listeners").get(chat)).clear();
        field(EMClient.class, "currentUser").set(EMClient.getInstance(), null);
    }

    @After
    public void closeScreens() {
        AppManager.getAppManager().finishAllActivity();
        idle();
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }

    /** Runs what is due on the main thread, moving its clock on by a frame. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Runs the main thread until the condition holds (answers of the backend come from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Held while a screen starts, until its first frame is laid out. */
    private static final ReentrantReadWriteLock STARTING = new ReentrantReadWriteLock();

    /** The app's HTTP client, whose answers wait while a screen starts, as on a phone they come after its first frame. */
    private static OkHttpClient.Builder client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            STARTING.readLock().lock();
            STARTING.readLock().unlock();
            return response;
        });
    }

    /** Starts a screen as the system would, and brings it to the front. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        STARTING.writeLock().lock();
        try {
            controller.setup();
            View decor = controller.get().getWindow().getDecorView();
            for (int frame = 0; frame < 10 && !decor.isLaidOut(); frame++) {
                idle();
            }
        } finally {
            STARTING.writeLock().unlock();
        }
        idle();
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next screen the app asked for, waited for. */
    protected static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        waitFor("a screen to be started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app to start a screen of that type, then starts it with the app's intent. */
    protected static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Clicks a view of the screen, as a tap does. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        idle();
    }

    /** A member registered on the backend, bound to the first store (its adviser is the store's master). */
    protected static AccountApi.Member member(String mobile, String password) {
        return AccountApi.create(mobile, DES.md5(password), "测试会员", "7000900238");
    }

    /** Logs the member in through the login screen, as a user does, and returns the main screen. */
    protected static MainActivity logIn(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edit_phone, mobile);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_login);
        return follow(MainActivity.class);
    }

    protected static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        assertNotNull("edit " + id, edit);
        edit.setText(text);
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The sms code the backend sent to the mobile for that purpose, waited for. */
    protected static String smsCode(String mobile, String type) {
        waitFor("the sms code", () -> AccountApi.CODES.containsKey(mobile + "/" + type));
        return AccountApi.CODES.get(mobile + "/" + type);
    }

    /** Clicks a view, then waits for the toast that follows (often after a backend answer). */
    protected static String clickForToast(Activity activity, int id) {
        ShadowToast.reset();
        click(activity, id);
        waitFor("a toast", () -> toast() != null);
        return toast();
    }

    /** Empties the app's process-wide singletons as a new start of the app would; stored data stays. */
    protected static void newProcess() throws Exception {
        setStatic(DataManager.class, "instance", null);
        setStatic(MCGateway.class, "mRetrofit", null);
        MCGateway.mOkHttpClient = client();
    }

    /** An address (type 1 service, 2 receipt) of the logged-in member, added as the address form adds it. */
    protected static void addAddress(int type, String linkman, String address) {
        com.bradeza.mengjie.home.model.requestBody.ResetAddDress body = new com.bradeza.mengjie.home.model.requestBody.ResetAddDress(
                "28.196", "112.983", 0, DataManager.getInstance().getLoginInfo().getMemberId(), type, "芙蓉区五一大道1号",
                linkman, "13900001111");
        body.setProvince("湖南省");
        body.setCity("长沙市");
        body.setDistrict("芙蓉区");
        body.setAddress(address);
        final boolean[] added = {false};
        com.bradeza.mengjie.home.manager.ServerManager.addAdress(body,
                new com.bradeza.mengjie.home.gateway.AbsAPICallback<String>() {
                    @Override
                    protected void onError(com.bradeza.mengjie.home.gateway.ApiException ex) {
                        throw new AssertionError(ex.getMessage());
                    }

                    @Override
                    public void onNext(String id) {
                        added[0] = true;
                    }
                });
        waitFor("the address to be added", () -> added[0]);
    }
}
