/*
 * Binds the view pager, dot container and enter button of a LeadGuidePage layout to the activity's
 * fields by id. The enter button also gets a click listener that calls target.onClick, which
 * leaves the guide. unbind sets the three view fields to null.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class LeadGuidePage$$ViewBinder<T extends LeadGuidePage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
    view = finder.findRequiredView(source, R.id.enter, "field 'enter' and method 'onClick'");
    target.enter = finder.castView(view, R.id.enter, "field 'enter'");
    // Debouncing ignores clicks that follow the first one too closely, so one double tap does not
    // start the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.viewGroup = null;
    target.enter = null;
  }
}
