/*
 * Binds the service comment screen's views to the activity's fields and connects three of them to
 * its click handler. bind looks up each view by resource id in the source, casts it to the field's
 * declared type and assigns it to the target. The submit button, the photo area and the share icon
 * also get a debouncing listener that forwards to target.onClick. unbind nulls every field that
 * bind set, so bind must run before the activity reads these fields, and they are null again after
 * unbind.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

/**
 * T is bounded by the activity type, so the same binder also serves subclasses of
 * ServiceCommentActivity.
 */
public class ServiceCommentActivity$$ViewBinder<T extends ServiceCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is looked up, cast and stored before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted description names
    // the field in that error; castView likewise reports a view whose type does not match the
    // field.
    view = finder.findRequiredView(source, R.id.iv_houseAdviserPhoto, "field 'ivHouseAdviserPhoto'");
    target.ivHouseAdviserPhoto = finder.castView(view, R.id.iv_houseAdviserPhoto, "field 'ivHouseAdviserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_houseAdviserName, "field 'tvHouseAdviserName'");
    target.tvHouseAdviserName = finder.castView(view, R.id.tv_houseAdviserName, "field 'tvHouseAdviserName'");
    view = finder.findRequiredView(source, R.id.tv_houseAdviserStore, "field 'tvHouseAdviserStore'");
    target.tvHouseAdviserStore = finder.castView(view, R.id.tv_houseAdviserStore, "field 'tvHouseAdviserStore'");
    view = finder.findRequiredView(source, R.id.tv_houseAdviserAverage, "field 'tvHouseAdviserAverage'");
    target.tvHouseAdviserAverage = finder.castView(view, R.id.tv_houseAdviserAverage, "field 'tvHouseAdviserAverage'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_serviceName, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_serviceName, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_serviceDate, "field 'tvServiceDate'");
    target.tvServiceDate = finder.castView(view, R.id.tv_serviceDate, "field 'tvServiceDate'");
    view = finder.findRequiredView(source, R.id.tv_reservationDate, "field 'tvReservationDate'");
    target.tvReservationDate = finder.castView(view, R.id.tv_reservationDate, "field 'tvReservationDate'");
    view = finder.findRequiredView(source, R.id.tv_serviceAddress, "field 'tvServiceAddress'");
    target.tvServiceAddress = finder.castView(view, R.id.tv_serviceAddress, "field 'tvServiceAddress'");
    view = finder.findRequiredView(source, R.id.tv_linkMan, "field 'tvLinkMan'");
    target.tvLinkMan = finder.castView(view, R.id.tv_linkMan, "field 'tvLinkMan'");
    view = finder.findRequiredView(source, R.id.tv_linkPhone, "field 'tvLinkPhone'");
    target.tvLinkPhone = finder.castView(view, R.id.tv_linkPhone, "field 'tvLinkPhone'");
    view = finder.findRequiredView(source, R.id.tv_costTime, "field 'tvCostTime'");
    target.tvCostTime = finder.castView(view, R.id.tv_costTime, "field 'tvCostTime'");
    view = finder.findRequiredView(source, R.id.rb_score, "field 'rbScore'");
    target.rbScore = finder.castView(view, R.id.rb_score, "field 'rbScore'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    // This description names both the field and the handler because a missing view would break
    // both, and the same view is then used for the field and the listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once; onClick tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The photo area's click is forwarded here, but refreshData can still turn it off with
    // setClickable(false) for cancelled orders.
    view = finder.findRequiredView(source, R.id.ll_photos, "field 'llPhotos' and method 'onClick'");
    target.llPhotos = finder.castView(view, R.id.ll_photos, "field 'llPhotos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recy_photos, "field 'recyPhotos'");
    target.recyPhotos = finder.castView(view, R.id.recy_photos, "field 'recyPhotos'");
    view = finder.findRequiredView(source, R.id.ic_more, "field 'icMore'");
    // No cast is needed because icMore is declared as a plain View.
    target.icMore = view;
    view = finder.findRequiredView(source, R.id.photo_tips, "field 'photoTips'");
    target.photoTips = finder.castView(view, R.id.photo_tips, "field 'photoTips'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    // Despite its tv prefix, the target field is an ImageView; castView converts to whatever type
    // the field declares.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivHouseAdviserPhoto = null;
    target.tvHouseAdviserName = null;
    target.tvHouseAdviserStore = null;
    target.tvHouseAdviserAverage = null;
    target.tvOrderNum = null;
    target.tvType = null;
    target.tvServiceName = null;
    target.tvServiceDate = null;
    target.tvReservationDate = null;
    target.tvServiceAddress = null;
    target.tvLinkMan = null;
    target.tvLinkPhone = null;
    target.tvCostTime = null;
    target.rbScore = null;
    target.etComment = null;
    target.tvComment = null;
    target.btnSubmit = null;
    target.llPhotos = null;
    target.recyPhotos = null;
    target.icMore = null;
    target.photoTips = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvSetting = null;
  }
}
