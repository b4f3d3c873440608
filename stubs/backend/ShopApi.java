// Part of the backend stand-in (see Backend.java): the shop's categories and goods with their specs
// and stock, each member's cart, and mall orders (submit, pay, paid).
package backend;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopApi {

    /** One spec of a goods item, as the app's ProductModel reads it. */
    static class Sku {
        String code;
        String name;
        String spec;
        String skuCode;
        String retailPrice;
        int stockQuantity;
        String unit;
        String materialAssembly = "100%棉";
        List<String> homeUrl;
        List<String> detailUrl;
    }

    static class Goods {
        String id;
        String name;
        String branchCode;
        List<Sku> skus = new ArrayList<>();
    }

    static class CartLine {
        String id;
        String memberId;
        Goods goods;
        Sku sku;
        int quantity;
    }

    /** A mall order: state "1" unpaid, "3" paid; paymode as last chosen (-1 none yet). */
    public static class Order {
        public String orderId;
        public String orderNo;
        public String memberId;
        public String orderAmount;
        public String subject;
        public String couponSn;
        public int shipType;
        public String address;
        public String linkman;
        public String linkmanPhone;
        public String buyerRemark;
        public String orderState = "1";
        public int paymode = -1;
    }

    static final List<Map<String, String>> CATEGORIES = new ArrayList<>();
    static final Map<String, Goods> GOODS = new LinkedHashMap<>();
    static final Map<String, Sku> SKUS = new LinkedHashMap<>();
    static final Map<String, CartLine> CART = new LinkedHashMap<>();
    static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    private static int nextId;

    static synchronized void reset() {
        CATEGORIES.clear();
        GOODS.clear();
        SKUS.clear();
        CART.clear();
        ORDERS.clear();
        nextId = 50001;
        category("床品套件", "0701");
        category("被芯枕芯", "0702");
        // an empty branch code: the app asks for the goods of store 7000900238
        category("门店推荐", "");
        goods("G1001", "纯棉四件套", "0701", "套", "1.5米", "599.00", 20, "1.8米", "699.00", 3);
        goods("G1002", "蚕丝被", "0702", "条", "200x230cm", "1299.00", 5);
        goods("G1003", "乳胶枕", "0702", "个", "标准", "199.00", 0, "加高", "229.00", 2);
        goods("G1004", "夏凉被", "7000900238", "条", "150x200cm", "259.00", 10);
    }

    private static void category(String name, String branchCode) {
        Map<String, String> category = new LinkedHashMap<>();
        category.put("name", name);
        category.put("branchCode", branchCode);
        CATEGORIES.add(category);
    }

    /** A goods item with its specs given as (spec, price, stock) triples. */
    private static void goods(String id, String name, String branchCode, String unit, Object... specs) {
        Goods goods = new Goods();
        goods.id = id;
        goods.name = name;
        goods.branchCode = branchCode;
        for (int i = 0; i < specs.length; i += 3) {
            Sku sku = new Sku();
            sku.code = id;
            sku.name = name;
            sku.spec = (String) specs[i];
            sku.skuCode = id + "-" + (i / 3 + 1);
            sku.retailPrice = (String) specs[i + 1];
            sku.stockQuantity = (Integer) specs[i + 2];
            sku.unit = unit;
            sku.homeUrl = Arrays.asList("goods_" + id + "_1.png", "goods_" + id + "_2.png");
            sku.detailUrl = Arrays.asList("goods_" + id + "_detail.png");
            goods.skus.add(sku);
            SKUS.put(sku.skuCode, sku);
        }
        GOODS.put(id, goods);
    }

    /** The order of that id, or null. */
    public static synchronized Order order(String orderId) {
        return orderId == null ? null : ORDERS.get(orderId);
    }

    /** Marks the order paid (orderState "3"), as the wallet does once it has paid it. */
    public static synchronized void markPaid(String orderId) {
        if (order(orderId) != null) {
            order(orderId).orderState = "3";
        }
    }

    /** Sets the stock of a spec (as a store's stock-taking does). */
    public static synchronized void setStock(String skuCode, int stock) {
        SKUS.get(skuCode).stockQuantity = stock;
    }

    /**
     * Puts the quantity of that spec into the member's cart, merged into the line of the same spec
     * and capped at the stock; returns the line's id.
     */
    public static synchronized String join(String memberId, String skuCode, int quantity) throws Backend.ApiError {
        Sku sku = SKUS.get(skuCode);
        if (quantity < 1 || sku.stockQuantity == 0) {
            throw new Backend.ApiError("500", "库存不足");
        }
        CartLine line = null;
        for (CartLine l : cartOf(memberId)) {
            if (l.sku == sku) {
                line = l;
            }
        }
        if (line == null) {
            line = new CartLine();
            line.id = String.valueOf(nextId++);
            line.memberId = memberId;
            line.goods = GOODS.get(sku.code);
            line.sku = sku;
            CART.put(line.id, line);
        }
        line.quantity = Math.min(line.quantity + quantity, sku.stockQuantity);
        return line.id;
    }

    /** The member's cart lines in the order they were added. */
    static List<CartLine> cartOf(String memberId) {
        List<CartLine> lines = new ArrayList<>();
        for (CartLine line : CART.values()) {
            if (line.memberId.equals(memberId)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The member's cart as the app's CartModels read it. */
    public static synchronized List<Map<String, String>> cart(String memberId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (CartLine line : cartOf(memberId)) {
            list.add(cartModel(line));
        }
        return list;
    }

    /** A cart line as the app's CartModel reads it; REPERTORY is the current stock. */
    private static Map<String, String> cartModel(CartLine line) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("ID", line.id);
        map.put("NAME", line.goods.name);
        map.put("GOODSSKU", line.sku.skuCode);
        map.put("MEASUREMENT", line.sku.spec);
        map.put("PICURL", "goods_" + line.goods.id + ".png");
        map.put("QUANTITY", String.valueOf(line.quantity));
        map.put("REPERTORY", String.valueOf(line.sku.stockQuantity));
        map.put("RETAILPRICE", line.sku.retailPrice);
        map.put("BRANCHCODE", line.goods.branchCode);
        map.put("STORECODE", AccountApi.byId(line.memberId).bindedStore);
        return map;
    }

    private static int number(String value) throws Backend.ApiError {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new Backend.ApiError("500", "数字不对: " + value);
        }
    }

    /** The member's own cart line of that id. */
    private static CartLine line(AccountApi.Member member, String id) throws Backend.ApiError {
        CartLine line = id == null ? null : CART.get(id);
        if (line == null || !line.memberId.equals(member.memberId)) {
            throw new Backend.ApiError("500", "购物车里没有这件商品");
        }
        return line;
    }

    /** The member's own order of that id. */
    private static Order own(AccountApi.Member member, String orderId) throws Backend.ApiError {
        Order order = order(orderId);
        if (order == null || !order.memberId.equals(member.memberId)) {
            throw new Backend.ApiError("500", "订单不存在");
        }
        return order;
    }

    /** The member's own unpaid order of that id. */
    private static Order unpaid(AccountApi.Member member, String orderId) throws Backend.ApiError {
        Order order = own(member, orderId);
        if (!order.orderState.equals("1")) {
            throw new Backend.ApiError("500", "订单已支付");
        }
        return order;
    }

    static void register(Backend backend) {
        backend.get("productService/malltypes", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                return CATEGORIES;
            }
        });
        backend.get("productService/goodsinfo", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                String branchCode = request.query("branchCode");
                List<Map<String, String>> list = new ArrayList<>();
                for (Goods goods : GOODS.values()) {
                    if (branchCode == null || branchCode.equals(goods.branchCode)) {
                        Map<String, String> item = new LinkedHashMap<>();
                        item.put("id", goods.id);
                        item.put("name", goods.name);
                        item.put("price", goods.skus.get(0).retailPrice);
                        item.put("picUrl", "goods_" + goods.id + ".png");
                        list.add(item);
                    }
                }
                return list;
            }
        });
        backend.get("productService/goods/detail", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                Goods goods = GOODS.get(request.query("code"));
                if (goods == null) {
                    throw new Backend.ApiError("500", "商品不存在");
                }
                return goods.skus;
            }
        });
        backend.get("productService/carts", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                return cart(AccountApi.member(request).memberId);
            }
        });
        backend.post("productService/joincart", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                Goods goods = GOODS.get(request.body("goodsId"));
                if (goods == null || !goods.skus.contains(SKUS.get(request.body("sku")))) {
                    throw new Backend.ApiError("500", "商品不存在");
                }
                return join(member.memberId, request.body("sku"), number(request.body("quantity")));
            }
        });
        backend.post("productService/cart/modifyquantity", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                synchronized (ShopApi.class) {
                    CartLine line = line(member, request.body("id"));
                    int quantity = number(request.body("quantity"));
                    if (quantity < 1 || quantity > line.sku.stockQuantity) {
                        throw new Backend.ApiError("500", "库存不足");
                    }
                    line.quantity = quantity;
                    return null;
                }
            }
        });
        backend.post("productService/cart/del", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                synchronized (ShopApi.class) {
                    CART.remove(line(member, request.query("id")).id);
                    return request.query("id");
                }
            }
        });
        backend.post("coreService/mall/order", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                synchronized (ShopApi.class) {
                    return submit(member, request);
                }
            }
        });
        backend.post("coreService/mall/order/pay", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                synchronized (ShopApi.class) {
                    Order order = unpaid(member, request.body("orderId"));
                    order.paymode = number(request.body("paymode"));
                    if (order.paymode == 0) {
                        return Backend.alipayOrder(request, order.orderId, order.orderNo, order.subject,
                                "coreService/notify/mallOrder");
                    } else if (order.paymode == 1) {
                        return Backend.weChatOrder(order.orderId, order.orderNo);
                    }
                    // the wallet pays it with the pay password (coreService/wallet/pay)
                    return null;
                }
            }
        });
        backend.post("coreService/notify/mallOrder", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                synchronized (ShopApi.class) {
                    Order order = own(member, request.body("orderId"));
                    if ("3".equals(request.body("orderState"))) {
                        order.orderState = "3";
                    }
                    return null;
                }
            }
        });
    }

    /**
     * Creates an unpaid order from its lines, priced here (lines × the spec's price, less the
     * coupon), takes the ordered quantities out of stock and the ordered lines out of the cart.
     */
    private static Map<String, String> submit(AccountApi.Member member, Backend.Request request) throws Backend.ApiError {
        if (request.json == null || !request.json.has("details") || request.json.getAsJsonArray("details").size() == 0) {
            throw new Backend.ApiError("500", "订单里没有商品");
        }
        if (request.body("address") == null || request.body("linkmanPhone") == null) {
            throw new Backend.ApiError("500", "请填写收货地址");
        }
        BigDecimal amount = BigDecimal.ZERO;
        Map<Sku, Integer> taken = new LinkedHashMap<>();
        List<String> lineIds = new ArrayList<>();
        for (JsonElement element : request.json.getAsJsonArray("details")) {
            Sku sku = SKUS.get(element.getAsJsonObject().get("productSku").getAsString());
            int quantity = number(element.getAsJsonObject().get("quantity").getAsString());
            if (sku == null || quantity < 1) {
                throw new Backend.ApiError("500", "商品不存在");
            }
            Integer before = taken.get(sku);
            taken.put(sku, (before == null ? 0 : before) + quantity);
            if (taken.get(sku) > sku.stockQuantity) {
                throw new Backend.ApiError("500", "库存不足");
            }
            amount = amount.add(new BigDecimal(sku.retailPrice).multiply(BigDecimal.valueOf(quantity)));
            lineIds.add(element.getAsJsonObject().get("productId").getAsString());
        }
        Order order = new Order();
        String couponSn = request.body("couponSn");
        if (couponSn != null && !couponSn.isEmpty()) {
            amount = amount.subtract(WalletApi.useCoupon(member.memberId, couponSn)).max(BigDecimal.ZERO);
            order.couponSn = couponSn;
        }
        for (Map.Entry<Sku, Integer> entry : taken.entrySet()) {
            entry.getKey().stockQuantity -= entry.getValue();
        }
        for (String id : lineIds) {
            CartLine line = CART.get(id);
            if (line != null && line.memberId.equals(member.memberId)) {
                CART.remove(id);
            }
        }
        order.orderId = String.valueOf(nextId++);
        order.orderNo = "MO" + order.orderId;
        order.memberId = member.memberId;
        order.orderAmount = WalletApi.money(amount);
        order.subject = request.body("subject");
        order.shipType = number(request.body("shipType"));
        order.address = request.body("address");
        order.linkman = request.body("linkman");
        order.linkmanPhone = request.body("linkmanPhone");
        order.buyerRemark = request.body("buyerRemark");
        ORDERS.put(order.orderId, order);
        Map<String, String> detail = new LinkedHashMap<>();
        detail.put("orderId", order.orderId);
        detail.put("orderNo", order.orderNo);
        detail.put("orderAmount", order.orderAmount);
        detail.put("subject", order.subject);
        return detail;
    }
}
