/*
 * Exercises the adviser features under Robolectric for one member whose grade and adviser each
 * test sets. It covers the shake that asks the adviser to call back, calling and chatting with the
 * adviser, the adviser's detail and photo wall, changing adviser, and changing store through the
 * address map and the store list. Sensor readings, touches, permission answers and activity
 * results are fed in by hand, and idle runs the main looper after each. Tests check what the
 * screens show and what reached the backend: AdviserApi.CALLBACKS and the member's record.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradeza.mengjie.home.ui.activity.AddAddressMapActivity;
import com.bradeza.mengjie.home.ui.activity.ChangeManagerActivity;
import com.bradeza.mengjie.home.ui.activity.ChatActivity;
import com.bradeza.mengjie.home.ui.activity.ConversationListActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.ManagerDetailActivity;
import com.bradeza.mengjie.home.ui.activity.MyManagerDetailActivity;
import com.bradeza.mengjie.home.ui.activity.PhotoWallActivity;
import com.bradeza.mengjie.home.ui.activity.SelectStoreActivity;
import com.bradeza.mengjie.home.ui.activity.WirteAddressActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import backend.AccountApi;
import backend.AdviserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** Jobs 12-15: the exclusive adviser page (shake, call, chat), the adviser's detail, my store and adviser. */
public class AdviserTest extends AppTest {

    /**
     * Set by phone(); only the tests that shake need them.
     */
    private SensorManager sensors;
    private Sensor accelerometer;
    /**
     * The simulated sensor clock in milliseconds. JUnit makes a new instance for each test, so it
     * starts at 0 every time.
     */
    private long shakeTime;

    /** A member of that grade, bound to the first store; 03/04 have its master A1 as their adviser. */
    private static AccountApi.Member member(String grade) {
        // Every test here signs in with this same phone and password.
        AccountApi.Member member = member("13800000001", "abc123");
        member.gradeCode = grade;
        // Other grades get no personal adviser of their own.
        member.houseadviserId = "03".equals(grade) || "04".equals(grade) ? "A1" : null;
        return member;
    }

    /** The phone, with an accelerometer, at rest. */
    private void phone() {
        // Registers an accelerometer with the shadow SensorManager, so a screen asking for one
        // finds it.
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
    }

