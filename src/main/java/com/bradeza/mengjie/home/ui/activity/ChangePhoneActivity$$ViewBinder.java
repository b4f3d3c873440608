/*
 * Connects ChangePhoneActivity to its layout. bind looks up six views by id in source, casts each
 * to its field's type and assigns it to target, and forwards clicks on the send-code and submit
 * buttons to target.onClick through debouncing listeners. unbind clears the six fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_newPhoneNum, "field 'etNewPhoneNum'");
    target.etNewPhoneNum = finder.castView(view, R.id.et_newPhoneNum, "field 'etNewPhoneNum'");
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
    // Debouncing folds rapid repeated taps into one onClick call; the submit button below is wired
    // the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvPhoneNum = null;
    target.etNewPhoneNum = null;
    target.btnSendCode = null;
    target.etCode = null;
    target.btnSubmit = null;
  }
}
