/*
 * Binds the wallet payment screen's title, pay amount, balance and confirm button from a source
 * into the activity's fields, and wires the confirm button to the activity's no-argument onClick.
 * unbind clears the same four fields so the views are no longer held.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class MyWalletPayActivity$$ViewBinder<T extends MyWalletPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.now_paynum, "field 'nowPaynum'");
    target.nowPaynum = finder.castView(view, R.id.now_paynum, "field 'nowPaynum'");
    view = finder.findRequiredView(source, R.id.wallet_num, "field 'walletNum'");
    target.walletNum = finder.castView(view, R.id.wallet_num, "field 'walletNum'");
    // This view is both stored and given a listener, so its failure message names both the field
    // and the method.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // The debouncing listener collapses quick repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.nowPaynum = null;
    target.walletNum = null;
    target.btnSure = null;
  }
}
