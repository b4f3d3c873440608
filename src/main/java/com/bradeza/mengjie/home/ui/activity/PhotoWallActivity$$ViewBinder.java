/*
 * Binds a PhotoWallActivity's six view fields by looking each one up by id and casting it to the
 * field's type. The settings icon also gets a click listener that calls the activity's onClick.
 * unbind clears the same six fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class PhotoWallActivity$$ViewBinder<T extends PhotoWallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used to name the field in the error raised when a required
    // view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptrf'");
    target.ptrf = finder.castView(view, R.id.refresh_view, "field 'ptrf'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'setting' and method 'onClick'");
    target.setting = finder.castView(view, R.id.tv_setting, "field 'setting'");
    // ButterKnife's debouncing listener filters out rapid repeated taps before they reach onClick,
    // which opens the popup menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.photo_wall_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.photo_wall_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.header, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.photo_wall_tag, "field 'photoTag'");
    target.photoTag = finder.castView(view, R.id.photo_wall_tag, "field 'photoTag'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind is not removed from the
   * view here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ptrf = null;
    target.setting = null;
    target.listView = null;
    target.headerLayout = null;
    target.photoTag = null;
  }
}
