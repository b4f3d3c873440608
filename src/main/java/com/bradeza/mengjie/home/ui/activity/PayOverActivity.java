/*
 * Shows the payment-complete screen from the cart list and address that
 * PayModelActivity.paySuccess puts in the intent. The contact line masks the phone number, and the
 * cart items are listed in the recycler view. Confirm, the title back action and the system back
 * key each open ProductListActivity.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.CartOrderAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.ui.view.MyDecoration;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PayOverActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listView)
    TouchableRecyclerView listView;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.tv_linkMan)
    TextView tvLinkMan;
    @Bind(R.id.address)
    TextView address;

    CartOrderAdapter  cartOrderAdapter;
     /**
      * Backing list handed to the adapter; initView copies the intent's items into it.
      */
     List<CartModel> list = new ArrayList<>();
    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();

    }

    @Override
    public int setLayout() {
        return R.layout.activity_pay_over;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付完成");
        ArrayList<CartModel> cartModels = getIntent().getParcelableArrayListExtra("CartModels");
        ReceiptAddrModel addrModel = getIntent().getParcelableExtra("Address");
        // Keeps the first three characters of the phone and everything from index 7 on, so
        // "13812345678" shows as "138****5678". The address must be present and the phone at least
        // seven characters long.
        tvLinkMan.setText(addrModel.getLinkman()+"     "+addrModel.getLinkmanPhone().substring(0,3)+"****"+addrModel.getLinkmanPhone().substring(7));
        address.setText(addrModel.getAddress());
        // A missing cart list leaves the adapter with an empty list rather than null.
        if(cartModels!=null){
            list.addAll(cartModels);
        }
        cartOrderAdapter = new CartOrderAdapter(list) ;
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new MyDecoration(this, 1, R.drawable.line));
        listView.setAdapter(cartOrderAdapter);
    }

    /**
     * Opens the product list and closes this screen, so back does not return here.
     */
    @OnClick(R.id.btn_confirm)
    public void onClick() {
        Intent intent = new Intent(this, ProductListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void back(View view) {
        Intent intent = new Intent(this, ProductListActivity.class);
        startActivity(intent);
        super.back(view);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ProductListActivity.class);
        startActivity(intent);
    }
}
