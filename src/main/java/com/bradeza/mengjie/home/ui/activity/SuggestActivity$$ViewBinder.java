/*
 * Connects SuggestActivity to its layout. bind casts the feedback text box, submit button and
 * title into the target's fields and sends submit clicks to the target's onClick; unbind sets
 * those three fields back to null.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_suggest, "field 'etsuggest'");
    target.etsuggest = finder.castView(view, R.id.et_suggest, "field 'etsuggest'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnsubmit' and method 'onClick'");
    target.btnsubmit = finder.castView(view, R.id.btn_submit, "field 'btnsubmit'");
    // A tap landing right after another is dropped by the debouncing listener before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.etsuggest = null;
    target.btnsubmit = null;
    target.tvTitle = null;
  }
}
