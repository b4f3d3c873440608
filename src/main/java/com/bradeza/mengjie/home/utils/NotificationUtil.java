/*
 * Builds and posts status-bar notifications in three ways: one entry per group coupon message, one
 * per service order keyed by its order id, and a single shared slot that later posts overwrite.
 * The two addNotificaction overloads store the system NotificationManager in
 * CommonValueUtil.mNotificationManager and post under the id R.string.app_name. clearNotification
 * reads that same field and cancels that id, so it does nothing until one of those overloads has
 * run in the process. GroupNotification and addNotification fetch their own manager and never
 * touch the shared field.
 */
package com.bradeza.mengjie.home.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v7.app.NotificationCompat;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.MyServiceDetailActivity;
import com.bradeza.mengjie.home.ui.activity.ReceiveCoupon;
import com.bradeza.mengjie.home.ui.activity.ServiceCommentActivity;
import com.bradeza.mengjie.home.utils.camera.CommonValueUtil;

import java.util.Map;

public class NotificationUtil {
    /**
     * 通知栏消除
     */
    public static void clearNotification() {
        if (CommonValueUtil.mNotificationManager != null) {
            // Cancels only the shared slot; notifications posted by GroupNotification or
            // addNotification use other ids and stay visible.
            CommonValueUtil.mNotificationManager.cancel(R.string.app_name);
        }
    }

