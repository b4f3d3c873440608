/*
 * Fills the tvDistricName and viewLine fields of a MapTabAdapter.ViewHolder from its item view by
 * id, and clears both again on unbind.
 */
package com.bradeza.mengjie.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class MapTabAdapter$ViewHolder$$ViewBinder<T extends MapTabAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView expects the view to exist, and the quoted text names the field in the error
    // it reports when the view is absent.
    view = finder.findRequiredView(source, R.id.tv_distric_name, "field 'tvDistricName'");
    target.tvDistricName = finder.castView(view, R.id.tv_distric_name, "field 'tvDistricName'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override public void unbind(T target) {
    target.tvDistricName = null;
    target.viewLine = null;
  }
}
