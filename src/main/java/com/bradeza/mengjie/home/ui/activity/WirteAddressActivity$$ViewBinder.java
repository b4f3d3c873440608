/*
 * Binds thirteen views of the address form to fields of the target. Clicks on the address-name
 * view and on the submit button are routed to the target's onClick through debouncing listeners.
 * Unbind nulls the same thirteen fields so the activity stops holding the views.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

/**
 * The generic bound lets the same binder serve subclasses of the activity.
 */
public class WirteAddressActivity$$ViewBinder<T extends WirteAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with the quoted description when the id is absent from the layout,
      // and castView fails with it when the view is not the field's type. The fields must be
      // non-private for these direct assignments.
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
      target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
      view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
      target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
      view = finder.findRequiredView(source, R.id.adress_name, "field 'adressName' and method 'onClick'");
      target.adressName = finder.castView(view, R.id.adress_name, "field 'adressName'");
      // ButterKnife's debouncing listener drops further taps until it re-enables itself on the
      // next main-thread pass, so a double tap on the address view opens the map picker once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.et_doorplate_name, "field 'etDoorplateName'");
      target.etDoorplateName = finder.castView(view, R.id.et_doorplate_name, "field 'etDoorplateName'");
      view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
      target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
      view = finder.findRequiredView(source, R.id.le_server, "field 'leServer'");
      target.leServer = finder.castView(view, R.id.le_server, "field 'leServer'");
      view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
      target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
      // The same debouncing helps keep a double tap on submit from starting two submissions.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_ad_or_server, "field 'tvAdOrServer'");
      target.tvAdOrServer = finder.castView(view, R.id.tv_ad_or_server, "field 'tvAdOrServer'");
      view = finder.findRequiredView(source, R.id.addr_title, "field 'addrTitle'");
      target.addrTitle = finder.castView(view, R.id.addr_title, "field 'addrTitle'");
      view = finder.findRequiredView(source, R.id.cb_select2, "field 'cbSelect2'");
      target.cbSelect2 = finder.castView(view, R.id.cb_select2, "field 'cbSelect2'");
      view = finder.findRequiredView(source, R.id.le_mall, "field 'leMall'");
      target.leMall = finder.castView(view, R.id.le_mall, "field 'leMall'");
      view = finder.findRequiredView(source, R.id.address_icon, "field 'addressIcon'");
      target.addressIcon = finder.castView(view, R.id.address_icon, "field 'addressIcon'");
    }

    @Override
    public void unbind(T target) {
      // Resets exactly the fields that bind sets; a field added there must be cleared here too.
      target.tvTitle = null;
      target.etName = null;
      target.etPhone = null;
      target.adressName = null;
      target.etDoorplateName = null;
      target.cbSelect = null;
      target.leServer = null;
      target.btnSubmit = null;
      target.tvAdOrServer = null;
      target.addrTitle = null;
      target.cbSelect2 = null;
      target.leMall = null;
      target.addressIcon = null;
    }
}
