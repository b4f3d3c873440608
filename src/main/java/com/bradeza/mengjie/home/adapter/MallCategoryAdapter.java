/*
 * Lists mall category names in item_mall_category rows, with the single TextView cached in a
 * ViewHolder tag. list is a public field with no setter, so whoever changes it must call
 * notifyDataSetChanged for the list view to see the change.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.MallCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城分类列表
 */
public class MallCategoryAdapter extends BaseAdapter {

    public List<MallCategoryModel> list = new ArrayList<MallCategoryModel>();
    private LayoutInflater inflater;

    public MallCategoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Because list is public it can be reassigned to null. The count then reads as zero, and
        // the list view does not go on to call getItem or getView.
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
            convertView = inflater.inflate(R.layout.item_mall_category, parent, false);
            holder = new ViewHolder();
            // Looked up only when the row is inflated; recycled rows reach the same TextView
            // through the tag.
            holder.name = (TextView) convertView.findViewById(R.id.tv_category_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        TextView name;
    }
}
