/*
 * Connects each view field of ActivityMembersDetail to its view in the layout by resource id,
 * casting it to the field's type, and clears those fields again on unbind. bind can only succeed
 * once the layout holding these ids is in place in source.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;

/**
 * Typed on T so the binder also serves subclasses of ActivityMembersDetail. The fields it writes
 * are package-private, so it has to stay in the same package as the activity.
 */
public class ActivityMembersDetail$$ViewBinder<T extends ActivityMembersDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // source, and castView does the same when the view found is of another type. A layout
        // change that drops or retypes one of these ids therefore fails here, at bind time.
        view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
        target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.member_img, "field 'memberImg'");
        target.memberImg = finder.castView(view, R.id.member_img, "field 'memberImg'");
        view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
        target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
        view = finder.findRequiredView(source, R.id.ic_vip_grade, "field 'icVipGrade'");
        target.icVipGrade = finder.castView(view, R.id.ic_vip_grade, "field 'icVipGrade'");
        view = finder.findRequiredView(source, R.id.vip_grade, "field 'vipGrade'");
        target.vipGrade = finder.castView(view, R.id.vip_grade, "field 'vipGrade'");
        view = finder.findRequiredView(source, R.id.member_belike_num, "field 'memberBelikeNum'");
        target.memberBelikeNum = finder.castView(view, R.id.member_belike_num, "field 'memberBelikeNum'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
        target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName'");
        target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
        // The view with this id must be a TouchableRecyclerView or a subclass of it for the cast
        // to succeed.
        view = finder.findRequiredView(source, R.id.vip_service_list, "field 'vipServiceList'");
        target.vipServiceList = finder.castView(view, R.id.vip_service_list, "field 'vipServiceList'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same ten fields that bind set, so the target no longer holds its views. Any
        // field added to bind needs a matching line here.
        target.imBack = null;
        target.tvTitle = null;
        target.memberImg = null;
        target.tvMemberName = null;
        target.icVipGrade = null;
        target.vipGrade = null;
        target.memberBelikeNum = null;
        target.tvStoreName = null;
        target.tvManagerName = null;
        target.vipServiceList = null;
    }
}
