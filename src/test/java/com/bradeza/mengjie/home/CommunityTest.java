/*
 * Robolectric tests that drive the app's address, community map and member screens against the
 * local backend, using AppTest's login, click and wait helpers. Robolectric only records the
 * screens the app asks for, so each test starts them itself with follow, and back hands a finished
 * screen's result to its caller. The map helpers pick markers by the "infoModel" string in their
 * extra bundle. Backend data such as CommunityApi.ORDERS is shared static state that a test may
 * change, so each test depends on AppTest's reset before it runs.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.ui.activity.ActivityStoreManagerList;
import com.bradeza.mengjie.home.ui.activity.AddAddressMapActivity;
import com.bradeza.mengjie.home.ui.activity.ImageDetailsActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.MJAllserviceActivity;
import com.bradeza.mengjie.home.ui.activity.ReceiptAddrListActivty;
import com.bradeza.mengjie.home.ui.activity.WirteAddressActivity;
import com.bradeza.mengjie.home.ui.activity.community.ActivityMemberServiceDetail;
import com.bradeza.mengjie.home.ui.activity.community.ActivityMembers;
import com.bradeza.mengjie.home.ui.activity.community.ActivityMembersDetail;
import com.bradeza.mengjie.home.ui.activity.community.ChangeAdressActivity;
import com.bradeza.mengjie.home.ui.activity.community.CommentListActivity;
import com.bradeza.mengjie.home.ui.activity.community.MenjieCommunityActivity;
import com.bradeza.mengjie.home.ui.activity.community.OrderListActivity;
import com.bradeza.mengjie.home.ui.activity.community.ServicePhotoWall;

import java.util.ArrayList;
import java.util.List;

import backend.CommunityApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 27 (receipt and service addresses), 32 (the community map) and 35 (members and likes). */
public class CommunityTest extends AppTest {

