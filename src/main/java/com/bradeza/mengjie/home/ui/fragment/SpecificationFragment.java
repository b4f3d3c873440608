/*
 * Shows specification details of one product in text fields. setLayout names the layout whose
 * views are bound to the fields, and initData copies the first product's name, code, spec,
 * material assembly and unit into five of them.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.widget.TextView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseFragment;
import com.bradeza.mengjie.home.model.ProductModel;

import java.util.List;

/**
 * 规格参数Fragment
 */

public class SpecificationFragment extends BaseFragment {

    @Bind(R.id.tv_proname)
    TextView tvProname;
    @Bind(R.id.tv_procategory)
    TextView tvProcategory;
    @Bind(R.id.tv_specification)
    TextView tvSpecification;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_material)
    TextView tvMaterial;
    @Bind(R.id.tv_list_date)
    TextView tvListDate;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_procat)
    TextView tvProcat;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_specification;
    }

    /**
     * Only products.get(0) is read; an empty list throws IndexOutOfBoundsException, and any
     * further products are ignored.
     */
    public void initData(List<ProductModel> products) {
        tvProname.setText(products.get(0).getName());
        // tvProcategory receives the product code, tvProcat the material assembly and tvCompany
        // the unit, so the field names do not match the values they hold.
        tvProcategory.setText(products.get(0).getCode());
        tvSpecification.setText(products.get(0).getSpec());
        tvProcat.setText(products.get(0).getMaterialAssembly());
        tvCompany.setText(products.get(0).getUnit());
    }
}
