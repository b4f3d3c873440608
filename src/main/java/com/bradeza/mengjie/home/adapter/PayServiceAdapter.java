/*
 * Lists an order's service items on the payment page, one row per item with its name, quantity and
 * unit price. The list comes only through the constructor, so the rows change only if the caller
 * edits that same list and then notifies the adapter.
 */
package com.bradeza.mengjie.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.MJServiceAllItems;

import java.util.List;

/**
 * 服务订单支付页中的服务项目：名称、数量和单价
 */
public class PayServiceAdapter extends BaseAdapter {

    private List<MJServiceAllItems> list;

    public PayServiceAdapter(List<MJServiceAllItems> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are not reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Uses the parent's context because the adapter keeps none of its own. Passing parent
            // with attachToRoot false gives the row its layout params without adding it to the
            // list view.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_service, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_pay_service_name);
            holder.num = (TextView) convertView.findViewById(R.id.tv_pay_service_num);
            holder.price = (TextView) convertView.findViewById(R.id.tv_pay_service_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MJServiceAllItems item = list.get(position);
        holder.name.setText(item.getServiceName());
        // Values are concatenated as they print: a num of 2 shows as x2, and a price that prints
        // as 35.5 shows as ¥35.5. Any rounding must be done before this point.
        holder.num.setText("x" + item.getNum());
        holder.price.setText("¥" + item.getPrice());
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView num;
        TextView price;
    }
}
