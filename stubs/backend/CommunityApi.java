// Part of the backend stand-in (see Backend.java): each member's receipt and service addresses, and
// the community: outlets, districts with their stores, and the neighbours with their service orders,
// evaluations, photos and likes, which give the service districts, the streets and the stores'
// comments.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the community data in static in-memory tables that reset() clears and refills with fixed
 * outlets, districts, neighbours and orders, while register() binds request handlers on the given
 * Backend that read and change them. The address handlers act on the calling member's addresses
 * and draw ids from a running counter. They mark the first address of a type as the default and
 * move the default on request, changing state under the class lock that reset() and the like
 * handler also take. District and street views place each group at the mean position of its
 * orders. Store views average the stars of the store's orders, list orders newest first by service
 * time, and turn orders with non-empty evaluation text into comments.
 */
public class CommunityApi {

    /** An address as the server keeps it; type 1 is a service address, 2 a receipt address. */
    static class Address {
        String id;
        String memberId;
        int type;
        String linkman;
        String linkmanPhone;
        String province;
        String city;
        String district;
        String address;
        String streetname;
        String streeNumber;
        String lat;
        String lon;
        String isDefault;
    }

    /** A neighbour shown in the community. */
    static class Neighbour {
        String id;
        String name;
        String grade;
        String storeCode;
        int totalUpvoted;
    }

    /** A neighbour's finished service order. */
    static class Order {
        String id;
        Neighbour owner;
        String storeCode;
        String adviserId;
        String service;
        String district;
        String street;
        double lat;
        double lng;
        long serviceTime;
        String stars;
        String evaluateContent;
        final List<String> photos = new ArrayList<>();
        final Set<String> likers = new HashSet<>();
    }

    static final List<Address> ADDRESSES = new ArrayList<>();
    /** Outlets by code: name, city, lat, lng. */
    static final Map<String, String[]> BRANCHES = new LinkedHashMap<>();
    /** The districts of the cities (region code, name, city): a district's stores are those whose address names it. */
    static final List<String[]> REGIONS = new ArrayList<>();
    static final Map<String, Neighbour> NEIGHBOURS = new LinkedHashMap<>();
    public static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    private static int nextAddressId;
    /** 2026-03-01 08:00 (UTC+8): the seeded orders were served in the days after it. */
    private static final long DAY0 = 1772323200000L;
    private static final long DAY = 24 * 3600 * 1000L;

    static synchronized void reset() {
        ADDRESSES.clear();
        nextAddressId = 1;
        BRANCHES.clear();
        BRANCHES.put("0700", new String[]{"长沙服务网点", "长沙市", "28.1960", "112.9900"});
        BRANCHES.put("0800", new String[]{"武汉服务网点", "武汉市", "30.5450", "114.3500"});
        REGIONS.clear();
        REGIONS.add(new String[]{"430102", "芙蓉区", "长沙市"});
        REGIONS.add(new String[]{"430104", "岳麓区", "长沙市"});
        REGIONS.add(new String[]{"430105", "开福区", "长沙市"});
        REGIONS.add(new String[]{"430111", "雨花区", "长沙市"});
        REGIONS.add(new String[]{"420106", "武昌区", "武汉市"});
        NEIGHBOURS.clear();
        neighbour("20001", "周敏", "03", "7000900238");
        neighbour("20002", "吴磊", "01", "7000900238");
        neighbour("20003", "郑洁", "00", "7000900239");
        neighbour("20004", "孙浩", "02", "7000900301");
        ORDERS.clear();
        order("900001", "20001", "7000900238", "A1", "日常保洁", "芙蓉区", "五一大道", 28.1962, 112.9832, 4, "5.0", "王管家打扫得很仔细", 3);
        order("900002", "20001", "7000900238", "A2", "家电清洗", "芙蓉区", "五一大道", 28.1958, 112.9828, 1, "4.0", "", 1);
        order("900003", "20002", "7000900238", "A1", "收纳整理", "芙蓉区", "车站中路", 28.1990, 113.0140, 6, "4.5", "整理得井井有条", 0);
        order("900004", "20003", "7000900239", "A3", "日常保洁", "岳麓区", "麓山南路", 28.1860, 112.9440, 2, "5.0", "准时又专业", 2);
        order("900005", "20003", "7000900240", "A5", "深度保洁", "开福区", "东风路", 28.2130, 112.9930, 5, "4.0", "厨房很干净", 1);
        order("900006", "20002", "7000900241", "A1", "家电清洗", "雨花区", "万家丽中路", 28.1870, 113.0340, 7, "3.5", "", 0);
        order("900007", "20004", "7000900301", "A6", "日常保洁", "武昌区", "八一路", 30.5440, 114.3720, 3, "5.0", "非常满意", 2);
    }

