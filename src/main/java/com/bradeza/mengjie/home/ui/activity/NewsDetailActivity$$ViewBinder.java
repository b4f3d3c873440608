/*
 * Binds the title, collect and share icons, progress bar and web view from a source into
 * NewsDetailActivity's fields. Collect and share both call the same onClick(View) and pass the
 * tapped view, so the activity switches on its id. unbind clears all five fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.id_collect, "field 'idCollect' and method 'onClick'");
    target.idCollect = finder.castView(view, R.id.id_collect, "field 'idCollect'");
    // A debouncing listener merges quick repeated taps on collect into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_share, "field 'idShare' and method 'onClick'");
    target.idShare = finder.castView(view, R.id.id_share, "field 'idShare'");
    // Share uses its own listener instance but reaches the same onClick method as collect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar and web view get no listeners here; the activity attaches its own in
    // setListener.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.idCollect = null;
    target.idShare = null;
    target.progressBar = null;
    target.webView = null;
  }
}
