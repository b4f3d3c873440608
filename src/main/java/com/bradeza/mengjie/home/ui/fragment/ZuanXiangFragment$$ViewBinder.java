/*
 * Connects ZuanXiangFragment's ten view fields to views in its layout and disconnects them again.
 * bind looks each id up in source through the Finder, which fails with the quoted field
 * description if the view is missing, then casts the view into the matching field. unbind clears
 * the same ten fields, so the fragment stops holding its views.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;

public class ZuanXiangFragment$$ViewBinder<T extends com.bradeza.mengjie.home.ui.fragment.ZuanXiangFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.make_phone, "field 'make_phone'");
    target.make_phone = finder.castView(view, R.id.make_phone, "field 'make_phone'");
    view = finder.findRequiredView(source, R.id.send_message, "field 'send_message'");
    target.send_message = finder.castView(view, R.id.send_message, "field 'send_message'");
    // Several ids differ from their field names, as here (name goes to manageName), so the
    // description string names the field and not the id.
    view = finder.findRequiredView(source, R.id.name, "field 'manageName'");
    target.manageName = finder.castView(view, R.id.name, "field 'manageName'");
    view = finder.findRequiredView(source, R.id.iv_bell, "field 'ivBell'");
    target.ivBell = finder.castView(view, R.id.iv_bell, "field 'ivBell'");
    view = finder.findRequiredView(source, R.id.send_message11, "field 'send_message11'");
    target.send_message11 = finder.castView(view, R.id.send_message11, "field 'send_message11'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
    target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
    view = finder.findRequiredView(source, R.id.lin_main, "field 'linMain'");
    target.linMain = finder.castView(view, R.id.lin_main, "field 'linMain'");
    view = finder.findRequiredView(source, R.id.rel_whole, "field 'relWhole'");
    target.relWhole = finder.castView(view, R.id.rel_whole, "field 'relWhole'");
    view = finder.findRequiredView(source, R.id.pmd_l, "field 'pmdL'");
    target.pmdL = finder.castView(view, R.id.pmd_l, "field 'pmdL'");
    view = finder.findRequiredView(source, R.id.pmd_r, "field 'pmdR'");
    target.pmdR = finder.castView(view, R.id.pmd_r, "field 'pmdR'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so any field added to bind must also be nulled here.
    target.make_phone = null;
    target.send_message = null;
    target.manageName = null;
    target.ivBell = null;
    target.send_message11 = null;
    target.iv_header = null;
    target.linMain = null;
    target.relWhole = null;
    target.pmdL = null;
    target.pmdR = null;
  }
}
