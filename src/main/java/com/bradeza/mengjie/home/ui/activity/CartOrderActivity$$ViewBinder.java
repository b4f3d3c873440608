/*
 * Connects a CartOrderActivity to its layout. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target, then attaches click listeners that all
 * forward to the target's single onClick method. unbind later clears the same eighteen view fields
 * so the target no longer holds them, while the click listeners stay on the views. bind must run
 * before any code reads those fields, or they are still null.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

/**
 * The type parameter lets the same binder fill the fields of CartOrderActivity or a subclass. The
 * fields are assigned directly, so they cannot be private.
 */
public class CartOrderActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.CartOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup, since each view is only needed until it is cast or
    // given a listener.
    View view;
    // The third argument only describes the binding for the error raised when a required view is
    // missing; castView uses it the same way if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phonenum, "field 'tvPhonenum'");
    target.tvPhonenum = finder.castView(view, R.id.tv_phonenum, "field 'tvPhonenum'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.lv_cart, "field 'lvCart'");
    target.lvCart = finder.castView(view, R.id.lv_cart, "field 'lvCart'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.tv_v3, "field 'tvV3'");
    target.tvV3 = finder.castView(view, R.id.tv_v3, "field 'tvV3'");
    view = finder.findRequiredView(source, R.id.re_express, "field 'reExpress'");
    target.reExpress = finder.castView(view, R.id.re_express, "field 'reExpress'");
    view = finder.findRequiredView(source, R.id.et_ord, "field 'etOrd'");
    target.etOrd = finder.castView(view, R.id.et_ord, "field 'etOrd'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.mall_coupon, "field 'mall_coupon'");
    target.mall_coupon = finder.castView(view, R.id.mall_coupon, "field 'mall_coupon'");
    view = finder.findRequiredView(source, R.id.mall_money, "field 'mall_money'");
    target.mall_money = finder.castView(view, R.id.mall_money, "field 'mall_money'");
    view = finder.findRequiredView(source, R.id.totalNum, "field 'totalNum'");
    target.totalNum = finder.castView(view, R.id.totalNum, "field 'totalNum'");
    // Both checkboxes are stored so onClick can keep them in step as a pair.
    view = finder.findRequiredView(source, R.id.checkbox1, "field 'checkBox1'");
    target.checkBox1 = finder.castView(view, R.id.checkbox1, "field 'checkBox1'");
    view = finder.findRequiredView(source, R.id.checkbox2, "field 'checkBox2'");
    target.checkBox2 = finder.castView(view, R.id.checkbox2, "field 'checkBox2'");
    view = finder.findRequiredView(source, R.id.lin_name_def, "field 'namePhone'");
    target.namePhone = finder.castView(view, R.id.lin_name_def, "field 'namePhone'");
    view = finder.findRequiredView(source, R.id.lin_address, "field 'address'");
    target.address = finder.castView(view, R.id.lin_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The remaining five ids are bound only for clicks, so no field is stored for them, but these
    // lookups still fail if a view is missing.
    view = finder.findRequiredView(source, R.id.re_adress, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap on the submit button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on so onClick can tell the five sources apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_myself, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.love_express, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind set, so the target stops referencing the views. Views bound only
   * for clicks have no field and keep their listeners.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvName = null;
    target.tvPhonenum = null;
    target.tvAddress = null;
    target.lvCart = null;
    target.rl2 = null;
    target.tvV3 = null;
    target.reExpress = null;
    target.etOrd = null;
    target.totalMoney = null;
    target.mall_coupon = null;
    target.mall_money = null;
    target.totalNum = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.namePhone = null;
    target.address = null;
    target.emptyView = null;
  }
}
