/*
 * Connects PointFragment's img1 field to the view with id img_index in the source, and sets it
 * back to null on unbind.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class PointFragment$$ViewBinder<T extends PointFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted name appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.img_index, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_index, "field 'img1'");
  }

  @Override
  public void unbind(T target) {
    target.img1 = null;
  }
}
