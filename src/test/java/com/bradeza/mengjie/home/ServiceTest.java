package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.os.Looper;
import android.os.Parcel;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RatingBar;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.MjServiceManager;
import com.bradeza.mengjie.home.model.MJServiceAllItems;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.model.third.Store;
import com.bradeza.mengjie.home.ui.activity.ChangeStoreActivity;
import com.bradeza.mengjie.home.ui.activity.DeletePhotoActivity;
import com.bradeza.mengjie.home.ui.activity.ImageDetailsActivity;
import com.bradeza.mengjie.home.ui.activity.ManagerDetailActivity;
import com.bradeza.mengjie.home.ui.activity.MyServiceActivity;
import com.bradeza.mengjie.home.ui.activity.MyServiceDetailActivity;
import com.bradeza.mengjie.home.ui.activity.PhotoWallActivity;
import com.bradeza.mengjie.home.ui.activity.ServiceCommentActivity;
import com.bradeza.mengjie.home.ui.activity.ServicePhotosActivity;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;
import com.bradeza.mengjie.home.model.third.OrderInfo;
import com.bradeza.mengjie.home.ui.activity.MJAllserviceActivity;
import com.bradeza.mengjie.home.ui.activity.MJServiceDetaileActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.ServerPayModelActivity;
import com.bradeza.mengjie.home.ui.activity.TimeSelectActivity;
import com.bradeza.mengjie.home.ui.activity.third.H5ServiceOrderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;
import java.util.function.Predicate;

import backend.AccountApi;
import backend.Backend;
import backend.ServiceApi;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 28–31, 33, 34: booking and paying home services, the photo wall, my service orders. */
@Config(qualifiers = "w400dp-h2000dp")
public class ServiceTest extends AppTest {

    /** A row of a list as the screen shows it (the screen is tall enough for every list here). */
    private static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Starts the screen the activity asked for and hands its result back, as the system does. */
    private static <T extends Activity> T forResult(Activity from, Class<T> type) {
        Intent asked = nextStarted();
        assertEquals(type.getName(), asked.getComponent().getClassName());
        T screen = launch(type, parcelled(asked));
        pending = () -> shadowOf(from).receiveResult(asked, shadowOf(screen).getResultCode(),
                parcelled(shadowOf(screen).getResultIntent()));
        return screen;
    }

