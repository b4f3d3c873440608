/*
 * Binds a list row's name text, check box and divider view into ListPopup's row holder, with a
 * throw from findRequiredView if an id is missing. unbind clears all three fields.
 */
package com.bradeza.mengjie.home.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class ListPopup$ListPopupAdapter$ViewHolder$$ViewBinder<T extends ListPopup.ListPopupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider field is a plain View, so no cast is needed here.
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.check = null;
    target.line = null;
  }
}
