/*
 * Robolectric tests for the app's content screens: the health article list and its favourites, the
 * "my favourites" screen with batch removal, the events list, and the main screen's service
 * introductions. Favourites live in two places, the server-side NewsApi.FAVOURITES per member and
 * the local FavArticleUtil store, and the tests check that both agree after each action. Helpers
 * locate a fragment's view by type and read bound RecyclerView rows. They also feed synthetic
 * touch streams, so drag and tap gestures go through the layouts' own touch handling rather than
 * performClick. The login, navigation and waiting helpers are inherited from AppTest.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bradeza.mengjie.home.ui.activity.ConsultActivity;
import com.bradeza.mengjie.home.ui.activity.EventActivity;
import com.bradeza.mengjie.home.ui.activity.EventDetailActivity;
import com.bradeza.mengjie.home.ui.activity.EventDetailWebActivity;
import com.bradeza.mengjie.home.ui.activity.GridviewDetailActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.MyCollectionActivity;
import com.bradeza.mengjie.home.ui.activity.NewsDetailActivity;
import com.bradeza.mengjie.home.ui.fragment.CollectionHealthFragment;
import com.bradeza.mengjie.home.ui.fragment.CollectionServiceFragment;
import com.bradeza.mengjie.home.ui.fragment.HealthHomeFragment;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullToRefreshLayout;
import com.bradeza.mengjie.home.utils.FavArticleUtil;

import java.util.Arrays;
import java.util.LinkedHashSet;

import backend.AccountApi;
import backend.NewsApi;
import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Test;

/** Jobs 16, 17, 37 and 40: news and favourites, my favourites, events, service introductions. */
public class NewsTest extends AppTest {

