/*
 * Connects the views of a ServerPayModelActivity layout to that activity's fields and sends clicks
 * on four of them to its single onClick handler. bind must run after the layout is set and before
 * the activity reads any bound field. unbind clears those fields afterwards. Each lookup is
 * required, so a layout missing any listed id fails inside bind with a message naming the field or
 * method it was meant for.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ServerPayModelActivity$$ViewBinder<T extends ServerPayModelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view local is reused for every lookup. When a view needs both a field and a listener, the
   * listener is attached to the same view that castView just stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.alipay_check, "field 'alipayCheck'");
    target.alipayCheck = finder.castView(view, R.id.alipay_check, "field 'alipayCheck'");
    view = finder.findRequiredView(source, R.id.wechat_check, "field 'wechatCheck'");
    target.wechatCheck = finder.castView(view, R.id.wechat_check, "field 'wechatCheck'");
    view = finder.findRequiredView(source, R.id.wallet_check, "field 'walletCheck'");
    target.walletCheck = finder.castView(view, R.id.wallet_check, "field 'walletCheck'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'payBtn' and method 'onClick'");
    target.payBtn = finder.castView(view, R.id.btn_pay, "field 'payBtn'");
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread. A quick double tap on pay therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.rl_2, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tv_monney, "field 'myBalance'");
    target.myBalance = finder.castView(view, R.id.tv_monney, "field 'myBalance'");
    // The wallet row is kept as a field and also gets a click listener. The activity's onClick
    // decides whether a tap on it counts.
    view = finder.findRequiredView(source, R.id.rl_wallet, "field 'walletPay' and method 'onClick'");
    target.walletPay = finder.castView(view, R.id.rl_wallet, "field 'walletPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wallet, "field 'ivWallet'");
    target.ivWallet = finder.castView(view, R.id.iv_wallet, "field 'ivWallet'");
    view = finder.findRequiredView(source, R.id.lv_service, "field 'lvService'");
    target.lvService = finder.castView(view, R.id.lv_service, "field 'lvService'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    // The Alipay and WeChat rows are only wired to onClick and never stored, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned. Click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.alipayCheck = null;
    target.wechatCheck = null;
    target.walletCheck = null;
    target.payBtn = null;
    target.tv4 = null;
    target.linearLayout = null;
    target.myBalance = null;
    target.walletPay = null;
    target.ivWallet = null;
    target.lvService = null;
    target.tvOrderAmount = null;
  }
}
