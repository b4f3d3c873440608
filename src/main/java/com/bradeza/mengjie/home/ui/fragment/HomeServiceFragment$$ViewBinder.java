/*
 * Binds HomeServiceFragment's image, title, list and refresh-layout fields to the views found in
 * source by resource id. Taps on the image reach the fragment's onClick through a debouncing
 * listener that drops taps arriving too close together. bind must run before the fragment uses
 * these fields, and unbind sets all four back to null.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class HomeServiceFragment$$ViewBinder<T extends HomeServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing; the string names the field and method so that
    // failure points at the broken binding.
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