    /**
     * Returns the view of the first fragment in the activity's fragment manager that is an
     * instance of the given type. Throws AssertionError when none is attached.
     */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Idles so the row is bound. A position not currently laid out gives a null holder and a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a row's favourite label; the tests compare it with 收藏 and 已收藏.
     */
    private static String mark(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.news_item_collection)).getText().toString();
    }

    /** The screen comes back to the front, as after the screen above it closes. */
    private static void backTo(Activity screen) {
        // Pausing and then resuming through the instrumentation runs the screen's onPause and
        // onResume callbacks, so anything it reloads on resume is refreshed.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnResume(screen);
        idle();
    }

    /** A finger drags the content of the layout by dy pixels (down when positive) and lets go. */
    private static void pull(PullToRefreshLayout layout, float dy) {
        // All events share time t. The finger goes down at the centre, moves in ten steps of
        // dy/10, and lifts at y + dy. For dy = -600 the moves run from y - 60 to y - 600, an
        // upward drag.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** A finger taps the middle of the view, through the screen's touch dispatch. */
    private static void tap(View view) {
        // The window location plus half the size gives the view's centre in window coordinates.
        // That suits dispatching from the root view, so hit testing and touch listeners run as for
        // a real finger. The up event is stamped 50 ms after the down.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * The last URL loaded into the WebView, read through its shadow.
     */
    private static String page(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void job16ReadAnArticleFavouriteAndShareIt() {
        AccountApi.Member m = member("13800000016", "abc123");
        MainActivity main = logIn("13800000016", "abc123");
        click(main, R.id.btn_main_consult);
        ConsultActivity consult = follow(ConsultActivity.class);
        View health = page(consult, HealthHomeFragment.class);
        RecyclerView rows = health.findViewById(R.id.recyclerView);
        // The first page holds ten articles. Row 1 is article 102, not yet favourited.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        idle();
        assertEquals("床品多久换洗一次才健康", ((TextView) health.findViewById(R.id.tv_new_title)).getText().toString());
        assertEquals("收藏", mark(rows, 1));

        row(rows, 1).performClick();
        NewsDetailActivity detail = follow(NewsDetailActivity.class);
        // The detail screen loads the article page URL with the row's id.
        assertTrue(page((WebView) detail.findViewById(R.id.webView)).endsWith("/api/v3/memberService/article/page?id=102"));
        click(detail, R.id.id_collect);
        waitFor("the favourite", () -> "收藏成功".equals(toast()));
        // The server now holds exactly one favourite for the member, article 102.
        assertEquals(Arrays.asList("102"), Arrays.asList(NewsApi.FAVOURITES.get(m.memberId).toArray()));
        click(detail, R.id.id_share);
        assertEquals("被芯晾晒的正确方法", OnekeyShare.lastShare.get("text"));

        // After the detail closes, the consult screen is resumed, and the list re-reads its marks
        // so row 1 shows 已收藏.
        detail.onBackPressed();
        backTo(consult);
        assertEquals("已收藏", mark(rows, 1));
    }

    @Test
    public void pullingRefreshesAndLoadsMoreAndTheSearchSeesEveryLoadedTitle() {
        member("13800000016", "abc123");
        click(logIn("13800000016", "abc123"), R.id.btn_main_consult);
        ConsultActivity consult = follow(ConsultActivity.class);
        View health = page(consult, HealthHomeFragment.class);
        PullToRefreshLayout refresh = health.findViewById(R.id.refresh_view);
        RecyclerView rows = health.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);

        // The list must already sit at its last row for the upward drag to load more. The second
        // page adds two articles, 10 → 12.
        rows.scrollToPosition(9);
        idle();
        pull(refresh, -600);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 12);
        rows.scrollToPosition(0);
        idle();
        // A downward pull from the top refreshes and resets the list to the first page of ten.
        pull(refresh, 600);
        waitFor("the refresh", () -> refresh.getState() != PullToRefreshLayout.REFRESHING);
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollToPosition(9);
        idle();
        pull(refresh, -600);
        waitFor("the second page again", () -> rows.getAdapter().getItemCount() == 12);

        click(consult, R.id.ic_search);
        click(consult, R.id.lin_search2);
        click(consult, R.id.lin_search2);
        // The search filters the articles loaded so far. "晒" matches exactly one loaded title.
        type(consult, R.id.search_title_et, "晒");
        RecyclerView found = consult.findViewById(R.id.refresh_recyclerview).findViewById(R.id.recyclerView);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("被芯晾晒的正确方法",
                ((TextView) row(found, 0).findViewById(R.id.news_item_title)).getText().toString());
        assertEquals(View.GONE, consult.findViewById(R.id.data_empty).getVisibility());
        type(consult, R.id.search_title_et, "没有的词");
        // A query that matches nothing empties the results and shows the data_empty view.
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, consult.findViewById(R.id.data_empty).getVisibility());
    }

    @Test
    public void theListMarksFollowTheServerAndAnUnfavouriteInTheDetailLeavesMyFavourites() {
        AccountApi.Member m = member("13800000016", "abc123");
        // The server marks only article 101, while the local store holds 102.
        NewsApi.FAVOURITES.put(m.memberId, new LinkedHashSet<>(Arrays.asList("101")));
        FavArticleUtil.putToFav("102", "102");
        MainActivity main = logIn("13800000016", "abc123");
        click(main, R.id.btn_main_consult);
        ConsultActivity consult = follow(ConsultActivity.class);
        RecyclerView rows = page(consult, HealthHomeFragment.class).findViewById(R.id.recyclerView);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals("已收藏", mark(rows, 0));
        assertEquals("收藏", mark(rows, 1));
        // After the list loads, the local store follows the server, so 102's local entry is gone
        // and row 1 shows 收藏.
        assertFalse(FavArticleUtil.hasFav("102"));

        click(main, R.id.tv_tab_mine);
        click(main, R.id.rl_my_collection);
        MyCollectionActivity collection = follow(MyCollectionActivity.class);
        View healthPage = page(collection, CollectionHealthFragment.class);
        RecyclerView favourites = healthPage.findViewById(R.id.rv_collection);
        waitFor("the favourites", () -> favourites.getAdapter().getItemCount() == 1);
        row(favourites, 0).performClick();
        Intent opened = nextStarted();
        // Robolectric does not start activities itself, so the detail is launched with the intent
        // the favourites row started.
        NewsDetailActivity detail = launch(NewsDetailActivity.class, opened);
        click(detail, R.id.id_collect);
        waitFor("the unfavourite", () -> "已取消收藏".equals(toast()));
        // The unfavourite clears both the server entry and the local one.
        assertTrue(NewsApi.FAVOURITES.get(m.memberId).isEmpty());
        assertFalse(FavArticleUtil.hasFav("101"));
        detail.onBackPressed();
        // Hands the detail's result back to the favourites screen as the reply to that intent. The
        // row disappears and the empty tip shows.
        shadowOf(collection).receiveResult(opened, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        idle();
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, healthPage.findViewById(R.id.tv_collection_empty).getVisibility());
    }

    @Test
    public void job17BatchRemoveMyFavourites() {
        AccountApi.Member m = member("13800000017", "abc123");
        NewsApi.FAVOURITES.put(m.memberId, new LinkedHashSet<>(Arrays.asList("101", "102", "113")));
        for (String id : Arrays.asList("101", "102", "113")) {
            FavArticleUtil.putToFav(id, id);
        }
        MainActivity main = logIn("13800000017", "abc123");
        click(main, R.id.tv_tab_mine);
        click(main, R.id.rl_my_collection);
        MyCollectionActivity collection = follow(MyCollectionActivity.class);
        View healthPage = page(collection, CollectionHealthFragment.class);
        View servicePage = page(collection, CollectionServiceFragment.class);
        RecyclerView health = healthPage.findViewById(R.id.rv_collection);
        RecyclerView service = servicePage.findViewById(R.id.rv_collection);
        // The three favourites split into two on the health tab and one on the service tab.
        waitFor("both tabs", () -> health.getAdapter().getItemCount() == 2 && service.getAdapter().getItemCount() == 1);
        assertEquals("被芯晾晒的正确方法",
                ((TextView) row(health, 0).findViewById(R.id.collection_title)).getText().toString());

        // btn_complete switches to the edit list, which holds all three favourites together.
        click(collection, R.id.btn_complete);
        RecyclerView all = collection.findViewById(R.id.my_allView).findViewById(R.id.recyclerView);
        assertEquals(3, all.getAdapter().getItemCount());
        click(collection, R.id.btn_submit);
        // Submitting with nothing selected raises no toast.
        assertNull(toast());
        // The checkbox is ticked through real touch dispatch, while the other two rows are
        // selected by clicking the whole row.
        tap(row(all, 0).findViewById(R.id.cb_slect));
        assertTrue(((CheckBox) row(all, 0).findViewById(R.id.cb_slect)).isChecked());
        for (int i = 1; i < 3; i++) {
            row(all, i).performClick();
        }
        click(collection, R.id.btn_submit);
        waitFor("the removal", () -> "取消成功".equals(toast()));
        // The batch removal clears the server set, the local store and both tabs. It also hides
        // btn_complete.
        assertTrue(NewsApi.FAVOURITES.get(m.memberId).isEmpty());
        assertFalse(FavArticleUtil.hasFav("101") || FavArticleUtil.hasFav("102") || FavArticleUtil.hasFav("113"));
        assertEquals(0, all.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, healthPage.findViewById(R.id.tv_collection_empty).getVisibility());
        assertEquals(View.VISIBLE, servicePage.findViewById(R.id.tv_collection_empty).getVisibility());
        assertEquals(View.GONE, collection.findViewById(R.id.btn_complete).getVisibility());
    }

    @Test
    public void job37EventsOpenByTheirType() {
        member("13800000037", "abc123");
        MainActivity main = logIn("13800000037", "abc123");
        click(main, R.id.btn_main_event);
        EventActivity events = follow(EventActivity.class);
        ListView list = events.findViewById(R.id.lv_events);
        waitFor("the events", () -> list.getAdapter().getCount() == 2);

        // The event at position 0 opens the native detail screen, whose title is filled in after
        // loading.
        shadowOf(list).performItemClick(0);
        EventDetailActivity detail = follow(EventDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_event_title);
        waitFor("the event detail", () -> "新会员首单立减".equals(title.getText().toString()));

        // The event at position 1 opens a web page built from its id instead.
        shadowOf(list).performItemClick(1);
        EventDetailWebActivity web = follow(EventDetailWebActivity.class);
        assertTrue(page((WebView) web.findViewById(R.id.web_event)).endsWith("/api/v3/productService/promotionPage?id=2"));
    }

    @Test
    public void noEventsShowTheTip() {
        member("13800000037", "abc123");
        // With no events on the server, the list screen shows active_tip.
        NewsApi.EVENTS.clear();
        click(logIn("13800000037", "abc123"), R.id.btn_main_event);
        EventActivity events = follow(EventActivity.class);
        waitFor("the tip", () -> events.findViewById(R.id.active_tip).getVisibility() == View.VISIBLE);
    }

    @Test
    public void job40ServiceIntroductions() {
        member("13800000040", "abc123");
        MainActivity main = logIn("13800000040", "abc123");
        ViewGroup icons = main.findViewById(R.id.ll_main_services);
        // There are nine service icons. For each, the introduction's image resource name is
        // derived from the icon's resource name: "server_" becomes "ic_sug_" and "hfbz" becomes
        // "hqfw", so a name like server_x maps to ic_sug_x.
        assertEquals(9, icons.getChildCount());
        for (int i = 0; i < 9; i++) {
            ImageView icon = (ImageView) icons.getChildAt(i);
            String service = main.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
            icon.performClick();
            GridviewDetailActivity intro = follow(GridviewDetailActivity.class);
            assertEquals(service.replace("server_", "ic_sug_").replace("hfbz", "hqfw"), main.getResources()
                    .getResourceEntryName(shadowOf(intro.findViewById(R.id.im_dec).getBackground()).getCreatedFromResId()));
        }
    }
}
