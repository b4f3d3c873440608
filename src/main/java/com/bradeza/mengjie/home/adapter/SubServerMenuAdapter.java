/*
 * Shows the service-type menu, one name per row, and marks the chosen row through the view's
 * selected state so the layout's selector can style it. changedPosition moves the mark and redraws
 * every row.
 */
package com.bradeza.mengjie.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.MJServerTypes;

import java.util.List;

public class SubServerMenuAdapter extends BaseQuickAdapter<MJServerTypes, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked before any choice is made.
     */
    private int selectedPosition = 0;

    public SubServerMenuAdapter(List<MJServerTypes> data) {
        super(R.layout.item_sub_menu, data);
    }

    public void changedPosition(int position) {
        selectedPosition = position;
        // A full refresh is needed so that the previously marked row is rebound and unselected
        // too.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MJServerTypes dataBean) {
        baseViewHolder.setText(R.id.tv_sub_menu_name,dataBean.getNAME());
        // The selected flag is set in both branches because holders are recycled and would
        // otherwise keep a stale mark.
        if (baseViewHolder.getLayoutPosition() == selectedPosition){
            baseViewHolder.getView(R.id.tv_sub_menu_name).setSelected(true);
        }else {
            baseViewHolder.getView(R.id.tv_sub_menu_name).setSelected(false);
        }
    }
}
