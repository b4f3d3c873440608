/*
 * Connects the add-address map screen's fields to views in its layout. bind looks up the search
 * box, delete icon, map view and list view by resource ID and casts each one to its field's type.
 * unbind sets the same four fields back to null. bind must run before any of these fields are
 * read.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class AddAddressMapActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.AddAddressMapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the field description when the layout has no
   * view with that ID, so the layout IDs and these lookups must change together.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_adrees, "field 'etSearchAdrees'");
    target.etSearchAdrees = finder.castView(view, R.id.et_search_adrees, "field 'etSearchAdrees'");
    view = finder.findRequiredView(source, R.id.user_dle, "field 'userDle'");
    target.userDle = finder.castView(view, R.id.user_dle, "field 'userDle'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.etSearchAdrees = null;
    target.userDle = null;
    target.bmapView = null;
    target.listView = null;
  }
}