    /** One jolt of the phone, 100 ms after the previous reading (the first only sets the rest). */
    private void shake() {
        shakeTime += 100;
        // Readings alternate each 100 ms: shakeTime 100 gives x=40, 200 gives x=0, 300 gives 40
        // again. So each call after the first moves 40 on the x axis.
        float x = (shakeTime / 100) % 2 == 0 ? 0 : 40;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{x, 0, 9.8f}).setTimestamp(shakeTime * 1000000).build());
        // Runs the main looper, so the listener's work and any dialog it opens happen before the
        // test looks.
        idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // a loading dialog of the main screen may still show: it is not an answer
        TextView content = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_content);
        // Null means no answer: no showing dialog, or one without a tv_content view.
        return content == null ? null : content.getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap on a view that reads its touches itself (the drag buttons of the adviser page). */
    private static void tap(View view) {
        // Down and up at the same point and time with no move between them. The view should take
        // this as a press, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void giveBack(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // Robolectric does not route results between activities itself, so this calls the caller's
        // onActivityResult with the finished screen's result code and intent.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** 我的 tab, then the row of my adviser / my store. */
    private static MyManagerDetailActivity myStoreAndAdviser(MainActivity main) {
        click(main, R.id.tv_tab_mine);
        click(main, R.id.rl_my_manager);
        return follow(MyManagerDetailActivity.class);
    }

    private static void clickRow(RecyclerView list, int position) {
        // Rows get view holders only after a layout pass; without it
        // findViewHolderForAdapterPosition returns null.
        idle(); // lays the rows out
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void adviserPageShakesCallsAndChats() {
        member("03");
        phone();
        MainActivity main = logIn("13800000001", "abc123");
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_main).getVisibility());
        assertEquals("王芳", text(main, R.id.name));

        // The first reading only sets the rest; the second is the jolt that sends the call-back
        // request.
        shake();
        shake();
        waitFor("the answer to the shake", () -> dialogText() != null);
        assertEquals("亲,您的召唤已收到,管家王芳会尽快回电", dialogText());
        // The request carries the member's phone and the adviser A1 that member("03") set.
        assertEquals("13800000001", AdviserApi.CALLBACKS.get(0).get("memberPhone"));
        assertEquals("A1", AdviserApi.CALLBACKS.get(0).get("houseAdviserId"));
        // another shake at once sends nothing more
        shake();
        assertEquals(1, AdviserApi.CALLBACKS.size());

        // With CALL_PHONE granted the call starts at once. The refused case in a later test shows
        // the other path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(main.findViewById(R.id.make_phone));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is the adviser's, not the member's.
        assertEquals("tel:13900000001", call.getDataString());

        tap(main.findViewById(R.id.send_message));
        ChatActivity chat = follow(ChatActivity.class);
        assertEquals("王芳", text(chat, R.id.tv_title));
        type(chat, R.id.et_message, "明天上午在家吗");
        click(chat, R.id.btn_send);
        // A reply from the chat id hxa1 is delivered as if the chat server had pushed it.
        EMClient.receiveMessage(EMMessage.createTxtReceiveMessage("在的，九点到", "hxa1"));
        idle();
        ListView messages = chat.findViewById(R.id.lv_messages);
        // The sent message and the reply make two rows.
        assertEquals(2, messages.getAdapter().getCount());

        click(main, R.id.btn_main_message);
        ConversationListActivity conversations = follow(ConversationListActivity.class);
        RecyclerView list = conversations.findViewById(R.id.conversation_list);
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0);
        // The one conversation opens a chat with the adviser's chat id.
        assertEquals("hxa1", follow(ChatActivity.class).getIntent().getStringExtra("hxId"));
    }

    @Test
    public void adviserDetailShowsTheAdviserFromTheServer() {
        // A3 instead of A1: what the detail shows must be this adviser's data from the server.
        member("03").houseadviserId = "A3";
        MainActivity main = logIn("13800000001", "abc123");
        click(main, R.id.iv_header);
        ManagerDetailActivity detail = follow(ManagerDetailActivity.class);
        // The signature is empty until the server answers.
        waitFor("the adviser's info", () -> text(detail, R.id.tv_qianming).length() > 0);
        assertEquals("用心服务每一个家庭", text(detail, R.id.tv_qianming));
        assertEquals("140次", text(detail, R.id.tv_serviceNum));
        assertEquals("4.9分", text(detail, R.id.tv_Average));
        assertEquals("岳麓店", text(detail, R.id.tv_StoreName));
        click(detail, R.id.to_photoWall);
        PhotoWallActivity wall = follow(PhotoWallActivity.class);
        RecyclerView visits = wall.findViewById(R.id.photo_wall_list);
        waitFor("the one visit", () -> visits.getAdapter().getItemCount() == 1);
        // Lays the rows out so that row 0 has a view holder.
        idle();
        assertEquals("家纺洗涤", ((TextView) visits.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.service_name)).getText().toString());
    }

    @Test
    public void myAdviserIsChangedToAnotherOfTheStore() {
        AccountApi.Member member = member("03");
        MainActivity main = logIn("13800000001", "abc123");
        MyManagerDetailActivity mine = myStoreAndAdviser(main);
        assertEquals("我的管家", text(mine, R.id.tv_title));
        assertEquals("王芳", text(mine, R.id.tv_manager_name));

        click(mine, R.id.tv_change_manager);
        ChangeManagerActivity change = follow(ChangeManagerActivity.class);
        ListView advisers = change.findViewById(R.id.lv_managers);
        waitFor("the store's advisers", () -> advisers.getAdapter().getCount() == 2);
        // Picks the second of the store's two advisers.
        advisers.performItemClick(null, 1, 1);
        click(change, R.id.btn_submit);
        // The screen closes itself once the server accepts the change.
        waitFor("the change", change::isFinishing);
        assertEquals("更换成功", toast());
        assertEquals("A2", member.houseadviserId);

        // The returned result makes the page show the new adviser's name and phone.
        giveBack(mine, change);
        waitFor("the new adviser", () -> text(mine, R.id.tv_manager_name).equals("李娜"));
        assertEquals("13900000002", text(mine, R.id.tv_manager_phone));
    }

    @Test
    public void storeIsChangedThroughTheMapAndTheStoreList() {
        // Grade 00 has no personal adviser, so the page is about the member's store.
        AccountApi.Member member = member("00");
        MainActivity main = logIn("13800000001", "abc123");
        MyManagerDetailActivity mine = myStoreAndAdviser(main);
        assertEquals("我的门店", text(mine, R.id.tv_title));

        click(mine, R.id.tv_change_store);
        WirteAddressActivity address = follow(WirteAddressActivity.class);
        assertEquals("新建地址", text(address, R.id.tv_title));
        click(address, R.id.adress_name);
        AddAddressMapActivity map = follow(AddAddressMapActivity.class);
        ListView places = map.findViewById(R.id.listView);
        waitFor("the places near", () -> places.getAdapter().getCount() > 0);
        // Picks the first place the map lists. Its name reaches the address screen only when the
        // map's result is handed back.
        places.performItemClick(null, 0, 0);
        giveBack(address, map);
        assertEquals("五一广场", text(address, R.id.adress_name));
        type(address, R.id.et_doorplate_name, "3栋501");
        // Submitting the address opens the store list near it.
        click(address, R.id.btn_submit);

        SelectStoreActivity select = follow(SelectStoreActivity.class);
        RecyclerView stores = select.findViewById(R.id.lv_store);
        waitFor("the stores near", () -> ((BaseQuickAdapter<?, ?>) stores.getAdapter()).getData().size() == 4);
        // The third of the four stores becomes the member's store on the backend.
        clickRow(stores, 2);
        click(select, R.id.btn_complete);
        waitFor("the change", select::isFinishing);
        assertEquals("更换成功", toast());
        assertEquals("7000900239", member.bindedStore);

        // Results go back in reverse order of opening: store list to address screen, then address
        // screen to the my-store page, which then shows the new store.
        giveBack(address, select);
        giveBack(mine, address);
        assertEquals("岳麓店", text(mine, R.id.tv_store_name));
    }

    @Test
    public void onlyExclusiveMembersSummonTheAdviserAndARefusedCallIsSaid() {
        member("00");
        phone();
        MainActivity main = logIn("13800000001", "abc123");
        // the store's master shows, but only grades 03/04 may summon
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_main).getVisibility());
        // For grade 00 the main screen's other panel stays hidden while the master shows.
        assertEquals(View.GONE, main.findViewById(R.id.rel_whole).getVisibility());
        shake();
        shake();
        // Two readings, yet neither a dialog nor a request: the shake is ignored for this grade.
        assertNull(dialogText());
        assertTrue(AdviserApi.CALLBACKS.isEmpty());

        tap(main.findViewById(R.id.make_phone));
        // Without the grant, the call button asks for the permission. Robolectric records that
        // request as a started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // No permission dialog runs here, so the denial is delivered by calling
        // onRequestPermissionsResult directly.
        main.onRequestPermissionsResult(2, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("用户拒绝申请权限", toast());
    }

    @Test
    public void anExclusiveMemberPicksAnAdviserOfTheNewStore() {
        AccountApi.Member member = member("04");
        logIn("13800000001", "abc123");
        SelectStoreActivity select = launch(SelectStoreActivity.class, near("岳麓书院"));
        // For this grade the store list's button reads 下一步, since an adviser of the new store is
        // picked next.
        assertEquals("下一步", text(select, R.id.btn_complete));
        RecyclerView stores = select.findViewById(R.id.lv_store);
        waitFor("the stores near", () -> ((BaseQuickAdapter<?, ?>) stores.getAdapter()).getData().size() == 4);
        clickRow(stores, 0);
        click(select, R.id.btn_complete);

        ChangeManagerActivity change = follow(ChangeManagerActivity.class);
        ListView advisers = change.findViewById(R.id.lv_managers);
        waitFor("the new store's advisers", () -> advisers.getAdapter().getCount() == 2);
        // Submitting before any adviser is selected is refused.
        click(change, R.id.btn_submit);
        assertEquals("请选择一位管家", toast());
        advisers.performItemClick(null, 0, 0);
        click(change, R.id.btn_submit);
        waitFor("the change", change::isFinishing);
        assertEquals("更换成功", toast());
        // Both the new store and its adviser A3 are saved on the member.
        assertEquals("7000900239", member.bindedStore);
        assertEquals("A3", member.houseadviserId);
        giveBack(select, change);
        // The adviser screen's result makes the store list close as well.
        assertTrue(select.isFinishing());
    }

    @Test
    public void emptyListsLeaveNothingToPick() {
        AccountApi.Member member = member("03");
        // The member's store has no advisers, and the member has no adviser of their own.
        member.bindedStore = "7000900241";
        member.houseadviserId = null;
        MainActivity main = logIn("13800000001", "abc123");
        // a store without adviser: the page shows its default over the adviser panel
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_whole).getVisibility());

        SelectStoreActivity select = launch(SelectStoreActivity.class, near("天安门"));
        // An empty list looks the same before and after the search, so the test waits for the
        // refresh to stop.
        waitFor("the search", () -> !((android.support.v4.widget.SwipeRefreshLayout) select.findViewById(R.id.refresh_view)).isRefreshing());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) select.findViewById(R.id.lv_store)).getAdapter()).getData().size());
        // Tapping the button with nothing picked is refused.
        click(select, R.id.btn_complete);
        assertEquals("请选择一个门店", toast());

        MyManagerDetailActivity mine = myStoreAndAdviser(main);
        click(mine, R.id.tv_change_manager);
        ChangeManagerActivity change = follow(ChangeManagerActivity.class);
        // The empty view shows once the store's adviser list comes back empty.
        waitFor("the store's advisers", () -> change.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        click(change, R.id.btn_submit);
        assertEquals("请选择一位管家", toast());
        // Neither refusal changed the member's store on the backend.
        assertEquals("7000900241", member.bindedStore);
    }

    @Test
    public void aMemberWithoutStoreIsAskedToBindOne() {
        // A member with no store at all.
        member("00").bindedStore = null;
        MainActivity main = logIn("13800000001", "abc123");
        assertEquals(View.GONE, main.findViewById(R.id.lin_main).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rel_whole).getVisibility());
        click(main, R.id.tv_tab_mine);
        click(main, R.id.rl_my_manager);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("请选择一家"));
        // Confirming opens the address screen to bind a store. The intent carries type 5 and mode
        // "mine", the same mode near() passes to the store list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent bind = nextStarted();
        assertEquals(WirteAddressActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(5, bind.getIntExtra("type", 0));
        assertEquals("mine", bind.getStringExtra("mode"));
    }

    /** The store list for an address picked at a place of the map's table. */
    private static Intent near(String place) {
        // Builds the PoiInfo that the store list reads from its POI_INFO extra, out of a named
        // place of the table.
        PlaceTable.Place p = PlaceTable.find(place);
        PoiInfo poi = new PoiInfo();
        poi.name = p.name;
        poi.city = p.city;
        poi.address = p.address;
        poi.location = p.location();
        return new Intent(RuntimeEnvironment.getApplication(), SelectStoreActivity.class)
                .putExtra(SelectStoreActivity.POI_INFO, poi).putExtra("mode", "mine");
    }
}
