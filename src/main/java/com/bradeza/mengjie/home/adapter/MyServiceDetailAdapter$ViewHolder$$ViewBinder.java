/*
 * Looks up the two line images, the state icon, the state text and the time text of a
 * MyServiceDetailAdapter.ViewHolder by id and casts each one to its field type. unbind sets all
 * five fields back to null.
 */
package com.bradeza.mengjie.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class MyServiceDetailAdapter$ViewHolder$$ViewBinder<T extends MyServiceDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_line, "field 'imLine'");
    target.imLine = finder.castView(view, R.id.im_line, "field 'imLine'");
    view = finder.findRequiredView(source, R.id.im_line1, "field 'imLine1'");
    target.imLine1 = finder.castView(view, R.id.im_line1, "field 'imLine1'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Clearing the fields drops the holder's references to the item views once the binding ends.
   */
  @Override public void unbind(T target) {
    target.imLine = null;
    target.imLine1 = null;
    target.ivState = null;
    target.tvState = null;
    target.tvTime = null;
  }
}
