/*
 * Supplies text tags to a FlowTagLayout. onlyAddAll replaces the whole tag set, each tag shows its
 * item through String.valueOf, and isSelectedPosition tells the layout which tags start selected.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.hhl.library.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout的标签adapter，第一个标签默认选中
 */
public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter and copied into, so later changes to the caller's list do not reach the
     * tags.
     */
    private final List<T> dataList = new ArrayList<T>();

    public TagAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 用新的标签替换原有标签
     */
    public void onlyAddAll(List<T> datas) {
        // Clearing before adding makes this a replace, not an append: calling it twice with [a, b]
        // still leaves two tags.
        dataList.clear();
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new tag view.
        View view = inflater.inflate(R.layout.item_flow_tag, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        // String.valueOf shows a null item as "null" and any other item through its toString.
        textView.setText(String.valueOf(dataList.get(position)));
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // True for index 0 alone, so exactly the first tag starts selected whenever the list is
        // non-empty.
        return position == 0;
    }
}