    private static void neighbour(String id, String name, String grade, String storeCode) {
        Neighbour neighbour = new Neighbour();
        neighbour.id = id;
        neighbour.name = name;
        neighbour.grade = grade;
        neighbour.storeCode = storeCode;
        NEIGHBOURS.put(id, neighbour);
    }

    private static void order(String id, String ownerId, String storeCode, String adviserId, String service,
                              String district, String street, double lat, double lng, int day, String stars,
                              String evaluation, int photos) {
        Order order = new Order();
        order.id = id;
        order.owner = NEIGHBOURS.get(ownerId);
        order.storeCode = storeCode;
        order.adviserId = adviserId;
        order.service = service;
        order.district = district;
        order.street = street;
        order.lat = lat;
        order.lng = lng;
        order.serviceTime = DAY0 + day * DAY;
        order.stars = stars;
        order.evaluateContent = evaluation;
        for (int i = 1; i <= photos; i++) {
            order.photos.add("serving_" + id + "_" + i + ".png");
        }
        ORDERS.put(id, order);
    }

    /** The stores whose address lies in the region. */
    static List<AdviserApi.Store> storesOf(String[] region) {
        List<AdviserApi.Store> stores = new ArrayList<>();
        for (AdviserApi.Store store : AdviserApi.STORES.values()) {
            if (store.city.equals(region[2]) && store.address.contains(region[1])) {
                stores.add(store);
            }
        }
        return stores;
    }

    static Order find(String id) throws Backend.ApiError {
        Order order = ORDERS.get(id);
        if (order == null) {
            throw new Backend.ApiError("500", "服务单不存在");
        }
        return order;
    }

    /** Orders of the store (or of every store for null) matching the filter, newest first. */
    static List<Order> orders(String storeCode, String ownerId, boolean evaluated) {
        List<Order> list = new ArrayList<>();
        for (Order order : ORDERS.values()) {
            if ((storeCode == null || order.storeCode.equals(storeCode))
                    && (ownerId == null || order.owner.id.equals(ownerId))
                    && (!evaluated || !order.evaluateContent.isEmpty())) {
                list.add(order);
            }
        }
        Collections.sort(list, new Comparator<Order>() {
            @Override
            public int compare(Order a, Order b) {
                return Long.compare(b.serviceTime, a.serviceTime);
            }
        });
        return list;
    }

    static String adviserName(String adviserId) {
        AdviserApi.Adviser adviser = AdviserApi.adviser(adviserId);
        return adviser == null ? "" : adviser.name;
    }

    /** A JSON object of text fields: name, value, name, value... */
    static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The order as CommunityMemberService reads it. */
    static Map<String, String> service(Order order) {
        return map("id", order.id, "service", order.service, "stars", order.stars,
                "houseadviserName", adviserName(order.adviserId), "serviceTime", String.valueOf(order.serviceTime),
                "serverPic", order.photos.isEmpty() ? "" : order.photos.get(0));
    }

