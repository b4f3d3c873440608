/*
 * Connects PhotoTextFragment's recyclerView field to the view with id recyclerView inside the
 * given source, and sets the field back to null on unbind.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class PhotoTextFragment$$ViewBinder<T extends PhotoTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
