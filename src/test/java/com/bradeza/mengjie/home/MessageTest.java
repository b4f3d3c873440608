/*
 * Robolectric tests that drive the app's messaging screens end to end: the chat conversation list,
 * the system-notice list, and notifications raised by push payloads. Server state is seeded
 * through the backend fakes (AccountApi, MessageApi, ServiceApi) before logging in, because the
 * screens read it when they open. Chat traffic is injected with EMClient.receiveMessage, and
 * pushes with PushManager.sendPayload. Each test then reads the rows the RecyclerViews bind, or
 * the intent a notification would start. Navigation, waiting and toasts come from helpers
 * inherited from AppTest.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradeza.mengjie.home.ui.activity.ChatActivity;
import com.bradeza.mengjie.home.ui.activity.ConversationListActivity;
import com.bradeza.mengjie.home.ui.activity.EventDetailWebActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.MessageActivity;
import com.bradeza.mengjie.home.ui.activity.MySettingActivity;
import com.bradeza.mengjie.home.ui.activity.MyServiceDetailActivity;
import com.bradeza.mengjie.home.ui.activity.ReceiveCoupon;
import com.bradeza.mengjie.home.ui.activity.ServiceCommentActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.AccountApi;
import backend.MessageApi;
import backend.ServiceApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Conversations, system notices and pushes. */
public class MessageTest extends AppTest {

    /**
     * Idles first so pending layout passes bind the view holders. findViewHolderForAdapterPosition
     * returns null for a position that is not laid out, so asking for an off-screen row throws a
     * NullPointerException here.
     */
    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id resolves to a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The managerName and managerPicture attributes travel with the message and are what the
     * conversation list shows for the sender. The message is returned so a caller can read its
     * timestamp.
     */
    private static EMMessage receive(String from, String managerName, String text) {
        EMMessage message = EMMessage.createTxtReceiveMessage(text, from);
        message.setAttribute("managerName", managerName);
        message.setAttribute("managerPicture", "adviser.png");
        EMClient.receiveMessage(message);
        return message;
    }

    /**
     * A shadow of the application's NotificationManager, used to count and read the notifications
     * the app has posted.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The push server sends the payload; returns the screen the notification it raises opens. */
    private static Intent push(String payload) {
        // Snapshot taken before sending, so the notification this payload raises can be told apart
        // from earlier ones.
        List<Notification> before = notifications().getAllNotifications();
        // The payload is encoded as UTF-8 because the JSON carries Chinese text. A false return
        // from sendPayload fails the test at once.
        assertTrue(PushManager.getInstance().sendPayload(RuntimeEnvironment.getApplication(),
                payload.getBytes(StandardCharsets.UTF_8)));
        // Posting happens asynchronously, so this polls until the count grows.
        waitFor("the notification", () -> notifications().size() > before.size());
        List<Notification> raised = notifications().getAllNotifications();
        // Only the newly raised notifications remain. If several appeared, the first one is used.
        raised.removeAll(before);
        // getSavedIntent gives the Intent the PendingIntent wraps without firing it, so the test
        // can check the target screen and extras.
        return shadowOf(raised.get(0).contentIntent).getSavedIntent();
    }

    /**
     * Only type varies; couponTypeId "2" and groupId "g1" are fixed. The coupon test shows type
     * "1" opening ReceiveCoupon with those ids, while type "0" gives an intent with no component.
     */
    private static String coupon(String type) {
        return "{\"couponTypeId\":\"2\",\"title\":\"领券通知\",\"content\":\"全场通用券限时领取\",\"groupId\":\"g1\",\"type\":\""
                + type + "\"}";
    }

