/*
 * Connects ChangePasswordActivity to its layout. bind finds seven views by id in source, casts
 * each to its field's type and stores it on target. It also routes clicks on the send-code and
 * submit buttons to target.onClick, and unbind clears the same seven fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
    // The debouncing listener collapses rapid repeated taps, so onClick sees one click per burst.
    // The submit button gets the same wiring below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_newPwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.cb_showPwd, "field 'cbShowPwd'");
    target.cbShowPwd = finder.castView(view, R.id.cb_showPwd, "field 'cbShowPwd'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvPhoneNum = null;
    target.etCode = null;
    target.btnSendCode = null;
    target.etNewPwd = null;
    target.cbShowPwd = null;
    target.btnSubmit = null;
    target.tvTitle = null;
  }
}
