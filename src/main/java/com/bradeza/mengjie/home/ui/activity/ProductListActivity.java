/*
 * Lists the products of a mall category passed in the intent, opens a product's detail page when a
 * row is tapped, and shows a cart badge holding the sum of cart quantities. Both fetches run only
 * when Utils.hasNet() reports a connection. Tapping the badge or the cart area opens the cart. A
 * RESULT_OK from any started activity triggers a fresh cart fetch, which updates the badge.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.ProductListAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CartManager;
import com.bradeza.mengjie.home.manager.ProductManager;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.model.MallCategoryModel;
import com.bradeza.mengjie.home.model.ProductListModel;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.List;

/**
 * 产品列表页面
 */
public class ProductListActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.list_products)
    ListView listProducts;
    @Bind(R.id.tv_setting)
    ImageView iv_cart;
    @Bind(R.id.prolist_tip)
    TextView prolistTip;

    @Bind(R.id.product_number)
    TextView productNumber;
    @Bind(R.id.tv_product_cart)
    RelativeLayout tvProductCart;

    /**
     * Read from the "mallCategory" extra in initView. If it is absent, branchCode stays null and
     * the title is not set.
     */
    public MallCategoryModel mallCategoryModel;//商城分类信息

    ProductListAdapter adapter;
    List<ProductListModel> prolist;
    /**
     * Sent to getProListBy; an empty code from the category is replaced by a fixed fallback code.
     */
    String branchCode;
    String memberId;

    /**
     * Recomputed from zero on each cart response, so counts do not build up across refreshes.
     */
    private int cartNumber = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initView() {
        super.initView();
         memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        iv_cart.setVisibility(View.VISIBLE);
        iv_cart.setImageResource(R.mipmap.ic_cart);
        //初始化参数

         mallCategoryModel = getIntent().getParcelableExtra("mallCategory");

        if (mallCategoryModel != null) {
            branchCode = mallCategoryModel.getBranchCode();
            if(branchCode.equals("")){
                branchCode = "7000900238";
            }
            tvTitle.setText(mallCategoryModel.getName());
        }
        // Must run after branchCode is set, because getProList reads it.
        initData();
        if(Utils.hasNet()){
            getCartList(memberId);
        }

    }

    public void initData(){
        adapter = new ProductListAdapter(this);
        listProducts.setAdapter(adapter);
        listProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                intent = new Intent(ProductListActivity.this, ProductDetailActivity.class);
                // prolist is set only from a non-empty response, and it is the same list given to
                // the adapter, so row positions match.
                ProductListModel productListModel = prolist.get(position);
                intent.putExtra("productListModel", productListModel);
                // onActivityResult does not check the request code, so a RESULT_OK from the detail
                // page or the cart both refresh the badge.
                startActivityForResult(intent, 0);
            }
        });


        if(Utils.hasNet()){
            getProList();
        }
    }

    /**
     * 获取商品列表
     */
    public void getProList() {
        showLoading();
        ProductManager.getProListBy(branchCode, new AbsAPICallback<List<ProductListModel>>() {

            @Override
            public void onNext(List<ProductListModel> productModels) {
                closeLoading();
                // An empty result shows the tip and leaves the previous list in place.
                if (productModels.size() == 0) {
                    prolistTip.setVisibility(View.VISIBLE);
                } else {
                    prolist = productModels;
                    adapter.list = productModels;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                Utils.showLongToast(ProductListActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                closeLoading();
            }
        });
    }

    @OnClick({R.id.product_number,R.id.tv_product_cart})
    public void onClick() {
        Intent in = new Intent(ProductListActivity.this,ShopCartActivity.class);
        startActivityForResult(in,1);

    }

    /**
     * 获取购物车列表
     */
    public void getCartList(String memberId) {
        showLoading();
        CartManager.getCartList(memberId,new AbsAPICallback<List<CartModel>>() {
            @Override
            public void onNext(List<CartModel> cartModels) {
                closeLoading();
                cartNumber = 0;
                if (cartModels == null ){
                    productNumber.setVisibility(View.GONE);
                }else {
                    for (CartModel cartModel : cartModels) {
                        // Quantities are parsed from strings and summed. For example, "3" and "5"
                        // give a badge of 8, and a total of 99 or more shows "99+".
                        cartNumber = cartNumber + Integer.valueOf(cartModel.getQUANTITY());
                    }
                    if (cartNumber==0){
                        productNumber.setVisibility(View.GONE);
                    }else if (cartNumber >=99){
                        productNumber.setVisibility(View.VISIBLE);
                        productNumber.setText("99+");
                    }else {
                        productNumber.setVisibility(View.VISIBLE);
                        productNumber.setText(String.valueOf(cartNumber));
                    }
                }
            }

            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(ProductListActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                closeLoading();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the badge as it is.
        if (resultCode == RESULT_OK) {
            getCartList(memberId);
        }
    }
}
