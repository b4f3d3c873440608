// Part of the backend stand-in (see Backend.java): version check, sms codes, members, log in,
// register and passwords, the profile's changes (phone, name, birthday, signature, head picture),
// points, the member rights pictures and feedback.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public class AccountApi {

    /** A member as the server keeps it. */
    public static class Member {
        public String memberId;
        public String mobile;
        public String password;
        public String name;
        public String gradeCode = "00";
        public String point = "0";
        public String photo = "";
        public String signature = "";
        public String birth = "";
        public String age = "";
        public String constellation = "";
        public String bindedStore;
        public String houseadviserId;
        public String easemobAccount;
        public String clientId;
        public String invitedCode;
    }

    /** The newest version of the app the server offers. */
    public static volatile String latestVersion = "1.0";
    public static volatile String downloadUrl = "http://127.0.0.1/app.apk";

    static final Map<String, Member> MEMBERS = new ConcurrentHashMap<>();
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    /** Sms codes by mobile and type ("0" register, "1" password, "2" change phone, "5" pay password). */
    public static final Map<String, String> CODES = new ConcurrentHashMap<>();
    public static final List<Map<String, String>> FEEDBACK = java.util.Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private static int nextId;

    static void reset() {
        MEMBERS.clear();
        TOKENS.clear();
        CODES.clear();
        FEEDBACK.clear();
        USED_INVITES.clear();
        nextId = 10001;
    }

    /** The member of the request's token; a missing or unknown token answers 401. */
    public static Member member(Backend.Request request) {
        String memberId = request.token() == null ? null : TOKENS.get(request.token());
        if (memberId == null) {
            throw new Backend.Unauthorized();
        }
        return MEMBERS.get(memberId);
    }

    public static Member byMobile(String mobile) {
        for (Member member : MEMBERS.values()) {
            if (member.mobile.equals(mobile)) {
                return member;
            }
        }
        return null;
    }

    public static Member byId(String memberId) {
        return MEMBERS.get(memberId);
    }

    /** Creates a member directly, as the register call does (for a start that has none yet). */
    public static synchronized Member create(String mobile, String md5Password, String name, String storeCode) {
        Member member = new Member();
        member.memberId = String.valueOf(nextId++);
        member.mobile = mobile;
        member.password = md5Password;
        member.name = name;
        member.bindedStore = storeCode;
        member.easemobAccount = "m" + member.memberId;
        MEMBERS.put(member.memberId, member);
        return member;
    }

    /** Checks and uses up the sms code sent to the mobile for that purpose. */
    static void checkCode(String mobile, String type, String code) throws Backend.ApiError {
        String sent = CODES.get(mobile + "/" + type);
        if (sent == null || !sent.equals(code)) {
            throw new Backend.ApiError("g_validateCode_err", "短信验证码错误");
        }
        CODES.remove(mobile + "/" + type);
    }

    /** Invite codes already used by a registration. */
    static final java.util.Set<String> USED_INVITES = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    /** The log-in answer as the app's LoginInfo reads it. */
    static Map<String, Object> loginInfo(Member member, String token) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("memberId", member.memberId);
        info.put("token", token);
        info.put("mobile", member.mobile);
        info.put("name", member.name);
        info.put("photo", member.photo);
        info.put("gradeCode", member.gradeCode);
        info.put("point", member.point);
        info.put("signature", member.signature);
        info.put("birth", member.birth);
        info.put("age", member.age);
        info.put("constellation", member.constellation);
        info.put("houseadviserId", member.houseadviserId);
        info.put("bindedStore", member.bindedStore);
        info.put("easemobAccount", member.easemobAccount);
        info.put("benefits", ServiceApi.benefits(member));
        info.put("numFreeLeft", Backend.GSON.toJson(ServiceApi.numFreeLeft(member)));
        AdviserApi.Adviser adviser = AdviserApi.adviser(member.houseadviserId);
        if (adviser != null) {
            info.put("myHouseAdviser", AdviserApi.myHouseAdviser(adviser));
        }
        AdviserApi.Store store = AdviserApi.store(member.bindedStore);
        if (store != null) {
            info.put("myStore", AdviserApi.myStore(store));
        }
        return info;
    }

    static void register(Backend backend) {
        backend.post("memberService/login", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                Member member = byMobile(request.form("mobile"));
                if (member == null) {
                    throw new Backend.ApiError("u_not_exits", "用户不存在");
                }
                if (!member.password.equals(request.form("password"))) {
                    throw new Backend.ApiError("user_p_incorrect", "密码错误");
                }
                member.clientId = request.form("clientId");
                return loginInfo(member, newToken(member));
            }
        });
        backend.post("memberService/register", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                String mobile = request.body("mobile");
                checkCode(mobile, "0", request.body("validateCode"));
                if (byMobile(mobile) != null) {
                    throw new Backend.ApiError("g_u_10", "手机号已注册");
                }
                String invite = request.body("invitedCode");
                if (invite != null && !invite.isEmpty() && !USED_INVITES.add(invite)) {
                    throw new Backend.ApiError("invitedCode_used_already", "邀请码已经使用过了");
                }
                Member member = create(mobile, request.body("password"), request.body("name"), request.body("storeCode"));
                member.invitedCode = invite;
                return null;
            }
        });
        backend.post("memberService/resetPassword", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                String mobile = request.body("mobile");
                Member member = byMobile(mobile);
                if (member == null) {
                    throw new Backend.ApiError("u_not_exits", "用户不存在");
                }
                checkCode(mobile, "1", request.body("validateCode"));
                member.password = request.body("newPassword");
                return null;
            }
        });
        backend.post("memberService/{memberId}/modifyPhone", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                Member member = member(request);
                // the code went to the phone in use (type 2)
                checkCode(member.mobile, "2", request.form("vidateCode"));
                if (byMobile(request.form("newPhone")) != null) {
                    throw new Backend.ApiError("g_u_10", "手机号已注册");
                }
                member.mobile = request.form("newPhone");
                return null;
            }
        });
        backend.post("memberService/{memberId}/modifyName", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                member(request).name = request.form("newName");
                return null;
            }
        });
        backend.post("memberService/modifyBirth", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                Member member = member(request);
                try {
                    // the app sends "yyyy/MM/dd" and reads the birth back as epoch milliseconds
                    member.birth = String.valueOf(new SimpleDateFormat("yyyy/MM/dd").parse(request.body("birth")).getTime());
                } catch (ParseException e) {
                    throw new Backend.ApiError("500", "生日格式错误");
                }
                member.age = request.body("age");
                member.constellation = request.body("constellation");
                return null;
            }
        });
        backend.post("memberService/modifySigning", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                member(request).signature = request.body("signing");
                return null;
            }
        });
        backend.post("memberService/{memberId}/updateHeadPic", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                Member member = member(request);
                byte[] picture = request.files.get("headPic");
                if (picture == null) {
                    throw new Backend.ApiError("500", "没有头像文件");
                }
                member.photo = "head_" + member.memberId + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
                Backend.putFile(member.photo, picture);
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("photo", member.photo);
                return answer;
            }
        });
        backend.get("memberService/{memberId}/point", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("point", member(request).point);
                return answer;
            }
        });
        backend.get("memberService/pic/rightsAndPoints", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                member(request);
                List<Map<String, String>> pictures = new ArrayList<>();
                pictures.add(picture("member_illustration",
                        "{\"00\":\"member_00.png\",\"01\":\"member_01.png\",\"02\":\"member_02.png\"}"));
                pictures.add(picture("right_illustration", "rights.png"));
                pictures.add(picture("point_illustration", "points.png"));
                return pictures;
            }
        });
        backend.post("memberService/feedback/commit", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                member(request);
                Map<String, String> feedback = new LinkedHashMap<>();
                for (String field : new String[]{"userId", "content", "device", "palm", "version"}) {
                    feedback.put(field, request.body(field));
                }
                FEEDBACK.add(feedback);
                return null;
            }
        });
        backend.post("version/check", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                Map<String, String> info = new LinkedHashMap<>();
                info.put("app_id", "home");
                info.put("device", "android");
                info.put("version_name", latestVersion);
                info.put("download_url", downloadUrl);
                info.put("update_now", "0");
                return info;
            }
        });
        backend.get("ext/sms/getRandomCode", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                String code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
                CODES.put(request.query("mobile") + "/" + request.query("type"), code);
                // no sms gateway here: the code is printed where a phone would receive it
                System.out.println("[backend] sms code for " + request.query("mobile") + " (type "
                        + request.query("type") + "): " + code);
                return code;
            }
        });
    }

    private static Map<String, String> picture(String code, String path) {
        Map<String, String> picture = new LinkedHashMap<>();
        picture.put("code", code);
        picture.put("path", path);
        return picture;
    }

    static String newToken(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, member.memberId);
        return token;
    }
}
