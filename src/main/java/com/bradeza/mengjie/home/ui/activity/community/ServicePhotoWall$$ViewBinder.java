/*
 * Connects each @Bind field of ServicePhotoWall to its view in the layout, and later clears those
 * fields. bind runs thirteen find-and-cast pairs against the source. Each pair passes a
 * description string that appears in the error raised when that view cannot be found or cast.
 * unbind nulls the same thirteen fields, so it pairs with a prior bind, and the activity must not
 * touch these views afterwards.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class ServicePhotoWall$$ViewBinder<T extends ServicePhotoWall> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each found view is only needed until its cast
    // assigns the field.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // id below must exist in the inflated layout. castView then casts to the field's declared
    // type, so changing a widget type in the layout means changing the field to match.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.product_number, "field 'productNumber'");
    target.productNumber = finder.castView(view, R.id.product_number, "field 'productNumber'");
    view = finder.findRequiredView(source, R.id.tv_product_cart, "field 'tvProductCart'");
    target.tvProductCart = finder.castView(view, R.id.tv_product_cart, "field 'tvProductCart'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.service_order_id, "field 'serviceOrderId'");
    target.serviceOrderId = finder.castView(view, R.id.service_order_id, "field 'serviceOrderId'");
    view = finder.findRequiredView(source, R.id.recy_member, "field 'recyMember'");
    target.recyMember = finder.castView(view, R.id.recy_member, "field 'recyMember'");
    view = finder.findRequiredView(source, R.id.tv_member_tips, "field 'tvMemberTips'");
    target.tvMemberTips = finder.castView(view, R.id.tv_member_tips, "field 'tvMemberTips'");
    view = finder.findRequiredView(source, R.id.btn_add_photo, "field 'btnAddPhoto'");
    target.btnAddPhoto = finder.castView(view, R.id.btn_add_photo, "field 'btnAddPhoto'");
    view = finder.findRequiredView(source, R.id.recy_manager, "field 'recyManager'");
    target.recyManager = finder.castView(view, R.id.recy_manager, "field 'recyManager'");
    view = finder.findRequiredView(source, R.id.manager_tips, "field 'managerTips'");
    target.managerTips = finder.castView(view, R.id.manager_tips, "field 'managerTips'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_no, "field 'tvSubscribeNo'");
    target.tvSubscribeNo = finder.castView(view, R.id.tv_subscribe_no, "field 'tvSubscribeNo'");
    view = finder.findRequiredView(source, R.id.manager_describe, "field 'managerDescribe'");
    target.managerDescribe = finder.castView(view, R.id.manager_describe, "field 'managerDescribe'");
    view = finder.findRequiredView(source, R.id.btn_comp, "field 'btnComp'");
    target.btnComp = finder.castView(view, R.id.btn_comp, "field 'btnComp'");
  }

  /**
   * Clears every reference that bind set, so the target holds no views, and through them no
   * context, after unbinding. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.productNumber = null;
    target.tvProductCart = null;
    target.toolbar = null;
    target.serviceOrderId = null;
    target.recyMember = null;
    target.tvMemberTips = null;
    target.btnAddPhoto = null;
    target.recyManager = null;
    target.managerTips = null;
    target.tvSubscribeNo = null;
    target.managerDescribe = null;
    target.btnComp = null;
  }
}
