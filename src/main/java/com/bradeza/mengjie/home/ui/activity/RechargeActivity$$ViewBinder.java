/*
 * Connects the recharge screen's views to the activity's fields and sends clicks on the Alipay
 * row, the WeChat row and the recharge button to the activity's single onClick handler. bind looks
 * up each required view by id, casts it into the matching target field and attaches a debouncing
 * listener to the three clickable views. unbind clears the same seven fields. bind must run before
 * the activity reads any of these fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class RechargeActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // missing view shows up at bind time and not later as a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recharge_amount, "field 'rechargeAmount'");
    target.rechargeAmount = finder.castView(view, R.id.recharge_amount, "field 'rechargeAmount'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    // The debouncing listener absorbs rapid repeated taps, so a quick double tap on the recharge
    // button does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onClick'");
    target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_check, "field 'alipayCheck'");
    target.alipayCheck = finder.castView(view, R.id.alipay_check, "field 'alipayCheck'");
    view = finder.findRequiredView(source, R.id.wechat_check, "field 'wechatCheck'");
    target.wechatCheck = finder.castView(view, R.id.wechat_check, "field 'wechatCheck'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rechargeAmount = null;
    target.rlAlipay = null;
    target.rlWechat = null;
    target.btnRecharge = null;
    target.alipayCheck = null;
    target.wechatCheck = null;
  }
}
