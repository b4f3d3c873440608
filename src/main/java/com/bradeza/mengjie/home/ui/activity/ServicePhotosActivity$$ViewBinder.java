/*
 * Connects the views of a ServicePhotosActivity layout to the activity's fields and wires up its
 * buttons. bind looks up each view by resource ID in the given source, casts it to the field's
 * type and stores it on the target. The three button views (btnComplete, btnAddPhoto and btnComp)
 * also get click listeners that pass the clicked view to target.onClick, which tells them apart by
 * view ID. unbind clears the same eleven fields, so the activity may only read them between bind
 * and unbind.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ServicePhotosActivity$$ViewBinder<T extends ServicePhotosActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these IDs makes binding fail
   * with an error naming the field in the quoted description, instead of leaving a null field. The
   * single local view variable is reused for each lookup. Each listener is attached right after
   * its cast, so it lands on the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so one tap
    // runs onClick once. target is final so that the anonymous listener can hold it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_order_id, "field 'serviceOrderId'");
    target.serviceOrderId = finder.castView(view, R.id.service_order_id, "field 'serviceOrderId'");
    view = finder.findRequiredView(source, R.id.recy_member, "field 'recyMemeber'");
    target.recyMemeber = finder.castView(view, R.id.recy_member, "field 'recyMemeber'");
    view = finder.findRequiredView(source, R.id.tv_member_tips, "field 'tvMemberTips'");
    target.tvMemberTips = finder.castView(view, R.id.tv_member_tips, "field 'tvMemberTips'");
    view = finder.findRequiredView(source, R.id.btn_add_photo, "field 'btnAddPhoto' and method 'onClick'");
    target.btnAddPhoto = finder.castView(view, R.id.btn_add_photo, "field 'btnAddPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recy_manager, "field 'recyManager'");
    target.recyManager = finder.castView(view, R.id.recy_manager, "field 'recyManager'");
    view = finder.findRequiredView(source, R.id.manager_tips, "field 'managerTips'");
    target.managerTips = finder.castView(view, R.id.manager_tips, "field 'managerTips'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_no, "field 'tvSubscribeNo'");
    target.tvSubscribeNo = finder.castView(view, R.id.tv_subscribe_no, "field 'tvSubscribeNo'");
    view = finder.findRequiredView(source, R.id.manager_describe, "field 'managerDescribe'");
    target.managerDescribe = finder.castView(view, R.id.manager_describe, "field 'managerDescribe'");
    view = finder.findRequiredView(source, R.id.btn_comp, "field 'btnComp' and method 'onClick'");
    target.btnComp = finder.castView(view, R.id.btn_comp, "field 'btnComp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the activity's references to its views. The click listeners set in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnComplete = null;
    target.serviceOrderId = null;
    target.recyMemeber = null;
    target.tvMemberTips = null;
    target.btnAddPhoto = null;
    target.recyManager = null;
    target.managerTips = null;
    target.tvSubscribeNo = null;
    target.managerDescribe = null;
    target.btnComp = null;
  }
}
