/*
 * Binds the views of the change-payment-password screen into the activity's fields and sends
 * clicks on the confirm button to its onClick. bind looks up and casts each view by id; unbind
 * sets the same four fields back to null.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jungly.gridpasswordview.GridPasswordView;
import com.bradeza.mengjie.home.R;

public class UpdatePayPwdActivity$$ViewBinder<T extends UpdatePayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.gpv_normal, "field 'gpvNormal'");
    target.gpvNormal = finder.castView(view, R.id.gpv_normal, "field 'gpvNormal'");
    // The confirm button is stored as btnSure and also gets a debouncing listener that calls
    // target.onClick.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The prompt text view is bound last; the activity changes its text as the password flow moves
    // between stages.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.gpvNormal = null;
    target.btnSure = null;
    target.title = null;
  }
}
