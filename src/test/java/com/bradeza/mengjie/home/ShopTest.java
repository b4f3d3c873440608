/*
 * Robolectric tests that drive the shop screens as a logged-in member: the mall tab's categories,
 * product detail and its spec chooser, the cart, the order screen and the pay screen. Each test
 * seeds backend state through ShopApi and WalletApi (cart lines, stock, coupons, wallet balance,
 * pay password), then clicks through the activities. Each next screen is followed from the intent
 * the previous one started. Tests check both what the screens show and what the backends hold
 * afterwards. Asynchronous loads are awaited by condition, and every login uses the member created
 * before each test.
 */
package com.bradeza.mengjie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.model.WalletPay;
import com.bradeza.mengjie.home.model.requestBody.OrderDetailModel;
import com.bradeza.mengjie.home.ui.activity.CartOrderActivity;
import com.bradeza.mengjie.home.ui.activity.CouponMallActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.MyWalletPayActivity;
import com.bradeza.mengjie.home.ui.activity.PayModelActivity;
import com.bradeza.mengjie.home.ui.activity.PayOverActivity;
import com.bradeza.mengjie.home.ui.activity.ProductDetailActivity;
import com.bradeza.mengjie.home.ui.activity.ProductListActivity;
import com.bradeza.mengjie.home.ui.activity.SetPayPasswordActivity;
import com.bradeza.mengjie.home.ui.activity.ShopCartActivity;
import com.bradeza.mengjie.home.utils.DES;
import com.bradeza.mengjie.home.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import backend.AccountApi;
import backend.ShopApi;
import backend.WalletApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18 to 22: browse the shop, add to cart or buy now, the cart, checkout and paying. */
public class ShopTest extends AppTest {

    /**
     * Created fresh before each test; its memberId keys the cart, order and wallet lookups made in
     * ShopApi and WalletApi.
     */
    private AccountApi.Member member;

    @Before
    public void aMember() {
        member = member("13812345678", "abc123");
    }

    /** Logs in and opens a category of the 商城 tab. */
    private ProductListActivity category(int position) {
        MainActivity main = logIn("13812345678", "abc123");
        click(main, R.id.tv_tab_mall);
        ListView categories = main.findViewById(R.id.mall_category);
        // The clicked position is only meaningful once all three categories are in the adapter, so
        // the click waits for them.
        waitFor("categories", () -> categories.getAdapter().getCount() == 3);
        shadowOf(categories).performItemClick(position);
        ProductListActivity list = follow(ProductListActivity.class);
        ListView products = list.findViewById(R.id.list_products);
        // Waits until at least one product row is laid out, so callers can read row views or click
        // positions straight away.
        waitFor("products", () -> products.getChildCount() > 0);
        return list;
    }

