// Part of the backend stand-in (see Backend.java): each member's wallet (balance, pay password,
// wrong tries and lock), its ledger, recharges and wallet payments; coupon types and the coupons
// members pick up.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WalletApi {

    /** Wrong pay passwords in a row that lock the wallet, and how long the lock lasts. */
    static final int MAX_TRIES = 3;
    static final long LOCK_MILLIS = 3 * 60 * 60 * 1000L;
    static final long DAY = 24 * 60 * 60 * 1000L;

    public static class Wallet {
        public String memberId;
        public BigDecimal balance = BigDecimal.ZERO;
        /** The md5 of the pay password, "" while none is set. */
        public String payPw = "";
        public int tries;
        public long lockedUntil;
        final List<Map<String, String>> bill = new ArrayList<>();

        boolean locked() {
            if (lockedUntil != 0 && lockedUntil <= System.currentTimeMillis()) {
                lockedUntil = 0;
                tries = 0;
            }
            return lockedUntil != 0;
        }
    }

    /** A recharge order: "pending" until notify/wallet says it was paid ("done") or not ("failed"). */
    static class Charge {
        String id;
        String orderNo;
        String memberId;
        BigDecimal amount;
        String state = "pending";
        String failReason;
    }

    public static class CouponType {
        public String coupontTypeId;
        public String name;
        /** "0" service, "1" mall cash, "3" general. */
        public String useRank;
        public String money;
        public String useStartTime;
        public String useEndTime;
    }

    public static class Coupon {
        public String couponSn;
        public String memberId;
        public String couponTypeId;
        public String groupId;
        public String type;
        public String money;
        public long useStartTime;
        public long useEndTime;
        /** Epoch ms as text once used, "" before. */
        public String usedTime = "";

        boolean expired() {
            return useEndTime < System.currentTimeMillis();
        }

        boolean usable() {
            return usedTime.isEmpty() && !expired();
        }
    }

    static final Map<String, Wallet> WALLETS = new HashMap<>();
    static final Map<String, Charge> CHARGES = new HashMap<>();
    /** Orders paid from a wallet, as orderId/isService (one pay at a time marks them paid). */
    static final Set<String> PAID = new HashSet<>();
    static final Map<String, CouponType> COUPON_TYPES = new LinkedHashMap<>();
    static final List<Coupon> COUPONS = new ArrayList<>();
    private static int next;

    static synchronized void reset() {
        WALLETS.clear();
        CHARGES.clear();
        PAID.clear();
        COUPON_TYPES.clear();
        COUPONS.clear();
        next = 1;
        long now = System.currentTimeMillis();
        couponType("1", "商城现金券", "1", "10", now - DAY, now + 30 * DAY);
        couponType("2", "全场通用券", "3", "20", now - DAY, now + 30 * DAY);
        couponType("3", "除螨除湿券", "0", "50", now - DAY, now + 60 * DAY);
    }

    private static void couponType(String id, String name, String useRank, String money, long start, long end) {
        CouponType type = new CouponType();
        type.coupontTypeId = id;
        type.name = name;
        type.useRank = useRank;
        type.money = money;
        type.useStartTime = String.valueOf(start);
        type.useEndTime = String.valueOf(end);
        COUPON_TYPES.put(id, type);
    }

    /** The member's wallet, made on first use. */
    public static synchronized Wallet wallet(String memberId) {
        Wallet wallet = WALLETS.get(memberId);
        if (wallet == null) {
            wallet = new Wallet();
            wallet.memberId = memberId;
            WALLETS.put(memberId, wallet);
        }
        return wallet;
    }

    /** Gives the member a coupon of that type (what picking one up does). */
    public static synchronized Coupon giveCoupon(String memberId, String couponTypeId, String groupId) {
        CouponType type = COUPON_TYPES.get(couponTypeId);
        Coupon coupon = new Coupon();
        coupon.couponSn = "CP" + (100000 + next++);
        coupon.memberId = memberId;
        coupon.couponTypeId = couponTypeId;
        coupon.groupId = groupId;
        coupon.type = type.useRank;
        coupon.money = type.money;
        coupon.useStartTime = Long.parseLong(type.useStartTime);
        coupon.useEndTime = Long.parseLong(type.useEndTime);
        COUPONS.add(coupon);
        return coupon;
    }

    /** For the order that spends it: marks the member's usable coupon used and returns its value. */
    public static synchronized BigDecimal useCoupon(String memberId, String couponSn) throws Backend.ApiError {
        for (Coupon coupon : COUPONS) {
            if (coupon.memberId.equals(memberId) && coupon.couponSn.equals(couponSn) && coupon.usable()) {
                coupon.usedTime = String.valueOf(System.currentTimeMillis());
                return new BigDecimal(coupon.money);
            }
        }
        throw new Backend.ApiError("coupon_unusable", "优惠券不可用");
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static void addBill(Wallet wallet, String item, String cost) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("item", item);
        row.put("cost", cost);
        row.put("createTime", String.valueOf(System.currentTimeMillis()));
        wallet.bill.add(0, row);
    }

    /** Checks a pay password: a wrong one counts a try (the third locks), a right one clears them. */
    private static void checkPayPw(Wallet wallet, String md5) throws Backend.ApiError {
        if (wallet.locked()) {
            throw new Backend.ApiError("oa_600010", "支付密码已被锁定");
        }
        if (wallet.payPw.isEmpty() || !wallet.payPw.equals(md5)) {
            wallet.tries++;
            if (wallet.tries >= MAX_TRIES) {
                wallet.lockedUntil = System.currentTimeMillis() + LOCK_MILLIS;
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("retryTime", String.valueOf(wallet.tries));
            throw new Backend.ApiError("oa_600007", "支付密码错误", data);
        }
        wallet.tries = 0;
    }

    static Map<String, String> walletDetail(Wallet wallet) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("id", wallet.memberId);
        map.put("memberId", wallet.memberId);
        // only whether one is set: the hash stays on the server
        map.put("payPw", wallet.payPw.isEmpty() ? "" : "1");
        map.put("balance", money(wallet.balance));
        map.put("isLock", wallet.locked() ? "1" : "0");
        map.put("retryTimes", String.valueOf(wallet.tries));
        map.put("lockedTime", wallet.lockedUntil == 0 ? "" : String.valueOf(wallet.lockedUntil - LOCK_MILLIS));
        return map;
    }

    static Map<String, String> coupon(Coupon coupon) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("couponSn", coupon.couponSn);
        map.put("type", coupon.type);
        map.put("money", coupon.money);
        map.put("useStartTime", String.valueOf(coupon.useStartTime));
        map.put("useEndTime", String.valueOf(coupon.useEndTime));
        map.put("usedTime", coupon.usedTime);
        map.put("expired", coupon.expired() ? "1" : "0");
        return map;
    }

    /** A wallet handler: the member of the token, its wallet, all under one lock. */
    abstract static class WalletHandler implements Backend.Handler {
        @Override
        public Object handle(Backend.Request request) throws Backend.ApiError {
            AccountApi.Member member = AccountApi.member(request);
            synchronized (WalletApi.class) {
                return handle(request, member, wallet(member.memberId));
            }
        }

        abstract Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) throws Backend.ApiError;
    }

    static void register(Backend backend) {
        // before wallet/{memberId}, which would take "bill" for an id
        backend.get("coreService/wallet/bill", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) {
                return Backend.page(wallet.bill, request.intHeader("curPage", 1), request.intHeader("perPageSum", 10));
            }
        });
        backend.get("coreService/wallet/{memberId}", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) {
                return walletDetail(wallet);
            }
        });
        backend.post("coreService/wallet/password", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) throws Backend.ApiError {
                if (!wallet.payPw.isEmpty()) {
                    throw new Backend.ApiError("pay_pw_exists", "支付密码已设置");
                }
                wallet.payPw = request.form("password");
                wallet.tries = 0;
                return null;
            }
        });
        backend.post("coreService/wallet/password/confirm", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) throws Backend.ApiError {
                checkPayPw(wallet, request.form("password"));
                return null;
            }
        });
        backend.post("coreService/wallet/password/update", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) throws Backend.ApiError {
                checkPayPw(wallet, request.form("oldPw"));
                wallet.payPw = request.form("newPw");
                return null;
            }
        });
        backend.post("coreService/wallet/password/forgot", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) throws Backend.ApiError {
                AccountApi.checkCode(member.mobile, "5", request.form("vidateCode"));
                wallet.payPw = request.form("newPw");
                wallet.tries = 0;
                wallet.lockedUntil = 0;
                return null;
            }
        });
        backend.post("coreService/wallet/pay", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.Member member = AccountApi.member(request);
                String orderId = request.form("orderId");
                boolean service = "service".equals(request.form("orderType"));
                // the order is paid at the amount the shop or the booking priced it
                String owner = null;
                String amount = null;
                String state = null;
                if (service && ServiceApi.order(orderId) != null) {
                    owner = ServiceApi.order(orderId).memberId;
                    amount = ServiceApi.order(orderId).orderAmount;
                    state = ServiceApi.order(orderId).orderState;
                } else if (!service && ShopApi.order(orderId) != null) {
                    owner = ShopApi.order(orderId).memberId;
                    amount = ShopApi.order(orderId).orderAmount;
                    state = ShopApi.order(orderId).orderState;
                }
                if (owner == null || !owner.equals(member.memberId)) {
                    throw new Backend.ApiError("500", "订单不存在");
                }
                synchronized (WalletApi.class) {
                    Wallet wallet = wallet(member.memberId);
                    checkPayPw(wallet, request.form("payPw"));
                    if ("3".equals(state) || PAID.contains(orderId + "/" + service)) {
                        return null;
                    }
                    BigDecimal price = new BigDecimal(amount);
                    if (wallet.balance.compareTo(price) < 0) {
                        throw new Backend.ApiError("wallet_balance_low", "余额不足");
                    }
                    PAID.add(orderId + "/" + service);
                    wallet.balance = wallet.balance.subtract(price);
                    addBill(wallet, service ? "服务消费" : "商城消费", "-" + money(price));
                }
                if (service) {
                    ServiceApi.markPaid(orderId);
                } else {
                    ShopApi.markPaid(orderId);
                }
                return null;
            }
        });
        backend.post("coreService/wallet/charge", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) {
                Charge charge = new Charge();
                charge.id = "R" + next++;
                charge.orderNo = "CZ" + System.currentTimeMillis() + charge.id;
                charge.memberId = member.memberId;
                charge.amount = new BigDecimal(request.body("amount"));
                CHARGES.put(charge.id, charge);
                // the same answer serves both pay modes
                Map<String, String> order = Backend.alipayOrder(request, charge.id, charge.orderNo, "钱包充值",
                        "coreService/notify/wallet");
                order.putAll(Backend.weChatOrder(charge.id, charge.orderNo));
                return order;
            }
        });
        // the app sends it and forgets it: an error would crash it, so every answer is 200
        backend.post("coreService/notify/wallet", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) {
                Charge charge = CHARGES.get(request.body("orderId"));
                if (charge != null && charge.memberId.equals(member.memberId) && charge.state.equals("pending")) {
                    charge.failReason = request.body("failReason");
                    if (charge.failReason == null) {
                        charge.state = "done";
                        wallet.balance = wallet.balance.add(charge.amount);
                        addBill(wallet, "充值", "+" + money(charge.amount));
                    } else {
                        charge.state = "failed";
                    }
                }
                Map<String, String> balance = new LinkedHashMap<>();
                balance.put("balance", money(wallet.balance));
                return balance;
            }
        });
        backend.get("coreService/coupons", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) {
                // usable ones first, then the used and expired ones unless only usable ones are asked
                List<Map<String, String>> usable = new ArrayList<>();
                List<Map<String, String>> others = new ArrayList<>();
                for (Coupon coupon : COUPONS) {
                    if (coupon.memberId.equals(member.memberId)) {
                        (coupon.usable() ? usable : others).add(coupon(coupon));
                    }
                }
                if (!"1".equals(request.query("useable"))) {
                    usable.addAll(others);
                }
                return Backend.page(usable, request.intHeader("curPage", 1), request.intHeader("perPageSum", 10));
            }
        });
        backend.get("coreService/coupons/type/{couponTypeId}", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                CouponType type = COUPON_TYPES.get(request.path("couponTypeId"));
                if (type == null) {
                    throw new Backend.ApiError("coupon_type_not_found", "优惠券不存在");
                }
                return type;
            }
        });
        backend.post("coreService/coupons/pickUp", new WalletHandler() {
            @Override
            Object handle(Backend.Request request, AccountApi.Member member, Wallet wallet) throws Backend.ApiError {
                String typeId = request.body("couponType");
                String groupId = request.body("groupId");
                if (!COUPON_TYPES.containsKey(typeId)) {
                    throw new Backend.ApiError("coupon_type_not_found", "优惠券不存在");
                }
                for (Coupon coupon : COUPONS) {
                    if (coupon.memberId.equals(member.memberId) && coupon.couponTypeId.equals(typeId)
                            && String.valueOf(coupon.groupId).equals(String.valueOf(groupId))) {
                        throw new Backend.ApiError("coupon_received", "已领取过该优惠券");
                    }
                }
                giveCoupon(member.memberId, typeId, groupId);
                return null;
            }
        });
    }
}
