/*
 * Wires the login screen's views to the LoginActivity fields by resource id, and routes clicks on
 * five of them to the activity's single onClick method. bind runs once per inflated layout and
 * does lookup, cast and assignment in declaration order; unbind later drops the field references.
 * The two methods must stay in step, so a field bound here should also be nulled in unbind.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails when the id is absent from the source layout, and the quoted
   * description names the field in that failure. castView then assigns the view to the typed
   * field, so a layout whose view type differs from the field type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.user_dle, "field 'userDle' and method 'onClick'");
    target.userDle = finder.castView(view, R.id.user_dle, "field 'userDle'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All five
    // listeners forward to the same target.onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.pwd_del, "field 'pwdDel' and method 'onClick'");
    target.pwdDel = finder.castView(view, R.id.pwd_del, "field 'pwdDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_showPwd, "field 'cbShowPwd'");
    target.cbShowPwd = finder.castView(view, R.id.cb_showPwd, "field 'cbShowPwd'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnlogin' and method 'onClick'");
    target.btnlogin = finder.castView(view, R.id.btn_login, "field 'btnlogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  /**
   * Clears only the field references that bind assigned. The click listeners set in bind stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.editPhone = null;
    target.userDle = null;
    target.editPassword = null;
    target.pwdDel = null;
    target.cbShowPwd = null;
    target.tvForgetPassword = null;
    target.btnlogin = null;
    target.tvRegister = null;
    target.tvVersion = null;
  }
}
