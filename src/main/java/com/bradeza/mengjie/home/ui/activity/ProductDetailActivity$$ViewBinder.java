/*
 * Connects ProductDetailActivity's layout to the activity: bind looks up each id in source through
 * the finder, casts it and stores it in the matching field of the target, and attaches a
 * debouncing listener to each clickable view. Every listener forwards to the one target.onClick,
 * which then switches on the view id. unbind only clears the fields that bind filled.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ProductDetailActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, and the quoted text names the field
   * or method in that error; castView reports a wrong view type the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.viewpager_pro, "field 'viewpagerPro'");
    target.viewpagerPro = finder.castView(view, R.id.viewpager_pro, "field 'viewpagerPro'");
    view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onClick'");
    target.btnAddCart = finder.castView(view, R.id.btn_add_cart, "field 'btnAddCart'");
    // The debouncing wrapper ignores repeated clicks in quick succession, so a double tap does not
    // open two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onClick'");
    target.btnBuyNow = finder.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.tv_product_cart, "field 'tvProductCart' and method 'onClick'");
    target.tvProductCart = finder.castView(view, R.id.tv_product_cart, "field 'tvProductCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_number, "field 'productNumber' and method 'onClick'");
    target.productNumber = finder.castView(view, R.id.product_number, "field 'productNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tab rows get a click listener but no field; onClick maps rl_1, rl_2 and rl_3 to
    // pager pages 0, 1 and 2.
    view = finder.findRequiredView(source, R.id.rl_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order line1, line2, line3 fixes the list indices 0 to 2, which the activity uses as page
    // numbers of the pager.
    target.views = ButterKnife.Finder.listOf(
        finder.<android.view.View>findRequiredView(source, R.id.line1, "field 'views'"), 
        finder.<android.view.View>findRequiredView(source, R.id.line2, "field 'views'"), 
        finder.<android.view.View>findRequiredView(source, R.id.line3, "field 'views'"));
  }

  /**
   * Only fields are cleared here; the click listeners stay on the views, which still hold target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.viewpagerPro = null;
    target.btnAddCart = null;
    target.btnBuyNow = null;
    target.tvSetting = null;
    target.tvProductCart = null;
    target.productNumber = null;
    target.views = null;
  }
}
