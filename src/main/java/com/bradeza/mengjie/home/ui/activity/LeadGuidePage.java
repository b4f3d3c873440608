/*
 * Shows a swipeable guide of images with a row of position dots, and moves to the login screen
 * when the user presses the enter button. initView starts the push service and stores
 * "notFirstLogin" as true. It builds the pages before the dots because initDots sizes its dot
 * array from views. Once the user swipes, the page change listener keeps one dot marked selected
 * and shows the enter button on the last page only.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.GuidePageAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LeadGuidePage extends BaseActivity {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.viewGroup)
    LinearLayout viewGroup;
    @Bind(R.id.enter)
    Button enter;
    private ImageView[] imageViews;
    GuidePageAdapter adapter;
    private List<View> views;
    /**
     * The length of this array sets both the page count and the dot count.
     */
    private int[] imgs = new int[]{R.mipmap.guide01, R.mipmap.guide02, R.mipmap.guide03};
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        PushManager.getInstance().initialize(this.getApplicationContext());
        mContext = this;
        initPageView();
        initDots();
        // The flag is stored as soon as the guide is shown, not when the user leaves it.
        Utils.putBooleanValue(LeadGuidePage.this, "notFirstLogin", true);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_lead;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();

    }


    @OnClick(R.id.enter)
    public void onClick() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        if (views != null) {
            views.clear();
        }
        finish();
    }

    /**
     * 初始化页面
     */
    private void initPageView() {
        views = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            ImageView img = new ImageView(this);
            img.setBackgroundResource(imgs[i]);
            views.add(img);
        }
        adapter = new GuidePageAdapter(views);
        viewpager.setAdapter(adapter);
    }

    /**
     * 初始化底部小点
     */
    private void initDots() {
        imageViews = new ImageView[views.size()];
        for (int i = 0; i < views.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 40 by 40 with side margins of 15 and top and bottom margins of 18. These
            // raw values passed to LayoutParams are pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40, 40);
            lp.setMargins(15, 18, 15, 18);
            imageView.setLayoutParams(lp);
            imageViews[i] = imageView;

            // The first dot starts selected to match the first page the pager shows.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.mipmap.page_selected);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.page_unselected);
            }
            viewGroup.addView(imageViews[i]);
        }
        viewpager.addOnPageChangeListener(new GuidePageChangeListener());
    }


    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {

            // Marks the dot at position as selected and every other dot as unselected. With three
            // dots and position 1, dot 1 becomes selected and dots 0 and 2 unselected.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setBackgroundResource(R.mipmap.page_selected);

                if (position != i) {
                    imageViews[i].setBackgroundResource(R.mipmap.page_unselected);
                }
            }
            // With three pages, only position 2 shows the enter button; swiping back to an earlier
            // page hides it again.
            if (position == views.size() - 1) {
                enter.setVisibility(View.VISIBLE);
            } else {
                enter.setVisibility(View.GONE);
            }
        }
    }
}
