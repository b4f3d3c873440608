/*
 * Connects the registration screen's layout to its fields and click handling. bind looks up each
 * view by id in source through finder, casts it to the type of the matching field on target, and
 * assigns it. Four views also get a listener that forwards the click to target.onClick, which
 * tells them apart by view id: back, the send-code button, the register button and the get-store
 * button. unbind clears the same sixteen fields, so the target no longer holds its views.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the layout, so every binding here needs
    // its view to exist. The quoted string only names the field in that failure message.
    view = finder.findRequiredView(source, R.id.lv_phone, "field 'lvPhone'");
    target.lvPhone = finder.castView(view, R.id.lv_phone, "field 'lvPhone'");
    view = finder.findRequiredView(source, R.id.linear_register, "field 'linearRegister'");
    target.linearRegister = finder.castView(view, R.id.linear_register, "field 'linearRegister'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.re_tip, "field 'reTip'");
    target.reTip = finder.castView(view, R.id.re_tip, "field 'reTip'");
    view = finder.findRequiredView(source, R.id.rl_tvinfo, "field 'rlTvinfo'");
    target.rlTvinfo = finder.castView(view, R.id.rl_tvinfo, "field 'rlTvinfo'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener filters rapid repeated taps before they reach onClick, so one
    // burst of taps on a button produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btn_sendCode' and method 'onClick'");
    target.btn_sendCode = finder.castView(view, R.id.btn_sendCode, "field 'btn_sendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'edit_password'");
    target.edit_password = finder.castView(view, R.id.edit_password, "field 'edit_password'");
    view = finder.findRequiredView(source, R.id.cb_showPwd, "field 'cb_showPwd'");
    target.cb_showPwd = finder.castView(view, R.id.cb_showPwd, "field 'cb_showPwd'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sl_center, "field 'sl_center'");
    target.sl_center = finder.castView(view, R.id.sl_center, "field 'sl_center'");
    view = finder.findRequiredView(source, R.id.edit_store, "field 'editStore'");
    target.editStore = finder.castView(view, R.id.edit_store, "field 'editStore'");
    view = finder.findRequiredView(source, R.id.edit_validate, "field 'editValidate'");
    target.editValidate = finder.castView(view, R.id.edit_validate, "field 'editValidate'");
    // The get-store button has no field on the target. It is looked up only to attach the click
    // listener, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_get_store, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are set to null. The click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.lvPhone = null;
    target.linearRegister = null;
    target.tvTip = null;
    target.reTip = null;
    target.rlTvinfo = null;
    target.back = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.btn_sendCode = null;
    target.edit_code = null;
    target.edit_password = null;
    target.cb_showPwd = null;
    target.btn_register = null;
    target.sl_center = null;
    target.editStore = null;
    target.editValidate = null;
  }
}
