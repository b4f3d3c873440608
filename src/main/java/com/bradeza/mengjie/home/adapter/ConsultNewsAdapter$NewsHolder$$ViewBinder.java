/*
 * Connects the four views of a ConsultNewsAdapter.NewsHolder to its fields and clears them on
 * unbind. Each view is found by id in source and cast to the field type. A missing id makes
 * findRequiredView fail with the quoted field text.
 */
package com.bradeza.mengjie.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class ConsultNewsAdapter$NewsHolder$$ViewBinder<T extends ConsultNewsAdapter.NewsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_item_icon, "field 'newsItemIcon'");
    target.newsItemIcon = finder.castView(view, R.id.news_item_icon, "field 'newsItemIcon'");
    view = finder.findRequiredView(source, R.id.news_item_title, "field 'newsItemTitle'");
    target.newsItemTitle = finder.castView(view, R.id.news_item_title, "field 'newsItemTitle'");
    view = finder.findRequiredView(source, R.id.news_item_content, "field 'newsItemContent'");
    target.newsItemContent = finder.castView(view, R.id.news_item_content, "field 'newsItemContent'");
    view = finder.findRequiredView(source, R.id.news_item_collection, "field 'newsItemCollection'");
    target.newsItemCollection = finder.castView(view, R.id.news_item_collection, "field 'newsItemCollection'");
  }

  /**
   * Mirrors bind, so any field added there needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.newsItemIcon = null;
    target.newsItemTitle = null;
    target.newsItemContent = null;
    target.newsItemCollection = null;
  }
}
