/*
 * Binds each second-level service item into item_sub_data, showing its price, points, name,
 * quantity and a free-use badge. Taps on the add and remove icons are forwarded to
 * BaseQuickAdapter's child click listener.
 */
package com.bradeza.mengjie.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.MJServiceAllItems;

import java.util.List;

/**
 * 二级服务Adapter
 */

public class ServerCartAdapter extends BaseQuickAdapter<MJServiceAllItems, BaseViewHolder> {


    public ServerCartAdapter(List<MJServiceAllItems> data) {
        super(R.layout.item_sub_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MJServiceAllItems datasBeen) {
        // The price gets a literal .00 appended, so a price of 25 shows as 25.00.
        String price = datasBeen.getPrice() + ".00";
        String point = datasBeen.getRate() + " 积分";

        // freeTimes must be a numeric string. A positive count shows 免费N次, and -1 means the
        // service is entirely free. Zero or other negative values hide the badge with INVISIBLE,
        // so the row keeps its layout.
        if (Integer.parseInt(datasBeen.getFreeTimes()) > 0) {
            baseViewHolder.setVisible(R.id.rtv_free_time, true);
            baseViewHolder.setText(R.id.rtv_free_time, "免费" + datasBeen.getFreeTimes() + "次");
        } else if (Integer.parseInt(datasBeen.getFreeTimes()) == -1) {
            baseViewHolder.setVisible(R.id.rtv_free_time, true);
            baseViewHolder.setText(R.id.rtv_free_time, "服务免费");
        } else {
            baseViewHolder.getView(R.id.rtv_free_time).setVisibility(View.INVISIBLE);
        }

        baseViewHolder.setText(R.id.tv_price, price);
        baseViewHolder.setText(R.id.rtv_point, point);
        baseViewHolder.setText(R.id.tv_data_name, datasBeen.getServiceName());
        baseViewHolder.setText(R.id.tv_num, datasBeen.getNum() + "");
        baseViewHolder.setVisible(R.id.tv_num, true);
        baseViewHolder.setVisible(R.id.iv_remove, true);
        baseViewHolder.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_remove);
    }
}
