/*
 * Connects a MemberRightsActivity's view fields to views in its layout and routes taps on its
 * three tab views to the activity. bind looks up each view by resource id in source through
 * ButterKnife's Finder, casts it to the field's type, and stores it on the target. The string
 * argument names the field, and ButterKnife uses it in the error it raises when a required view is
 * missing or has the wrong type. unbind clears the same fields afterwards, so calls must run in
 * the order bind, then unbind.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;

public class MemberRightsActivity$$ViewBinder<T extends MemberRightsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is cast into
    // its field or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'onClick'");
    target.tab1 = finder.castView(view, R.id.tab_1, "field 'tab1'");
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
    // itself, so a fast double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three tab listeners call the same onClick, and it tells the tabs apart by the
          // view's id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'onClick'");
    target.tab2 = finder.castView(view, R.id.tab_2, "field 'tab2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_3, "field 'tab3' and method 'onClick'");
    target.tab3 = finder.castView(view, R.id.tab_3, "field 'tab3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_header, "field 'myHeader'");
    target.myHeader = finder.castView(view, R.id.my_header, "field 'myHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.viewpager_mem_right, "field 'viewpagerMemRight'");
    target.viewpagerMemRight = finder.castView(view, R.id.viewpager_mem_right, "field 'viewpagerMemRight'");
    view = finder.findRequiredView(source, R.id.iv_my_level, "field 'ivMyLevel'");
    target.ivMyLevel = finder.castView(view, R.id.iv_my_level, "field 'ivMyLevel'");
    view = finder.findRequiredView(source, R.id.tv_juli, "field 'tvJuli'");
    target.tvJuli = finder.castView(view, R.id.tv_juli, "field 'tvJuli'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views themselves.
    target.tvTitle = null;
    target.btnComplete = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.myHeader = null;
    target.tvName = null;
    target.tvUser = null;
    target.tvPoint = null;
    target.viewpagerMemRight = null;
    target.ivMyLevel = null;
    target.tvJuli = null;
  }
}