    /** The intent as the other side gets it: written to a parcel and read back, as between screens. */
    private static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(ServiceTest.class.getClassLoader());
        return copy;
    }

    private static Runnable pending;

    private static void returned() {
        pending.run();
        idle();
    }

    /** The catalogue of the main page's 预约, with the first menu's services shown. */
    private static MJAllserviceActivity catalogue(MainActivity main) {
        click(main, R.id.btn_main_book);
        MJAllserviceActivity all = follow(MJAllserviceActivity.class);
        RecyclerView items = all.findViewById(R.id.recy_sub_data);
        waitFor("the services", () -> items.getAdapter().getItemCount() > 0);
        return all;
    }

    /** Submits the cart, takes the member's default address and tomorrow afternoon, and books. */
    private static ServerPayModelActivity book(MJAllserviceActivity all) {
        all.findViewById(R.id.cart_view).findViewById(R.id.btn_submit).performClick();
        H5ServiceOrderActivity form = follow(H5ServiceOrderActivity.class);
        waitFor("the default address", () -> text(form, R.id.tv_order_address).length() > 0);
        click(form, R.id.rl_order_time);
        TimeSelectActivity time = forResult(form, TimeSelectActivity.class);
        RecyclerView days = time.findViewById(R.id.date_list);
        assertEquals(!"00 01 02".contains(DataManager.getInstance().getLoginInfo().getGradeCode()),
                row(days, 0).findViewById(R.id.btn_am).isEnabled());
        row(days, 1).findViewById(R.id.btn_pm).performClick();
        click(time, R.id.btn_complete);
        returned();
        click(form, R.id.btn_submit);
        return follow(ServerPayModelActivity.class);
    }

    private static long tomorrowAt(int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    @Test
    public void bookAServiceFromTheMainPage() {
        AccountApi.Member member = member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        addAddress(1, "张三", "长沙市芙蓉区五一大道1号101");
        MJAllserviceActivity all = catalogue(main);
        RecyclerView items = all.findViewById(R.id.recy_sub_data);
        assertEquals("床品除螨", text(row(items, 0), R.id.tv_data_name));
        row(items, 0).performClick();
        MJServiceDetaileActivity detail = forResult(all, MJServiceDetaileActivity.class);
        click(detail, R.id.iv_add);
        click(detail, R.id.iv_add);
        click(detail, R.id.btn_confirm);
        returned();
        assertEquals("¥60", text(all.findViewById(R.id.cart_view), R.id.tv_price));

        ServerPayModelActivity pay = book(all);
        assertEquals("合计: ¥60", text(pay, R.id.tv_order_amount));
        ServiceApi.Booking booking = booking(pay);
        assertEquals("60", booking.orderAmount);
        assertEquals("1", booking.orderState);
        ServiceApi.ServiceOrder order = booking.orders.get(0);
        assertEquals(member.memberId, order.memberId);
        assertEquals(2, order.num);
        assertEquals(tomorrowAt(14), order.reqDate);
        assertEquals("长沙市芙蓉区五一大道1号101", order.address);
        assertEquals("A1", order.houseadviserId);
    }

    private static ServiceApi.Booking booking(ServerPayModelActivity pay) {
        OrderInfo info = pay.getIntent().getParcelableExtra("orderPayModel");
        return ServiceApi.order(info.getId());
    }

    @Test
    public void payAServiceOrderWithAlipay() {
        AccountApi.Member member = member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        addAddress(1, "张三", "长沙市芙蓉区五一大道1号101");
        MJAllserviceActivity all = catalogue(main);
        row(all.findViewById(R.id.recy_sub_data), 1).findViewById(R.id.iv_add).performClick();
        ServerPayModelActivity pay = book(all);
        click(pay, R.id.btn_pay);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.rl_alipay);
        PayTask.nextResultStatus = "9000";
        click(pay, R.id.btn_pay);
        waitFor("the payment", () -> "支付完成".equals(text(pay, R.id.tv_title)));
        waitFor("the order to be paid", () -> "3".equals(booking(pay).orderState));
        assertEquals("10", member.point);
        click(pay, R.id.btn_pay);
        follow(MainActivity.class);
    }

    @Test
    public void browseTheAdvisersPhotoWall() {
        member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        click(main, R.id.iv_header);
        click(follow(ManagerDetailActivity.class), R.id.to_photoWall);
        PhotoWallActivity wall = follow(PhotoWallActivity.class);
        RecyclerView list = wall.findViewById(R.id.photo_wall_list);
        waitFor("the walls", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("昨天", text(wall, R.id.photo_wall_tag));
        assertEquals("窗帘清洗", text(row(list, 1), R.id.service_name));
        assertEquals("共4张", text(row(list, 1), R.id.photo_num));
        click(wall, R.id.tv_setting);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.project).performClick();
        waitFor("the walls by service", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("家居收纳", text(row(list, 1), R.id.service_name));

        row(list, 0).performClick();
        ServicePhotosActivity photos = follow(ServicePhotosActivity.class);
        RecyclerView adviserPhotos = photos.findViewById(R.id.recy_manager);
        waitFor("the adviser's photos", () -> adviserPhotos.getAdapter().getItemCount() == 1);
        assertEquals("床垫除螨完成，床品已换洗。", text(photos, R.id.manager_describe));
        row(adviserPhotos, 0).performClick();
        assertEquals("1/1", text(follow(ImageDetailsActivity.class), R.id.tv_index));
    }

    /** A booking the logged-in member made through the app's order call, for tomorrow at ten. */
    private static ServiceApi.Booking booked(String serviceId, int num) {
        Store store = new Store();
        store.setSTORE_ID("S1");
        ReceiptAddrModel address = new ReceiptAddrModel();
        address.setLinkman("张三");
        address.setLinkmanPhone("13900001111");
        address.setAddress("长沙市芙蓉区五一大道1号101");
        MJServiceAllItems item = new MJServiceAllItems();
        item.setServiceId(serviceId);
        item.setNum(num);
        H5OrderParams params = new H5OrderParams();
        params.setStoreModel(store);
        params.setAddressModel(address);
        params.setServiceList(Collections.singletonList(item));
        params.setBookDate(String.valueOf(tomorrowAt(10)));
        OrderInfo[] info = {null};
        MjServiceManager.createServiceOrder(DataManager.getInstance().getLoginInfo().getMemberId(), params,
                new AbsAPICallback<OrderInfo>() {
                    @Override
                    protected void onError(ApiException ex) {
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

    private static int orders(MyServiceActivity mine) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) mine.findViewById(R.id.lv_myservice)).getAdapter()).getData().size();
    }

    /** The 我的服务 list of the 我的 tab, with its orders loaded. */
    private static MyServiceActivity myServices(MainActivity main, int count) {
        click(main, R.id.tv_tab_mine);
        click(main, R.id.rl_my_service);
        MyServiceActivity mine = follow(MyServiceActivity.class);
        RecyclerView list = mine.findViewById(R.id.lv_myservice);
        waitFor(count + " orders", () -> orders(mine) == count);
        return mine;
    }

    @Test
    public void seeShareCancelAndDeleteMyServiceOrder() {
        member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        ServiceApi.ServiceOrder order = booked("3", 1).orders.get(0);
        ServiceApi.markPaid(order.booking.id);
        MyServiceActivity mine = myServices(main, 1);
        RecyclerView list = mine.findViewById(R.id.lv_myservice);
        assertEquals("家纺洗涤", text(row(list, 0), R.id.tv_name));
        assertEquals("已预约", text(row(list, 0), R.id.tv_type));
        row(list, 0).performClick();
        MyServiceDetailActivity detail = forResult(mine, MyServiceDetailActivity.class);
        waitFor("the order", () -> text(detail, R.id.tv_orderNum).equals(order.id));
        assertEquals("王芳", text(detail, R.id.tv_houseAdviserName));
        assertEquals("139****1111", text(detail, R.id.tv_linkPhone));

        click(detail, R.id.tv_setting);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the share to be recorded", () -> order.shared);
        assertEquals("http://share.example/serviceOrder?code=" + Integer.toHexString(("share" + order.id).hashCode()),
                OnekeyShare.lastShare.get("url"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(detail, R.id.btn_cancel);
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) reasons.findViewById(R.id.reason2)).setChecked(true);
        reasons.findViewById(R.id.btn_confirm).performClick();
        waitFor("the cancel", detail::isFinishing);
        assertEquals("预约信息填写有误", order.cancelReason);
        returned();
        waitFor("the cancelled order", () -> "已取消".equals(text(row(list, 0), R.id.tv_type)));
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        waitFor("the order to be deleted", () -> orders(mine) == 0);
        assertEquals(true, order.deleted);
    }

    /** A paid order of the logged-in member, served that many hours ago (negative: still to come). */
    private static ServiceApi.ServiceOrder served(String serviceId, int hoursAgo) {
        ServiceApi.ServiceOrder order = booked(serviceId, 1).orders.get(0);
        ServiceApi.markPaid(order.booking.id);
        order.reqDate = System.currentTimeMillis() - hoursAgo * 3600 * 1000L;
        return order;
    }

    @Test
    public void evaluateAFinishedServiceThenShareIt() {
        AccountApi.Member member = member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        ServiceApi.ServiceOrder order = served("3", 5);
        MyServiceActivity mine = myServices(main, 1);
        RecyclerView list = mine.findViewById(R.id.lv_myservice);
        assertEquals("待评分", text(row(list, 0), R.id.tv_type));
        row(list, 0).performClick();
        ServiceCommentActivity comment = follow(ServiceCommentActivity.class);
        waitFor("the order", () -> "待评价".equals(text(comment, R.id.tv_type)));
        ((RatingBar) comment.findViewById(R.id.rb_score)).setRating(4);
        type(comment, R.id.et_comment, "  准时又细心  ");
        assertEquals("评价成功", clickForToast(comment, R.id.btn_submit));
        assertEquals("4.0", order.stars);
        assertEquals("准时又细心", order.evaluateContent);
        waitFor("the locked form", () -> "已评价".equals(text(comment, R.id.btn_submit)));
        assertFalse(comment.findViewById(R.id.btn_submit).isEnabled());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the share", () -> "分享成功".equals(toast()));
        assertEquals("25", member.point);
    }

    @Test
    public void aRatingAndACommentAreNeededAndOnlyFinishedServicesAreEvaluated() {
        member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        ServiceApi.ServiceOrder order = served("3", 5);
        MyServiceActivity mine = myServices(main, 1);
        row(mine.findViewById(R.id.lv_myservice), 0).performClick();
        ServiceCommentActivity comment = follow(ServiceCommentActivity.class);
        waitFor("the order", () -> "待评价".equals(text(comment, R.id.tv_type)));
        type(comment, R.id.et_comment, "很好");
        click(comment, R.id.btn_submit);
        assertEquals("请做下评分！", toast());
        ((RatingBar) comment.findViewById(R.id.rb_score)).setRating(3);
        type(comment, R.id.et_comment, "   ");
        click(comment, R.id.btn_submit);
        assertEquals("评论内容不能为空！", toast());
        // an order still to be served cannot be evaluated, whatever the app sends
        order.reqDate = System.currentTimeMillis() + 3600 * 1000L;
        type(comment, R.id.et_comment, "很好");
        click(comment, R.id.btn_submit);
        waitFor("the refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", order.isEvaluate);
    }

    /** The first view of the tree that matches. */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The order's photo screen, opened from its detail. */
    private static ServicePhotosActivity orderPhotos(MyServiceDetailActivity detail) {
        waitFor("the order", () -> text(detail, R.id.tv_orderNum).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(detail, detail.findViewById(R.id.img_add_photo).getVisibility() == View.VISIBLE ? R.id.img_add_photo : R.id.ll_photos);
        ServicePhotosActivity photos = follow(ServicePhotosActivity.class);
        waitFor("the photos", () -> photos.findViewById(R.id.manager_tips).getVisibility() == View.VISIBLE);
        return photos;
    }

    @Test
    public void addPhotosToMyServiceOrderAndDeleteOne() throws Exception {
        member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        ServiceApi.ServiceOrder order = served("3", -24);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyServiceActivity list = myServices(main, 1);
        row(list.findViewById(R.id.lv_myservice), 0).performClick();
        ServicePhotosActivity photos = orderPhotos(follow(MyServiceDetailActivity.class));
        assertEquals("添加照片", text(photos, R.id.tv_title));
        click(photos, R.id.btn_add_photo);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        MultiImageSelectorActivity picker = forResult(photos, MultiImageSelectorActivity.class);
        View screen = picker.getWindow().getDecorView();
        GridView grid = (GridView) find(screen, v -> v instanceof GridView);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        find(screen, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成(")).performClick();
        returned();
        RecyclerView mine = photos.findViewById(R.id.recy_member);
        assertEquals(2, mine.getAdapter().getItemCount());
        click(photos, R.id.btn_comp);
        waitFor("the upload", () -> "照片保存成功".equals(toast()));
        assertEquals(2, order.photos.size());
        assertNotNull(Backend.getFile(order.photos.get(0).path));

        ServicePhotosActivity again = orderPhotos(follow(MyServiceDetailActivity.class));
        RecyclerView saved = again.findViewById(R.id.recy_member);
        waitFor("the saved photos", () -> saved.getAdapter().getItemCount() == 2);
        click(again, R.id.btn_complete);
        DeletePhotoActivity delete = forResult(again, DeletePhotoActivity.class);
        row(delete.findViewById(R.id.recyclerView), 1).performClick();
        click(delete, R.id.btn_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("删除成功！", toast());
        waitFor("the photo to be deleted", () -> order.photos.size() == 1);
        returned();
        assertEquals(1, saved.getAdapter().getItemCount());
    }

    @Test
    public void freeServicesOfTheGradeAreNotCharged() {
        AccountApi.Member member = member("13800000001", "123456");
        member.gradeCode = "04";
        MainActivity main = logIn("13800000001", "123456");
        addAddress(1, "张三", "长沙市芙蓉区五一大道1号101");
        MJAllserviceActivity all = catalogue(main);
        RecyclerView items = all.findViewById(R.id.recy_sub_data);
        assertEquals("服务免费", text(row(items, 0), R.id.rtv_free_time));
        assertEquals("免费4次", text(row(items, 1), R.id.rtv_free_time));
        for (int i = 0; i < 3; i++) {
            row(items, 0).findViewById(R.id.iv_add).performClick();
        }
        for (int i = 0; i < 5; i++) {
            row(items, 1).findViewById(R.id.iv_add).performClick();
        }
        idle();
        assertEquals("¥40", text(all.findViewById(R.id.cart_view), R.id.tv_price));
        assertEquals("40", booking(book(all)).orderAmount);

        RecyclerView again = catalogue(main).findViewById(R.id.recy_sub_data);
        assertEquals("服务免费", text(row(again, 0), R.id.rtv_free_time));
        assertEquals(View.INVISIBLE, row(again, 1).findViewById(R.id.rtv_free_time).getVisibility());
    }

    @Test
    public void theBookingChecksTheCartTheTimeAndTakesTheNewStoresAdviser() {
        AccountApi.Member member = member("13800000001", "123456");
        member.gradeCode = "03";
        MainActivity main = logIn("13800000001", "123456");
        addAddress(1, "张三", "长沙市芙蓉区五一大道1号101");
        MJAllserviceActivity all = catalogue(main);
        View cart = all.findViewById(R.id.cart_view);
        cart.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择服务", toast());
        row(all.findViewById(R.id.recy_sub_data), 0).findViewById(R.id.iv_add).performClick();
        cart.findViewById(R.id.btn_submit).performClick();
        H5ServiceOrderActivity form = follow(H5ServiceOrderActivity.class);
        waitFor("the default address", () -> text(form, R.id.tv_order_address).length() > 0);
        click(form, R.id.btn_submit);
        assertEquals("请选择服务时间", toast());
        assertEquals("王芳", text(form, R.id.tv_order_adviser));

        click(form, R.id.rl_order_store);
        ChangeStoreActivity stores = forResult(form, ChangeStoreActivity.class);
        ListView list = stores.findViewById(R.id.lv_store);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        click(stores, R.id.btn_submit);
        returned();
        assertEquals("家政服务开福店", text(form, R.id.tv_order_store_name));
        assertEquals(View.GONE, form.findViewById(R.id.rl_order_adviser).getVisibility());

        // a zone where it is past noon now, so this morning is over
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + String.format("%+d",
                12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        try {
            click(form, R.id.rl_order_time);
            TimeSelectActivity time = forResult(form, TimeSelectActivity.class);
            click(time, R.id.btn_complete);
            assertEquals("未选择服务时间", toast());
            click(time, R.id.lly_time);
            assertEquals("先选择时间", toast());
            row(time.findViewById(R.id.date_list), 0).findViewById(R.id.btn_am).performClick();
            click(time, R.id.btn_complete);
            assertEquals("请选择正确的时间段", toast());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void cancellingNeedsAReasonAndEndsWhenTheAdviserSetsOut() {
        member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        served("3", -24);
        ServiceApi.ServiceOrder started = served("2", 0);
        started.reqDate += 10 * 60 * 1000L;
        MyServiceActivity mine = myServices(main, 2);
        RecyclerView list = mine.findViewById(R.id.lv_myservice);
        row(list, 0).performClick();
        MyServiceDetailActivity detail = follow(MyServiceDetailActivity.class);
        waitFor("the order", () -> text(detail, R.id.tv_orderNum).equals(started.id));
        click(detail, R.id.btn_cancel);
        assertEquals("管家已出发，不可以取消服务了！", toast());

        row(list, 1).performClick();
        MyServiceDetailActivity other = follow(MyServiceDetailActivity.class);
        waitFor("the order", () -> text(other, R.id.tv_orderNum).length() > 0 && !text(other, R.id.tv_orderNum).equals(started.id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(other, R.id.btn_cancel);
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        reasons.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择取消原因", toast());
        ((RadioButton) reasons.findViewById(R.id.reason4)).setChecked(true);
        ((EditText) reasons.findViewById(R.id.et_other)).setText("  ");
        reasons.findViewById(R.id.btn_confirm).performClick();
        assertEquals("取消原因不能为空", toast());
        assertTrue(reasons.isShowing());
    }

    /** Picks a day in the search panel's date popup (the popup opens on today). */
    private static void pickDay(MyServiceActivity mine, int field) {
        click(mine, field);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(popup, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())).performClick();
        idle();
    }

    @Test
    public void searchMyServiceOrdersByNameAndByTheDaysTheyWereBooked() {
        member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        booked("3", 1);
        booked("2", 1);
        booked("7", 1).orders.get(0).createTime -= 10 * 24 * 3600 * 1000L;
        MyServiceActivity mine = myServices(main, 3);
        click(mine, R.id.lin_search2);
        type(mine, R.id.et_search, "洗");
        click(mine, R.id.btn_confirm);
        waitFor("the orders named so", () -> orders(mine) == 2);
        click(mine, R.id.lin_search2);
        pickDay(mine, R.id.lin_start_time);
        click(mine, R.id.btn_confirm);
        assertEquals("请填写完整的起止日期", toast());
        pickDay(mine, R.id.lin_end_time);
        click(mine, R.id.btn_confirm);
        waitFor("today's orders named so", () -> orders(mine) == 1);
        click(mine, R.id.lin_search2);
        type(mine, R.id.et_search, "保洁");
        click(mine, R.id.btn_confirm);
        waitFor("no order", () -> orders(mine) == 0);
        click(mine, R.id.lin_search2);
        click(mine, R.id.btn_confirm);
        waitFor("the no-match toast", () -> "没有匹配到的服务!请重新输入!".equals(toast()));
    }

    @Test
    public void nineMemberPhotosAtMostAndDeletingNeedsATick() {
        member("13800000001", "123456");
        MainActivity main = logIn("13800000001", "123456");
        ServiceApi.ServiceOrder order = served("3", -24);
        for (int i = 0; i < 9; i++) {
            ServiceApi.Photo photo = new ServiceApi.Photo();
            photo.photoId = "m" + i;
            photo.path = "m" + i + ".jpg";
            photo.uType = "0";
            order.photos.add(photo);
        }
        row(myServices(main, 1).findViewById(R.id.lv_myservice), 0).performClick();
        ServicePhotosActivity photos = orderPhotos(follow(MyServiceDetailActivity.class));
        waitFor("the photos", () -> ((RecyclerView) photos.findViewById(R.id.recy_member)).getAdapter().getItemCount() == 9);
        click(photos, R.id.btn_add_photo);
        assertEquals("照片数量达到上限，不可继续添加照片哦", toast());
        click(photos, R.id.btn_complete);
        DeletePhotoActivity delete = forResult(photos, DeletePhotoActivity.class);
        click(delete, R.id.btn_delete);
        assertEquals("请选择图片", toast());
    }
}
