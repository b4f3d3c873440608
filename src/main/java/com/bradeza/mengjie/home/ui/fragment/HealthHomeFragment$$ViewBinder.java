/*
 * Wires HealthHomeFragment's four view fields to the views found in source by resource id. Taps on
 * the news image go through a debouncing listener, which drops taps that come too close together,
 * to the fragment's onClick. bind fills the fields and unbind clears them, so the fragment stops
 * holding the views once unbound.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class HealthHomeFragment$$ViewBinder<T extends HealthHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has this id; the description string names the field and
    // the method so that failure says which binding was missing.
    view = finder.findRequiredView(source, R.id.iv_news_image, "field 'ivNewsImage' and method 'onClick'");
    target.ivNewsImage = finder.castView(view, R.id.iv_news_image, "field 'ivNewsImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_title, "field 'tvNewTitle'");
    target.tvNewTitle = finder.castView(view, R.id.tv_new_title, "field 'tvNewTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.ivNewsImage = null;
    target.tvNewTitle = null;
    target.recyclerView = null;
    target.refreshView = null;
  }
}
