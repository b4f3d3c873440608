/*
 * Looks up the view with id fl_sunshine in the source, casts it and stores it in the target's
 * commin field during bind, and clears that field again on unbind.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.fl_sunshine, "field 'commin'");
      target.commin = finder.castView(view, R.id.fl_sunshine, "field 'commin'");
    }

    @Override
    public void unbind(T target) {
      target.commin = null;
    }
}
