/*
 * Shows the mall's product categories in a list, with a tip view that takes the list's place when
 * none come back. onViewCreated runs initData, which starts the category request, attaches a
 * MallCategoryAdapter and opens ProductListActivity for a tapped row. The reply swaps the
 * adapter's list and toggles whether the list or the tip is visible. A loading indicator is shown
 * for the request and closed on both success and error.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.MallCategoryAdapter;
import com.bradeza.mengjie.home.base.MBaseFragment;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ProductManager;
import com.bradeza.mengjie.home.model.MallCategoryModel;
import com.bradeza.mengjie.home.ui.activity.ProductListActivity;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.List;

/**
 * 商城目录界面代码
 */

public class MallCategoryFragment extends MBaseFragment {
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mall_category)
    ListView mallCategory;
    @Bind(R.id.mall_tip)
    TextView mallTip;

    MallCategoryAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mallcategory;
    }

    @Override
    protected void initView() {
        imBack.setVisibility(View.GONE);
        tvTitle.setText("商城");
    }

    @Override
    protected void setListener() {

    }


    public void initData() {
        // The request is started before the adapter is built; onNext writes adapter.list, so the
        // adapter has to be assigned by the time the reply is delivered.
        getMallCategories();
        adapter = new MallCategoryAdapter(_mActivity);
        mallCategory.setAdapter(adapter);
        mallCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(_mActivity, ProductListActivity.class);
                // position indexes adapter.list, the list stored by the last non-empty reply; the
                // model goes to the product screen as an extra under the key mallCategory.
                intent.putExtra("mallCategory", adapter.list.get(position));
                startActivity(intent);

            }
        });

    }


    /**
     * 获取商品类目
     */

    public void getMallCategories() {
        showLoading();
        ProductManager.getMallCategories(null, new AbsAPICallback<List<MallCategoryModel>>() {
            @Override
            public void onNext(List<MallCategoryModel> mallCategoryModels) {
                closeLoading();
                // An empty result shows the tip and hides the list, but leaves adapter.list as it
                // was.
                if (mallCategoryModels.size() == 0) {
                    mallTip.setVisibility(View.VISIBLE);
                    mallCategory.setVisibility(View.GONE);
                } else {
                    mallTip.setVisibility(View.GONE);
                    mallCategory.setVisibility(View.VISIBLE);
                    adapter.list = mallCategoryModels;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                // On failure only the message is shown; the list and the tip keep whatever
                // visibility they had.
                Utils.showShortToast(_mActivity, ex.getDisplayMessage());
                closeLoading();
            }
        });

    }
}
