/*
 * Connects ManagerDetailActivity's view fields to the views of an inflated layout, and clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. The photo-wall entry also gets a click listener that
 * forwards to target.onClick. unbind nulls the same fields, so it pairs with an earlier bind on
 * the same target.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;

/**
 * T is bounded to ManagerDetailActivity so the binder can write that activity's package-private
 * fields directly from the same package.
 */
public class ManagerDetailActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.ManagerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so every view listed here must exist
   * in the layout. The quoted field names only feed the error messages of the lookup and the cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for each lookup; the cast on the following line is what
    // stores the view on target.
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.lmanager_info, "field 'lmanagerInfo'");
    target.lmanagerInfo = finder.castView(view, R.id.lmanager_info, "field 'lmanagerInfo'");
    view = finder.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming'");
    target.tvQianming = finder.castView(view, R.id.tv_qianming, "field 'tvQianming'");
    view = finder.findRequiredView(source, R.id.re_qianming, "field 'reQianming'");
    target.reQianming = finder.castView(view, R.id.re_qianming, "field 'reQianming'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_photos, "field 'rlPhotos'");
    target.rlPhotos = finder.castView(view, R.id.rl_photos, "field 'rlPhotos'");
    view = finder.findRequiredView(source, R.id.StoreName, "field 'StoreName'");
    target.StoreName = finder.castView(view, R.id.StoreName, "field 'StoreName'");
    view = finder.findRequiredView(source, R.id.tv_StoreName, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_StoreName, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.store, "field 'store'");
    target.store = finder.castView(view, R.id.store, "field 'store'");
    view = finder.findRequiredView(source, R.id.StoreAddres, "field 'StoreAddres'");
    target.StoreAddres = finder.castView(view, R.id.StoreAddres, "field 'StoreAddres'");
    view = finder.findRequiredView(source, R.id.tv_StoreAddres, "field 'tvStoreAddres'");
    target.tvStoreAddres = finder.castView(view, R.id.tv_StoreAddres, "field 'tvStoreAddres'");
    view = finder.findRequiredView(source, R.id.addres, "field 'addres'");
    target.addres = finder.castView(view, R.id.addres, "field 'addres'");
    view = finder.findRequiredView(source, R.id.add_time_iv, "field 'addTimeIv'");
    target.addTimeIv = finder.castView(view, R.id.add_time_iv, "field 'addTimeIv'");
    view = finder.findRequiredView(source, R.id.tv_serviceNum, "field 'tvServiceNum'");
    target.tvServiceNum = finder.castView(view, R.id.tv_serviceNum, "field 'tvServiceNum'");
    view = finder.findRequiredView(source, R.id.rl_allservice, "field 'rlAllservice'");
    target.rlAllservice = finder.castView(view, R.id.rl_allservice, "field 'rlAllservice'");
    view = finder.findRequiredView(source, R.id.Average, "field 'Average'");
    target.Average = finder.castView(view, R.id.Average, "field 'Average'");
    view = finder.findRequiredView(source, R.id.tv_Average, "field 'tvAverage'");
    target.tvAverage = finder.castView(view, R.id.tv_Average, "field 'tvAverage'");
    view = finder.findRequiredView(source, R.id.rl_Average, "field 'rlAverage'");
    target.rlAverage = finder.castView(view, R.id.rl_Average, "field 'rlAverage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    // The description names both the field and onClick, so a missing view reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.to_photoWall, "field 'toPhotoWall' and method 'onClick'");
    // No castView is needed because the field is declared as a plain View, so the found view is
    // stored unchanged.
    target.toPhotoWall = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeated click delivered before the main
    // thread runs again. Each accepted tap is then passed to target.onClick with the tapped view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lv, "field 'tvLv'");
    target.tvLv = finder.castView(view, R.id.tv_lv, "field 'tvLv'");
  }

  /**
   * Nulls all 24 fields that bind assigned, in the same order, so target holds no view references
   * afterwards. The listener set on the to_photoWall view itself is left in place.
   */
  @Override public void unbind(T target) {
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.lmanagerInfo = null;
    target.tvQianming = null;
    target.reQianming = null;
    target.recyclerView = null;
    target.rlPhotos = null;
    target.StoreName = null;
    target.tvStoreName = null;
    target.store = null;
    target.StoreAddres = null;
    target.tvStoreAddres = null;
    target.addres = null;
    target.addTimeIv = null;
    target.tvServiceNum = null;
    target.rlAllservice = null;
    target.Average = null;
    target.tvAverage = null;
    target.rlAverage = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.toPhotoWall = null;
    target.tvLv = null;
  }
}
