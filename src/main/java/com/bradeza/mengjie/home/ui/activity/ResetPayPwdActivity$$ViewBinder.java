/*
 * Finds the five views of the pay-password reset screen by id, casts each to its field type and
 * stores it on the target activity. The send-code and submit buttons also get a debouncing click
 * listener that forwards to the target's onClick, which tells them apart by view id. unbind sets
 * the same five fields back to null.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ResetPayPwdActivity$$ViewBinder<T extends ResetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    // Here the et_code id is stored in a field named etCode.
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit shares the same onClick as send-code, and the view id decides which branch runs.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the activity no longer references the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPhoneNum = null;
    target.etCode = null;
    target.btnSendCode = null;
    target.btnSubmit = null;
  }
}
