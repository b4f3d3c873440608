/*
 * Binds MallCategoryFragment's back icon, title, category list and tip text to views found in
 * source by resource id. bind must run before the fragment touches these fields, and unbind sets
 * all four back to null.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class MallCategoryFragment$$ViewBinder<T extends MallCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the string names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mall_category, "field 'mallCategory'");
    target.mallCategory = finder.castView(view, R.id.mall_category, "field 'mallCategory'");
    view = finder.findRequiredView(source, R.id.mall_tip, "field 'mallTip'");
    target.mallTip = finder.castView(view, R.id.mall_tip, "field 'mallTip'");
  }

  @Override public void unbind(T target) {
    target.imBack = null;
    target.tvTitle = null;
    target.mallCategory = null;
    target.mallTip = null;
  }
}
