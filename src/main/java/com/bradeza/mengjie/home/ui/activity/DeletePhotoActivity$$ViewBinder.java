/*
 * Connects the views of a DeletePhotoActivity layout to the activity's fields and releases them
 * again. bind looks up each required view by id in source, casts it to the field's type and stores
 * it on target. The delete button also gets a click listener that calls target.onClick. unbind
 * sets the same five fields to null, so the activity no longer holds the views.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class DeletePhotoActivity$$ViewBinder<T extends DeletePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_photos, "field 'llPhotos'");
    target.llPhotos = finder.castView(view, R.id.ll_photos, "field 'llPhotos'");
    // The description names both the field and the click method, so the failure message for a
    // missing btn_delete covers both uses of that view.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // The listener goes on the found view itself. DebouncingOnClickListener ignores clicks that
    // follow the first one too closely, so a double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
    target.llPhotos = null;
    target.btnDelete = null;
    target.imBack = null;
  }
}
