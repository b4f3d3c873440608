/*
 * Binds the five annotated view fields of SelectStoreActivity from a source view hierarchy and
 * clears them again. bind looks up each id with findRequiredView and casts the result into the
 * matching field. It also routes clicks on the complete button to the activity's onClick. unbind
 * sets every field back to null so the target no longer holds the views.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;

public class SelectStoreActivity$$ViewBinder<T extends SelectStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_store, "field 'lvStore'");
    target.lvStore = finder.castView(view, R.id.lv_store, "field 'lvStore'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // One lookup feeds both the btnNext field and the click listener, so the description names
    // both in case the required view is missing.
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_complete, "field 'btnNext'");
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.lvStore = null;
    target.tvTitle = null;
    target.btnNext = null;
    target.toolbar = null;
    target.refreshView = null;
  }
}
