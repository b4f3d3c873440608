/*
 * Fills a list row holder from one row view: each field is found by id and cast to its declared
 * type, and unbind clears all six fields. The divider under the id line is kept as a plain View,
 * so it is stored without a cast.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class ChangeStoreActivity$StoreAdapter$ViewHolder$$ViewBinder<T extends ChangeStoreActivity.StoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind by the holder's constructor, so every id
   * here must exist in the row layout or binding throws.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.iv_isSelected, "field 'ivIsSelected'");
    target.ivIsSelected = finder.castView(view, R.id.iv_isSelected, "field 'ivIsSelected'");
    // The RelativeLayout at rll_store lands in the field named background, which the adapter
    // restyles per row position.
    view = finder.findRequiredView(source, R.id.rll_store, "field 'background'");
    target.background = finder.castView(view, R.id.rll_store, "field 'background'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.tvDistance = null;
    target.address = null;
    target.ivIsSelected = null;
    target.background = null;
    target.line = null;
  }
}
