package com.bradeza.mengjie.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseFragment;
import com.bradeza.mengjie.home.model.ProductModel;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品 (basic info) page of ProductDetailActivity: the product's home pictures in a pager, its
 * name, price, spec and stock. Like the other two pages, initData gets the product's SKUs once the
 * detail arrives and shows the first one.
 */
public class BasicInfoFragment extends BaseFragment {

    ViewPager vpImages;
    TextView tvIndex;
    TextView tvName;
    TextView tvPrice;
    TextView tvSpec;
    TextView tvStock;
    ImagePagerAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_basic_info;
    }

    /**
     * The views are looked up here rather than in initView, which runs before onCreateView has
     * returned the page's view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vpImages = (ViewPager) view.findViewById(R.id.vp_pro_images);
        tvIndex = (TextView) view.findViewById(R.id.tv_pro_image_index);
        tvName = (TextView) view.findViewById(R.id.tv_pro_name);
        tvPrice = (TextView) view.findViewById(R.id.tv_pro_price);
        tvSpec = (TextView) view.findViewById(R.id.tv_pro_spec);
        tvStock = (TextView) view.findViewById(R.id.tv_pro_stock);
        adapter = new ImagePagerAdapter();
        vpImages.setAdapter(adapter);
        vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    /**
     * Shows the first SKU of the list; the list must hold at least one item.
     */
    public void initData(List<ProductModel> products) {
        ProductModel product = products.get(0);
        tvName.setText(product.getName());
        tvPrice.setText("¥" + Utils.getToPointStr(product.getRetailPrice()));
        tvSpec.setText("规格：" + product.getSpec());
        tvStock.setText("库存：" + product.getStockQuantity() + (product.getUnit() == null ? "" : product.getUnit()));
        adapter.images.clear();
        if (product.getHomeUrl() != null) {
            adapter.images.addAll(product.getHomeUrl());
        }
        adapter.notifyDataSetChanged();
        vpImages.setCurrentItem(0);
        showIndex(0);
    }

    private void showIndex(int position) {
        tvIndex.setText(adapter.images.size() == 0 ? "" : (position + 1) + "/" + adapter.images.size());
    }

    class ImagePagerAdapter extends PagerAdapter {
        List<String> images = new ArrayList<>();

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            PhotoUtil.setNetworkImage(getContext(), imageView, images.get(position), R.mipmap.pro_detail_default);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // The pictures are replaced as a whole, so every page is rebuilt on a change.
            return POSITION_NONE;
        }
    }
}
