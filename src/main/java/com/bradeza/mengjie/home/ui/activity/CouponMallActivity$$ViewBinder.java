/*
 * Binds the seven view fields of a CouponMallActivity, using the same ids as the CouponActivity
 * binder, and clears them on unbind. bind finds each required view through the Finder and casts it
 * to the field's type. The quoted name only describes the field when the lookup or the cast fails.
 * unbind nulls every field that bind set.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class CouponMallActivity$$ViewBinder<T extends CouponMallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is filled from views found in source, so the activity's layout must be in place first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.coupon_lv, "field 'couponLv'");
    target.couponLv = finder.castView(view, R.id.coupon_lv, "field 'couponLv'");
    // Here too the id refresh_view maps to ptrl and empty_view maps to emptyView.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptrl'");
    target.ptrl = finder.castView(view, R.id.refresh_view, "field 'ptrl'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * The fields cleared here must match those set in bind.
   */
  @Override public void unbind(T target) {
    target.imBack = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.tvSetting = null;
    target.couponLv = null;
    target.ptrl = null;
    target.emptyView = null;
  }
}
