/*
 * Shows product detail images in a vertical list. initView creates the adapter and attaches it to
 * the bound recyclerView with a linear layout manager. initData then adds every product's detail
 * URLs to the adapter's image list and refreshes the adapter. initView must run before initData,
 * because adapter stays null until initView creates it.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.PhotoTextAdapter;
import com.bradeza.mengjie.home.base.BaseFragment;
import com.bradeza.mengjie.home.model.ProductModel;

import java.util.List;

public class PhotoTextFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    PhotoTextAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_photo_text;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new PhotoTextAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends to what is already there rather than replacing it, so a second call with the same
     * products lists each URL twice; an empty list still triggers a refresh.
     */
    public void initData(List<ProductModel> products) {
        for (ProductModel productModel : products) {
            adapter.imgList.addAll(productModel.getDetailUrl());
        }
        adapter.notifyDataSetChanged();
    }

}
