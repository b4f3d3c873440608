/*
 * Connects the eight TextView fields of SpecificationFragment to views in the source by id, and
 * sets every one of them back to null on unbind so the fragment no longer references its views.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

public class SpecificationFragment$$ViewBinder<T extends SpecificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView looks up the id in source and fails with the
    // quoted field name when the view is absent. castView then casts the view to the field's type
    // and fails the same way when the view has another type.
    view = finder.findRequiredView(source, R.id.tv_proname, "field 'tvProname'");
    target.tvProname = finder.castView(view, R.id.tv_proname, "field 'tvProname'");
    view = finder.findRequiredView(source, R.id.tv_procategory, "field 'tvProcategory'");
    target.tvProcategory = finder.castView(view, R.id.tv_procategory, "field 'tvProcategory'");
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
    target.tvSpecification = finder.castView(view, R.id.tv_specification, "field 'tvSpecification'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial'");
    target.tvMaterial = finder.castView(view, R.id.tv_material, "field 'tvMaterial'");
    view = finder.findRequiredView(source, R.id.tv_list_date, "field 'tvListDate'");
    target.tvListDate = finder.castView(view, R.id.tv_list_date, "field 'tvListDate'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_procat, "field 'tvProcat'");
    target.tvProcat = finder.castView(view, R.id.tv_procat, "field 'tvProcat'");
  }

  /**
   * Clears exactly the eight fields that bind sets; a field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.tvProname = null;
    target.tvProcategory = null;
    target.tvSpecification = null;
    target.tvCompany = null;
    target.tvMaterial = null;
    target.tvListDate = null;
    target.tvRemark = null;
    target.tvProcat = null;
  }
}
