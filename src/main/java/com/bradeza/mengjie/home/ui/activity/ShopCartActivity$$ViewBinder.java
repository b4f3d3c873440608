/*
 * Connects ShopCartActivity to its layout. bind looks up each view by its resource id and casts it
 * into the matching field of the target. It also attaches click listeners to the select-all row
 * and the submit button, and both call the target's single onClick, which switches on the view id.
 * unbind clears the same seven fields so the activity no longer holds the views. bind must have
 * run before the activity touches any of these fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;

public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so a
    // missing view stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.shop_cat, "field 'shopCat'");
    target.shopCat = finder.castView(view, R.id.shop_cat, "field 'shopCat'");
    view = finder.findRequiredView(source, R.id.carts_tip, "field 'cartsTip'");
    target.cartsTip = finder.castView(view, R.id.carts_tip, "field 'cartsTip'");
    view = finder.findRequiredView(source, R.id.rl_box, "field 'rlCheck' and method 'onClick'");
    target.rlCheck = finder.castView(view, R.id.rl_box, "field 'rlCheck'");
    // A DebouncingOnClickListener drops a click that lands right after another, so a quick double
    // tap does not toggle the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_box, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_box, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.shopCat = null;
    target.cartsTip = null;
    target.rlCheck = null;
    target.cbCheck = null;
    target.btnSubmit = null;
    target.totalMoney = null;
  }
}
