/*
 * Links the event list, title and empty-state tip views of an EventActivity layout to its fields
 * by id, and clears those three fields in unbind. findRequiredView fails if an id is missing from
 * source, and castView converts each found view to the type of its field.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class EventActivity$$ViewBinder<T extends EventActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_events, "field 'lvEvents'");
    target.lvEvents = finder.castView(view, R.id.lv_events, "field 'lvEvents'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.active_tip, "field 'activeTip'");
    target.activeTip = finder.castView(view, R.id.active_tip, "field 'activeTip'");
  }

  @Override
  public void unbind(T target) {
    target.lvEvents = null;
    target.tvTitle = null;
    target.activeTip = null;
  }
}
