/*
 * Handles broadcasts whose extras carry an int action code. Code 10001 carries a byte payload;
 * when the message-notification setting is on, it is parsed as JSON and shown as a notification.
 * Code 10002 only logs the client id. Payloads without couponTypeId are service-order messages,
 * for which doPush fetches the order detail and picks the notification kind from its end time.
 * Payloads with couponTypeId go straight to a group notification.
 */
package com.bradeza.mengjie.home.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.EMChatManager;
import com.bradeza.mengjie.home.manager.ServerManager;
import com.bradeza.mengjie.home.model.MyServiceDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushReceiver extends BroadcastReceiver{

    private static final String TAG = "MyPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Any other action code does nothing, as does a 10001 with the setting off or with no
        // payload.
        switch (bundle.getInt("action")) {

            case 10001:
                if (EMChatManager.getInstance().getModel().getSettingMsgNotification()) {
                    // 获取透传数据
                    byte[] payload = bundle.getByteArray("payload");
                    if (payload != null) {
                        // The bytes are decoded with the platform default charset before JSON
                        // parsing.
                        String data = new String (payload);
                        try {
                            JSONObject obj = new JSONObject(data);
                            if (!obj.has("couponTypeId")) {
                                // Both fields come from the nested content object. If either is
                                // missing, a JSONException is thrown and caught below, so no
                                // request is sent.
                                String messageBody = obj.getJSONObject("content").getString("messageBody");
                                String serviceOrderId = obj.getJSONObject("content").getString("serviceOrderId");
                                doPush(context, messageBody, serviceOrderId);
                                Log.i(TAG, "----messageBody--"+messageBody);
                            } else {
                                // getString throws on any missing field, so all five top-level
                                // fields must be present for the notification to be shown.
                                String couponTypeId = obj.getString("couponTypeId");
                                String title = obj.getString("title");
                                String content = obj.getString("content");
                                String groupId = obj.getString("groupId");
                                String type = obj.getString("type");
                                if (couponTypeId == null) {
                                    couponTypeId = "0";
                                }
                                NotificationUtil.GroupNotification(context, content, title, groupId, couponTypeId, type);
                            }

                        } catch (JSONException e) {
                            // Malformed JSON is only printed, and the broadcast ends without a
                            // notification.
                            e.printStackTrace();
                        }
                    }
                }

                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                Log.i(TAG, "----clientid--"+cid);
                break;

            default:
                break;
        }
    }

    /**
     * The notification is added only when the order-detail request answers. The flag is 0 when the
     * order's end time is empty and 1 when it is set. On error only a log line is written, so
     * nothing is shown.
     */
    private void doPush (final Context context, final String content, final String orderId) {
        ServerManager.serviceDetialUrl(orderId, new AbsAPICallback<MyServiceDetail>() {
            @Override
            public void onNext(MyServiceDetail myServiceDetail) {
                if (TextUtils.isEmpty(myServiceDetail.getServiceOrder().getEndTime())) {
                    NotificationUtil.addNotification(context, content, orderId, 0);
                } else {
                    NotificationUtil.addNotification(context, content, orderId, 1);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                Log.d("+++=======+++++", ex.getMessage());
            }
        });
    }
}
