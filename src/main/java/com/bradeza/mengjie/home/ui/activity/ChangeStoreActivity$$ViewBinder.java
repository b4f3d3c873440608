/*
 * Wires the views of the store-choosing screen into its fields and later drops them again. bind
 * finds each required view by id, casts it into the matching field and routes submit-button clicks
 * to the screen's onClick. unbind nulls every bound field so the screen no longer holds the views.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ChangeStoreActivity$$ViewBinder<T extends ChangeStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the layout exists, since findRequiredView throws when an id is absent; the
   * description string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.lv_store, "field 'lvStore'");
    target.lvStore = finder.castView(view, R.id.lv_store, "field 'lvStore'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The debouncing listener drops rapid repeat clicks, so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnComplete = null;
    target.lvStore = null;
    target.btnSubmit = null;
  }
}
