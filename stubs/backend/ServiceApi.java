// Part of the backend stand-in (see Backend.java): the service catalogue and each member's free
// services, booking and paying service orders, the orders' steps, cancelling, evaluating and
// sharing them, their photos and the advisers' photo walls.
package backend;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceApi {

    /** One service of the catalogue. */
    static class Item {
        String serviceId;
        String name;
        String cateId;
        String price;
        String rate;
        /** Hours a visit takes. */
        int hours;
    }

    /** What one booking asks to be paid (the app's OrderInfo): one service order per service. */
    public static class Booking {
        public String id;
        public String orderNo;
        public String memberId;
        public String orderAmount;
        /** "1" unpaid, "3" paid. */
        public String orderState = "1";
        public String payMode = "";
        public final List<ServiceOrder> orders = new ArrayList<>();
    }

    public static class Photo {
        public String photoId;
        public String path;
        /** "0" the member's, "1" the adviser's. */
        public String uType;
        transient long time;
    }

    /** One service order. Its steps follow the clock once it is paid (see steps). */
    public static class ServiceOrder {
        public String id;
        public String memberId;
        public Booking booking;
        public Item item;
        public int num;
        /** Units the member's free services covered. */
        public int free;
        public String amount;
        public String address;
        public String linkMan;
        public String linkPhone;
        public AdviserApi.Store store;
        public String houseadviserId;
        public long createTime;
        public long paidTime;
        /** The booked time; the adviser sets out half an hour before it. */
        public long reqDate;
        public long cancelTime;
        public String cancelReason = "";
        public String isEvaluate = "0";
        public String stars = "0";
        public String evaluateContent = "";
        public boolean deleted;
        public boolean shared;
        /** The adviser's description of the visit (photo wall). */
        public String content = "";
        public final List<Photo> photos = new ArrayList<>();
    }

    static final String[] FLOW = {"已预约", "已派单", "管家出发", "服务中", "完成服务"};
    static final long HALF_HOUR = 30 * 60 * 1000L;

    static final List<String[]> CATES = new ArrayList<>();
    static final Map<String, Item> ITEMS = new LinkedHashMap<>();
    static final Map<String, Booking> BOOKINGS = new ConcurrentHashMap<>();
    static final Map<String, ServiceOrder> ORDERS = new ConcurrentHashMap<>();
    private static int nextId;

    static synchronized void reset() {
        CATES.clear();
        ITEMS.clear();
        BOOKINGS.clear();
        ORDERS.clear();
        nextId = 50001;
        cate("c1", "", "家纺服务");
        cate("c11", "c1", "床品");
        cate("c111", "c11", "除螨换洗");
        cate("c112", "c11", "送品上门");
        cate("c12", "c1", "洗护");
        cate("c121", "c12", "洗涤养护");
        // a top category may come with an empty PID or with none at all
        cate("c2", null, "居家服务");
        cate("c21", "c2", "整理");
        cate("c211", "c21", "收纳");
        cate("c22", "c2", "清洁");
        cate("c221", "c22", "清洗");
        item("1", "上门送品", "c112", "0", "5", 1);
        item("2", "床品除螨", "c111", "29.9", "10", 2);
        item("3", "家纺洗涤", "c121", "50", "10", 2);
        item("4", "家居收纳", "c211", "80", "20", 3);
        item("5", "床品换洗", "c111", "40", "10", 2);
        item("6", "衣物养护", "c121", "60", "15", 2);
        item("7", "窗帘清洗", "c221", "90", "20", 3);
        item("8", "皮具护理", "c121", "70", "15", 2);
        item("9", "换季整理", "c211", "100", "25", 4);
        // visits of earlier customers, served and photographed by the advisers (the photo walls)
        seed("A1", "2", 1, 10, "床垫除螨完成，床品已换洗。", 1);
        seed("A1", "4", 3, 9, "衣柜按季节重新收纳。", 2);
        seed("A1", "7", 3, 15, "客厅和卧室窗帘拆洗后挂回。", 4);
        seed("A3", "3", 2, 10, "羽绒被洗涤烘干。", 3);
    }

    private static void cate(String id, String pid, String name) {
        CATES.add(new String[]{id, pid, name});
    }

    private static void item(String id, String name, String cateId, String price, String rate, int hours) {
        Item item = new Item();
        item.serviceId = id;
        item.name = name;
        item.cateId = cateId;
        item.price = price;
        item.rate = rate;
        item.hours = hours;
        ITEMS.put(id, item);
    }

    /** An earlier customer's visit that many days ago at that hour. */
    private static void seed(String adviserId, String serviceId, int daysAgo, int hour, String content, int photos) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        long time = day.getTimeInMillis();
        ServiceOrder order = new ServiceOrder();
        order.id = String.valueOf(nextId++);
        order.memberId = "9" + order.id;
        order.item = ITEMS.get(serviceId);
        order.num = 1;
        order.amount = order.item.price;
        order.address = "长沙市芙蓉区五一大道8号";
        order.linkMan = "老客户";
        order.linkPhone = "13700000000";
        order.houseadviserId = adviserId;
        order.store = AdviserApi.store(AdviserApi.adviser(adviserId).storeCode);
        order.createTime = time - 2 * 24 * 3600 * 1000L;
        order.paidTime = order.createTime;
        order.reqDate = time;
        order.content = content;
        for (int i = 1; i <= photos; i++) {
            addPhoto(order, "wall_" + order.id + "_" + i + ".jpg", "1", time + order.item.hours * 3600 * 1000L);
        }
        ORDERS.put(order.id, order);
    }

    private static Photo addPhoto(ServiceOrder order, String path, String uType, long time) {
        Photo photo = new Photo();
        photo.photoId = "p" + nextId++;
        photo.path = path;
        photo.uType = uType;
        photo.time = time;
        order.photos.add(photo);
        return photo;
    }

    /** The services the member's grade gives free each year, as LoginInfo.benefits reads them. */
    static List<Object> benefits(AccountApi.Member member) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> grant : grants(member.gradeCode).entrySet()) {
            Item item = ITEMS.get(grant.getKey());
            Map<String, String> map = new LinkedHashMap<>();
            map.put("SERVICE_ID", item.serviceId);
            map.put("TIMES", String.valueOf(grant.getValue()));
            map.put("RATE", item.rate);
            map.put("CRASH_PRICE", grant.getValue() < 0 ? item.price
                    : money(new BigDecimal(item.price).multiply(new BigDecimal(grant.getValue()))));
            list.add(map);
        }
        return list;
    }

    /** Free services by grade: service id → times a year (-1 = always free). */
    private static Map<String, Integer> grants(String gradeCode) {
        Map<String, Integer> map = new LinkedHashMap<>();
        if ("01".equals(gradeCode)) {
            map.put("2", 1);
        } else if ("02".equals(gradeCode)) {
            map.put("2", 2);
        } else if ("03".equals(gradeCode)) {
            map.put("2", 4);
            map.put("5", 2);
        } else if ("04".equals(gradeCode)) {
            map.put("2", -1);
            map.put("5", 4);
        }
        return map;
    }

    /** The free services the member has left, as the JSON array of LoginInfo.numFreeLeft. */
    static List<Object> numFreeLeft(AccountApi.Member member) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> left : freeLeft(member).entrySet()) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("serviceId", left.getKey());
            map.put("times", String.valueOf(left.getValue()));
            list.add(map);
        }
        return list;
    }

    /** The grade's free times less those the member's live orders used (free units of each order). */
    private static Map<String, Integer> freeLeft(AccountApi.Member member) {
        Map<String, Integer> left = grants(member.gradeCode);
        for (ServiceOrder order : ORDERS.values()) {
            Integer times = left.get(order.item.serviceId);
            if (order.memberId.equals(member.memberId) && order.cancelTime == 0 && times != null && times > 0) {
                left.put(order.item.serviceId, Math.max(0, times - order.free));
            }
        }
        return left;
    }

    public static Booking order(String id) {
        return id == null ? null : BOOKINGS.get(id);
    }

    public static ServiceOrder serviceOrder(String id) {
        return id == null ? null : ORDERS.get(id);
    }

    /** The booking is paid: its orders are dispatched and the member earns their points. */
    public static synchronized void markPaid(String orderId) {
        Booking booking = order(orderId);
        if (booking == null || "3".equals(booking.orderState)) {
            return;
        }
        booking.orderState = "3";
        int points = 0;
        for (ServiceOrder order : booking.orders) {
            order.paidTime = System.currentTimeMillis();
            points += Integer.parseInt(order.item.rate) * order.num;
        }
        addPoints(AccountApi.byId(booking.memberId), points);
    }

    private static void addPoints(AccountApi.Member member, int points) {
        member.point = String.valueOf(Integer.parseInt(member.point) + points);
    }

    /** The steps the order has passed, with their times: it moves on with the clock once paid. */
    static List<Object[]> steps(ServiceOrder order) {
        List<Object[]> steps = new ArrayList<>();
        long end = order.cancelTime > 0 ? order.cancelTime : System.currentTimeMillis();
        long[] times = {order.createTime, order.paidTime, order.reqDate - HALF_HOUR, order.reqDate,
                order.reqDate + order.item.hours * 3600 * 1000L};
        for (int i = 0; i < FLOW.length && (i == 0 || order.paidTime > 0) && times[i] <= end; i++) {
            steps.add(new Object[]{FLOW[i], times[i]});
        }
        return steps;
    }

    private static String stepTime(ServiceOrder order, int step) {
        List<Object[]> steps = steps(order);
        return steps.size() > step ? String.valueOf(steps.get(step)[1]) : "";
    }

    static String money(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    /** The order as the app's MyServiceOrder reads it (and the common part of the detail). */
    static Map<String, Object> row(ServiceOrder order) {
        List<Object[]> steps = steps(order);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", order.id);
        map.put("memberId", order.memberId);
        map.put("serviceId", order.item.serviceId);
        map.put("serviceName", order.item.name);
        map.put("serviceIconPic", "service_" + order.item.serviceId + ".png");
        map.put("address", order.address);
        map.put("linkMan", order.linkMan);
        map.put("linkPhone", order.linkPhone);
        map.put("createTime", String.valueOf(order.createTime));
        map.put("reqDate", String.valueOf(order.reqDate));
        map.put("costTime", order.item.hours + "小时");
        map.put("startTime", stepTime(order, 2));
        map.put("endTime", stepTime(order, 4));
        map.put("isCancel", order.cancelTime > 0 ? "1" : "0");
        map.put("serveStatus", "{\"status\":\"" + steps.get(steps.size() - 1)[0] + "\"}");
        map.put("isEvaluate", order.isEvaluate);
        map.put("stars", order.stars);
        map.put("evaluateContent", order.evaluateContent);
        map.put("houseadviserId", order.houseadviserId);
        map.put("serveStoreName", order.store.name);
        return map;
    }

    private static ServiceOrder own(Backend.Request request, String id) throws Backend.ApiError {
        AccountApi.Member member = AccountApi.member(request);
        ServiceOrder order = serviceOrder(id);
        if (order == null || order.deleted || !order.memberId.equals(member.memberId)) {
            throw new Backend.ApiError("s_o_not_exits", "服务单不存在");
        }
        return order;
    }

    static void register(Backend backend) {
        backend.get("coreService/serviceAllCates/list", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                AdviserApi.storeById(request.query("storeId"));
                List<Object> list = new ArrayList<>();
                for (String[] cate : CATES) {
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("ID", cate[0]);
                    map.put("PID", cate[1]);
                    map.put("NAME", cate[2]);
                    list.add(map);
                }
                return list;
            }
        });
        backend.get("coreService/serviceAllItems/list", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                AdviserApi.storeById(request.query("storeId"));
                List<Object> list = new ArrayList<>();
                for (Item item : ITEMS.values()) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("serviceId", item.serviceId);
                    map.put("serviceName", item.name);
                    map.put("cateId", item.cateId);
                    map.put("price", item.price);
                    map.put("rate", item.rate);
                    map.put("unit", "次");
                    map.put("freeTimes", "0");
                    map.put("iconPic", "service_" + item.serviceId + ".png");
                    map.put("serviceImage", "service_" + item.serviceId + "_big.png");
                    Map<String, String> photo = new LinkedHashMap<>();
                    photo.put("id", "i" + item.serviceId);
                    photo.put("path", "service_" + item.serviceId + "_intro.png");
                    map.put("photos", Collections.singletonList(photo));
                    list.add(map);
                }
                return list;
            }
        });
        backend.get("memberService/{memberId}/1/benefits", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.Member member = AccountApi.member(request);
                Map<String, String> map = new LinkedHashMap<>();
                map.put("numForLeft", Backend.GSON.toJson(numFreeLeft(member)));
                return map;
            }
        });
        backend.post("coreService/serviceOrder/create", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                return create(AccountApi.member(request), request.body(Form.class));
            }
        });
        backend.post("coreService/serviceOrder/pay", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                Booking booking = order(request.body("id"));
                if (booking == null || !booking.memberId.equals(member.memberId)) {
                    throw new Backend.ApiError("o_not_exits", "订单不存在");
                }
                if ("3".equals(booking.orderState)) {
                    throw new Backend.ApiError("o_paid", "订单已支付");
                }
                booking.payMode = request.body("payMode");
                if ("0".equals(booking.payMode)) {
                    return Backend.alipayOrder(request, booking.id, booking.orderNo, "家居服务单",
                            "coreService/notify/serviceOrder");
                } else if ("1".equals(booking.payMode)) {
                    return Backend.weChatOrder(booking.id, booking.orderNo);
                }
                return null;
            }
        });
        backend.post("coreService/notify/serviceOrder", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                Booking booking = order(request.body("id"));
                if (booking == null || !booking.memberId.equals(member.memberId)) {
                    throw new Backend.ApiError("o_not_exits", "订单不存在");
                }
                if ("3".equals(request.body("orderState"))) {
                    markPaid(booking.id);
                }
                return "ok";
            }
        });
        backend.post("coreService/serviceOrder/member/list", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                return list(AccountApi.member(request), request);
            }
        });
        backend.post("coreService/serviceOrder/delete", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                own(request, request.body("serviceOrderId")).deleted = true;
                return null;
            }
        });
        backend.get("coreService/serviceOrder/detail/{serviceOrderId}", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                return detail(own(request, request.path("serviceOrderId")));
            }
        });
        backend.post("coreService/serviceOrder/cancel", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                ServiceOrder order = own(request, request.body("serviceOrderId"));
                synchronized (ServiceApi.class) {
                    if (order.cancelTime > 0) {
                        throw new Backend.ApiError("s_o_cancelled", "服务已取消");
                    }
                    if (steps(order).size() > 2) {
                        throw new Backend.ApiError("s_o_started", "管家已出发，不可以取消服务了！");
                    }
                    String reason = request.body("cancelReason");
                    if (reason == null || reason.trim().isEmpty()) {
                        throw new Backend.ApiError("s_o_reason", "取消原因不能为空");
                    }
                    order.cancelReason = reason;
                    order.cancelTime = System.currentTimeMillis();
                    if (order.booking != null && "3".equals(order.booking.orderState) && "2".equals(order.booking.payMode)) {
                        WalletApi.Wallet wallet = WalletApi.wallet(order.memberId);
                        wallet.balance = wallet.balance.add(new BigDecimal(order.amount)); // paid from the wallet
                    }
                }
                return null;
            }
        });
        backend.post("coreService/serviceOrder/evaluate", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                ServiceOrder order = own(request, request.body("serviceOrderId"));
                String content = request.body("content");
                float stars = Float.parseFloat(request.body("stars"));
                synchronized (ServiceApi.class) {
                    if (steps(order).size() < FLOW.length || order.cancelTime > 0) {
                        throw new Backend.ApiError("s_o_not_done", "服务尚未完成");
                    }
                    if ("1".equals(order.isEvaluate)) {
                        throw new Backend.ApiError("s_o_evaluated", "已评价");
                    }
                    if (stars <= 0 || stars > 5 || content == null || content.trim().isEmpty()) {
                        throw new Backend.ApiError("s_o_eval", "请做下评分并填写评论");
                    }
                    order.stars = String.valueOf(stars);
                    order.evaluateContent = content.trim();
                    order.isEvaluate = "1";
                    addPoints(AccountApi.byId(order.memberId), 10);
                }
                return null;
            }
        });
        backend.post("coreService/serviceOrder/share", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                ServiceOrder order = own(request, request.form("serviceOrderId"));
                synchronized (ServiceApi.class) {
                    if (!order.shared) {
                        order.shared = true;
                        addPoints(AccountApi.byId(order.memberId), 5);
                    }
                }
                return null;
            }
        });
        backend.get("coreService/serviceOrder/photos", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                return walls(request);
            }
        });
        backend.get("coreService/serviceOrder/photo/detail/{serviceOrderId}", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                ServiceOrder order = serviceOrder(request.path("serviceOrderId"));
                if (order == null && CommunityApi.photoWall(request.path("serviceOrderId")) != null) {
                    return CommunityApi.photoWall(request.path("serviceOrderId")); // a neighbour's order
                }
                if (order == null) {
                    throw new Backend.ApiError("s_o_not_exits", "服务单不存在");
                }
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("wallId", "w" + order.id);
                map.put("content", order.content);
                map.put("photos", order.photos);
                return map;
            }
        });
        backend.post("coreService/serviceOrder/photos", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                ServiceOrder order = own(request, request.form("serviceOrderId"));
                synchronized (ServiceApi.class) {
                    int mine = 0;
                    for (Photo photo : order.photos) {
                        mine += "0".equals(photo.uType) ? 1 : 0;
                    }
                    if (mine + request.files.size() > 9) {
                        throw new Backend.ApiError("p_too_many", "照片数量达到上限，不可继续添加照片哦");
                    }
                    List<Object> saved = new ArrayList<>();
                    for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                        String name = "order_" + order.id + "_" + nextId + "_" + request.fileNames.get(file.getKey());
                        Backend.putFile(name, file.getValue());
                        Photo photo = addPhoto(order, name, "0", System.currentTimeMillis());
                        Map<String, String> map = new LinkedHashMap<>();
                        map.put("id", photo.photoId);
                        map.put("path", photo.path);
                        saved.add(map);
                    }
                    return saved;
                }
            }
        });
        backend.post("coreService/serviceOrder/photo/delete", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.Member member = AccountApi.member(request);
                List<String> ids = request.body(Form.class).photoIds;
                for (ServiceOrder order : ORDERS.values()) {
                    if (order.memberId.equals(member.memberId)) {
                        synchronized (ServiceApi.class) {
                            for (int i = order.photos.size() - 1; i >= 0; i--) {
                                Photo photo = order.photos.get(i);
                                if ("0".equals(photo.uType) && ids.contains(photo.photoId)) {
                                    order.photos.remove(i);
                                }
                            }
                        }
                    }
                }
                return null;
            }
        });
    }

    /** The bodies the app sends, as far as they are read: the order form (H5OrderParams), the photos to delete. */
    static class Form {
        List<Line> serviceList;
        Map<String, String> addressModel;
        Map<String, String> storeModel;
        Map<String, String> houseadviserModel;
        String bookDate;
        List<String> photoIds;
    }

    static class Line {
        String serviceId;
        int num;
    }

    /** A booking from the order form: one service order per service. */
    private static synchronized Object create(AccountApi.Member member, Form form) throws Backend.ApiError {
        if (form.serviceList == null || form.serviceList.isEmpty()) {
            throw new Backend.ApiError("s_o_empty", "请先选择服务");
        }
        if (form.addressModel == null || form.storeModel == null) {
            throw new Backend.ApiError("s_o_address", "请选择服务地址和门店");
        }
        AdviserApi.Store store = AdviserApi.storeById(form.storeModel.get("STORE_ID"));
        long reqDate = form.bookDate == null ? 0 : Long.parseLong(form.bookDate);
        if (reqDate < System.currentTimeMillis()) {
            throw new Backend.ApiError("s_o_time", "请选择正确的时间段");
        }
        String adviserId = form.houseadviserModel == null ? store.masterId : form.houseadviserModel.get("houseadviserId");
        for (ServiceOrder order : ORDERS.values()) {
            if (order.cancelTime == 0 && order.reqDate == reqDate && adviserId != null
                    && adviserId.equals(order.houseadviserId)) {
                throw new Backend.ApiError("g_s_o_c", "时间已被占用");
            }
        }
        Booking booking = new Booking();
        booking.id = String.valueOf(nextId++);
        booking.orderNo = "FW" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + booking.id;
        booking.memberId = member.memberId;
        Map<String, Integer> left = freeLeft(member);
        BigDecimal total = BigDecimal.ZERO;
        for (Line line : form.serviceList) {
            Item item = ITEMS.get(line.serviceId);
            int num = line.num;
            if (item == null || num < 1) {
                throw new Backend.ApiError("s_o_item", "服务项目有误");
            }
            Integer free = left.get(item.serviceId);
            int paid = free == null ? num : free < 0 ? 0 : Math.max(0, num - free);
            ServiceOrder order = new ServiceOrder();
            order.id = String.valueOf(nextId++);
            order.memberId = member.memberId;
            order.booking = booking;
            order.item = item;
            order.num = num;
            order.free = num - paid;
            order.amount = money(new BigDecimal(item.price).multiply(new BigDecimal(paid)));
            order.address = form.addressModel.get("address");
            order.linkMan = form.addressModel.get("linkman");
            order.linkPhone = form.addressModel.get("linkmanPhone");
            order.store = store;
            order.houseadviserId = adviserId;
            order.createTime = System.currentTimeMillis();
            order.reqDate = reqDate;
            booking.orders.add(order);
            total = total.add(new BigDecimal(order.amount));
        }
        booking.orderAmount = money(total);
        BOOKINGS.put(booking.id, booking);
        for (ServiceOrder order : booking.orders) {
            ORDERS.put(order.id, order);
        }
        if (total.signum() == 0) {
            markPaid(booking.id);
        }
        Map<String, String> info = new LinkedHashMap<>();
        info.put("id", booking.id);
        info.put("orderNo", booking.orderNo);
        info.put("orderAmount", booking.orderAmount);
        info.put("orderState", booking.orderState);
        return info;
    }

    /** The member's orders, newest first, by service name and by the days they were booked on ("yyyy/MM/dd HH:mm"). */
    private static Object list(AccountApi.Member member, Backend.Request request) throws Backend.ApiError {
        String keyword = request.body("keyword");
        long from = 0;
        long to = Long.MAX_VALUE;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            if (request.body("start") != null && request.body("end") != null) {
                from = format.parse(request.body("start")).getTime();
                to = format.parse(request.body("end")).getTime() + 24 * 3600 * 1000L;
            }
        } catch (ParseException e) {
            throw new Backend.ApiError("date_err", "日期格式错误");
        }
        List<ServiceOrder> mine = new ArrayList<>();
        for (ServiceOrder order : ORDERS.values()) {
            if (order.memberId.equals(member.memberId) && !order.deleted
                    && (keyword == null || order.item.name.contains(keyword))
                    && order.createTime >= from && order.createTime < to) {
                mine.add(order);
            }
        }
        Collections.sort(mine, new Comparator<ServiceOrder>() {
            @Override
            public int compare(ServiceOrder a, ServiceOrder b) {
                return Long.compare(Long.parseLong(b.id), Long.parseLong(a.id));
            }
        });
        List<Object> page = new ArrayList<>();
        int perPage = Integer.parseInt(request.body("perPageSum"));
        for (ServiceOrder order : Backend.page(mine, Integer.parseInt(request.body("curPage")), perPage)) {
            page.add(row(order));
        }
        return page;
    }

    private static Object detail(ServiceOrder order) {
        Map<String, Object> serviceOrder = row(order);
        List<Object> flow = new ArrayList<>();
        for (String status : FLOW) {
            flow.add(Collections.singletonMap("status", status));
        }
        serviceOrder.put("flow", Backend.GSON.toJson(flow));
        List<Object> logs = new ArrayList<>();
        List<Object[]> steps = steps(order);
        for (int i = 0; i < steps.size(); i++) {
            Map<String, String> log = new LinkedHashMap<>();
            log.put("excuteTip", (String) steps.get(i)[0]);
            log.put("createTime", String.valueOf(steps.get(i)[1]));
            logs.add(log);
        }
        serviceOrder.put("orderLogs", logs);
        serviceOrder.put("orderNo", order.booking == null ? "" : order.booking.orderNo);
        serviceOrder.put("orderState", order.paidTime > 0 ? "3" : "1");
        Map<String, Object> map = new LinkedHashMap<>();
        AdviserApi.Adviser adviser = AdviserApi.adviser(order.houseadviserId);
        if (adviser != null) {
            Map<String, String> a = new LinkedHashMap<>();
            a.put("id", adviser.id);
            a.put("name", adviser.name);
            a.put("photo", adviser.photo);
            a.put("score", adviser.scoreAvg);
            a.put("storeName", order.store.name);
            a.put("easemobAccount", adviser.easemobAccount);
            map.put("adviser", a);
        }
        map.put("serviceOrder", serviceOrder);
        map.put("servicePhoto", order.photos);
        map.put("shareUrl", "http://share.example/serviceOrder?code=");
        map.put("shareCode", Integer.toHexString(("share" + order.id).hashCode()));
        return map;
    }

    /** Photo walls of the orders the adviser served that have photos, by time or by service. */
    private static Object walls(Backend.Request request) {
        final String orderBy = request.query("orderBy");
        final boolean desc = "1".equals(request.query("orderDesc"));
        List<ServiceOrder> served = new ArrayList<>();
        for (ServiceOrder order : ORDERS.values()) {
            if (order.houseadviserId != null && order.houseadviserId.equals(request.query("uId"))
                    && order.cancelTime == 0 && !order.photos.isEmpty()) {
                served.add(order);
            }
        }
        Collections.sort(served, new Comparator<ServiceOrder>() {
            @Override
            public int compare(ServiceOrder a, ServiceOrder b) {
                int c = "0".equals(orderBy) ? Integer.compare(Integer.parseInt(a.item.serviceId),
                        Integer.parseInt(b.item.serviceId)) : 0;
                c = c != 0 ? c : Long.compare(a.reqDate, b.reqDate);
                return desc ? -c : c;
            }
        });
        List<Object> walls = new ArrayList<>();
        for (ServiceOrder order : Backend.page(served, Integer.parseInt(request.query("curPage")),
                Integer.parseInt(request.query("perPageSum")))) {
            long updated = 0;
            for (Photo photo : order.photos) {
                updated = Math.max(updated, photo.time);
            }
            Map<String, Object> wall = new LinkedHashMap<>();
            wall.put("photoWallId", "w" + order.id);
            wall.put("serviceOrderId", order.id);
            wall.put("serviceId", order.item.serviceId);
            wall.put("serviceName", order.item.name);
            wall.put("serviceTime", String.valueOf(order.reqDate));
            wall.put("updateTime", String.valueOf(updated));
            wall.put("descr", order.content);
            wall.put("totalPhoto", String.valueOf(order.photos.size()));
            wall.put("photos", order.photos);
            walls.add(wall);
        }
        return walls;
    }
}
