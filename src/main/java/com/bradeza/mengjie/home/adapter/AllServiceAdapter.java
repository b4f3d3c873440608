/*
 * Binds the top-level service categories to item_all_service rows, showing each category's NAME.
 * The row whose layout position equals selectedPosition gets the highlight colour and every other
 * row gets the content colour. changeselectedPosition moves the highlight and redraws all rows.
 */
package com.bradeza.mengjie.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.MJServerTypes;

import java.util.List;

/**
 * 顶级服务分类adapter，选中的一项高亮
 */
public class AllServiceAdapter extends BaseQuickAdapter<MJServerTypes, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public AllServiceAdapter(List<MJServerTypes> data) {
        super(R.layout.item_all_service, data);
    }

    /**
     * 设置选中的position
     */
    public void changeselectedPosition(int position) {
        // Any int is accepted; a value outside the list, such as -1, leaves no row highlighted.
        selectedPosition = position;
        // A full refresh, because both the previously highlighted row and the new one must be
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MJServerTypes serverTypes) {
        baseViewHolder.setText(R.id.tv_all_service_name, serverTypes.getNAME());
        TextView name = (TextView) baseViewHolder.getView(R.id.tv_all_service_name);
        // Both branches are needed because recycled holders keep their old colour.
        if (baseViewHolder.getLayoutPosition() == selectedPosition) {
            name.setTextColor(mContext.getResources().getColor(R.color.high_light_color));
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.text_content));
        }
    }
}
