/*
 * Binds a ConversationListActivity's title text, message row, message tip and conversation list
 * from source by id, failing with the quoted description when any of them is absent. The message
 * row also gets a debounced listener that calls onClick, and unbind nulls all four fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;

public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The message row is the only view here with a click handler; its onClick opens the message
    // screen.
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_tips, "field 'messageTips'");
    target.messageTips = finder.castView(view, R.id.message_tips, "field 'messageTips'");
    view = finder.findRequiredView(source, R.id.conversation_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.conversation_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.message = null;
    target.messageTips = null;
    target.listView = null;
  }
}
