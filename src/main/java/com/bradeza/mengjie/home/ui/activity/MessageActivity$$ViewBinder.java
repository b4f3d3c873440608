/*
 * Connects MessageActivity's list and title views to its fields by resource id when bind runs, and
 * clears those same field references in unbind once the views are no longer needed.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.x_recyclerview, "field 'xRecyclerview'");
    target.xRecyclerview = finder.castView(view, R.id.x_recyclerview, "field 'xRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.xRecyclerview = null;
    target.tvTitle = null;
  }
}
