/*
 * Walks home-service booking end to end under Robolectric: catalogue, service detail, cart, order
 * form, time choice, payment, and the member's own service orders. Each screen is started from the
 * intent the previous one really sent. forResult launches the screen and stores in the static
 * pending how to return its result, and returned runs that later, so the two must alternate.
 * Intents are copied through a Parcel to behave as between real screens. booked and served create
 * orders through the app's own order call. The backend stub records (ServiceApi, WalletApi,
 * AccountApi) are then asserted directly, next to the screens' texts.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.PayTask;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.MjServiceManager;
import com.bradeza.mengjie.home.model.MJServiceAllItems;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.model.third.OrderInfo;
import com.bradeza.mengjie.home.model.third.Store;
import com.bradeza.mengjie.home.ui.activity.ChangeStoreActivity;
import com.bradeza.mengjie.home.ui.activity.DeletePhotoActivity;
import com.bradeza.mengjie.home.ui.activity.ImageDetailsActivity;
import com.bradeza.mengjie.home.ui.activity.MJAllserviceActivity;
import com.bradeza.mengjie.home.ui.activity.MJServiceDetaileActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.MyWalletPayActivity;
import com.bradeza.mengjie.home.ui.activity.ManagerDetailActivity;
import com.bradeza.mengjie.home.ui.activity.MyServiceActivity;
import com.bradeza.mengjie.home.ui.activity.MyServiceDetailActivity;
import com.bradeza.mengjie.home.ui.activity.PhotoWallActivity;
import com.bradeza.mengjie.home.ui.activity.ReceiptAddrListActivty;
import com.bradeza.mengjie.home.ui.activity.ServerPayModelActivity;
import com.bradeza.mengjie.home.ui.activity.ServiceCommentActivity;
import com.bradeza.mengjie.home.ui.activity.ServicePhotosActivity;
import com.bradeza.mengjie.home.ui.activity.TimeSelectActivity;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;
import com.bradeza.mengjie.home.ui.activity.third.H5ServiceOrderActivity;
import com.bradeza.mengjie.home.utils.DES;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jungly.gridpasswordview.GridPasswordView;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;
import java.util.function.Predicate;

import backend.AccountApi;
import backend.Backend;
import backend.ServiceApi;
import backend.WalletApi;

import androidx.test.platform.app.InstrumentationRegistry;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 28–31, 33, 34: booking and paying home services, the photo wall, my service orders. */
@Config(qualifiers = "w400dp-h2000dp")
public class ServiceTest extends AppTest {

    /**
     * loggedIn gives this member, and the backend records asserted throughout belong to it.
     */
    private static final String MOBILE = "13800000001";
    /**
     * Set by each forResult and consumed by returned, so only one result can be pending; a second
     * forResult replaces the first, and returned before any forResult meets null.
     */
    private static Runnable pending;

    /** A member of that grade (bound to store S1, adviser 王芳), logged in, with a service address. */
    private static MainActivity loggedIn(String grade) {
        // The grade is set on the backend record before logging in, so the login info, and book's
        // check of the morning slot, see it.
        member(MOBILE, "123456").gradeCode = grade;
        MainActivity main = logIn(MOBILE, "123456");
        // This is address 1, the one the order form shows by default.
        addAddress(1, "张三", "长沙市芙蓉区五一大道1号101");
        return main;
    }

