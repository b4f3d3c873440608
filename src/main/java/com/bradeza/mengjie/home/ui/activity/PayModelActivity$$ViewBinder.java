/*
 * Connects PayModelActivity to its layout. bind looks up each required view by resource ID and
 * casts it into the matching field of the target. It also gives the three payment rows and the pay
 * button a debouncing click listener that forwards to the same onClick method. unbind clears the
 * six view fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class PayModelActivity$$ViewBinder<T extends PayModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is absent from
    // source, so every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.alipay_check, "field 'alipayCheck'");
    target.alipayCheck = finder.castView(view, R.id.alipay_check, "field 'alipayCheck'");
    view = finder.findRequiredView(source, R.id.wechat_check, "field 'wechatCheck'");
    target.wechatCheck = finder.castView(view, R.id.wechat_check, "field 'wechatCheck'");
    view = finder.findRequiredView(source, R.id.wallet_check, "field 'walletCheck'");
    target.walletCheck = finder.castView(view, R.id.wallet_check, "field 'walletCheck'");
    view = finder.findRequiredView(source, R.id.iv_wallet, "field 'ivWallet'");
    target.ivWallet = finder.castView(view, R.id.iv_wallet, "field 'ivWallet'");
    view = finder.findRequiredView(source, R.id.tv_monney, "field 'myBalance'");
    target.myBalance = finder.castView(view, R.id.tv_monney, "field 'myBalance'");
    // All four listeners call one handler; target.onClick tells the clicks apart by the ID of the
    // view passed as p0.
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.alipayCheck = null;
    target.wechatCheck = null;
    target.walletCheck = null;
    target.ivWallet = null;
    target.myBalance = null;
  }
}
