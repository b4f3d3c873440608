/*
 * Connects the views of the fragment_mine layout to MineFragment's fields and routes their clicks
 * to its one onClick handler. bind looks up each id in source, casts the view to the field's
 * declared type and stores it on the target. For clickable ids it also attaches a listener that
 * passes the clicked view to target.onClick, which then dispatches on the view id. unbind clears
 * the same fields, so after it runs they stay null until bind runs again.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;

/**
 * The type parameter lets this binder serve MineFragment and its subclasses. Each field is written
 * directly on the target, so those fields must stay non-private and in this package.
 */
public class MineFragment$$ViewBinder<T extends com.bradeza.mengjie.home.ui.fragment.MineFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.my_header, "field 'myHeader' and method 'onClick'");
    target.myHeader = finder.castView(view, R.id.my_header, "field 'myHeader'");
    // The listener captures target, not view, which is why target is final; it forwards whichever
    // view was clicked, and onClick tells the sources apart by id. DebouncingOnClickListener
    // ignores a click that arrives before it has re-enabled itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Descriptions without "and method" only assign a field; no listener is attached to these
    // views.
    view = finder.findRequiredView(source, R.id.iv_my_level, "field 'ivMyLevel'");
    target.ivMyLevel = finder.castView(view, R.id.iv_my_level, "field 'ivMyLevel'");
    view = finder.findRequiredView(source, R.id.rel_my_header, "field 'relMyHeader'");
    target.relMyHeader = finder.castView(view, R.id.rel_my_header, "field 'relMyHeader'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_phonenum, "field 'tvPhonenum'");
    target.tvPhonenum = finder.castView(view, R.id.tv_phonenum, "field 'tvPhonenum'");
    view = finder.findRequiredView(source, R.id.member_rank, "field 'memberRank'");
    target.memberRank = finder.castView(view, R.id.member_rank, "field 'memberRank'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    // The clickable containers below repeat the same forwarding pattern, and every one of them
    // ends in the single onClick switch.
    view = finder.findRequiredView(source, R.id.rel_userInfo, "field 'relUserInfo' and method 'onClick'");
    target.relUserInfo = finder.castView(view, R.id.rel_userInfo, "field 'relUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
    target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_info, "field 'userInfo'");
    target.userInfo = finder.castView(view, R.id.user_info, "field 'userInfo'");
    view = finder.findRequiredView(source, R.id.iv_my_order, "field 'ivMyOrder'");
    target.ivMyOrder = finder.castView(view, R.id.iv_my_order, "field 'ivMyOrder'");
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
    target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_my_service, "field 'ivMyService'");
    target.ivMyService = finder.castView(view, R.id.iv_my_service, "field 'ivMyService'");
    view = finder.findRequiredView(source, R.id.rl_my_service, "field 'rlMyService' and method 'onClick'");
    target.rlMyService = finder.castView(view, R.id.rl_my_service, "field 'rlMyService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_my_serviceAddr, "field 'ivMyServiceAddr'");
    target.ivMyServiceAddr = finder.castView(view, R.id.iv_my_serviceAddr, "field 'ivMyServiceAddr'");
    view = finder.findRequiredView(source, R.id.rl_my_serviceAddr, "field 'rlMyServiceAddr' and method 'onClick'");
    target.rlMyServiceAddr = finder.castView(view, R.id.rl_my_serviceAddr, "field 'rlMyServiceAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mall_address, "field 'ivMallAddress'");
    target.ivMallAddress = finder.castView(view, R.id.iv_mall_address, "field 'ivMallAddress'");
    view = finder.findRequiredView(source, R.id.iv_my_rights, "field 'ivMyRights'");
    target.ivMyRights = finder.castView(view, R.id.iv_my_rights, "field 'ivMyRights'");
    view = finder.findRequiredView(source, R.id.rl_my_rights, "field 'rlMyRights' and method 'onClick'");
    target.rlMyRights = finder.castView(view, R.id.rl_my_rights, "field 'rlMyRights'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_my_collection, "field 'ivMyCollection'");
    target.ivMyCollection = finder.castView(view, R.id.iv_my_collection, "field 'ivMyCollection'");
    view = finder.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection' and method 'onClick'");
    target.rlMyCollection = finder.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_my_manager, "field 'ivMyManager'");
    target.ivMyManager = finder.castView(view, R.id.iv_my_manager, "field 'ivMyManager'");
    view = finder.findRequiredView(source, R.id.rl_my_manager, "field 'rlMyManager' and method 'onClick'");
    target.rlMyManager = finder.castView(view, R.id.rl_my_manager, "field 'rlMyManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view = finder.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onClick'");
    target.mySetting = finder.castView(view, R.id.my_setting, "field 'mySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wallet row is bound only as a container; there is no matching icon lookup for it.
    view = finder.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onClick'");
    target.rlMyWallet = finder.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_manager, "field 'myManager'");
    target.myManager = finder.castView(view, R.id.my_manager, "field 'myManager'");
    // rl_mall_address is looked up only to attach a listener, and the fragment keeps no field for
    // it, so unbind has nothing to clear here.
    view = finder.findRequiredView(source, R.id.rl_mall_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myHeader = null;
    target.ivMyLevel = null;
    target.relMyHeader = null;
    target.tvUsername = null;
    target.tvPhonenum = null;
    target.memberRank = null;
    target.tvPoint = null;
    target.tvStore = null;
    target.relUserInfo = null;
    target.tvSignature = null;
    target.userInfo = null;
    target.ivMyOrder = null;
    target.rlMyOrder = null;
    target.ivMyService = null;
    target.rlMyService = null;
    target.ivMyServiceAddr = null;
    target.rlMyServiceAddr = null;
    target.ivMallAddress = null;
    target.ivMyRights = null;
    target.rlMyRights = null;
    target.ivMyCollection = null;
    target.rlMyCollection = null;
    target.ivMyManager = null;
    target.rlMyManager = null;
    target.ivSetting = null;
    target.mySetting = null;
    target.rlMyWallet = null;
    target.myManager = null;
  }
}
