/*
 * Binds the service-detail screen's views to the activity's fields, and detaches them again. bind
 * looks up each id in the source through the Finder, casts the view to the field's type and stores
 * it on the target. Four of those views also get a click listener that forwards to target.onClick.
 * unbind nulls the same fields, so it belongs after bind, and the fields are unusable after it.
 * The description string passed with each lookup only appears in the error raised when a view is
 * missing or has the wrong type.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;

/**
 * Generic over T so the same binder serves the activity or any subclass of it; the binder holds no
 * state of its own, and every write goes to target.
 */
public class MyServiceDetailActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.MyServiceDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails at once when an id is absent from the inflated layout, so every id
   * listed here must exist in the layout the activity sets; binding stops at the first missing one
   * and leaves the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: castView checks the found view against the field's declared
    // type and raises an error naming the field when they do not match.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_houseAdviserPhoto, "field 'ivHouseAdviserPhoto'");
    target.ivHouseAdviserPhoto = finder.castView(view, R.id.iv_houseAdviserPhoto, "field 'ivHouseAdviserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_houseAdviserName, "field 'tvHouseAdviserName'");
    target.tvHouseAdviserName = finder.castView(view, R.id.tv_houseAdviserName, "field 'tvHouseAdviserName'");
    view = finder.findRequiredView(source, R.id.tv_houseAdviserStore, "field 'tvHouseAdviserStore'");
    target.tvHouseAdviserStore = finder.castView(view, R.id.tv_houseAdviserStore, "field 'tvHouseAdviserStore'");
    view = finder.findRequiredView(source, R.id.tv_houseAdviserAverage, "field 'tvHouseAdviserAverage'");
    target.tvHouseAdviserAverage = finder.castView(view, R.id.tv_houseAdviserAverage, "field 'tvHouseAdviserAverage'");
    view = finder.findRequiredView(source, R.id.iv_dial, "field 'ivDial'");
    target.ivDial = finder.castView(view, R.id.iv_dial, "field 'ivDial'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_serviceName, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_serviceName, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_serviceAddress, "field 'tvServiceAddress'");
    target.tvServiceAddress = finder.castView(view, R.id.tv_serviceAddress, "field 'tvServiceAddress'");
    view = finder.findRequiredView(source, R.id.tv_linkMan, "field 'tvLinkMan'");
    target.tvLinkMan = finder.castView(view, R.id.tv_linkMan, "field 'tvLinkMan'");
    view = finder.findRequiredView(source, R.id.lv_serviceProgram, "field 'lvServiceProgram'");
    target.lvServiceProgram = finder.castView(view, R.id.lv_serviceProgram, "field 'lvServiceProgram'");
    // The description names both a field and a method because this one view serves both. The
    // listener below is attached to this same view object before the local variable is reassigned
    // by the next lookup, so the order of these statements matters.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one. It then
    // calls doClick, which passes the clicked view to the activity's shared onClick, where the
    // view id selects the action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type1, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_serviceDate, "field 'tvServiceDate'");
    target.tvServiceDate = finder.castView(view, R.id.tv_serviceDate, "field 'tvServiceDate'");
    view = finder.findRequiredView(source, R.id.tv_linkPhone, "field 'tvLinkPhone'");
    target.tvLinkPhone = finder.castView(view, R.id.tv_linkPhone, "field 'tvLinkPhone'");
    view = finder.findRequiredView(source, R.id.tv_costtime, "field 'tvCosttime'");
    target.tvCosttime = finder.castView(view, R.id.tv_costtime, "field 'tvCosttime'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.ll_photos, "field 'llPhotos' and method 'onClick'");
    target.llPhotos = finder.castView(view, R.id.ll_photos, "field 'llPhotos'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.recy_photos, "field 'recyPhotos'");
    target.recyPhotos = finder.castView(view, R.id.recy_photos, "field 'recyPhotos'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.img_add_photo, "field 'imgAddPhoto' and method 'onClick'");
    target.imgAddPhoto = finder.castView(view, R.id.img_add_photo, "field 'imgAddPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // There is no castView call here because the field is declared as a plain View, so any view
    // with this id is accepted.
    view = finder.findRequiredView(source, R.id.ic_more, "field 'icMore'");
    target.icMore = view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Clears every field that bind set. The click listeners are not removed here and still hold
   * target.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivHouseAdviserPhoto = null;
    target.tvHouseAdviserName = null;
    target.tvHouseAdviserStore = null;
    target.tvHouseAdviserAverage = null;
    target.ivDial = null;
    target.tvOrderNum = null;
    target.tvServiceName = null;
    target.tvServiceAddress = null;
    target.tvLinkMan = null;
    target.lvServiceProgram = null;
    target.btnCancel = null;
    target.tvType = null;
    target.tvServiceDate = null;
    target.tvLinkPhone = null;
    target.tvCosttime = null;
    target.tvOrderTime = null;
    target.llPhotos = null;
    target.recyPhotos = null;
    target.tvSetting = null;
    target.imgAddPhoto = null;
    target.emptyView = null;
    target.icMore = null;
    target.tvRemark = null;
  }
}
