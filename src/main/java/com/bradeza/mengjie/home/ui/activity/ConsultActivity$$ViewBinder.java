/*
 * Wires the consult screen's views into a ConsultActivity. bind looks up each view by id in source
 * and casts it into the matching field of target. For the clickable views it also installs a
 * listener that forwards to target.onClick, so one switch in the activity handles every tap.
 * unbind sets the same fields back to null, so the fields can only be used between a bind call and
 * the matching unbind.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullToRefreshLayout;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullableRecyclerView;

public class ConsultActivity$$ViewBinder<T extends ConsultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is absent from
   * source, and castView uses the same text when the view is not of the field's type. A layout
   * lacking any of these seventeen ids therefore stops binding at that id, with the earlier fields
   * already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_search2, "field 'linSearch2' and method 'onClick'");
    target.linSearch2 = finder.castView(view, R.id.lin_search2, "field 'linSearch2'");
    // DebouncingOnClickListener hands a tap to doClick and ignores further debounced taps until
    // the main thread has moved on, so a rapid double tap reaches onClick once. All nine listeners
    // here call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_search, "field 'icSearch' and method 'onClick'");
    target.icSearch = finder.castView(view, R.id.ic_search, "field 'icSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onClick'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title, rl_news, tab_bar, tab_layout, viewpager_consult, recyclerView,
    // refresh_recyclerview and data_empty are bound as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_news, "field 'rlNews'");
    target.rlNews = finder.castView(view, R.id.rl_news, "field 'rlNews'");
    view = finder.findRequiredView(source, R.id.rl_edittext, "field 'rlEdittext' and method 'onClick'");
    target.rlEdittext = finder.castView(view, R.id.rl_edittext, "field 'rlEdittext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'");
    target.tabBar = finder.castView(view, R.id.tab_bar, "field 'tabBar'");
    view = finder.findRequiredView(source, R.id.search_title_et, "field 'searchTitleEt' and method 'onClick'");
    target.searchTitleEt = finder.castView(view, R.id.search_title_et, "field 'searchTitleEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'lTabLayout'");
    target.lTabLayout = finder.castView(view, R.id.tab_layout, "field 'lTabLayout'");
    view = finder.findRequiredView(source, R.id.tab_health, "field 'tabHealth' and method 'onClick'");
    target.tabHealth = finder.castView(view, R.id.tab_health, "field 'tabHealth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_service, "field 'tabService' and method 'onClick'");
    target.tabService = finder.castView(view, R.id.tab_service, "field 'tabService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager_consult, "field 'viewpagerConsult'");
    target.viewpagerConsult = finder.castView(view, R.id.viewpager_consult, "field 'viewpagerConsult'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'");
    target.refreshRecyclerview = finder.castView(view, R.id.refresh_recyclerview, "field 'refreshRecyclerview'");
    view = finder.findRequiredView(source, R.id.data_empty, "field 'dataEmpty'");
    target.dataEmpty = finder.castView(view, R.id.data_empty, "field 'dataEmpty'");
    // seach_canner is bound only for its click: it has no field on the activity, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.seach_canner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the sixteen view fields so the target no longer holds the views; the click listeners
   * set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.linSearch2 = null;
    target.icSearch = null;
    target.btnCancel = null;
    target.imBack = null;
    target.tvTitle = null;
    target.rlNews = null;
    target.rlEdittext = null;
    target.tabBar = null;
    target.searchTitleEt = null;
    target.lTabLayout = null;
    target.tabHealth = null;
    target.tabService = null;
    target.viewpagerConsult = null;
    target.recyclerView = null;
    target.refreshRecyclerview = null;
    target.dataEmpty = null;
  }
}
