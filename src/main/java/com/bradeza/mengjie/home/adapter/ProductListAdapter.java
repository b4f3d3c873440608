/*
 * Lists a category's products in item_product_list rows, each with a network picture (moren as
 * placeholder), the product name, and the price prefixed with "¥". Rows are recycled through a
 * ViewHolder tag that holds the three views. list is public with no setter, so a change to it must
 * be followed by notifyDataSetChanged.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.ProductListModel;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类下的商品列表：图片、名称和价格
 */
public class ProductListAdapter extends BaseAdapter {

    public List<ProductListModel> list = new ArrayList<ProductListModel>();
    private Context context;
    private LayoutInflater inflater;

    public ProductListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Because list is public it can be reassigned to null, and the list then reads as empty
        // instead of throwing.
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
            convertView = inflater.inflate(R.layout.item_product_list, parent, false);
            holder = new ViewHolder();
            holder.pic = (ImageView) convertView.findViewById(R.id.iv_product_pic);
            holder.name = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_product_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductListModel product = list.get(position);
        // The picture request is made on every bind, so a recycled row is asked for this product's
        // picture rather than keeping the image from its earlier use.
        PhotoUtil.setNetworkImage(context, holder.pic, product.getPicUrl(), R.mipmap.moren);
        holder.name.setText(product.getName());
        // The price is appended as it prints: a value printing as 12.0 shows as ¥12.0.
        holder.price.setText("¥" + product.getPrice());
        return convertView;
    }

    static class ViewHolder {
        ImageView pic;
        TextView name;
        TextView price;
    }
}
