/*
 * Connects MySettingActivity's annotated fields to the views in its layout and sends clicks on
 * them to its onClick method. bind looks up each id from source through the finder, casts the view
 * to the field's type and stores it on target. For ids that carry a click handler, it also
 * installs a DebouncingOnClickListener that passes the clicked view to target.onClick. unbind sets
 * the same fourteen fields back to null so the activity no longer holds the views.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

/**
 * The type parameter lets this binder fill the fields of MySettingActivity or of any subclass of
 * it.
 */
public class MySettingActivity$$ViewBinder<T extends com.bradeza.mengjie.home.ui.activity.MySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each field is assigned from it before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with an error that includes this description if the id is absent, so
    // every id bound here must exist in the view hierarchy that source holds.
    view = finder.findRequiredView(source, R.id.my_about, "field 'myabout' and method 'onClick'");
    target.myabout = finder.castView(view, R.id.my_about, "field 'myabout'");
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so a quick double tap on a row is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All rows share one handler, and onClick tells them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_yijian, "field 'myyijian' and method 'onClick'");
    target.myyijian = finder.castView(view, R.id.my_yijian, "field 'myyijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_huancun, "field 'myhuancun' and method 'onClick'");
    target.myhuancun = finder.castView(view, R.id.my_huancun, "field 'myhuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This display-only view gets a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_bagage, "field 'tvBagage'");
    target.tvBagage = finder.castView(view, R.id.tv_bagage, "field 'tvBagage'");
    view = finder.findRequiredView(source, R.id.my_good, "field 'mygood' and method 'onClick'");
    target.mygood = finder.castView(view, R.id.my_good, "field 'mygood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_shark, "field 'myshark' and method 'onClick'");
    target.myshark = finder.castView(view, R.id.my_shark, "field 'myshark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_exit, "field 'myexit' and method 'onClick'");
    target.myexit = finder.castView(view, R.id.my_exit, "field 'myexit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    // my_server is bound as a field only, and no click listener is attached to it.
    view = finder.findRequiredView(source, R.id.my_server, "field 'myServer'");
    target.myServer = finder.castView(view, R.id.my_server, "field 'myServer'");
    view = finder.findRequiredView(source, R.id.tv_tubiao, "field 'tvTubiao'");
    target.tvTubiao = finder.castView(view, R.id.tv_tubiao, "field 'tvTubiao'");
    // The eight ids that get listeners are exactly those listed in the activity's @OnClick
    // annotation, and this toggle and the password row are the last two.
    view = finder.findRequiredView(source, R.id.bt_onoff, "field 'btOnOff' and method 'onClick'");
    target.btOnOff = finder.castView(view, R.id.bt_onoff, "field 'btOnOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onClick'");
    target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After unbind every field here is null, so any later use of them sees null instead of a view.
   */
  @Override
  public void unbind(T target) {
    target.myabout = null;
    target.myyijian = null;
    target.myhuancun = null;
    target.tvBagage = null;
    target.mygood = null;
    target.myshark = null;
    target.myexit = null;
    target.tvTitle = null;
    target.tvSetting = null;
    target.textView1 = null;
    target.myServer = null;
    target.tvTubiao = null;
    target.btOnOff = null;
    target.rlPassword = null;
  }
}
