/*
 * Connects the activity's annotated view fields to the views in its layout, and sends clicks on
 * five of those views to the activity's single onClick. bind looks up each id through the Finder
 * against source, casts the view to the field's type and stores it on target. Views that also
 * handle clicks get a debounced listener that forwards to onClick. unbind clears the same 22
 * fields that bind assigns, so it only makes sense after a bind on the same target.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;

/**
 * The type parameter is bounded by the activity, so this binder also works for any subclass of it.
 */
public class MyManagerDetailActivity$$ViewBinder<T extends MyManagerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup, before the next one overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.im_store_pic, "field 'imStorePic'");
    target.imStorePic = finder.castView(view, R.id.im_store_pic, "field 'imStorePic'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_point, "field 'tvStorePoint'");
    target.tvStorePoint = finder.castView(view, R.id.tv_store_point, "field 'tvStorePoint'");
    view = finder.findRequiredView(source, R.id.tv_store_adres, "field 'tvStoreAdres'");
    target.tvStoreAdres = finder.castView(view, R.id.tv_store_adres, "field 'tvStoreAdres'");
    // The description names both the field and the onClick method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.tv_change_store, "field 'tvChangeStore' and method 'onClick'");
    target.tvChangeStore = finder.castView(view, R.id.tv_change_store, "field 'tvChangeStore'");
    // A DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged because onClick chooses its action by
        // switching on the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_manager_pic, "field 'imManagerPic'");
    target.imManagerPic = finder.castView(view, R.id.im_manager_pic, "field 'imManagerPic'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName'");
    target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
    view = finder.findRequiredView(source, R.id.tv_manager_phone, "field 'tvManagerPhone'");
    target.tvManagerPhone = finder.castView(view, R.id.tv_manager_phone, "field 'tvManagerPhone'");
    view = finder.findRequiredView(source, R.id.tv_lever, "field 'tvLever'");
    target.tvLever = finder.castView(view, R.id.tv_lever, "field 'tvLever'");
    view = finder.findRequiredView(source, R.id.tv_change_manager, "field 'tvChangeManager' and method 'onClick'");
    target.tvChangeManager = finder.castView(view, R.id.tv_change_manager, "field 'tvChangeManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_manager, "field 'rlManager'");
    target.rlManager = finder.castView(view, R.id.rl_manager, "field 'rlManager'");
    view = finder.findRequiredView(source, R.id.service_num, "field 'serviceNum'");
    target.serviceNum = finder.castView(view, R.id.service_num, "field 'serviceNum'");
    view = finder.findRequiredView(source, R.id.tv_server_point, "field 'tvServerPoint'");
    target.tvServerPoint = finder.castView(view, R.id.tv_server_point, "field 'tvServerPoint'");
    view = finder.findRequiredView(source, R.id.recy_photoList, "field 'recyPhotoList'");
    target.recyPhotoList = finder.castView(view, R.id.recy_photoList, "field 'recyPhotoList'");
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sendMsg, "field 'btnSendMsg' and method 'onClick'");
    target.btnSendMsg = finder.castView(view, R.id.btn_sendMsg, "field 'btnSendMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photos_tip, "field 'photosTip'");
    target.photosTip = finder.castView(view, R.id.photos_tip, "field 'photosTip'");
    view = finder.findRequiredView(source, R.id.to_photoWall, "field 'toPhotoWall'");
    // No cast is needed here because the target field is declared as a plain View.
    target.toPhotoWall = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_my_managerall, "field 'rlMyManagerall'");
    target.rlMyManagerall = finder.castView(view, R.id.rl_my_managerall, "field 'rlMyManagerall'");
    view = finder.findRequiredView(source, R.id.tv_photoWall, "field 'tv_photoWall'");
    target.tv_photoWall = finder.castView(view, R.id.tv_photoWall, "field 'tv_photoWall'");
    view = finder.findRequiredView(source, R.id.rl_photos, "field 'rlPhotos' and method 'onClick'");
    target.rlPhotos = finder.castView(view, R.id.rl_photos, "field 'rlPhotos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imStorePic = null;
    target.tvStoreName = null;
    target.tvStorePoint = null;
    target.tvStoreAdres = null;
    target.tvChangeStore = null;
    target.imManagerPic = null;
    target.tvManagerName = null;
    target.tvManagerPhone = null;
    target.tvLever = null;
    target.tvChangeManager = null;
    target.rlManager = null;
    target.serviceNum = null;
    target.tvServerPoint = null;
    target.recyPhotoList = null;
    target.btnCall = null;
    target.btnSendMsg = null;
    target.photosTip = null;
    target.toPhotoWall = null;
    target.tvTitle = null;
    target.rlMyManagerall = null;
    target.tv_photoWall = null;
    target.rlPhotos = null;
  }
}
