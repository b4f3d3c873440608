/*
 * Connects the views of a UserInfoActivity layout to the activity's fields and click handler. bind
 * looks up each view by resource id in source through the Finder, casts it to the field's declared
 * type and stores it on target. Five clickable rows also get a listener that forwards to
 * target.OnClick. unbind later clears the same fields, so it belongs after bind, on a target that
 * bind has filled.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;

/**
 * T is bounded by UserInfoActivity so the binder can write its package-private fields directly,
 * which needs the binder to sit in the same package.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops binding with an error. The quoted text only
    // names the field or method in that error. The one view variable is reused for every lookup.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.info_header, "field 'infoHeader'");
    target.infoHeader = finder.castView(view, R.id.info_header, "field 'infoHeader'");
    view = finder.findRequiredView(source, R.id.tv_lever, "field 'tvLever'");
    target.tvLever = finder.castView(view, R.id.tv_lever, "field 'tvLever'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tv_points, "field 'tvPoints'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // Clickable rows are both stored in a field and given a listener, which is why the description
    // names the field and the method OnClick.
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'OnClick'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.show_phonenum, "field 'showPhonenum'");
    target.showPhonenum = finder.castView(view, R.id.show_phonenum, "field 'showPhonenum'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'OnClick'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.show_birthday, "field 'showBirthday'");
    target.showBirthday = finder.castView(view, R.id.show_birthday, "field 'showBirthday'");
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'OnClick'");
    target.rlBirthday = finder.castView(view, R.id.rl_birthday, "field 'rlBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_signature, "field 'rlSignature' and method 'OnClick'");
    target.rlSignature = finder.castView(view, R.id.rl_signature, "field 'rlSignature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_signature, "field 'showSignature'");
    target.showSignature = finder.castView(view, R.id.show_signature, "field 'showSignature'");
    // The header row is bound only for clicks and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_my_header, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Sets to null each field that bind assigned, dropping the activity's references to its views.
   * Listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.infoHeader = null;
    target.tvLever = null;
    target.tvPoints = null;
    target.name = null;
    target.tvName = null;
    target.rlName = null;
    target.phone = null;
    target.showPhonenum = null;
    target.rlPhone = null;
    target.birthday = null;
    target.showBirthday = null;
    target.rlBirthday = null;
    target.rlSignature = null;
    target.showSignature = null;
  }
}
