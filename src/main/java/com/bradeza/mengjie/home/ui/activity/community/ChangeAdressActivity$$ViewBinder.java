/*
 * Connects each view field of ChangeAdressActivity to its layout view by resource id, casting it
 * to the field's type, and nulls those fields on unbind. A missing id or a view of the wrong type
 * makes bind throw an exception that names the quoted field.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.SideBar;

public class ChangeAdressActivity$$ViewBinder<T extends ChangeAdressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
        target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
        target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
        view = finder.findRequiredView(source, R.id.listview_city, "field 'listviewCity'");
        target.listviewCity = finder.castView(view, R.id.listview_city, "field 'listviewCity'");
        view = finder.findRequiredView(source, R.id.check_city, "field 'checkCity'");
        target.checkCity = finder.castView(view, R.id.check_city, "field 'checkCity'");
        // Both the resource id and the field are spelled sidrbar. The view must be a SideBar for
        // the cast to succeed.
        view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
        target.sidrbar = finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same seven fields that bind set, so the activity no longer holds its views
        // after unbind. A field added to bind needs a matching line here.
        target.imBack = null;
        target.tvTitle = null;
        target.tvCity = null;
        target.rlCity = null;
        target.listviewCity = null;
        target.checkCity = null;
        target.sidrbar = null;
    }
}