    /**
     * The view must exist and be a TextView, or this throws; callers use it on rows and dialog
     * decor views as well as whole screens.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Idling first lets the RecyclerView lay out pending adapter changes. Only rows that are
     * currently bound have a view holder, so a row that is not on screen gives a
     * NullPointerException here.
     */
    private static View row(Activity activity, int list, int position) {
        idle();
        RecyclerView rows = activity.findViewById(list);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts adapter items rather than views on screen, so rows that are not bound yet still
     * count.
     */
    private static int rows(Activity activity, int list) {
        RecyclerView rows = activity.findViewById(list);
        return rows.getAdapter().getItemCount();
    }

    /** Gives the finished screen's result to the screen that started it, as the system does. */
    private static void back(Activity caller, Activity callee) {
        // Requires the callee to have finished, which is when its result is set. Its starting
        // intent lets Robolectric find the request code the caller used, as the system would.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        idle();
    }

    /**
     * Only a key-down Enter is sent after the text is set; that is how the search field submits,
     * with no separate search button pressed.
     */
    private static void enter(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Opens the address list of the 我的 tab's row (service or receipt addresses). */
    private static ReceiptAddrListActivty addresses(MainActivity main, int entry, int count) {
        click(main, R.id.tv_tab_mine);
        click(main, entry);
        ReceiptAddrListActivty list = follow(ReceiptAddrListActivty.class);
        waitFor(count + " addresses", () -> rows(list, R.id.address_lv) == count + 1);
        return list;
    }

    @Test
    public void addAServiceAddressSyncedToTheReceiptAddresses() {
        // The account must exist on the backend before the login screen can accept it.
        member("13812345678", "abc123");
        MainActivity main = logIn("13812345678", "abc123");
        ReceiptAddrListActivty list = addresses(main, R.id.rl_my_serviceAddr, 0);
        assertEquals("服务地址", text(list, R.id.tv_title));
        // With no addresses, row 0 is the add row.
        row(list, R.id.address_lv, 0).findViewById(R.id.add_address_ll).performClick();
        WirteAddressActivity form = follow(WirteAddressActivity.class);
        assertEquals("新增服务地址", text(form, R.id.tv_title));
        // The form fills the contact name in from the logged-in member, whose name member() set.
        assertEquals("测试会员", text(form, R.id.et_name));

        click(form, R.id.adress_name);
        AddAddressMapActivity map = follow(AddAddressMapActivity.class);
        ListView places = map.findViewById(R.id.listView);
        // Before any search the place list shows a single place around the first location fix.
        waitFor("the places at the first fix", () -> places.getChildCount() == 1);
        assertEquals("五一广场", text(places.getChildAt(0), R.id.tv_name));
        enter(map, R.id.et_search_adrees, "岳麓书院");
        waitFor("the places found", () -> "岳麓书院".equals(text(places.getChildAt(0), R.id.tv_name)));
        BaiduMap pois = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // A tapped search marker shows its place as a toast of the form "name: address".
        pois.performMarkerClick(pois.getMarkers().get(0));
        waitFor("the place's detail", () -> "岳麓书院: 岳麓区麓山南路273号".equals(toast()));
        // Picking a place finishes the map screen with that place as its result.
        shadowOf(places).performItemClick(0);
        back(form, map);
        assertEquals("岳麓书院", text(form, R.id.adress_name));

        type(form, R.id.et_doorplate_name, "3栋201");
        // Ticking this box makes the submit store the address among receipt addresses as well,
        // which the end of the test checks, so the test waits for the form to finish rather than
        // for one reply.
        click(form, R.id.cb_select);
        click(form, R.id.btn_submit);
        waitFor("both addresses to be saved", form::isFinishing);
        assertEquals("成功添加地址", toast());
        back(list, form);
        waitFor("the new address", () -> rows(list, R.id.address_lv) == 2);
        View added = row(list, R.id.address_lv, 0);
        // The row joins province, city, district, the picked place and the doorplate with no
        // separators.
        assertEquals("湖南省长沙市岳麓区岳麓书院3栋201", text(added, R.id.tv_address));
        assertEquals(View.VISIBLE, added.findViewById(R.id.tv_default).getVisibility());

        // Closes the service list before the receipt list is opened from the same tab.
        list.finish();
        ReceiptAddrListActivty receipt = addresses(main, R.id.rl_mall_address, 1);
        assertEquals("收货地址", text(receipt, R.id.tv_title));
        assertEquals("湖南省长沙市岳麓区岳麓书院3栋201", text(row(receipt, R.id.address_lv, 0), R.id.tv_address));
    }

    @Test
    public void theDefaultAddressIsKeptAndPicked() {
        member("13812345678", "abc123");
        MainActivity main = logIn("13812345678", "abc123");
        addAddress(1, "张三", "五一大道1号");
        addAddress(1, "李四", "车站中路100号");
        ReceiptAddrListActivty list = addresses(main, R.id.rl_my_serviceAddr, 2);
        // The first address added comes first in the list and is the default.
        assertEquals("张三", text(row(list, R.id.address_lv, 0), R.id.tv_name));
        // Deleting the default is refused at once with a toast, before any backend call, so no
        // wait is needed.
        row(list, R.id.address_lv, 0).findViewById(R.id.ll_delete).performClick();
        assertEquals("请将默认地址设置为其他地址再删除！", toast());
        click(list, R.id.btn_submit);
        assertEquals("请选择地址!", toast());

        // Selecting a row and submitting makes it the default; the list then puts the default
        // first.
        row(list, R.id.address_lv, 1).performClick();
        click(list, R.id.btn_submit);
        waitFor("李四 to be the default", () -> "李四".equals(((ReceiptAddrModel) ((BaseQuickAdapter) ((RecyclerView) list
                .findViewById(R.id.address_lv)).getAdapter()).getItem(0)).getLinkman()));
        assertEquals(View.VISIBLE, row(list, R.id.address_lv, 0).findViewById(R.id.tv_default).getVisibility());
        row(list, R.id.address_lv, 1).findViewById(R.id.ll_delete).performClick();
        // Row 1 is now 张三, no longer the default, so the delete goes through and two rows remain:
        // one address and the add row.
        waitFor("张三's address to be deleted", () -> rows(list, R.id.address_lv) == 2);

        // picking (as the booking form does): the address passed in is preselected and returned
        addAddress(1, "王五", "东风路50号");
        // Type 1 with a selected id opens the list in picking mode, as the booking form does.
        Intent pick = new Intent(main, ReceiptAddrListActivty.class).putExtra("type", 1);
        // Backend ids count the addresses added since the reset before each test.
        pick.putExtra("SelectAdressId", "3"); // the third address added
        ReceiptAddrListActivty picker = launch(ReceiptAddrListActivty.class, pick);
        // Three rows are two addresses plus the add row, because 张三's address was deleted.
        waitFor("the addresses", () -> rows(picker, R.id.address_lv) == 3);
        // Submitting without tapping a row returns the preselected address as the screen's result.
        click(picker, R.id.btn_submit);
        ReceiptAddrModel picked = shadowOf(picker).getResultIntent().getParcelableExtra("receiptAddrModel");
        assertEquals("王五", picked.getLinkman());
    }

    @Test
    public void theAddressFormAndMapChecks() {
        member("13812345678", "abc123");
        MainActivity main = logIn("13812345678", "abc123");
        // Type 4 opens the form without a prefilled address, so the first check to fail is the
        // missing address.
        WirteAddressActivity form = launch(WirteAddressActivity.class,
                new Intent(main, WirteAddressActivity.class).putExtra("type", 4));
        click(form, R.id.btn_submit);
        assertEquals("请选择地址", toast());

        click(form, R.id.adress_name);
        AddAddressMapActivity map = follow(AddAddressMapActivity.class);
        ListView places = map.findViewById(R.id.listView);
        waitFor("the places at the first fix", () -> places.getAdapter().getCount() == 1);
        // A search with no match only shows a toast and leaves the place list as it was, so item 0
        // is still the first-fix place.
        enter(map, R.id.et_search_adrees, "火星基地");
        waitFor("nothing found", () -> "未找到结果".equals(toast()));
        shadowOf(places).performItemClick(0);
        back(form, map);

        // The checks run in order (address, then doorplate, then phone), and each failure shows
        // its toast and stops the submit.
        click(form, R.id.btn_submit);
        assertEquals("请填写详细门牌号", toast());
        type(form, R.id.et_doorplate_name, "1号");
        // A seven-digit number fails the phone check, and the form stays open.
        type(form, R.id.et_phone, "1381234");
        click(form, R.id.btn_submit);
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(form.isFinishing());
    }

    private static BaiduMap map(MenjieCommunityActivity community) {
        return ((MapView) community.findViewById(R.id.bmapView)).getMap();
    }

    /** The markers of one kind ("nearModel", "zonModel", "distriModel", "streetModel"). */
    private static List<Marker> markers(MenjieCommunityActivity community, String kind) {
        List<Marker> markers = new ArrayList<>();
        for (Marker marker : map(community).getMarkers()) {
            if (kind.equals(marker.getExtraInfo().getString("infoModel"))) {
                markers.add(marker);
            }
        }
        return markers;
    }

    /**
     * Waits for exactly the expected count first, so the index refers to the full set. When next
     * is given, it also waits until the markers that the tap loads appear.
     */
    private static void tap(MenjieCommunityActivity community, String kind, int index, int expected, String next) {
        waitFor(expected + " " + kind + " markers", () -> markers(community, kind).size() == expected);
        map(community).performMarkerClick(markers(community, kind).get(index));
        if (next != null) {
            waitFor(next + " markers", () -> !markers(community, next).isEmpty());
        }
    }

    /**
     * The shared start of the community tests: a logged-in member on the community screen, with
     * five district tabs and one nearby outlet marker.
     */
    private static MenjieCommunityActivity community() {
        member("13812345678", "abc123");
        MainActivity main = logIn("13812345678", "abc123");
        click(main, R.id.btn_main_community);
        MenjieCommunityActivity community = follow(MenjieCommunityActivity.class);
        waitFor("the district tabs and outlets", () -> rows(community, R.id.tb_city) == 5
                && markers(community, "nearModel").size() == 1);
        return community;
    }

    @Test
    public void browseTheCommunityMapStoresAndCities() {
        MenjieCommunityActivity community = community();
        assertEquals("长沙市", text(community, R.id.btn_complete));
        // Tapping the nearby outlet loads its store markers.
        tap(community, "nearModel", 0, 1, "zonModel");
        assertEquals(4, markers(community, "zonModel").size());
        tap(community, "zonModel", 0, 4, null);
        View[] store = new View[1];
        // Scans every dialog shown so far and keeps the last one still showing with a store-name
        // view. Its decor view is kept because the same sheet is refilled when another store is
        // tapped later.
        waitFor("the store", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                store[0] = dialog.isShowing() && dialog.findViewById(R.id.tv_store_name) != null ? dialog.getWindow().getDecorView() : store[0];
            }
            return store[0] != null;
        });
        View sheet = store[0];
        assertEquals("五一广场店", text(sheet, R.id.tv_store_name));
        assertEquals("4.5分", text(sheet, R.id.tv_num));
        assertEquals("（2）", text(sheet, R.id.store_commentCount));
        assertEquals("吴磊", text(sheet, R.id.tv_speak_name));
        assertEquals("整理得井井有条", text(sheet, R.id.evaluateContent));
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.listView)).getAdapter().getItemCount());

        // Each sheet button starts one screen; follow takes the started screens in the order they
        // were asked for.
        sheet.findViewById(R.id.bt_manage).performClick();
        ActivityStoreManagerList advisers = follow(ActivityStoreManagerList.class);
        waitFor("the store's advisers", () -> ((ListView) advisers.findViewById(R.id.lv_managers)).getCount() == 2);
        sheet.findViewById(R.id.ln_content).performClick();
        CommentListActivity comments = follow(CommentListActivity.class);
        waitFor("the comments", () -> rows(comments, R.id.comment_list) == 2);
        assertEquals("收纳整理", text(row(comments, R.id.comment_list, 0), R.id.service_name));
        sheet.findViewById(R.id.ln_sevc).performClick();
        OrderListActivity orders = follow(OrderListActivity.class);
        waitFor("the service orders", () -> rows(orders, R.id.service_list) == 3);
        click(orders, R.id.btn_complete);
        // Only the request is checked; the all-services screen is not started.
        assertEquals(MJAllserviceActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(orders, R.id.service_list, 1).performClick();
        ActivityMemberServiceDetail detail = follow(ActivityMemberServiceDetail.class);
        waitFor("the order", () -> "日常保洁".equals(text(detail, R.id.service_name)));
        // The like row stays hidden for an order reached from a store's order list.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_dianzan).getVisibility());

        // a store with no comments and no service orders shows none of the store before's
        CommunityApi.ORDERS.remove("900006");
        // The fourth store marker of the same district gives a store with nothing to list.
        tap(community, "zonModel", 3, 4, null);
        // The sheet is the same view, refilled, so the test waits on its text rather than for a
        // new dialog.
        waitFor("雨花店", () -> "雨花店".equals(text(sheet, R.id.tv_store_name)));
        assertEquals("（0）", text(sheet, R.id.store_commentCount));
        assertEquals("（0）", text(sheet, R.id.tv_orderCount));
        assertEquals(View.GONE, sheet.findViewById(R.id.ln_content_star).getVisibility());
        assertEquals(0, ((RecyclerView) sheet.findViewById(R.id.listView)).getAdapter().getItemCount());

        // a district tab shows its stores; another city comes from the city list
        row(community, R.id.tb_city, 2).performClick();
        waitFor("岳麓区's store", () -> markers(community, "zonModel").size() == 1);
        click(community, R.id.btn_complete);
        ChangeAdressActivity cities = follow(ChangeAdressActivity.class);
        ListView list = cities.findViewById(R.id.listview_city);
        waitFor("the cities", () -> list.getCount() == 2);
        // Item 1 is 武汉市, because the city list sorts by pinyin letter.
        shadowOf(list).performItemClick(1);
        back(community, cities);
        // The new city's districts replace the tabs: 武汉 has two.
        waitFor("武汉's districts", () -> rows(community, R.id.tb_city) == 2);
        tap(community, "nearModel", 0, 1, "zonModel");
        assertEquals(1, markers(community, "zonModel").size());
    }

    @Test
    public void citiesAreSortedByPinyin() {
        member("13812345678", "abc123");
        MainActivity main = logIn("13812345678", "abc123");
        ChangeAdressActivity cities = launch(ChangeAdressActivity.class, new Intent(main, ChangeAdressActivity.class)
                .putExtra("city", "武汉市").putExtra("currentCity", "长沙市"));
        ListView list = cities.findViewById(R.id.listview_city);
        waitFor("the cities", () -> list.getChildCount() == 2);
        assertEquals("长沙市", text(list.getChildAt(0), R.id.tv_city_name));
        assertEquals("C", text(list.getChildAt(0), R.id.tv_city_letter));
        assertEquals("武汉市", text(list.getChildAt(1), R.id.tv_city_name));
        assertEquals("W", text(list.getChildAt(1), R.id.tv_city_letter));
        // This check view is hidden when the city passed in differs from the current city.
        assertEquals(View.GONE, cities.findViewById(R.id.check_city).getVisibility());

        View bar = cities.findViewById(R.id.sidrbar);
        long now = SystemClock.uptimeMillis();
        // The touch's y coordinate is height × 22.5/27, the middle of the 23rd of 27 equal bands
        // of the side bar; the list is expected to jump to position 1, the city under W.
        float letterW = bar.getHeight() * (22.5f / 27);
        // x is 1 and y is the band's middle; a single down event is enough to move the list's
        // selection.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, letterW, 0));
        assertEquals(1, list.getSelectedItemPosition());
    }

    @Test
    public void likeAServiceOfANeighbour() {
        MenjieCommunityActivity community = community();
        // Switches the map to members' services, so the district and street markers load instead
        // of stores.
        click(community, R.id.serch_store_service);
        tap(community, "distriModel", 0, 4, "streetModel");
        // Tapping a street marker opens the street's members list.
        tap(community, "streetModel", 0, 2, null);
        ActivityMembers members = follow(ActivityMembers.class);
        waitFor("the street's members", () -> rows(members, R.id.members_view) == 1);
        assertEquals("被赞数：0", text(row(members, R.id.members_view, 0), R.id.member_belike_num));
        row(members, R.id.members_view, 0).performClick();
        ActivityMembersDetail member = follow(ActivityMembersDetail.class);
        waitFor("the member", () -> "周敏".equals(text(member, R.id.tv_member_name)));
        assertEquals("钻石会员", text(member, R.id.vip_grade));
        waitFor("the member's services", () -> rows(member, R.id.vip_service_list) == 2);
        row(member, R.id.vip_service_list, 0).performClick();
        ActivityMemberServiceDetail detail = follow(ActivityMemberServiceDetail.class);
        waitFor("the order", () -> "王管家打扫得很仔细".equals(text(detail, R.id.service_evaluate)));
        click(detail, R.id.iv_like);
        waitFor("the like", () -> "已点赞".equals(toast()));
        // The same intent starts a fresh member screen, whose counts come from the backend again
        // after the like.
        ActivityMembersDetail again = launch(ActivityMembersDetail.class, member.getIntent());
        waitFor("the like to count", () -> "被赞数：1".equals(text(again, R.id.member_belike_num))
                && rows(again, R.id.vip_service_list) == 2);
        // no second like of that order until the members list closes, while the orders still show
        row(again, R.id.vip_service_list, 0).performClick();
        ActivityMemberServiceDetail liked = follow(ActivityMemberServiceDetail.class);
        waitFor("the order again", () -> "日常保洁".equals(text(liked, R.id.service_name)));
        assertFalse(liked.findViewById(R.id.iv_like).isClickable());
        // the member's other order is not liked yet
        ((RecyclerView) again.findViewById(R.id.vip_service_list)).scrollToPosition(1);
        row(again, R.id.vip_service_list, 1).performClick();
        assertTrue(follow(ActivityMemberServiceDetail.class).findViewById(R.id.iv_like).isClickable());

        // The first order screen is still open, so its photo wall link can be used after the
        // others.
        click(detail, R.id.view_photo_wall);
        ServicePhotoWall wall = follow(ServicePhotoWall.class);
        waitFor("the adviser's photos", () -> rows(wall, R.id.recy_manager) == 3);
        assertEquals("900001", text(wall, R.id.service_order_id));
        row(wall, R.id.recy_manager, 1).performClick();
        ImageDetailsActivity photo = follow(ImageDetailsActivity.class);
        // The index shows the tapped position plus one over the number of photos: position 1 of 3
        // gives "2/3".
        assertEquals("2/3", text(photo, R.id.tv_index));
    }
}