    /** A row of a list as the screen shows it (the screen is tall enough for every list here). */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView only has holders for rows that are laid out; the tall qualifier on the
        // class keeps every row here on screen, so waiting is enough.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity screen, int list, int position) {
        return row((RecyclerView) screen.findViewById(list), position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The first view of the tree that matches. */
    private static View find(View view, Predicate<View> match) {
        // Depth first, parent before children: a matching view is returned without searching below
        // it. Otherwise the children are searched in order and the first hit wins; null means
        // nothing in the tree matches.
        for (int i = 0; !match.test(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return match.test(view) ? view : null;
    }

    private static void confirm() {
        // Clicks the positive button of the most recent alert dialog, then lets the main looper
        // run what that click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Starts the screen the activity asked for; returned() then hands its result back. */
    private static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // The started intent must target the expected class, which catches a screen that opened
        // something else.
        Intent asked = nextStarted();
        assertEquals(type.getName(), asked.getComponent().getClassName());
        T screen = launch(type, parcelled(asked));
        // The result is read when returned runs, not now, so whatever the screen sets before then
        // is delivered, again through a parcel.
        pending = () -> shadowOf(from).receiveResult(asked, shadowOf(screen).getResultCode(),
                parcelled(shadowOf(screen).getResultIntent()));
        return screen;
    }

    private static void returned() {
        pending.run();
        idle();
    }

    /** The intent as the other side gets it: through a parcel, as between screens. */
    private static Intent parcelled(Intent intent) {
        // A screen that finished with no result intent gives null, which is passed on as the
        // result's data.
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // A real copy, so Parcelable extras are re-created rather than shared with the sender.
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without the test's class loader the app's Parcelable classes in the extras could not be
        // read back.
        copy.setExtrasClassLoader(ServiceTest.class.getClassLoader());
        return copy;
    }

    /**
     * Local time, tomorrow at the whole hour: tomorrowAt(14) is tomorrow 14:00:00.000.
     */
    private static long tomorrowAt(int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The catalogue of the main page's 预约, with the first menu's services shown. */
    private static MJAllserviceActivity catalogue(MainActivity main) {
        click(main, R.id.btn_main_book);
        MJAllserviceActivity all = follow(MJAllserviceActivity.class);
        // The catalogue loads its services asynchronously; the first menu's list must have rows
        // before any are clicked.
        waitFor("the services", () -> ((RecyclerView) all.findViewById(R.id.recy_sub_data)).getAdapter().getItemCount() > 0);
        return all;
    }

    private static void add(MJAllserviceActivity all, int row, int times) {
        for (int i = 0; i < times; i++) {
            // Each click on the plus icon adds one unit of that row's service to the cart.
            row(all, R.id.recy_sub_data, row).findViewById(R.id.iv_add).performClick();
        }
        idle();
    }

    private static H5ServiceOrderActivity submit(MJAllserviceActivity all) {
        all.findViewById(R.id.cart_view).findViewById(R.id.btn_submit).performClick();
        H5ServiceOrderActivity form = follow(H5ServiceOrderActivity.class);
        // The form fills the default address asynchronously; an empty text means it has not
        // arrived yet.
        waitFor("the default address", () -> text(form, R.id.tv_order_address).length() > 0);
        return form;
    }

    /** Takes tomorrow afternoon in the form and books. */
    private static ServerPayModelActivity book(H5ServiceOrderActivity form) {
        click(form, R.id.rl_order_time);
        TimeSelectActivity time = forResult(form, TimeSelectActivity.class);
        // The morning of today, row 0, is expected disabled for grades 00, 01 and 02 and enabled
        // for others, such as 03 or 04.
        assertEquals(!"00 01 02".contains(DataManager.getInstance().getLoginInfo().getGradeCode()),
                row(time, R.id.date_list, 0).findViewById(R.id.btn_am).isEnabled());
        // Row 1 is tomorrow, and its afternoon slot becomes the order time that
        // bookAServiceFromTheMainPage checks as tomorrowAt(14).
        row(time, R.id.date_list, 1).findViewById(R.id.btn_pm).performClick();
        click(time, R.id.btn_complete);
        returned();
        click(form, R.id.btn_submit);
        return follow(ServerPayModelActivity.class);
    }

    private static ServiceApi.Booking booking(ServerPayModelActivity pay) {
        // The pay screen carries the created order as the orderPayModel parcelable, whose id finds
        // the booking in the backend stub.
        return ServiceApi.order(pay.getIntent().<OrderInfo>getParcelableExtra("orderPayModel").getId());
    }

    @Test
    public void bookAServiceFromTheMainPage() {
        MainActivity main = loggedIn("00");
        // A second address, which becomes row 1 of the address list.
        addAddress(1, "李四", "长沙市芙蓉区车站中路100号");
        MJAllserviceActivity all = catalogue(main);
        assertEquals("床品除螨", text(row(all, R.id.recy_sub_data, 0), R.id.tv_data_name));
        row(all, R.id.recy_sub_data, 0).performClick();
        MJServiceDetaileActivity detail = forResult(all, MJServiceDetaileActivity.class);
        click(detail, R.id.iv_add);
        click(detail, R.id.iv_add);
        click(detail, R.id.btn_confirm);
        returned();
        // Two clicks on the detail screen give two units, and the cart totals ¥59.8, so ¥29.9 each
        // in this data.
        assertEquals("¥59.8", text(all.findViewById(R.id.cart_view), R.id.tv_price));
        H5ServiceOrderActivity form = submit(all);
        assertEquals("合计: ¥59.8", text(form, R.id.tv_order_total));
        assertEquals("长沙市芙蓉区五一大道1号101", text(form, R.id.tv_order_address));
        click(form, R.id.rl_order_address);
        ReceiptAddrListActivty addresses = forResult(form, ReceiptAddrListActivty.class);
        // Picking row 1 swaps the default address for the one added in this test, as the order's
        // address then shows.
        row(addresses, R.id.address_lv, 1).performClick();
        click(addresses, R.id.btn_submit);
        returned();

        ServerPayModelActivity pay = book(form);
        assertEquals("合计: ¥59.8", text(pay, R.id.tv_order_amount));
        ServiceApi.Booking booking = booking(pay);
        assertEquals("59.8", booking.orderAmount);
        ServiceApi.ServiceOrder order = booking.orders.get(0);
        assertEquals(2, order.num);
        // The afternoon slot is booked as 14:00 tomorrow, and the adviser of the member's store is
        // attached.
        assertEquals(tomorrowAt(14), order.reqDate);
        assertEquals("长沙市芙蓉区车站中路100号", order.address);
        assertEquals("A1", order.houseadviserId);
    }

    @Test
    public void payAServiceOrderWithAlipay() {
        MJAllserviceActivity all = catalogue(loggedIn("00"));
        add(all, 1, 1);
        ServerPayModelActivity pay = book(submit(all));
        // Paying before choosing a method only warns.
        click(pay, R.id.btn_pay);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.rl_alipay);
        // The stubbed pay task will report this status for the next payment.
        PayTask.nextResultStatus = "9000";
        click(pay, R.id.btn_pay);
        waitFor("the payment", () -> "支付完成".equals(text(pay, R.id.tv_title)));
        // The backend marks the order paid asynchronously, and the member's points must have grown
        // to 10.
        waitFor("the order to be paid", () -> "3".equals(booking(pay).orderState));
        assertEquals("10", AccountApi.byMobile(MOBILE).point);
        // After payment the same button leads back to the main screen.
        click(pay, R.id.btn_pay);
        follow(MainActivity.class);
    }

    @Test
    public void payAServiceOrderFromTheWallet() {
        MJAllserviceActivity all = catalogue(loggedIn("00"));
        WalletApi.Wallet wallet = WalletApi.wallet(AccountApi.byMobile(MOBILE).memberId);
        wallet.balance = new BigDecimal("100");
        wallet.payPw = DES.md5("123456");
        add(all, 1, 1);
        ServerPayModelActivity pay = book(submit(all));
        // The balance is loaded later and shown with two decimals.
        waitFor("the balance", () -> text(pay, R.id.tv_monney).equals("余额  100.00元"));
        click(pay, R.id.rl_wallet);
        click(pay, R.id.btn_pay);
        click(follow(MyWalletPayActivity.class), R.id.btn_sure);
        ((GridPasswordView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.gpv_normal)).setPassword("123456");
        // Paying from the wallet starts the pay screen again; that intent is delivered to the
        // existing screen as a new intent, which shows the finished payment.
        Intent paid = nextStarted();
        assertEquals(ServerPayModelActivity.class.getName(), paid.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(pay, paid);
        assertEquals("支付完成", text(pay, R.id.tv_title));
        assertEquals("3", booking(pay).orderState);
        // One unit of row 1 cost 40, leaving 60; compareTo ignores scale, which equals would not.
        assertEquals(0, new BigDecimal("60").compareTo(wallet.balance));
    }

    @Test
    public void freeServicesOfTheGradeAreNotCharged() {
        MainActivity main = loggedIn("04");
        MJAllserviceActivity all = catalogue(main);
        // For grade 04, row 0 is free and row 1 has 4 free uses.
        assertEquals("服务免费", text(row(all, R.id.recy_sub_data, 0), R.id.rtv_free_time));
        assertEquals("免费4次", text(row(all, R.id.recy_sub_data, 1), R.id.rtv_free_time));
        add(all, 0, 3);
        add(all, 1, 5);
        // Three free units cost nothing, and five units with four free leave one charged at 40,
        // the same price the wallet test pays for row 1.
        assertEquals("¥40", text(all.findViewById(R.id.cart_view), R.id.tv_price));
        assertEquals("40", booking(book(submit(all))).orderAmount);

        MJAllserviceActivity again = catalogue(main);
        assertEquals("服务免费", text(row(again, R.id.recy_sub_data, 0), R.id.rtv_free_time));
        // After booking, the free uses of row 1 are used up and its badge is hidden, while row 0
        // stays free.
        assertEquals(View.INVISIBLE, row(again, R.id.recy_sub_data, 1).findViewById(R.id.rtv_free_time).getVisibility());
    }

    @Test
    public void theBookingChecksTheCartTheTimeAndTakesTheNewStoresAdviser() {
        MJAllserviceActivity all = catalogue(loggedIn("03"));
        // An empty cart cannot be submitted.
        all.findViewById(R.id.cart_view).findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择服务", toast());
        add(all, 0, 1);
        H5ServiceOrderActivity form = submit(all);
        click(form, R.id.btn_submit);
        assertEquals("请选择服务时间", toast());
        assertEquals("王芳", text(form, R.id.tv_order_adviser));

        click(form, R.id.rl_order_store);
        ChangeStoreActivity stores = forResult(form, ChangeStoreActivity.class);
        ListView list = stores.findViewById(R.id.lv_store);
        // Picking store row 1 changes the store name and hides the adviser row.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        click(stores, R.id.btn_submit);
        returned();
        assertEquals("家政服务开福店", text(form, R.id.tv_order_store_name));
        assertEquals(View.GONE, form.findViewById(R.id.rl_order_adviser).getVisibility());

        // in a zone where it is past noon now, this morning is over
        TimeZone zone = TimeZone.getDefault();
        // The offset 12 minus the UTC hour puts local time between 12:00 and 12:59. For example,
        // at UTC 05:30 the zone is GMT+7 and local time is 12:30, and at UTC 20:10 it is GMT-8 and
        // local time is 12:10.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + String.format("%+d",
                12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        try {
            click(form, R.id.rl_order_time);
            TimeSelectActivity time = forResult(form, TimeSelectActivity.class);
            click(time, R.id.btn_complete);
            // Completing with no slot, or opening the time part before a date, only warns; today's
            // morning then fails as a wrong time slot.
            assertEquals("未选择服务时间", toast());
            click(time, R.id.lly_time);
            assertEquals("先选择时间", toast());
            row(time, R.id.date_list, 0).findViewById(R.id.btn_am).performClick();
            click(time, R.id.btn_complete);
            assertEquals("请选择正确的时间段", toast());
        } finally {
            // Restored even if an assertion fails, so later tests keep the real zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void browseTheAdvisersPhotoWall() {
        MainActivity main = loggedIn("00");
        click(main, R.id.iv_header);
        click(follow(ManagerDetailActivity.class), R.id.to_photoWall);
        PhotoWallActivity wall = follow(PhotoWallActivity.class);
        RecyclerView list = wall.findViewById(R.id.photo_wall_list);
        // Three walls grouped by day are expected, the first tagged 昨天.
        waitFor("the walls", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("昨天", text(wall, R.id.photo_wall_tag));
        assertEquals("窗帘清洗", text(row(list, 1), R.id.service_name));
        assertEquals("共4张", text(row(list, 1), R.id.photo_num));
        click(wall, R.id.tv_setting);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu item re-sorts the walls by service, so row 1 names a different service.
        menu.getContentView().findViewById(R.id.project).performClick();
        list.requestLayout(); // a layout while the new order loads
        waitFor("the walls by service", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("家居收纳", text(row(list, 1), R.id.service_name));

        row(list, 0).performClick();
        ServicePhotosActivity photos = follow(ServicePhotosActivity.class);
        waitFor("the adviser's photos", () -> ((RecyclerView) photos.findViewById(R.id.recy_manager)).getAdapter().getItemCount() == 1);
        assertEquals("床垫除螨完成，床品已换洗。", text(photos, R.id.manager_describe));
        row(photos, R.id.recy_manager, 0).performClick();
        assertEquals("1/1", text(follow(ImageDetailsActivity.class), R.id.tv_index));
    }

    /** A booking of one service the logged-in member made through the app's order call, for tomorrow. */
    private static ServiceApi.Booking booked(String serviceId, int hour) {
        Store store = new Store();
        store.setSTORE_ID("S1");
        ReceiptAddrModel address = new ReceiptAddrModel();
        address.setLinkman("张三");
        address.setLinkmanPhone("13900001111");
        address.setAddress("长沙市芙蓉区五一大道1号101");
        MJServiceAllItems item = new MJServiceAllItems();
        item.setServiceId(serviceId);
        item.setNum(1);
        H5OrderParams params = new H5OrderParams();
        params.setStoreModel(store);
        params.setAddressModel(address);
        params.setServiceList(Collections.singletonList(item));
        params.setBookDate(String.valueOf(tomorrowAt(hour)));
        // A one-element array so the callback class can set the result that the wait below polls.
        OrderInfo[] info = {null};
        MjServiceManager.createServiceOrder(DataManager.getInstance().getLoginInfo().getMemberId(), params,
                new AbsAPICallback<OrderInfo>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // Any error from the order call fails the test at once with the backend's
                        // message.
                        throw new AssertionError(ex.getMessage());
                    }

                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        info[0] = orderInfo;
                    }
                });
        waitFor("the booking", () -> info[0] != null);
        return ServiceApi.order(info[0].getId());
    }

    /** A paid order of the logged-in member, served that many hours ago (negative: still to come). */
    private static ServiceApi.ServiceOrder served(String serviceId, int hoursAgo) {
        // Booked at 10 and then marked paid, after which reqDate is overwritten: served(id, -24)
        // is due 24 hours from now and served(id, 5) was 5 hours ago.
        ServiceApi.ServiceOrder order = booked(serviceId, 10).orders.get(0);
        ServiceApi.markPaid(order.booking.id);
        order.reqDate = System.currentTimeMillis() - hoursAgo * 3600 * 1000L;
        return order;
    }

    private static int orders(MyServiceActivity mine) {
        // Counts the adapter's data list, so only orders are counted.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) mine.findViewById(R.id.lv_myservice)).getAdapter()).getData().size();
    }

    /** The 我的服务 list of the 我的 tab, with its orders loaded. */
    private static MyServiceActivity myServices(MainActivity main, int count) {
        click(main, R.id.tv_tab_mine);
        click(main, R.id.rl_my_service);
        MyServiceActivity mine = follow(MyServiceActivity.class);
        // The list loads its orders later, so the wait ends when exactly that many are held.
        waitFor(count + " orders", () -> orders(mine) == count);
        return mine;
    }

    /** The detail of an order of 我的服务, loaded. */
    private static MyServiceDetailActivity detail(MyServiceActivity mine, int row) {
        row(mine, R.id.lv_myservice, row).performClick();
        MyServiceDetailActivity detail = forResult(mine, MyServiceDetailActivity.class);
        waitFor("the order", () -> text(detail, R.id.tv_orderNum).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // no double click
        return detail;
    }

    @Test
    public void seeShareCancelAndDeleteMyServiceOrder() {
        MainActivity main = loggedIn("00");
        ServiceApi.ServiceOrder order = served("3", -24);
        MyServiceActivity mine = myServices(main, 1);
        assertEquals("家纺洗涤", text(row(mine, R.id.lv_myservice, 0), R.id.tv_name));
        assertEquals("已预约", text(row(mine, R.id.lv_myservice, 0), R.id.tv_type));
        MyServiceDetailActivity detail = detail(mine, 0);
        assertEquals(order.id, text(detail, R.id.tv_orderNum));
        assertEquals("王芳", text(detail, R.id.tv_houseAdviserName));
        assertEquals("139****1111", text(detail, R.id.tv_linkPhone));

        click(detail, R.id.tv_setting);
        confirm();
        // The share is recorded on the order asynchronously. Its url carries the hex hashCode of
        // share plus the order id.
        waitFor("the share to be recorded", () -> order.shared);
        assertEquals("http://share.example/serviceOrder?code=" + Integer.toHexString(("share" + order.id).hashCode()),
                OnekeyShare.lastShare.get("url"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(detail, R.id.btn_cancel);
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) reasons.findViewById(R.id.reason2)).setChecked(true);
        // Reason 2 is stored on the order as its text, and the detail screen closes.
        reasons.findViewById(R.id.btn_confirm).performClick();
        waitFor("the cancel", detail::isFinishing);
        assertEquals("预约信息填写有误", order.cancelReason);
        // Returning the detail's result makes the list show the order as cancelled, and its delete
        // icon then removes it from list and backend.
        returned();
        waitFor("the cancelled order", () -> "已取消".equals(text(row(mine, R.id.lv_myservice, 0), R.id.tv_type)));
        row(mine, R.id.lv_myservice, 0).findViewById(R.id.iv_delete).performClick();
        waitFor("the order to be deleted", () -> orders(mine) == 0);
        assertTrue(order.deleted);
    }

    @Test
    public void cancellingNeedsAReasonAndEndsWhenTheAdviserSetsOut() {
        MainActivity main = loggedIn("00");
        served("3", -24);
        // One order is due in a day and the other in ten minutes; the first row is expected to be
        // the one too close to cancel.
        served("2", 0).reqDate += 10 * 60 * 1000L;
        MyServiceActivity mine = myServices(main, 2);
        click(detail(mine, 0), R.id.btn_cancel);
        assertEquals("管家已出发，不可以取消服务了！", toast());

        click(detail(mine, 1), R.id.btn_cancel);
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with no reason ticked is refused.
        reasons.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择取消原因", toast());
        ((RadioButton) reasons.findViewById(R.id.reason4)).setChecked(true);
        ((EditText) reasons.findViewById(R.id.et_other)).setText("  ");
        reasons.findViewById(R.id.btn_confirm).performClick();
        assertEquals("取消原因不能为空", toast());
        // Ticking the other reason with only spaces typed is refused as well, and the dialog stays
        // open.
        assertTrue(reasons.isShowing());
    }

    /** Picks today in the search panel's date popup. */
    private static void pickToday(MyServiceActivity mine, int field) {
        click(mine, field);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's confirm button is found by its text, and the date it confirms is today.
        find(popup, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())).performClick();
        idle();
    }

    private static void search(MyServiceActivity mine, String keyword, int count) {
        click(mine, R.id.lin_search2);
        type(mine, R.id.et_search, keyword);
        click(mine, R.id.btn_confirm);
        waitFor(count + " orders found", () -> orders(mine) == count);
    }

    @Test
    public void searchMyServiceOrdersByNameAndByTheDaysTheyWereBooked() {
        MainActivity main = loggedIn("00");
        booked("3", 9);
        booked("2", 10);
        // 10 * 24 * 3600 * 1000L is 864,000,000 ms, so this order was created ten days ago and
        // falls outside today's range.
        booked("7", 11).orders.get(0).createTime -= 10 * 24 * 3600 * 1000L;
        MyServiceActivity mine = myServices(main, 3);
        // Two of the three orders match the keyword.
        search(mine, "洗", 2);
        click(mine, R.id.lin_search2);
        pickToday(mine, R.id.lin_start_time);
        click(mine, R.id.btn_confirm);
        // A start date alone is rejected; with both dates set to today, only one match remains,
        // since the backdated order drops out.
        assertEquals("请填写完整的起止日期", toast());
        pickToday(mine, R.id.lin_end_time);
        click(mine, R.id.btn_confirm);
        waitFor("today's orders named so", () -> orders(mine) == 1);
        search(mine, "保洁", 0);
        search(mine, "保洁", 0);
        // A search with no match empties the list; the no-match toast is awaited after the second
        // such search.
        waitFor("the no-match toast", () -> "没有匹配到的服务!请重新输入!".equals(toast()));
    }

    private static ServiceCommentActivity comment(MainActivity main) {
        row(myServices(main, 1), R.id.lv_myservice, 0).performClick();
        ServiceCommentActivity comment = follow(ServiceCommentActivity.class);
        // A served order is opened on the comment screen, which shows it as waiting for an
        // evaluation.
        waitFor("the order", () -> "待评价".equals(text(comment, R.id.tv_type)));
        return comment;
    }

    @Test
    public void evaluateAFinishedServiceThenShareIt() {
        MainActivity main = loggedIn("00");
        ServiceApi.ServiceOrder order = served("3", 5);
        ServiceCommentActivity comment = comment(main);
        ((RatingBar) comment.findViewById(R.id.rb_score)).setRating(4);
        type(comment, R.id.et_comment, "  准时又细心  ");
        assertEquals("评价成功", clickForToast(comment, R.id.btn_submit));
        // A rating of 4 is stored as 4.0 and the comment is stored trimmed; the form then locks
        // its submit button.
        assertEquals("4.0", order.stars);
        assertEquals("准时又细心", order.evaluateContent);
        waitFor("the locked form", () -> "已评价".equals(text(comment, R.id.btn_submit)));
        assertFalse(comment.findViewById(R.id.btn_submit).isEnabled());
        // Accepting the share offer ends with a success toast and raises the member's points to
        // 25.
        confirm();
        waitFor("the share", () -> "分享成功".equals(toast()));
        assertEquals("25", AccountApi.byMobile(MOBILE).point);
    }

    @Test
    public void anEvaluationNeedsARatingAndAComment() {
        MainActivity main = loggedIn("00");
        ServiceApi.ServiceOrder order = served("3", 5);
        ServiceCommentActivity comment = comment(main);
        type(comment, R.id.et_comment, "很好");
        click(comment, R.id.btn_submit);
        // A comment without a rating is refused, and so is a rating with a comment of spaces; the
        // order stays unevaluated, with isEvaluate "0".
        assertEquals("请做下评分！", toast());
        ((RatingBar) comment.findViewById(R.id.rb_score)).setRating(3);
        type(comment, R.id.et_comment, "   ");
        click(comment, R.id.btn_submit);
        assertEquals("评论内容不能为空！", toast());
        assertEquals("0", order.isEvaluate);
    }

    /** The order's photo screen, opened from its detail. */
    private static ServicePhotosActivity photos(MyServiceDetailActivity detail) {
        waitFor("the order", () -> text(detail, R.id.tv_orderNum).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // no double click
        // The detail shows the add icon when the order has no photos and the photo strip
        // otherwise, so whichever is visible is clicked.
        click(detail, detail.findViewById(R.id.img_add_photo).getVisibility() == View.VISIBLE ? R.id.img_add_photo : R.id.ll_photos);
        ServicePhotosActivity photos = follow(ServicePhotosActivity.class);
        waitFor("the photos", () -> photos.findViewById(R.id.manager_tips).getVisibility() == View.VISIBLE);
        return photos;
    }

    @Test
    public void addPhotosToMyServiceOrderAndDeleteThem() throws Exception {
        MainActivity main = loggedIn("00");
        ServiceApi.ServiceOrder order = served("3", -24);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                // Two 8x8 PNGs in the public pictures folder give the image selector two entries
                // to pick.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServicePhotosActivity photos = photos(detail(myServices(main, 1), 0));
        assertEquals("添加照片", text(photos, R.id.tv_title));
        click(photos, R.id.btn_add_photo);
        // Dialog item 1 leads to the image selector, where the first two grid entries are ticked
        // and the done button, labelled 完成( with a count, is pressed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        View picker = forResult(photos, MultiImageSelectorActivity.class).getWindow().getDecorView();
        GridView grid = (GridView) find(picker, v -> v instanceof GridView);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        find(picker, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成(")).performClick();
        returned();
        // Both picks appear in the member's photo list, and saving uploads them to the order and
        // the file store.
        assertEquals(2, ((RecyclerView) photos.findViewById(R.id.recy_member)).getAdapter().getItemCount());
        click(photos, R.id.btn_comp);
        waitFor("the upload", () -> "照片保存成功".equals(toast()));
        assertEquals(2, order.photos.size());
        assertNotNull(Backend.getFile(order.photos.get(0).path));

        MyServiceDetailActivity detail = follow(MyServiceDetailActivity.class);
        ServicePhotosActivity again = photos(detail);
        assertTrue(detail.findViewById(R.id.recy_photos).isShown());
        RecyclerView saved = again.findViewById(R.id.recy_member);
        waitFor("the saved photos", () -> saved.getAdapter().getItemCount() == 2);
        // Rows are deleted from the last down, row 1 then row 0, so the index of the next row to
        // delete stays valid.
        for (int left = 1; left >= 0; left--) {
            click(again, R.id.btn_complete);
            DeletePhotoActivity delete = forResult(again, DeletePhotoActivity.class);
            row(delete, R.id.recyclerView, left).performClick();
            click(delete, R.id.btn_delete);
            confirm();
            waitFor("the photo to be deleted", () -> "删除成功！".equals(toast()));
            assertEquals(left, order.photos.size());
            returned();
            assertEquals(left, saved.getAdapter().getItemCount());
        }

        // back on the detail (single task: it gets the new intent), the photos are gone
        again.onBackPressed();
        // The detail must then show its empty view and hide the photo strip.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(detail, nextStarted());
        waitFor("no photos", () -> detail.findViewById(R.id.empty_view).isShown());
        assertFalse(detail.findViewById(R.id.recy_photos).isShown());
    }

    @Test
    public void nineMemberPhotosAtMostAndDeletingNeedsATick() {
        MainActivity main = loggedIn("00");
        ServiceApi.ServiceOrder order = served("3", -24);
        // Nine photos of type "0" are added straight to the order, and they fill the member's list
        // to its limit.
        for (int i = 0; i < 9; i++) {
            ServiceApi.Photo photo = new ServiceApi.Photo();
            photo.photoId = "m" + i;
            photo.path = "m" + i + ".jpg";
            photo.uType = "0";
            order.photos.add(photo);
        }
        ServicePhotosActivity photos = photos(detail(myServices(main, 1), 0));
        waitFor("the photos", () -> ((RecyclerView) photos.findViewById(R.id.recy_member)).getAdapter().getItemCount() == 9);
        click(photos, R.id.btn_add_photo);
        assertEquals("照片数量达到上限，不可继续添加照片哦", toast());
        click(photos, R.id.btn_complete);
        click(forResult(photos, DeletePhotoActivity.class), R.id.btn_delete);
        // Deleting with nothing ticked is refused.
        assertEquals("请选择图片", toast());
    }
}
