// Part of the backend stand-in (see Backend.java): stores and their house advisers, each member's
// store and adviser.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdviserApi {

    public static class Store {
        public String storeId;
        public String code;
        public String name;
        public String fullName;
        public String address;
        public String branchCode;
        public String city;
        public double lat;
        public double lon;
        public String contactTel;
        /** The adviser who heads the store. */
        public String masterId;
    }

    public static class Adviser {
        public String id;
        public String name;
        public String phone;
        public String photo;
        public String level;
        public String clientId;
        public String easemobAccount;
        public String scoreAvg;
        public String totalOrder;
        public String storeCode;
        public String signature;
    }

    static final Map<String, Store> STORES = new LinkedHashMap<>();
    static final Map<String, Adviser> ADVISERS = new LinkedHashMap<>();
    /** "Call me back" requests of members (shakePhone), oldest first. */
    public static final List<Map<String, String>> CALLBACKS = new CopyOnWriteArrayList<>();

    static void reset() {
        STORES.clear();
        ADVISERS.clear();
        CALLBACKS.clear();
        store("7000900238", "S1", "五一广场店", "长沙市芙蓉区五一大道8号", "0700", "长沙市", 28.1965, 112.9850, "A1");
        store("7000900239", "S2", "岳麓店", "长沙市岳麓区麓山南路200号", "0700", "长沙市", 28.1870, 112.9460, "A3");
        store("7000900240", "S3", "开福店", "长沙市开福区东风路60号", "0700", "长沙市", 28.2120, 112.9950, "A5");
        store("7000900241", "S4", "雨花店", "长沙市雨花区万家丽中路二段18号", "0700", "长沙市", 28.1880, 113.0320, null);
        store("7000900301", "S5", "武昌店", "武汉市武昌区八一路280号", "0800", "武汉市", 30.5450, 114.3700, "A6");
        adviser("A1", "王芳", "13900000001", "7000900238", "金牌管家", "4.8", "126");
        adviser("A2", "李娜", "13900000002", "7000900238", "银牌管家", "4.6", "88");
        adviser("A3", "张伟", "13900000003", "7000900239", "金牌管家", "4.9", "140");
        adviser("A4", "刘洋", "13900000004", "7000900239", "铜牌管家", "4.2", "35");
        adviser("A5", "陈静", "13900000005", "7000900240", "银牌管家", "4.5", "67");
        adviser("A6", "赵磊", "13900000006", "7000900301", "金牌管家", "4.7", "101");
    }

    private static void store(String code, String storeId, String name, String address, String branchCode,
                              String city, double lat, double lon, String masterId) {
        Store store = new Store();
        store.code = code;
        store.storeId = storeId;
        store.name = name;
        store.fullName = "家政服务" + name;
        store.address = address;
        store.branchCode = branchCode;
        store.city = city;
        store.lat = lat;
        store.lon = lon;
        store.contactTel = "0731-8800" + storeId.substring(1);
        store.masterId = masterId;
        STORES.put(code, store);
    }

    private static void adviser(String id, String name, String phone, String storeCode, String level,
                                String scoreAvg, String totalOrder) {
        Adviser adviser = new Adviser();
        adviser.id = id;
        adviser.name = name;
        adviser.phone = phone;
        adviser.photo = "adviser_" + id + ".png";
        adviser.level = level;
        adviser.clientId = "cid" + id;
        adviser.easemobAccount = "hx" + id.toLowerCase();
        adviser.scoreAvg = scoreAvg;
        adviser.totalOrder = totalOrder;
        adviser.storeCode = storeCode;
        adviser.signature = "用心服务每一个家庭";
        ADVISERS.put(id, adviser);
    }

    public static Store store(String code) {
        return code == null ? null : STORES.get(code);
    }

    static Store storeById(String storeId) throws Backend.ApiError {
        for (Store store : STORES.values()) {
            if (store.storeId.equals(storeId)) {
                return store;
            }
        }
        throw new Backend.ApiError("500", "门店不存在");
    }

    public static Adviser adviser(String id) {
        return id == null ? null : ADVISERS.get(id);
    }

    public static List<Adviser> advisersOf(String storeCode) {
        List<Adviser> list = new ArrayList<>();
        for (Adviser adviser : ADVISERS.values()) {
            if (adviser.storeCode.equals(storeCode)) {
                list.add(adviser);
            }
        }
        return list;
    }

    /** Distance in metres between two points (haversine). */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The store as the app's SelectStores reads it, with its distance from a point. */
    static Map<String, String> selectStore(Store store, double distance) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("storeId", store.storeId);
        map.put("code", store.code);
        map.put("name", store.name);
        map.put("fullName", store.fullName);
        map.put("address", store.address);
        map.put("branchCode", store.branchCode);
        map.put("city", store.city);
        map.put("distance", String.valueOf(Math.round(distance)));
        return map;
    }

    /** The store as LoginInfo.myStore / MyStore reads it, with its master adviser. */
    static Map<String, Object> myStore(Store store) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("storeId", store.storeId);
        map.put("code", store.code);
        map.put("name", store.name);
        map.put("address", store.address);
        map.put("branchCode", store.branchCode);
        Adviser master = adviser(store.masterId);
        if (master != null) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("houseadviserId", master.id);
            m.put("name", master.name);
            m.put("phone", master.phone);
            m.put("photo", master.photo);
            m.put("level", master.level);
            m.put("clientId", master.clientId);
            m.put("scoreAvg", master.scoreAvg);
            m.put("totalOrder", master.totalOrder);
            map.put("storeMaster", m);
        }
        return map;
    }

    /** The adviser as LoginInfo.myHouseAdviser reads it. */
    static Map<String, String> myHouseAdviser(Adviser adviser) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("name", adviser.name);
        map.put("phone", adviser.phone);
        map.put("photo", adviser.photo);
        map.put("level", adviser.level);
        map.put("clientId", adviser.clientId);
        map.put("easemobAccount", adviser.easemobAccount);
        return map;
    }

    /** The adviser as MyHousAdviserInfo reads it. */
    static Map<String, Object> adviserInfo(Adviser adviser) {
        Store store = store(adviser.storeCode);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", adviser.name);
        map.put("phone", adviser.phone);
        map.put("houselevel", adviser.level);
        map.put("saiesPhotoPath", adviser.photo);
        map.put("storeName", store.name);
        map.put("address", store.address);
        Map<String, String> info = new LinkedHashMap<>();
        info.put("signature", adviser.signature);
        info.put("totalOrders", adviser.totalOrder);
        info.put("scoreAvg", adviser.scoreAvg);
        info.put("clientId", adviser.clientId);
        map.put("houseAdviserInfo", info);
        return map;
    }

    /** The adviser as a row of a store's ManagerInfo list reads it. */
    static Map<String, String> managerInfo(Adviser adviser) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("ID", adviser.id);
        map.put("NAME", adviser.name);
        map.put("PIC", adviser.photo);
        map.put("EASEMOB_ACCOUNT", adviser.easemobAccount);
        map.put("HOUSEADVISER_LEVEL", adviser.level);
        map.put("SCORE_AVG", adviser.scoreAvg);
        map.put("TOTAL", adviser.totalOrder);
        return map;
    }

    /** One entry per day from start to end ("yyyy-MM-dd"), both included. */
    static List<Map<String, String>> duty(String key, String id, String start, String end) {
        List<Map<String, String>> days = new ArrayList<>();
        for (LocalDate day = LocalDate.parse(start); !day.isAfter(LocalDate.parse(end)); day = day.plusDays(1)) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put(key, id);
            entry.put("date", day.toString());
            days.add(entry);
        }
        return days;
    }

    static Adviser existing(String id) throws Backend.ApiError {
        Adviser adviser = adviser(id);
        if (adviser == null) {
            throw new Backend.ApiError("500", "管家不存在");
        }
        return adviser;
    }

    static void register(Backend backend) {
        backend.get("houseadviserService/{id}/info", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                return adviserInfo(existing(request.path("id")));
            }
        });
        backend.get("houseadviserService/{storeCode}/list", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                List<Map<String, String>> list = new ArrayList<>();
                for (Adviser adviser : advisersOf(request.path("storeCode"))) {
                    list.add(managerInfo(adviser));
                }
                return list;
            }
        });
        backend.get("houseadviserService/{id}/duty/{starTime}/{endTime}", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                return duty("houseadviserId", existing(request.path("id")).id, request.path("starTime"), request.path("endTime"));
            }
        });
        backend.get("coreService/stores/resources/{id}/{starTime}/{endTime}", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                return duty("storeId", storeById(request.path("id")).storeId, request.path("starTime"), request.path("endTime"));
            }
        });
        backend.post("memberService/store/bind", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                Store store = store(request.body("storeCode"));
                if (store == null) {
                    throw new Backend.ApiError("500", "门店不存在");
                }
                member.bindedStore = store.code;
                // an exclusive adviser belongs to the store: one of another store is let go
                Adviser adviser = adviser(member.houseadviserId);
                if (adviser != null && !adviser.storeCode.equals(store.code)) {
                    member.houseadviserId = null;
                }
                return myStore(store);
            }
        });
        backend.post("memberService/store/unbind", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.Member member = AccountApi.member(request);
                member.bindedStore = null;
                member.houseadviserId = null;
                return null;
            }
        });
        backend.post("memberService/changeHouseAdviser", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                Adviser adviser = existing(request.body("houseAdviserId"));
                if (!adviser.storeCode.equals(member.bindedStore)) {
                    throw new Backend.ApiError("500", "该管家不属于您的门店");
                }
                member.houseadviserId = adviser.id;
                return null;
            }
        });
        backend.post("memberService/shakePhone", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                Adviser adviser = existing(request.body("houseAdviserId"));
                Map<String, String> call = new LinkedHashMap<>();
                call.put("memberId", member.memberId);
                call.put("memberName", request.body("memberName"));
                call.put("memberPhone", request.body("memberPhone"));
                call.put("houseAdviserId", adviser.id);
                call.put("houseAdviserClientId", adviser.clientId);
                call.put("time", String.valueOf(System.currentTimeMillis()));
                CALLBACKS.add(call);
                Map<String, String> result = new LinkedHashMap<>();
                result.put("result", "1");
                return result;
            }
        });
        backend.get("memberService/funnyPicForShare", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                Map<String, String> pic = new LinkedHashMap<>();
                pic.put("path", "share_funny.png");
                return pic;
            }
        });
        backend.post("coreService/stores/list", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                final double lat = parse(request.form("lat"));
                final double lon = parse(request.form("lon"));
                String city = request.form("city");
                List<Store> stores = new ArrayList<>();
                for (Store store : STORES.values()) {
                    if (city == null || city.isEmpty() || store.city.startsWith(city.replace("市", ""))) {
                        stores.add(store);
                    }
                }
                Collections.sort(stores, new Comparator<Store>() {
                    @Override
                    public int compare(Store a, Store b) {
                        return Double.compare(distance(lat, lon, a.lat, a.lon), distance(lat, lon, b.lat, b.lon));
                    }
                });
                List<Map<String, String>> page = new ArrayList<>();
                for (Store store : Backend.page(stores, request.intHeader("curPage", 1), request.intHeader("perPageSum", 10))) {
                    page.add(selectStore(store, distance(lat, lon, store.lat, store.lon)));
                }
                return page;
            }
        });
    }

    static double parse(String number) {
        return number == null || number.isEmpty() ? 0 : Double.parseDouble(number);
    }
}
