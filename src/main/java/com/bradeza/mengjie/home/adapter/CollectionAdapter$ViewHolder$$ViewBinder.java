/*
 * Wires the five child views of a CollectionAdapter.ViewHolder to its fields and releases them
 * again. bind looks up each view by id in source and casts it to the field's type. unbind sets the
 * same five fields back to null, so the holder no longer references the views.
 */
package com.bradeza.mengjie.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class CollectionAdapter$ViewHolder$$ViewBinder<T extends CollectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field text is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.cb_slect, "field 'cbSlect'");
    target.cbSlect = finder.castView(view, R.id.cb_slect, "field 'cbSlect'");
    view = finder.findRequiredView(source, R.id.collection_item_icon, "field 'collectionItemIcon'");
    target.collectionItemIcon = finder.castView(view, R.id.collection_item_icon, "field 'collectionItemIcon'");
    view = finder.findRequiredView(source, R.id.collection_title, "field 'collectionTitle'");
    target.collectionTitle = finder.castView(view, R.id.collection_title, "field 'collectionTitle'");
    view = finder.findRequiredView(source, R.id.collection_item_content, "field 'collectionItemContent'");
    target.collectionItemContent = finder.castView(view, R.id.collection_item_content, "field 'collectionItemContent'");
    view = finder.findRequiredView(source, R.id.time_collection, "field 'timeCollection'");
    target.timeCollection = finder.castView(view, R.id.time_collection, "field 'timeCollection'");
  }

  /**
   * The fields are cleared in the same set that bind filled. A new field needs entries in both
   * methods.
   */
  @Override public void unbind(T target) {
    target.cbSlect = null;
    target.collectionItemIcon = null;
    target.collectionTitle = null;
    target.collectionItemContent = null;
    target.timeCollection = null;
  }
}
