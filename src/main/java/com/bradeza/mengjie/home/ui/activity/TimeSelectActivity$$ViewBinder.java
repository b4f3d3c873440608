/*
 * Binds the views of the time-picking screen into the activity's fields and sends clicks on the
 * save button and the time row to its onClick. bind looks each view up by id in the source and
 * casts it into the matching field. Clicks go through debouncing listeners. unbind clears only the
 * fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

import pl.ixtemex.pagerdatepicker.view.DateRecyclerView;

public class TimeSelectActivity$$ViewBinder<T extends TimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.date_list, "field 'dateRecyclerView'");
    target.dateRecyclerView = finder.castView(view, R.id.date_list, "field 'dateRecyclerView'");
    view = finder.findRequiredView(source, R.id.selectTime, "field 'selectTime'");
    target.selectTime = finder.castView(view, R.id.selectTime, "field 'selectTime'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // The save button is both stored as btnComplete and given a click listener, so the same
    // looked-up view is used for both.
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The time row gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lly_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.dateRecyclerView = null;
    target.selectTime = null;
    target.time = null;
    target.btnComplete = null;
  }
}