    private ProductDetailActivity product(ProductListActivity list, int position) {
        shadowOf((ListView) list.findViewById(R.id.list_products)).performItemClick(position);
        ProductDetailActivity detail = follow(ProductDetailActivity.class);
        // products on the detail screen is set once its specs arrive; the spec chooser used by
        // later steps depends on it.
        waitFor("the product's specs", () -> detail.products != null);
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at that position, once laid out. */
    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null until that position is bound, so reading
        // itemView earlier would throw.
        waitFor("the row", () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the spec chooser with that button and picks the spec at that position. */
    private static Dialog chooser(ProductDetailActivity detail, int button, int spec) {
        click(detail, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(R.id.size_flow_layout)).getChildAt(spec).performClick();
        return dialog;
    }

    @Test
    public void browseCategoriesProductsAndTheirDetail() {
        ProductListActivity list = category(0);
        // Category 0 is titled 床品套件, and its first product is 纯棉四件套 at 599.00; findViewById on the
        // list finds the first row's views.
        assertEquals("床品套件", text(list.getWindow().getDecorView(), R.id.tv_title));
        View item = list.findViewById(R.id.list_products);
        assertEquals("纯棉四件套", text(item, R.id.tv_product_name));
        assertEquals("¥599.00", text(item, R.id.tv_product_price));

        ProductDetailActivity detail = product(list, 0);
        View page = detail.findViewById(R.id.viewpager_pro);
        assertEquals("纯棉四件套", text(page, R.id.tv_pro_name));
        assertEquals("规格：1.5米", text(page, R.id.tv_pro_spec));
        assertEquals("库存：20套", text(page, R.id.tv_pro_stock));
        assertEquals("G1001", text(page, R.id.tv_procategory));
        // the detail pictures of both specs
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(detail, R.id.btn_buy_now);
        // Buy now opens the same chooser dialog; its flow layout holds one tag per spec, two here.
        ViewGroup tags = ShadowDialog.getLatestDialog().findViewById(R.id.size_flow_layout);
        assertEquals(2, tags.getChildCount());
        assertEquals("1.8米", text(tags.getChildAt(1), R.id.tv_tag));
    }

    @Test
    public void addToCartThenBuyNow() {
        ProductDetailActivity detail = product(category(0), 0);
        Dialog dialog = chooser(detail, R.id.btn_add_cart, 1);
        // Spec 1 has three in stock; one press of add raises the quantity from 1 to 2, which the
        // cart badge then shows.
        assertEquals("库存3套", text(dialog.getWindow().getDecorView(), R.id.tv_pro_stock));
        dialog.findViewById(R.id.btn_add).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        TextView badge = detail.findViewById(R.id.product_number);
        waitFor("the cart badge", () -> "2".equals(badge.getText().toString()));

        // This chooser is confirmed without pressing add, yet the order carries quantity 2, so the
        // count chosen before carries over; 2 × 599 gives the 1198.0 total.
        dialog = chooser(detail, R.id.btn_buy_now, 0);
        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent order = nextStarted();
        assertEquals(CartOrderActivity.class.getName(), order.getComponent().getClassName());
        ArrayList<CartModel> lines = order.getParcelableArrayListExtra("list");
        assertEquals("G1001", lines.get(0).getID());
        assertEquals("G1001-1", lines.get(0).getGOODSSKU());
        assertEquals("2", lines.get(0).getQUANTITY());
        assertEquals("1198.0", order.getStringExtra("totalMoney"));
    }

    @Test
    public void theSpecChooserKeepsTheQuantityWithinStock() throws Exception {
        // Product 1 of category 1 is G1003; its spec 0 has no stock, so confirm is refused with a
        // toast.
        ProductDetailActivity detail = product(category(1), 1);
        Dialog dialog = chooser(detail, R.id.btn_add_cart, 0);
        assertEquals("库存0个", text(dialog.getWindow().getDecorView(), R.id.tv_pro_stock));
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("库存不够了哦~~", toast());

        ((ViewGroup) dialog.findViewById(R.id.size_flow_layout)).getChildAt(1).performClick();
        // Three presses only reach 2, after which add is disabled, so the quantity cannot pass 2
        // for spec 1.
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(R.id.btn_add).performClick();
        }
        assertEquals("2", text(dialog.getWindow().getDecorView(), R.id.tv_num));
        assertFalse(dialog.findViewById(R.id.btn_add).isEnabled());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The cart line is written asynchronously, so the backend is awaited until it holds
        // exactly one line.
        waitFor("the cart line", () -> ShopApi.cart(member.memberId).size() == 1);
        assertEquals("2", ShopApi.cart(member.memberId).get(0).get("QUANTITY"));
        assertEquals("G1003-2", ShopApi.cart(member.memberId).get(0).get("GOODSSKU"));
    }

    @Test
    public void aCategoryWithoutBranchListsTheStoresGoods() {
        // Category 2 lists the store's goods directly: a single product, 夏凉被.
        ProductListActivity list = category(2);
        assertEquals(1, ((ListView) list.findViewById(R.id.list_products)).getAdapter().getCount());
        assertEquals("夏凉被", text(list.findViewById(R.id.list_products), R.id.tv_product_name));
    }

    /** Waits for the cart's lines and lays them out. */
    private static ShopCartActivity loaded(ShopCartActivity cart, int lines) {
        // cart.list is the activity's loaded data; once it has the expected size, rows can be
        // reached through row().
        waitFor("the cart", () -> cart.list.size() == lines);
        return cart;
    }

    @Test
    public void changeSelectAndDeleteCartLinesThenSubmit() throws Exception {
        // 2 × 599 for G1001-1 plus 1 × 1299 for G1002-1 gives the ¥2497.00 total and a badge of 3
        // items.
        ShopApi.join(member.memberId, "G1001-1", 2);
        ShopApi.join(member.memberId, "G1002-1", 1);
        ProductListActivity list = category(0);
        TextView badge = list.findViewById(R.id.product_number);
        waitFor("the cart badge", () -> "3".equals(badge.getText().toString()));
        click(list, R.id.product_number);
        ShopCartActivity cart = loaded(follow(ShopCartActivity.class), 2);
        TextView total = cart.findViewById(R.id.total_money);
        assertEquals("¥2497.00", total.getText().toString());
        RecyclerView rows = cart.findViewById(R.id.shop_cat);
        // Raising row 1 to two gives 2 × 1299 + 1198 = 3796, and the new quantity is written to
        // the backend cart.
        row(rows, 1).findViewById(R.id.btn_add).performClick();
        waitFor("the new total", () -> "¥3796.00".equals(total.getText().toString()));
        assertEquals("2", ShopApi.cart(member.memberId).get(1).get("QUANTITY"));
        // Clicking row 0 deselects it: the total drops to 2598 and the select-all box unchecks.
        row(rows, 0).performClick();
        idle();
        assertEquals("¥2598.00", total.getText().toString());
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_box)).isChecked());
        // Deleting row 0 removes it from both the backend cart and the adapter, leaving only the
        // G1002-1 line.
        row(rows, 0).findViewById(R.id.ll_delete).performClick();
        waitFor("the delete", () -> "删除成功".equals(toast()));
        assertEquals(1, ShopApi.cart(member.memberId).size());
        assertEquals(1, rows.getAdapter().getItemCount());

        // Submit passes only the selected lines and their total to the order screen.
        click(cart, R.id.btn_submit);
        Intent order = nextStarted();
        assertEquals(CartOrderActivity.class.getName(), order.getComponent().getClassName());
        ArrayList<CartModel> lines = order.getParcelableArrayListExtra("list");
        assertEquals(1, lines.size());
        assertEquals("G1002-1", lines.get(0).getGOODSSKU());
        assertEquals("2598.0", order.getStringExtra("totalMoney"));
    }

    @Test
    public void theCartRefusesStaleStockAndAnEmptySelection() throws Exception {
        logIn("13812345678", "abc123");
        // 3 × 699 for G1001-2 plus 2 × 1299 for G1002-1 makes the 4695 total; stock of G1002-1 is
        // then cut to 1, below the two in the cart.
        ShopApi.join(member.memberId, "G1001-2", 3);
        ShopApi.join(member.memberId, "G1002-1", 2);
        ShopApi.setStock("G1002-1", 1);
        ShopCartActivity cart = loaded(launch(ShopCartActivity.class), 2);
        RecyclerView rows = cart.findViewById(R.id.shop_cat);
        // Raising a line whose stock fell below its quantity is refused, and so is submitting; no
        // order screen starts.
        row(rows, 1).findViewById(R.id.btn_add).performClick();
        assertEquals("商品库存信息已过期，请重新添加", toast());
        // Clears the shown toasts so the submit check cannot pass on the toast from the add.
        ShadowToast.reset();
        click(cart, R.id.btn_submit);
        assertEquals("商品库存信息已过期，请重新添加", toast());
        assertEquals(null, shadowOf(cart).getNextStartedActivity());

        // rl_box toggles select-all: off gives ¥0.00 and a submit refused for no selection, on
        // again restores the full 4695.
        click(cart, R.id.rl_box);
        assertEquals("¥0.00", text(cart.getWindow().getDecorView(), R.id.total_money));
        click(cart, R.id.btn_submit);
        assertEquals("您还没有选择商品哦~~~", toast());
        click(cart, R.id.rl_box);
        assertEquals("¥4695.00", text(cart.getWindow().getDecorView(), R.id.total_money));
    }

    /** Picks the coupon at that position on the coupon screen the order screen opened. */
    private static CouponMallActivity pickCoupon(CartOrderActivity order, int position) {
        // lin_1 makes the order screen start the coupon screen, which the test then launches by
        // hand from that intent.
        click(order, R.id.lin_1);
        Intent pick = nextStarted();
        CouponMallActivity coupons = launch(CouponMallActivity.class, pick);
        RecyclerView rows = coupons.findViewById(R.id.coupon_lv);
        waitFor("the coupons", () -> rows.getAdapter().getItemCount() > position);
        row(rows, position).performClick();
        // A coupon the order accepts finishes the coupon screen, so its result is handed back to
        // the order screen; a refused coupon leaves it open and nothing is returned.
        if (coupons.isFinishing()) {
            shadowOf(order).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        }
        return coupons;
    }

    @Test
    public void checkOutWithTheDefaultAddressACouponAndDelivery() throws Exception {
        ShopApi.join(member.memberId, "G1001-1", 2);
        ShopApi.join(member.memberId, "G1002-1", 1);
        // Two coupons for the same member; the checks below show the one given with "2" as 20元券
        // and the one given with "1" as 10元券.
        WalletApi.Coupon coupon = WalletApi.giveCoupon(member.memberId, "2", "G1");
        WalletApi.Coupon other = WalletApi.giveCoupon(member.memberId, "1", "G1");
        logIn("13812345678", "abc123");
        // The first address added becomes the default that the order screen shows (张三).
        addAddress(2, "张三", "五一大道1号101室");
        addAddress(2, "李四", "五一大道2号202室");
        ShopCartActivity cart = loaded(launch(ShopCartActivity.class), 2);
        click(cart, R.id.btn_submit);
        CartOrderActivity order = follow(CartOrderActivity.class);
        View screen = order.getWindow().getDecorView();
        waitFor("the default address", () -> "张三".equals(text(screen, R.id.tv_name)));
        assertEquals("139****1111", text(screen, R.id.tv_phonenum));
        assertEquals("共计2件商品", text(screen, R.id.totalNum));
        assertEquals("¥2497.00", text(screen, R.id.total_money));

        // Coupons replace each other rather than stack: 2497 − 10 = 2487, then 2497 − 20 = 2477.
        pickCoupon(order, 1);
        assertEquals("10元券", text(screen, R.id.mall_money));
        assertEquals("¥2487.00", text(screen, R.id.total_money));
        pickCoupon(order, 0);
        assertEquals("20元券", text(screen, R.id.mall_money));
        assertEquals("¥2477.00", text(screen, R.id.total_money));
        // love_express picks delivery, kept as shipType 0 on the order.
        click(order, R.id.love_express);
        click(order, R.id.btn_submit);
        Intent pay = nextStarted();
        assertEquals(PayModelActivity.class.getName(), pay.getComponent().getClassName());
        OrderDetailModel detail = pay.getParcelableExtra("OrderDetail");
        assertEquals("2477.00", detail.getOrderAmount());
        // Submitting stores the order in state "1", empties the cart and marks only the chosen
        // coupon as used.
        ShopApi.Order kept = ShopApi.order(detail.getOrderId());
        assertEquals("1", kept.orderState);
        assertEquals(0, kept.shipType);
        assertEquals("五一大道1号101室", kept.address);
        assertTrue(ShopApi.cart(member.memberId).isEmpty());
        assertFalse(coupon.usedTime.isEmpty());
        assertTrue(other.usedTime.isEmpty());
    }

    /** The order screen as "buy now" opens it for one of that spec at that price. */
    private static CartOrderActivity checkout(String sku, String price) {
        CartModel line = new CartModel();
        // The product ID is the SKU's first five characters, e.g. G1003 from G1003-1, which fits
        // the five-character IDs used here.
        line.setID(sku.substring(0, 5));
        line.setGOODSSKU(sku);
        line.setQUANTITY("1");
        line.setRETAILPRICE(price);
        ArrayList<CartModel> lines = new ArrayList<>();
        lines.add(line);
        return launch(CartOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartOrderActivity.class)
                .putParcelableArrayListExtra("list", lines).putExtra("totalMoney", price));
    }

    @Test
    public void checkoutNeedsAnAddressAndADeliveryModeAndACouponWithinTheAmount() {
        // A 20元券 against a 15 order, too small an amount for the coupon to apply.
        WalletApi.giveCoupon(member.memberId, "2", "G1");
        logIn("13812345678", "abc123");
        CartOrderActivity order = checkout("G1003-1", "15");
        // With no address, the order screen shows its empty view and submit is refused.
        waitFor("no address", () -> order.findViewById(R.id.empty_view).isShown());
        click(order, R.id.btn_submit);
        assertEquals("请填写收货地址", toast());

        addAddress(2, "张三", "五一大道1号101室");
        // The order screen picks up the address only in a fresh launch, so a new one is started
        // with the same intent and awaited until defaultAddr is set.
        CartOrderActivity again = launch(CartOrderActivity.class, order.getIntent());
        waitFor("the address", () -> again.defaultAddr != null);
        click(again, R.id.btn_submit);
        assertEquals("请选择配送方式", toast());
        // The refused coupon keeps the coupon screen open.
        assertFalse(pickCoupon(again, 0).isFinishing());
        assertEquals("金额太少,不能使用优惠券哦", toast());
    }

    private void logInWithAnAddress() {
        logIn("13812345678", "abc123");
        addAddress(2, "张三", "五一大道1号101室");
    }

    /** Orders one 蚕丝被 (1299.00) for express delivery and opens the pay screen. */
    private ActivityController<PayModelActivity> payScreen() {
        // 1299.0 is the price of G1002-1; the order total goes on to the pay screen.
        CartOrderActivity order = checkout("G1002-1", "1299.0");
        waitFor("the address", () -> order.defaultAddr != null);
        click(order, R.id.love_express);
        click(order, R.id.btn_submit);
        Intent pay = nextStarted();
        assertEquals(PayModelActivity.class.getName(), pay.getComponent().getClassName());
        // Kept in the field so tests can look the order up in ShopApi after paying.
        orderId = ((OrderDetailModel) pay.getParcelableExtra("OrderDetail")).getOrderId();
        return Robolectric.buildActivity(PayModelActivity.class, pay).setup();
    }

    /**
     * Id of the order the latest payScreen call created; each call overwrites it.
     */
    private String orderId;

    private static PayModelActivity walletShown(PayModelActivity pay) {
        // The balance line shows 5000.00 only once the wallet has loaded, so wallet clicks wait
        // for it.
        waitFor("the balance", () -> "余额  5000.00元".equals(text(pay.getWindow().getDecorView(), R.id.tv_monney)));
        return pay;
    }

    @Test
    public void payAShopOrder() {
        logInWithAnAddress();
        PayModelActivity pay = payScreen().get();
        // No pay method is chosen yet, so pay is refused.
        click(pay, R.id.btn_pay);
        assertEquals("请选择支付方式", toast());
        // the wallet holds less than the order: its option is greyed and stays off
        ImageView wallet = pay.findViewById(R.id.iv_wallet);
        waitFor("the wallet", () -> shadowOf(wallet.getDrawable()).getCreatedFromResId() == R.mipmap.icon_wallet_grey);
        click(pay, R.id.rl_wallet);
        click(pay, R.id.btn_pay);
        assertEquals("请选择支付方式", toast());

        // Alipay with no result status set comes back cancelled: paymode becomes 0 and the order
        // stays in state "1".
        click(pay, R.id.rl_alipay);
        click(pay, R.id.btn_pay);
        waitFor("the answer of Alipay", () -> "已取消支付".equals(toast()));
        assertEquals(0, ShopApi.order(orderId).paymode);
        assertEquals("1", ShopApi.order(orderId).orderState);

        // With this status set, the next Alipay attempt succeeds: PayOverActivity opens with the
        // contact line and the order moves to state "3".
        PayTask.nextResultStatus = "9000";
        click(pay, R.id.btn_pay);
        PayOverActivity over = follow(PayOverActivity.class);
        assertEquals("支付成功", toast());
        assertEquals("张三     139****1111", text(over.getWindow().getDecorView(), R.id.tv_linkMan));
        waitFor("the order to be paid", () -> "3".equals(ShopApi.order(orderId).orderState));
    }

    @Test
    public void weChatAnswersThroughItsEntryScreenAndTheWalletNeedsAPayPassword() {
        logInWithAnAddress();
        ActivityController<PayModelActivity> controller = payScreen();
        PayModelActivity pay = controller.get();
        click(pay, R.id.rl_wechat);
        click(pay, R.id.btn_pay);
        // WeChat's answer arrives through WXPayEntryActivity, which starts the pay screen again;
        // that intent is delivered to the open pay screen via newIntent, read as a cancel, and
        // paymode is set to 1.
        follow(WXPayEntryActivity.class);
        controller.newIntent(nextStarted());
        assertEquals("已取消支付", toast());
        assertEquals(1, ShopApi.order(orderId).paymode);

        // With 5000 the wallet covers the 1299 order, but without a pay password the wallet option
        // sends the member to set one, marked From 2.
        WalletApi.wallet(member.memberId).balance = new BigDecimal("5000");
        PayModelActivity again = walletShown(payScreen().get());
        click(again, R.id.rl_wallet);
        click(again, R.id.btn_pay);
        Intent setPassword = nextStarted();
        assertEquals(SetPayPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals(2, setPassword.getIntExtra("From", 0));

        // Once a pay password hash is stored, the wallet option opens MyWalletPayActivity carrying
        // the latest order's id.
        WalletApi.wallet(member.memberId).payPw = DES.md5("123456");
        PayModelActivity third = walletShown(payScreen().get());
        click(third, R.id.rl_wallet);
        click(third, R.id.btn_pay);
        Intent walletPay = nextStarted();
        assertEquals(MyWalletPayActivity.class.getName(), walletPay.getComponent().getClassName());
        assertEquals(orderId, ((WalletPay) walletPay.getParcelableExtra("WalletPay")).getOrderId());
    }
}
