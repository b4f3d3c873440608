/*
 * Binds the description image and title views of a GridviewDetailActivity layout to its imDec and
 * tvTitle fields by id, casting each to its field type, and sets both fields back to null in
 * unbind.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class GridviewDetailActivity$$ViewBinder<T extends GridviewDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_dec, "field 'imDec'");
    target.imDec = finder.castView(view, R.id.im_dec, "field 'imDec'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.imDec = null;
    target.tvTitle = null;
  }
}
