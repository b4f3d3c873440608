/*
 * Binds an IOSDialog's four TextView fields to views looked up by id in the given source, where a
 * missing id makes findRequiredView throw. It also routes every touch on the popup_view container
 * to the dialog's onTouch method. unbind only clears the four fields and leaves the touch listener
 * on popup_view in place.
 */
package com.bradeza.mengjie.home.ui.view;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class IOSDialog$$ViewBinder<T extends IOSDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.dialog_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.dialog_ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.dialog_ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.popup_view, "method 'onTouch'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The dialog's return value decides whether the touch is consumed; IOSDialog.onTouch
        // returns true, so popup_view takes every touch it receives.
        return target.onTouch();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cancel = null;
    target.ok = null;
    target.title = null;
    target.content = null;
  }
}
