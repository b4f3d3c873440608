/*
 * Connects the views of an inflated layout to six package-visible fields of the activity, and
 * later releases them. bind looks up each view by resource id through the Finder and casts it to
 * the type of its field. unbind sets the same six fields to null. bind must run before any of the
 * fields is read.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.ShopCartLayout;

public class MJAllserviceActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.MJAllserviceActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. The description string passed with each
        // id names the target field, so a failure message can point to it.
        View view;
        // findRequiredView fails when the id is missing from source instead of returning null, so
        // once bind completes every field is non-null.
        view = finder.findRequiredView(source, R.id.recy_service, "field 'recyService'");
        target.recyService = finder.castView(view, R.id.recy_service, "field 'recyService'");
        view = finder.findRequiredView(source, R.id.recy_sub_service, "field 'recySubService'");
        target.recySubService = finder.castView(view, R.id.recy_sub_service, "field 'recySubService'");
        view = finder.findRequiredView(source, R.id.recy_sub_menu, "field 'recySubMenu'");
        target.recySubMenu = finder.castView(view, R.id.recy_sub_menu, "field 'recySubMenu'");
        view = finder.findRequiredView(source, R.id.recy_sub_data, "field 'recySubData'");
        target.recySubData = finder.castView(view, R.id.recy_sub_data, "field 'recySubData'");
        view = finder.findRequiredView(source, R.id.cart_view, "field 'cartView'");
        target.cartView = finder.castView(view, R.id.cart_view, "field 'cartView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields that bind set, in the same order. A field added to bind
        // needs a matching line here.
        target.recyService = null;
        target.recySubService = null;
        target.recySubMenu = null;
        target.recySubData = null;
        target.cartView = null;
        target.tvTitle = null;
    }
}
