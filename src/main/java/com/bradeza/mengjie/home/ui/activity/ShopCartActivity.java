/*
 * Shows the member's cart, keeps a selection of items and a running total, and hands the selected
 * items to the order screen. initView builds the list and adapter, subscribes calculation to
 * CartModel posts on RxBus, and then loads the cart when a network is available. Every later
 * change to selection, quantity or deletion posts a CartModel, so the total is recomputed from
 * checkList. list holds all rows shown by the adapter, checkList holds the selected subset, and
 * the select-all checkbox is kept in step with their sizes. Quantity changes and deletions go to
 * the server first and change local state only on success.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.ShopCartAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CartManager;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.model.requestBody.ModifyCartQuantity;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.utils.RxBus;
import com.bradeza.mengjie.home.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 购物车界面
 */
public class ShopCartActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.shop_cat)
    TouchableRecyclerView shopCat;
    @Bind(R.id.carts_tip)
    TextView cartsTip;
    @Bind(R.id.rl_box)
    LinearLayout rlCheck;
    @Bind(R.id.cb_box)
    CheckBox cbCheck;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.total_money)
    TextView totalMoney;
    ShopCartAdapter shopCartAdapter;
    /**
     * All cart rows. The adapter is created over this same list in initView, so adding to it and
     * calling notifyDataSetChanged is how rows appear.
     */
    public List<CartModel> list;
    /**
     * The selected subset of list: the same CartModel objects whose check flag is true. Its size
     * compared with list's size drives the select-all box, and it is what the total and the order
     * screen use.
     */
    public ArrayList<CartModel> checkList;
    /**
     * Kept so that onDestroy can end the total-price subscription.
     */
    Subscription rxSubscription;
    /**
     * The last computed total, written by calculation and sent unformatted to the order screen.
     */
    float sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_shopcat;
    }

    @Override
    protected void initView() {
        tvTitle.setText("购物车");
        cbCheck.setChecked(false);

        list = new ArrayList<>();
        checkList = new ArrayList<>();

        shopCartAdapter = new ShopCartAdapter(list);
        shopCat.setLayoutManager(new LinearLayoutManager(this));
        shopCat.setAdapter(shopCartAdapter);
        // Closes any swiped-open row as soon as the list starts moving.
        shopCat.setOnViewMovingListener(new TouchableRecyclerView.OnViewMovingListener() {
            @Override
            public void onMoving() {
                shopCartAdapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // calculation must subscribe before getCartList runs; otherwise the post made when the
        // cart loads would find no listener and the total would not be shown.
        calculation();
        if (Utils.hasNet())
            getCartList();
    }

    @Override
    protected void setListener() {
        shopCat.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                final CartModel cartModel = (CartModel) adapter.getItem(position);
                // Tapping a row toggles its selection, keeping the check flag and checkList
                // membership in step.
                if (cartModel.isCheck()) {
                    cartModel.setCheck(false);
                    checkList.remove(cartModel);
                } else {
                    cartModel.setCheck(true);
                    checkList.add(cartModel);
                }
                RxBus.getDefault().post(cartModel);
                shopCartAdapter.notifyDataSetChanged();
                // Syncs the select-all box: no selection unchecks it, a full selection checks it,
                // and a partial one unchecks it. For example, with three rows, selecting the third
                // brings checkList to 3 and checks the box.
                if (checkList.size() == 0) {
                    cbCheck.setChecked(false);
                } else if (checkList.size() == list.size()) {
                    cbCheck.setChecked(true);
                } else {
                    if (cbCheck.isChecked())
                        cbCheck.setChecked(false);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CartModel cartModel = (CartModel) adapter.getItem(position);
                // With no network, taps on a row's buttons are ignored.
                if (Utils.hasNet()) {
                    switch (view.getId()) {
                        case R.id.btn_add:
                            // Quantity and stock arrive as strings. When they are equal nothing
                            // happens, and when quantity exceeds stock the cached stock is treated
                            // as outdated, so an increment only goes through while quantity is
                            // below stock.
                            if (cartModel.getQUANTITY().equals(cartModel.getREPERTORY())) {
                                return;
                            }
                            if (Integer.parseInt(cartModel.getQUANTITY()) > Integer.parseInt(cartModel.getREPERTORY())) {
                                Utils.showShortToast(ShopCartActivity.this, "商品库存信息已过期，请重新添加");
                                return;
                            }
                            modifyQuantity(cartModel, 0);
                            break;
                        case R.id.btn_reduce:
                            // A quantity of 1 cannot be reduced further from here.
                            if (cartModel.getQUANTITY().equals("1")) {
                                return;
                            }
                            modifyQuantity(cartModel, 1);
                            break;
                        case R.id.ll_delete:
                            // The loading indicator shown here is closed by either callback in
                            // delProInCart.
                            showLoading();
                            delProInCart(position);
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_box, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_box:
                // With no rows there is nothing to select.
                if (list.size() == 0) {
                    return;
                }
                // Toggles every row. The post afterwards makes calculation recompute the total
                // from the new checkList.
                if (cbCheck.isChecked()) {
                    cbCheck.setChecked(false);
                    for (CartModel cartModel : checkList) {
                        cartModel.setCheck(false);
                    }
                    checkList.clear();
                } else {
                    cbCheck.setChecked(true);
                    checkList.clear();
                    for (CartModel cartModel : list) {
                        cartModel.setCheck(true);
                    }
                    checkList.addAll(list);
                }
                shopCartAdapter.notifyDataSetChanged();
                RxBus.getDefault().post(new CartModel());
                break;
            case R.id.btn_submit:
                if (Utils.hasNet()) {
                    // Stops if nothing is selected, or if any selected item's quantity exceeds its
                    // stock; every selected item is checked before the order screen opens.
                    if (checkList.size() == 0) {
                        Utils.showShortToast(ShopCartActivity.this, "您还没有选择商品哦~~~");
                        return;
                    }
                    for (CartModel cartModel : checkList) {
                        if (Integer.parseInt(cartModel.getQUANTITY()) > Integer.parseInt(cartModel.getREPERTORY())) {
                            Utils.showShortToast(ShopCartActivity.this, "商品库存信息已过期，请重新添加");
                            return;
                        }
                    }
                    final Intent intent = new Intent(this, CartOrderActivity.class);
                    intent.putParcelableArrayListExtra("list", checkList);
                    // The total is passed as String.valueOf of the float, so a sum of 21.5 arrives
                    // as 21.5 and not as the displayed ¥21.50.
                    intent.putExtra("totalMoney", String.valueOf(sum));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 接口：购物车商品列表
     */
    public void getCartList() {
        // Loads the cart for the logged-in member. On success all returned items are appended and
        // selected; on failure a toast is shown and the list stays as it was.
        showLoading();
        String customerAccount = DataManager.getInstance().getLoginInfo().getMemberId();
        CartManager.getCartList(customerAccount, new AbsAPICallback<List<CartModel>>() {
            @Override
            public void onNext(List<CartModel> cartModels) {
                closeLoading();
                // An empty cart only shows the tip; the submit button is enabled only on the
                // non-empty path.
                if (cartModels.size() == 0) {
                    cartsTip.setVisibility(View.VISIBLE);
                } else {
                    btnSubmit.setBackgroundResource(R.color.text_money);
                    btnSubmit.setEnabled(true);
                    list.addAll(cartModels);
                    // 得到数据之后先选中
                    cbCheck.setChecked(true);
                    checkList.clear();
                    for (CartModel cartModel : list) {
                        cartModel.setCheck(true);
                    }
                    checkList.addAll(list);

                    shopCartAdapter.notifyDataSetChanged();
                    // The posted CartModel is empty: it only signals calculation to total the
                    // freshly selected list.
                    RxBus.getDefault().post(new CartModel());
                    shopCat.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(ShopCartActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                closeLoading();
            }
        });
    }

    /**
     * 接口：修改购物车中商品信息
     */
    private void modifyQuantity(final CartModel cartModel, int tag) {
        // A tag of 0 gets the next quantity from CartManager.add, and any other tag gets it from
        // CartManager.reduce. The model keeps its old quantity until the server confirms, so a
        // failed call leaves the display unchanged.
        showLoading();
        String proId = cartModel.getID();
        final String newQuantity;
        if (tag == 0) {
            newQuantity = CartManager.add(cartModel.getQUANTITY());
        } else {
            newQuantity = CartManager.reduce(cartModel.getQUANTITY());
        }
        ModifyCartQuantity modifyCartQuantity = new ModifyCartQuantity(proId, newQuantity);
        CartManager.modifyCartQuantity(modifyCartQuantity, new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(Object response) {
                closeLoading();
                cartModel.setQUANTITY(newQuantity);
                // Only a selected item affects the total, so only then is a recompute requested.
                if (cartModel.isCheck())
                    RxBus.getDefault().post(cartModel);
                shopCartAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 总价格
     */
    private void calculation() {
        // Treats each CartModel on the bus as a signal to recompute and ignores its contents. It
        // sums, over checkList, the value CartManager.multiply gives for each item's quantity and
        // retail price.
        rxSubscription = RxBus.getDefault().toObserverable(CartModel.class)
                .map(new Func1<CartModel, String>() {
                    @Override
                    public String call(CartModel cartModel) {
                        sum = 0;
                        for (CartModel sCartCont : checkList) {
                            float i = CartManager.multiply(sCartCont.getQUANTITY(), sCartCont.getRETAILPRICE());
                            sum += i;
                        }
                        // Two fixed decimals with a currency-sign prefix: a sum of 21.5 becomes
                        // ¥21.50, and an empty selection becomes ¥0.00.
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        String result = df.format((double) sum);
                        result = "¥" + result;
                        return result;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                            // The formatted total is applied on the main thread, where view
                            // updates must happen.
                            @Override
                            public void call(String total) {
                                totalMoney.setText(total);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // In RxJava an error ends the subscription, so after this toast
                                // later posts no longer update the total.
                                Utils.showShortToast(ShopCartActivity.this, throwable.getMessage());
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so later posts no longer reach this activity's views.
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
    }

    /**
     * 删除购物车中商品信息
     */
    public void delProInCart(final int position) {
        // The model is read before the request so the callback can still match it in checkList
        // after the row is removed by position.
        final CartModel cartModel = list.get(position);
        String id = cartModel.getID();
        CartManager.delProInCart(id, new AbsAPICallback<String>() {
            @Override
            public void onNext(String resultResponse) {
                closeLoading();
                Utils.showShortToast(ShopCartActivity.this, "删除成功");
                shopCartAdapter.getData().remove(position);
                shopCartAdapter.notifyDataSetChanged();

                // Deleting a selected item removes it from checkList and triggers a recompute;
                // deleting an unselected one leaves the total as it is.
                if (checkList.contains(cartModel)) {
                    checkList.remove(cartModel);
                    RxBus.getDefault().post(cartModel);
                }
                // Deleting the last row replaces the list with the empty tip, disables submit and
                // unchecks select-all.
                if (shopCartAdapter.getData().size() == 0) {
                    shopCat.setVisibility(View.GONE);
                    cartsTip.setVisibility(View.VISIBLE);

                    btnSubmit.setBackgroundResource(R.color.sub2_text_color);
                    btnSubmit.setEnabled(false);
                    cbCheck.setChecked(false);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(ShopCartActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                closeLoading();
            }
        });
    }

    @Override
    public void back(View view) {
        // RESULT_OK is set before the base back handling so the launching screen receives it.
        setResult(RESULT_OK);
        super.back(view);
    }
}
