/*
 * Connects ReceiptAddrListActivty's view fields to the views in its layout, and detaches them
 * again. bind looks up each id in source, casts the view to the field's type and stores it on
 * target. Only btnSubmit also gets a click listener, which forwards to target.onClick. unbind sets
 * the same five fields back to null, so the activity no longer refers to its views.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ReceiptAddrListActivty$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.ReceiptAddrListActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.address_lv, "field 'addressLv'");
    target.addressLv = finder.castView(view, R.id.address_lv, "field 'addressLv'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.btnComplete = null;
    target.tvSetting = null;
    target.addressLv = null;
    target.btnSubmit = null;
  }
}
