// Part of the backend stand-in (see Backend.java): system messages. Every member reads the notices
// sent to all members and those sent to him alone (send), newest first.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageApi {

    /** Messages as the app's MessageInfo reads them, with the member they are for (null: all). */
    public static final List<Map<String, String>> MESSAGES = new ArrayList<>();

    static synchronized void reset() {
        MESSAGES.clear();
        send(null, "1", "领券通知", "全场通用券限时领取，先到先得。", "{\"couponType\":\"2\",\"groupId\":\"g1\"}");
        send(null, "4", "床品焕新季", "活动期间床品套件八折，会员再享积分加倍。", "");
    }

    /** Sends a system message of that type to the member, or to all members when memberId is null. */
    public static synchronized void send(String memberId, String type, String title, String content, String actionStr) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("memberId", memberId);
        message.put("type", type);
        message.put("title", title);
        message.put("content", content);
        message.put("createTime", String.valueOf(System.currentTimeMillis()));
        message.put("actionStr", actionStr);
        MESSAGES.add(0, message);
    }

    static void register(Backend backend) {
        backend.get("memberService/message/{memberId}", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                String memberId = AccountApi.member(request).memberId;
                List<Map<String, String>> list = new ArrayList<>();
                synchronized (MessageApi.class) {
                    for (Map<String, String> message : MESSAGES) {
                        if (message.get("memberId") == null || message.get("memberId").equals(memberId)) {
                            list.add(message);
                        }
                    }
                }
                return list;
            }
        });
    }
}
