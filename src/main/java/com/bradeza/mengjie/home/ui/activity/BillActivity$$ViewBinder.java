/*
 * Looks up the bill screen's title text, bill list and pull-to-refresh container by ID and casts
 * each one to its field's type, and unbind sets all three back to null. BillActivity.initView
 * reads these fields, so binding has to happen first.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rc_bill, "field 'rcBill'");
    target.rcBill = finder.castView(view, R.id.rc_bill, "field 'rcBill'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rcBill = null;
    target.refreshView = null;
  }
}