    /**
     * 通知消息
     *
     * @param context
     * @param msg
     * @param tittle
     */
    public static void GroupNotification(Context context, String msg, String tittle, String groupid, String couponTypeId, String type) {
        Intent activeNotIntent = new Intent();
        activeNotIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // type must be non-null, since equals is called on it. When type is "0" the intent gets no
        // target class and no extras; any other value opens ReceiveCoupon with the coupon type id
        // and group id.
        if (!type.equals("0")) {
            activeNotIntent.putExtra("couponTypeId", couponTypeId);
            activeNotIntent.putExtra("groupId", groupid);
            activeNotIntent.setClass(context, ReceiveCoupon.class);
        }
        // The request code is the current time cast to int, keeping the low 32 bits. Each call
        // therefore normally gets its own PendingIntent, and FLAG_CANCEL_CURRENT does not cancel
        // the intent behind an earlier notification that is still shown.
        PendingIntent pi = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), activeNotIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification noti = new NotificationCompat.Builder(context)
                .setContentTitle(tittle)// 设置标题
                .setContentText(msg)// 设置内容
                .setTicker(msg) // 状态栏提示文字
                .setWhen(System.currentTimeMillis()) // 设置时间
                .setSmallIcon(R.mipmap.app_icom) // 小图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icom)) // 大图标
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL) // 默认声音、振动、灯光
                .setAutoCancel(true).setContentIntent(pi).build();
        // 以当前时间作为通知id，每条消息单独显示
        nm.notify((int) System.currentTimeMillis(), noti);
    }

    /**
     * 启动通知
     *
     * @param msg
     * @param orderId
     * @param tag  0.跳转到我的服务订单详情界面 1.跳转到评价界面
     */
    public static void addNotification(Context context, String msg, String orderId, int tag) {
        Intent activeNotIntent = new Intent();
        activeNotIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activeNotIntent.putExtra("oderId", orderId);
        // Any tag other than 0 opens ServiceCommentActivity, not only 1.
        if (tag == 0) {
            activeNotIntent.setClass(context, MyServiceDetailActivity.class);
        } else {
            activeNotIntent.setClass(context, ServiceCommentActivity.class);
        }
        // orderId must be a decimal int string, otherwise Integer.parseInt throws
        // NumberFormatException before anything is posted. The same number is both request code
        // and notification id. For order "1024", a second call replaces notification 1024, and
        // FLAG_CANCEL_CURRENT cancels the earlier PendingIntent, leaving one entry per order.
        PendingIntent pi = PendingIntent.getActivity(context, Integer.parseInt(orderId), activeNotIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The title is fixed here; only the message text comes from the caller.
        Notification noti = new NotificationCompat.Builder(context)
                .setContentTitle("示例助手")// 设置标题
                .setContentText(msg)// 设置内容
                .setTicker(msg) // 状态栏提示文字
                .setWhen(System.currentTimeMillis()) // 设置时间
                .setSmallIcon(R.mipmap.app_icom) // 小图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icom)) // 大图标
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL) // 默认声音、振动、灯光
                .setAutoCancel(true).setContentIntent(pi).build();
        // 以订单号作为通知id
        nm.notify(Integer.parseInt(orderId), noti);
    }

    /**
     *
     * @param bartext 状态栏滚动文字
     * @param title 标题
     * @param content 主题描述
     * @param context
     */
    public static void addNotificaction(CharSequence bartext, String title, CharSequence content, Context context, int type,int flg) {
        // Stored in the shared field so clearNotification can later cancel what this method posts.
        CommonValueUtil.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = null;

        // flg 2 and 3 both open MainActivity with FLAG_ACTIVITY_CLEAR_TOP. Any other value leaves
        // contentIntent null, and the notification is posted without a content intent.
        switch (flg) {
            case 2: {
                Intent notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
                // MainActivity across calls instead of creating a new one each time.
                contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            case 3: {
                Intent notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
        }
        Notification notification = new Notification(R.mipmap.statusbar_notification_icon, bartext, System.currentTimeMillis());
        Notification.Builder notify = new Notification.Builder(context);
        notify.setSmallIcon(R.mipmap.statusbar_notification_icon).setTicker(bartext).setDefaults(Notification.DEFAULT_ALL) // 默认提醒
                .setWhen(System.currentTimeMillis()); // 将时间戳赋予给Notification实例

        switch (type) {
            case 1:
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            case 2:
                notification.defaults |= Notification.DEFAULT_VIBRATE; // 添加默认振动到您的通知中
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            case 3:
                notification.defaults |= Notification.DEFAULT_ALL;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            default:
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
        }
        notify.setContentIntent(contentIntent).setContentText(content).setContentTitle(title).setAutoCancel(true);
        notification = notify.build();

        // The fixed id R.string.app_name is shared with the other overload, so each post replaces
        // whatever either overload showed last.
        CommonValueUtil.mNotificationManager.notify(R.string.app_name, notification);
    }

    /**
     * 带附加数据的通知
     *
     * @param bartext 状态栏滚动文字
     * @param title 标题
     * @param content 主题描述
     * @param hm 附加数据
     * @param context
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void addNotificaction(CharSequence bartext, String title, CharSequence content, Map<String, String> hm, Context context, int type,int flg) {
        CommonValueUtil.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = null;

        // Same shared-slot behaviour as the overload without extras; only the flg 3 target
        // differs, and it is chosen from hm.
        switch (flg) {
            case 2: {
                Intent notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            case 3: {
                // hm must be non-null when flg is 3. An endTime of "  " trims to length 0 and
                // counts as blank, the same as null or empty. Only the non-blank branch also
                // passes isEvaluate.
                String is_evaluate_str = hm.get("endTime");
                Intent notificationIntent = new Intent();
                // 服务已结束则跳转到评价界面，否则跳转到订单详情
                if (is_evaluate_str == null || is_evaluate_str.trim().length() <= 0) {
                    notificationIntent.putExtra("oderId", hm.get("serviceOrderId"));
                    notificationIntent.setClass(context, MyServiceDetailActivity.class);
                } else {
                    notificationIntent.putExtra("oderId", hm.get("serviceOrderId"));
                    notificationIntent.setClass(context, ServiceCommentActivity.class);
                    notificationIntent.putExtra("isEvaluate", hm.get("isEvaluate"));
                }
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // PendingIntents are matched by the intent's target, not its extras. With request
                // code 0 and FLAG_UPDATE_CURRENT, a later post for the same screen rewrites the
                // extras of the existing PendingIntent, so a tap delivers the most recent order
                // id.
                contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            }

        }

        Notification notification = new Notification(R.mipmap.app_icom, bartext, System.currentTimeMillis());
        Notification.Builder notify = new Notification.Builder(context);
        notify.setSmallIcon(R.mipmap.app_icom).setTicker(bartext).setDefaults(Notification.DEFAULT_ALL) // 默认提醒
                .setWhen(System.currentTimeMillis()); // 将时间戳赋予给Notification实例

        switch (type) {
            case 1:
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            case 2:
                notification.defaults |= Notification.DEFAULT_VIBRATE; // 添加默认振动到您的通知中
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            case 3:
                notification.defaults |= Notification.DEFAULT_ALL;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            default:
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
        }
        notify.setContentIntent(contentIntent).setContentText(content).setContentTitle(title).setAutoCancel(true);
        notification = notify.build();

        CommonValueUtil.mNotificationManager.notify(R.string.app_name, notification);
    }

}