    @Test
    public void job36ConversationsAndSystemNotices() {
        AccountApi.Member m = member("13800000036", "abc123");
        // Sent before login so the notice already exists when the notices screen loads. The test
        // later expects it as the first of three rows.
        MessageApi.send(m.memberId, "2", "服务提醒", "您预约的服务明天上门", "");
        MainActivity main = logIn("13800000036", "abc123");
        EMMessage first = receive("hxa1", "王芳", "您好，我是您的管家");
        click(main, R.id.btn_main_message);
        ConversationListActivity conversations = follow(ConversationListActivity.class);
        RecyclerView rows = conversations.findViewById(R.id.conversation_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Waits until the clock has moved past the first message's time, so the second message is
        // strictly newer. The list shows newest first, which puts 李娜 at row 0 and 王芳 at row 1.
        waitFor("a later message time", () -> System.currentTimeMillis() > first.getMsgTime());
        receive("hxa2", "李娜", "新品到店");
        // The open list picks up a message from a new sender without being reopened.
        waitFor("the new conversation", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("李娜", text(row(rows, 0), R.id.tv_name));
        assertEquals("王芳", text(row(rows, 1), R.id.tv_name));

        // The chat screen receives the row's hx id and manager name as the extras "hxId" and
        // "managerName".
        row(rows, 0).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("hxa2", chat.getStringExtra("hxId"));
        assertEquals("李娜", chat.getStringExtra("managerName"));
        // Row 1 is hxa1 (王芳). Its delete control removes the row and also drops the conversation
        // from EMClient's conversation map.
        row(rows, 1).findViewById(R.id.ll_delete).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey("hxa1"));

        // Waits for the latest dialog to close before opening the notices.
        waitFor("the system notices", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(conversations, R.id.message);
        MessageActivity notices = follow(MessageActivity.class);
        RecyclerView list = notices.findViewById(R.id.x_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("服务提醒", text(row(list, 0), R.id.tv_message_title));
        // Row 0 is the notice seeded with type "2"; tapping it starts no activity.
        row(list, 0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Row 1 opens the web event page, and row 2 opens the coupon screen with the ids from its
        // content.
        row(list, 1).performClick();
        assertEquals(EventDetailWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(list, 2).performClick();
        Intent coupon = nextStarted();
        assertEquals(ReceiveCoupon.class.getName(), coupon.getComponent().getClassName());
        assertEquals("2", coupon.getStringExtra("couponTypeId"));
        assertEquals("g1", coupon.getStringExtra("groupId"));
    }

    @Test
    public void noSystemNoticesShowTheTip() {
        member("13800000036", "abc123");
        // Cleared after the member exists but before login, so the notices screen loads an empty
        // list and shows the tip toast instead.
        MessageApi.MESSAGES.clear();
        click(logIn("13800000036", "abc123"), R.id.btn_main_message);
        ConversationListActivity conversations = follow(ConversationListActivity.class);
        waitFor("the system notices", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(conversations, R.id.message);
        follow(MessageActivity.class);
        assertEquals("亲,您没有新的系统消息", toast());
    }

    @Test
    public void aCouponPushOpensTheCouponUnlessNotificationsAreOff() {
        member("13800000036", "abc123");
        MainActivity main = logIn("13800000036", "abc123");
        Intent opens = push(coupon("1"));
        assertEquals(ReceiveCoupon.class.getName(), opens.getComponent().getClassName());
        assertEquals("2", opens.getStringExtra("couponTypeId"));
        assertEquals("g1", opens.getStringExtra("groupId"));
        // A type "0" coupon still raises a notification, but its intent names no component.
        assertNull(push(coupon("0")).getComponent());

        click(main, R.id.tv_tab_mine);
        click(main, R.id.my_setting);
        // bt_onoff on the settings screen switches notifications off.
        click(follow(MySettingActivity.class), R.id.bt_onoff);
        int before = notifications().size();
        // The payload is still accepted, but no notification is posted. There is nothing to wait
        // for, so the test only idles and compares counts.
        assertTrue(PushManager.getInstance().sendPayload(RuntimeEnvironment.getApplication(),
                coupon("1").getBytes(StandardCharsets.UTF_8)));
        idle();
        assertEquals(before, notifications().size());
    }

    @Test
    public void aServiceOrderPushOpensTheOrderBeforeItEndsAndItsCommentAfter() {
        AccountApi.Member m = member("13800000036", "abc123");
        // two of the seeded (finished) orders become the member's; one is booked for tomorrow again
        List<ServiceApi.ServiceOrder> orders = new ArrayList<>();
        // Scans ids upward from 50001 and takes the first two orders that exist, assigning each to
        // this member. At least two seeded orders must exist at or above that id, or the loop
        // never ends.
        for (int id = 50001; orders.size() < 2; id++) {
            if (ServiceApi.serviceOrder(String.valueOf(id)) != null) {
                orders.add(ServiceApi.serviceOrder(String.valueOf(id)));
                orders.get(orders.size() - 1).memberId = m.memberId;
            }
        }
        // 24 * 3600 * 1000L is 86,400,000 ms, one day ahead. This makes order 0 not yet ended
        // while order 1 stays finished.
        orders.get(0).reqDate = System.currentTimeMillis() + 24 * 3600 * 1000L;
        logIn("13800000036", "abc123");

        // For the order that has not ended, the push opens the order detail. For the finished one
        // it opens the comment screen. Both pass the order id in the "oderId" extra.
        Intent opens = push("{\"content\":{\"messageBody\":\"管家已接单\",\"serviceOrderId\":\"" + orders.get(0).id + "\"}}");
        assertEquals(MyServiceDetailActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(orders.get(0).id, opens.getStringExtra("oderId"));
        opens = push("{\"content\":{\"messageBody\":\"服务已完成\",\"serviceOrderId\":\"" + orders.get(1).id + "\"}}");
        assertEquals(ServiceCommentActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(orders.get(1).id, opens.getStringExtra("oderId"));
    }
}
