/*
 * Looks up each view that the reset-password screen needs by its resource id, casts it to the
 * field's type and stores it on the target activity. The send-code button, the show-password
 * checkbox and the submit button also get a click listener, and all three forward to the target's
 * single onClick, which tells them apart by view id. unbind clears the same seven fields so the
 * activity stops holding the views.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source. A
    // layout that lacks any of these ids therefore fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btn_sendCode' and method 'onClick'");
    target.btn_sendCode = finder.castView(view, R.id.btn_sendCode, "field 'btn_sendCode'");
    // Butter Knife's debouncing listener collapses rapid repeated clicks, so onClick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'et_newPwd'");
    target.et_newPwd = finder.castView(view, R.id.et_newPwd, "field 'et_newPwd'");
    view = finder.findRequiredView(source, R.id.cb_showPwd, "field 'cb_showPwd' and method 'onClick'");
    target.cb_showPwd = finder.castView(view, R.id.cb_showPwd, "field 'cb_showPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_title id is stored in a field named tvTitle, and this view gets no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Sets every field that bind filled back to null, so the views can be released with the layout.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_code = null;
    target.btn_sendCode = null;
    target.et_newPwd = null;
    target.cb_showPwd = null;
    target.btn_submit = null;
    target.tvTitle = null;
  }
}
