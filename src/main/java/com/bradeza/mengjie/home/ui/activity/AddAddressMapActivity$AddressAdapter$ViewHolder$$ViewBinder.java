/*
 * Fills an address row holder's name text, address text and selection icon from a row view, and
 * unbind clears all three. The holder's constructor runs this binding, so the fields are set
 * before the adapter touches them; a row layout without one of these IDs makes the lookup fail
 * with the quoted field description.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class AddAddressMapActivity$AddressAdapter$ViewHolder$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.AddAddressMapActivity.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_isSelected, "field 'ivIsSelected'");
    target.ivIsSelected = finder.castView(view, R.id.iv_isSelected, "field 'ivIsSelected'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvAddress = null;
    target.ivIsSelected = null;
  }
}
