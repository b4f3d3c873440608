/*
 * Connects CommentListActivity's annotated fields to the views in its inflated layout, and sends
 * clicks on btn_complete to the activity's onClick. bind looks up each id in the source, casts it
 * to the field's type and assigns it. unbind sets the same six fields back to null. bind has to
 * run before the activity reads any of these fields.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullToRefreshLayout;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullableScrollView;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so the click listener must be attached
    // right after the btn_complete lookup, before view is reassigned.
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing view shows up at bind time instead of as a later null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.comment_list, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.comment_list, "field 'commentList'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments the activity no longer reaches its views through these fields.
    target.tvTitle = null;
    target.btnComplete = null;
    target.commentList = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.emptyView = null;
  }
}
