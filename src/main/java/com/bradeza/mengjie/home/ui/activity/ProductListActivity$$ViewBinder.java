/*
 * Binds a ProductListActivity's seven view fields by id and casts each one to its field type. The
 * badge view and the cart area both get a debounced listener calling the same onClick, which opens
 * the cart. unbind clears the same seven fields.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ProductListActivity$$ViewBinder<T extends ProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.list_products, "field 'listProducts'");
    target.listProducts = finder.castView(view, R.id.list_products, "field 'listProducts'");
    // The cart icon field is filled from the shared tv_setting id, so the layout's setting slot
    // serves as the cart icon.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'iv_cart'");
    target.iv_cart = finder.castView(view, R.id.tv_setting, "field 'iv_cart'");
    view = finder.findRequiredView(source, R.id.prolist_tip, "field 'prolistTip'");
    target.prolistTip = finder.castView(view, R.id.prolist_tip, "field 'prolistTip'");
    // The badge and the container below it both route to target.onClick, so tapping either one
    // opens the cart.
    view = finder.findRequiredView(source, R.id.product_number, "field 'productNumber' and method 'onClick'");
    target.productNumber = finder.castView(view, R.id.product_number, "field 'productNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_product_cart, "field 'tvProductCart' and method 'onClick'");
    target.tvProductCart = finder.castView(view, R.id.tv_product_cart, "field 'tvProductCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only field references are cleared; the two click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnComplete = null;
    target.listProducts = null;
    target.iv_cart = null;
    target.prolistTip = null;
    target.productNumber = null;
    target.tvProductCart = null;
  }
}
