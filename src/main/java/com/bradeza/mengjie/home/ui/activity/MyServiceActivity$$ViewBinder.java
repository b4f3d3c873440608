/*
 * Connects the activity's view fields to the views in its layout and detaches them again. bind
 * looks up each id through the Finder, casts the view to the field's declared type and stores it
 * on the target. Six of the views (lin_search2, rel_whole, lin_start_time, lin_end_time,
 * btn_cancel, btn_confirm) also get a click listener that forwards to target.onClick, which tells
 * them apart by view id. unbind sets all 18 fields back to null, so it should only run once the
 * activity no longer touches its views.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class MyServiceActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.MyServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a view's click listener has to be attached before
    // the next lookup overwrites it.
    View view;
    // findRequiredView fails with an error instead of returning null when the id is missing from
    // the layout. The description string names the field and method so that error points at the
    // right member.
    view = finder.findRequiredView(source, R.id.lin_search2, "field 'linSearch2' and method 'onClick'");
    // castView casts to the field's declared type, here LinearLayout, and reports a type mismatch
    // using the same description.
    target.linSearch2 = finder.castView(view, R.id.lin_search2, "field 'linSearch2'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. Every listener in bind calls
        // this one onClick method.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_search, "field 'linSearch'");
    target.linSearch = finder.castView(view, R.id.lin_search, "field 'linSearch'");
    view = finder.findRequiredView(source, R.id.lv_myservice, "field 'lvMyservice'");
    target.lvMyservice = finder.castView(view, R.id.lv_myservice, "field 'lvMyservice'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // rel_whole is both stored and made clickable, like lin_search2 above.
    view = finder.findRequiredView(source, R.id.rel_whole, "field 'relWhole' and method 'onClick'");
    target.relWhole = finder.castView(view, R.id.rel_whole, "field 'relWhole'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.lin_start_time, "field 'linStartTime' and method 'onClick'");
    target.linStartTime = finder.castView(view, R.id.lin_start_time, "field 'linStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_1, "field 'lin1'");
    target.lin1 = finder.castView(view, R.id.lin_1, "field 'lin1'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.lin_end_time, "field 'linEndTime' and method 'onClick'");
    target.linEndTime = finder.castView(view, R.id.lin_end_time, "field 'linEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel and confirm buttons follow the same find, cast and listen pattern as the layouts
    // above.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end, these views are only stored and get no listener.
    view = finder.findRequiredView(source, R.id.time_search, "field 'timeSearch'");
    target.timeSearch = finder.castView(view, R.id.time_search, "field 'timeSearch'");
    view = finder.findRequiredView(source, R.id.lin_edit_search, "field 'linEditSearch'");
    target.linEditSearch = finder.castView(view, R.id.lin_edit_search, "field 'linEditSearch'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners stay attached to the views
    // themselves.
    target.linSearch2 = null;
    target.linSearch = null;
    target.lvMyservice = null;
    target.refreshView = null;
    target.relWhole = null;
    target.etSearch = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvStartTime = null;
    target.linStartTime = null;
    target.lin1 = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.timeSearch = null;
    target.linEditSearch = null;
    target.tvTitle = null;
  }
}
