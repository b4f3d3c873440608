/*
 * Connects MyWalletActivity's annotated fields to its layout views and sends clicks on the
 * recharge, bill, coupon and safety-setting rows to its onClick. bind finds each id in source,
 * casts the view and stores it on target, and adds a DebouncingOnClickListener to the four
 * clickable rows. unbind sets all seven fields to null.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

/**
 * Bound to MyWalletActivity or a subclass, so the field assignments and the onClick call resolve
 * against that type.
 */
public class MyWalletActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.my_balance, "field 'myBalance'");
    target.myBalance = finder.castView(view, R.id.my_balance, "field 'myBalance'");
    // Each clickable row gets its own debouncing listener, which ignores a click that arrives
    // while another is still being handled.
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onClick'");
    target.rlRecharge = finder.castView(view, R.id.rl_recharge, "field 'rlRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Each row passes the tapped view on, and the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bill, "field 'rlBill' and method 'onClick'");
    target.rlBill = finder.castView(view, R.id.rl_bill, "field 'rlBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupons, "field 'rlCoupons' and method 'onClick'");
    target.rlCoupons = finder.castView(view, R.id.rl_coupons, "field 'rlCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_saftSetting, "field 'rlSaftSetting' and method 'onClick'");
    target.rlSaftSetting = finder.castView(view, R.id.rl_saftSetting, "field 'rlSaftSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // tvIsset only displays the password status and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_isset, "field 'tvIsset'");
    target.tvIsset = finder.castView(view, R.id.tv_isset, "field 'tvIsset'");
  }

  /**
   * After unbind every field here is null.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.myBalance = null;
    target.rlRecharge = null;
    target.rlBill = null;
    target.rlCoupons = null;
    target.rlSaftSetting = null;
    target.tvIsset = null;
  }
}
