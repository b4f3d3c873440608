/*
 * Connects MyCollectionActivity's view fields to the views of its inflated layout and wires up its
 * click handling. bind looks up each view by resource id in the source and casts it into the
 * matching target field. For five of them (btnComplete, tabHealth, tabService, btnSubmit, tvBack)
 * it also installs a debouncing listener that forwards to the target's single onClick. unbind
 * nulls the same eleven fields so the activity keeps no view references after teardown, and bind
 * must run before any of those fields is read.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class MyCollectionActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and its message uses the description string,
    // so a layout missing any of these views stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    // castView casts to the declared field type, so a view of a different class under this id
    // fails here with the field name in the message.
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    // Each listener captures the final target, so all five click handlers land in the same
    // onClick, which then branches on the view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'lTabLayout'");
    target.lTabLayout = finder.castView(view, R.id.tab_layout, "field 'lTabLayout'");
    view = finder.findRequiredView(source, R.id.tab_health, "field 'tabHealth' and method 'onClick'");
    target.tabHealth = finder.castView(view, R.id.tab_health, "field 'tabHealth'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_service, "field 'tabService' and method 'onClick'");
    target.tabService = finder.castView(view, R.id.tab_service, "field 'tabService'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // imBack, recyclerView and myAllView get fields only, with no listener; onClick shows and
    // hides them.
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.my_allView, "field 'myAllView'");
    target.myAllView = finder.castView(view, R.id.my_allView, "field 'myAllView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.btnComplete = null;
    target.tvTitle = null;
    target.lTabLayout = null;
    target.tabHealth = null;
    target.tabService = null;
    target.viewPager = null;
    target.btnSubmit = null;
    target.tvBack = null;
    target.imBack = null;
    target.recyclerView = null;
    target.myAllView = null;
  }
}
