/*
 * Connects the activity's layout to its fields: bind looks up six views by resource id, casts each
 * to its field's type and stores it. It also sends clicks on three of them (the complete button,
 * the locate-me button and the search toggle) to the activity's single onClick. unbind clears the
 * same six fields. bind has to run after the activity's layout is set, because every lookup is
 * required and has no fallback.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.bradeza.mengjie.home.R;

public class MenjieCommunityActivity$$ViewBinder<T extends MenjieCommunityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field from the description string when
    // the id is missing from the layout, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_city, "field 'tbCity'");
    target.tbCity = finder.castView(view, R.id.tb_city, "field 'tbCity'");
    view = finder.findRequiredView(source, R.id.ib_location_myself, "field 'ibLocationMyself' and method 'onClick'");
    target.ibLocationMyself = finder.castView(view, R.id.ib_location_myself, "field 'ibLocationMyself'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serch_store_service, "field 'serchStoreService' and method 'onClick'");
    target.serchStoreService = finder.castView(view, R.id.serch_store_service, "field 'serchStoreService'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views.
    target.tvTitle = null;
    target.btnComplete = null;
    target.tbCity = null;
    target.ibLocationMyself = null;
    target.serchStoreService = null;
    target.bmapView = null;
  }
}