    static List<Map<String, String>> services(List<Order> orders) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Order order : orders) {
            list.add(service(order));
        }
        return list;
    }

    /** The evaluation as CommentModel (and the store summary's commets) reads it. */
    static Map<String, String> comment(Order order) {
        Map<String, String> map = service(order);
        map.put("name", order.owner.name);
        map.put("evalTime", String.valueOf(order.serviceTime + 2 * 3600 * 1000L));
        map.put("evaluateContent", order.evaluateContent);
        return map;
    }

    static Map<String, String> point(String key, String name, double lat, double lng) {
        return map(key, name, "lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    /** Groups the orders by a key (district or street), at the centre of each group's orders. */
    static List<Map<String, String>> groups(List<Order> orders, String key, boolean byStreet) {
        Map<String, List<Order>> groups = new LinkedHashMap<>();
        for (Order order : orders) {
            String name = byStreet ? order.street : order.district;
            if (!groups.containsKey(name)) {
                groups.put(name, new ArrayList<Order>());
            }
            groups.get(name).add(order);
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, List<Order>> group : groups.entrySet()) {
            double lat = 0;
            double lng = 0;
            for (Order order : group.getValue()) {
                lat += order.lat / group.getValue().size();
                lng += order.lng / group.getValue().size();
            }
            Map<String, String> map = point(key, group.getKey(), lat, lng);
            map.put("totalOrder", String.valueOf(group.getValue().size()));
            list.add(map);
        }
        return list;
    }

    static List<Map<String, String>> storeMarkers(List<AdviserApi.Store> stores) {
        List<Map<String, String>> list = new ArrayList<>();
        for (AdviserApi.Store store : stores) {
            Map<String, String> map = point("name", store.name, store.lat, store.lon);
            map.put("storeId", store.storeId);
            map.put("totalOrder", String.valueOf(orders(store.code, null, false).size()));
            list.add(map);
        }
        return list;
    }

    static Address address(Backend.Request request, AccountApi.Member member) throws Backend.ApiError {
        for (Address address : ADDRESSES) {
            if (address.id.equals(request.body("addressId")) && address.memberId.equals(member.memberId)) {
                return address;
            }
        }
        throw new Backend.ApiError("500", "地址不存在");
    }

    static void register(Backend backend) {
        backend.get("memberService/{memberId}/address", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                if (!AccountApi.member(request).memberId.equals(request.path("memberId"))) {
                    throw new Backend.Unauthorized();
                }
                List<Address> list = new ArrayList<>();
                synchronized (CommunityApi.class) {
                    for (Address address : ADDRESSES) {
                        if (address.memberId.equals(request.path("memberId"))
                                && (request.query("type") == null || request.query("type").equals(String.valueOf(address.type)))) {
                            list.add(address);
                        }
                    }
                }
                return list;
            }
        });
        backend.post("memberService/address/add", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                Address address = request.body(Address.class);
                if (address == null || (address.type != 1 && address.type != 2) || address.linkman == null
                        || address.linkmanPhone == null || address.address == null) {
                    throw new Backend.ApiError("500", "地址信息不完整");
                }
                synchronized (CommunityApi.class) {
                    address.id = String.valueOf(nextAddressId++);
                    address.memberId = member.memberId;
                    // the first address of its kind becomes the default
                    address.isDefault = "1";
                    for (Address other : ADDRESSES) {
                        if (other.memberId.equals(member.memberId) && other.type == address.type) {
                            address.isDefault = "0";
                        }
                    }
                    ADDRESSES.add(address);
                }
                return address.id;
            }
        });
        backend.post("memberService/addressDel", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                synchronized (CommunityApi.class) {
                    ADDRESSES.remove(address(request, AccountApi.member(request)));
                }
                return null;
            }
        });
        backend.post("memberService/address/default", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                synchronized (CommunityApi.class) {
                    Address chosen = address(request, member);
                    for (Address address : ADDRESSES) {
                        if (address.memberId.equals(member.memberId) && address.type == chosen.type) {
                            address.isDefault = address == chosen ? "1" : "0";
                        }
                    }
                }
                return null;
            }
        });

        backend.get("memberService/community/avaliableCities", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                Set<String> cities = new java.util.LinkedHashSet<>();
                for (String[] branch : BRANCHES.values()) {
                    cities.add(branch[1]);
                }
                List<Map<String, String>> list = new ArrayList<>();
                for (String city : cities) {
                    list.add(map("city", city));
                }
                return list;
            }
        });
        backend.get("memberService/community/branches", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                List<Map<String, String>> list = new ArrayList<>();
                for (Map.Entry<String, String[]> branch : BRANCHES.entrySet()) {
                    if (branch.getValue()[1].equals(request.query("city"))) {
                        Map<String, String> map = point("name", branch.getValue()[0],
                                Double.parseDouble(branch.getValue()[2]), Double.parseDouble(branch.getValue()[3]));
                        map.put("code", branch.getKey());
                        list.add(map);
                    }
                }
                return list;
            }
        });
        backend.get("memberService/community/branch/{branchCode}/stores", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                List<AdviserApi.Store> stores = new ArrayList<>();
                for (AdviserApi.Store store : AdviserApi.STORES.values()) {
                    if (store.branchCode.equals(request.path("branchCode"))) {
                        stores.add(store);
                    }
                }
                return storeMarkers(stores);
            }
        });
        backend.get("memberService/community/avaliableDistricts", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                List<Map<String, String>> list = new ArrayList<>();
                for (String[] region : REGIONS) {
                    if (region[2].equals(request.query("city")) && !storesOf(region).isEmpty()) {
                        list.add(map("regionCode", region[0], "regionName", region[1]));
                    }
                }
                return list;
            }
        });
        backend.get("memberService/community/district/{zoneType}/stores", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                for (String[] region : REGIONS) {
                    if (region[0].equals(request.path("zoneType"))) {
                        return storeMarkers(storesOf(region));
                    }
                }
                return new ArrayList<>();
            }
        });
        backend.get("memberService/community/districts", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                List<Order> orders = new ArrayList<>();
                for (Order order : ORDERS.values()) {
                    if (AdviserApi.store(order.storeCode).city.equals(request.query("city"))) {
                        orders.add(order);
                    }
                }
                return groups(orders, "district", false);
            }
        });
        backend.get("memberService/community/streets", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                String district = request.query("district");
                // the app encodes the name before its HTTP client encodes it again
                if (district != null && district.matches(".*%[0-9A-Fa-f]{2}.*")) {
                    district = Backend.decode(district);
                }
                List<Order> orders = new ArrayList<>();
                for (Order order : ORDERS.values()) {
                    if (order.district.equals(district)) {
                        orders.add(order);
                    }
                }
                return groups(orders, "streetName", true);
            }
        });
        backend.get("memberService/community/storeSummary/{storeId}", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                AdviserApi.Store store = AdviserApi.storeById(request.path("storeId"));
                List<Order> orders = orders(store.code, null, false);
                List<Order> evaluated = orders(store.code, null, true);
                double stars = 0;
                for (Order order : orders) {
                    stars += Double.parseDouble(order.stars) / orders.size();
                }
                Map<String, String> summary = map("code", store.code, "name", store.name, "address", store.address,
                        "score", String.format(java.util.Locale.ROOT, "%.1f", stars), "contactTel", store.contactTel,
                        "commentCount", String.valueOf(evaluated.size()), "orderCount", String.valueOf(orders.size()));
                List<Map<String, String>> comments = new ArrayList<>();
                for (Order order : evaluated) {
                    comments.add(comment(order));
                }
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("store", summary);
                map.put("serviceOrders", services(orders));
                map.put("commets", comments);
                return map;
            }
        });
        backend.get("memberService/community/store/{storeId}/comments", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                List<Map<String, String>> comments = new ArrayList<>();
                for (Order order : orders(AdviserApi.storeById(request.path("storeId")).code, null, true)) {
                    comments.add(comment(order));
                }
                return Backend.page(comments, request.intHeader("curPage", 1), request.intHeader("perPageSum", 10));
            }
        });
        backend.get("memberService/community/store/{storeId}/serviceOrders", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                return Backend.page(services(orders(AdviserApi.storeById(request.path("storeId")).code, null, false)),
                        request.intHeader("curPage", 1), request.intHeader("perPageSum", 10));
            }
        });
        backend.get("memberService/community/street/members", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                Set<Neighbour> neighbours = new java.util.LinkedHashSet<>();
                for (Order order : ORDERS.values()) {
                    if (order.street.equals(request.query("street"))) {
                        neighbours.add(order.owner);
                    }
                }
                List<Map<String, String>> list = new ArrayList<>();
                for (Neighbour neighbour : neighbours) {
                    AdviserApi.Store store = AdviserApi.store(neighbour.storeCode);
                    list.add(map("id", neighbour.id, "name", neighbour.name, "headPic", "neighbour_" + neighbour.id + ".png",
                            "grade", neighbour.grade, "totalUpvoted", String.valueOf(neighbour.totalUpvoted),
                            "storeName", store.name, "houseadviserName", adviserName(store.masterId)));
                }
                return list;
            }
        });
        backend.get("memberService/community/{memberId}/serviceOrders", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                return services(orders(null, request.path("memberId"), false));
            }
        });
        backend.get("memberService/community/serviceOrder/{serviceOrderId}", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                Order order = find(request.path("serviceOrderId"));
                AdviserApi.Adviser adviser = AdviserApi.adviser(order.adviserId);
                List<Map<String, String>> photos = new ArrayList<>();
                for (String photo : order.photos) {
                    photos.add(map("photoId", photo, "smallPic", photo, "bigPic", photo, "uType", "1",
                            "createTime", String.valueOf(order.serviceTime)));
                }
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("houseadviser", map("id", adviser.id, "name", adviser.name, "photo", adviser.photo,
                        "score", adviser.scoreAvg, "storeName", AdviserApi.store(adviser.storeCode).name));
                map.put("order", map("id", order.id, "memberId", order.owner.id, "service", order.service,
                        "serviceTime", String.valueOf(order.serviceTime), "createTime", String.valueOf(order.serviceTime - 2 * DAY),
                        "costTime", "2小时", "stars", order.stars, "evaluateContent", order.evaluateContent));
                map.put("servingPhotos", photos);
                return map;
            }
        });
        backend.post("memberService/community/serviceOrder/like", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                Order order = find(request.body("serviceOrderId"));
                synchronized (CommunityApi.class) {
                    if (!order.likers.add(member.memberId)) {
                        throw new Backend.ApiError("500", "您已经赞过了");
                    }
                    order.owner.totalUpvoted++;
                }
                return map("memberId", member.memberId, "orderOwnId", order.owner.id, "serviceOrderId", order.id,
                        "totalLikes", String.valueOf(order.likers.size()));
            }
        });
    }

    /** The photo wall of a neighbour's order as PhotoWallDetail reads it, or null for another order. */
    static Map<String, Object> photoWall(String serviceOrderId) {
        Order order = ORDERS.get(serviceOrderId);
        if (order == null) {
            return null;
        }
        List<Map<String, String>> photos = new ArrayList<>();
        for (String photo : order.photos) {
            photos.add(map("photoId", photo, "path", photo, "uType", "1"));
        }
        Map<String, Object> wall = new LinkedHashMap<>();
        wall.put("wallId", "W" + order.id);
        wall.put("content", adviserName(order.adviserId) + "：" + order.service + "已完成");
        wall.put("photos", photos);
        return wall;
    }
}
