/*
 * Lists first-level service types and highlights one of them by layout position. changedPosition
 * moves the highlight and rebinds every row, so the previously selected row loses it.
 */
package com.bradeza.mengjie.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.MJServerTypes;

import java.util.List;

/**
 * 一级服务adapter
 */

public class ServerSubAdapter extends BaseQuickAdapter<MJServerTypes, BaseViewHolder> {

    private int selectedPosition;

    public ServerSubAdapter(List<MJServerTypes> data) {
        super(R.layout.item_sub_server, data);
        selectedPosition = 0;
    }

    /**
     * 设置选中的position
     */
    public void changedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MJServerTypes s) {
        baseViewHolder.setText(R.id.tv_subservice_name, s.getNAME());
        // Selection is set in both directions on every bind, because recycled views would
        // otherwise keep their selected state. Position 0 stays highlighted until changedPosition
        // is called.
        if (baseViewHolder.getLayoutPosition() == selectedPosition) {
            baseViewHolder.getView(R.id.tv_subservice_name).setSelected(true);
        } else {
            baseViewHolder.getView(R.id.tv_subservice_name).setSelected(false);
        }
    }
}
