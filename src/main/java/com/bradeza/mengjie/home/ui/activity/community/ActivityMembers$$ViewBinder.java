/*
 * Connects the member-list screen's back icon, title, list view and list container to their layout
 * ids, and clears them again on unbind.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;

public class ActivityMembers$$ViewBinder<T extends ActivityMembers> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field text if the layout lacks the id, and the
    // cast matches the field type.
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.members_view, "field 'membersView'");
    target.membersView = finder.castView(view, R.id.members_view, "field 'membersView'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'lllist'");
    target.lllist = finder.castView(view, R.id.ll_list, "field 'lllist'");
  }

  /**
   * Must null exactly the four fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.imBack = null;
    target.tvTitle = null;
    target.membersView = null;
    target.lllist = null;
  }
}
