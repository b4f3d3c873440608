/*
 * Connects ReceiveCoupon's view fields to the views of its layout and clears them again. bind
 * finds each of the eight ids in source, casts the view to the field's declared type and assigns
 * it to target. btnReceiveCoupon also gets a click listener that drops clicks repeated in quick
 * succession and otherwise calls target.onClick. unbind nulls the same eight fields, so the
 * activity holds no views once it is unbound.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ReceiveCoupon$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.ReceiveCoupon> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted description names the field
    // in that message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.valid_time, "field 'validTime'");
    target.validTime = finder.castView(view, R.id.valid_time, "field 'validTime'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.coupon_bg, "field 'couponBg'");
    target.couponBg = finder.castView(view, R.id.coupon_bg, "field 'couponBg'");
    view = finder.findRequiredView(source, R.id.btn_receive_coupon, "field 'btnReceiveCoupon' and method 'onClick'");
    target.btnReceiveCoupon = finder.castView(view, R.id.btn_receive_coupon, "field 'btnReceiveCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // nameType is bound after the button; the order has no effect because each lookup is
    // independent.
    view = finder.findRequiredView(source, R.id.name_type, "field 'nameType'");
    target.nameType = finder.castView(view, R.id.name_type, "field 'nameType'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.name = null;
    target.tvDistance = null;
    target.validTime = null;
    target.address = null;
    target.couponBg = null;
    target.btnReceiveCoupon = null;
    target.nameType = null;
  }
}
