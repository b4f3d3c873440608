/*
 * Binds events to item_event rows, each with a network picture (default_large as placeholder) and
 * the event title. list is a public field with no setter, so whoever changes it must call
 * notifyDataSetChanged for the list view to see the change.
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
import com.bradeza.mengjie.home.model.Event;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表：活动图片和标题
 */
public class EventAdapter extends BaseAdapter {

    public List<Event> list = new ArrayList<Event>();
    private Context context;
    private LayoutInflater inflater;

    public EventAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an event when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row's first use inflates it and stores its two views in a ViewHolder tag. Recycled
        // rows read the tag back and skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_event, parent, false);
            holder = new ViewHolder();
            holder.pic = (ImageView) convertView.findViewById(R.id.iv_event_pic);
            holder.title = (TextView) convertView.findViewById(R.id.tv_event_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Event event = list.get(position);
        // Runs on every bind, not only on inflation, because a recycled row still shows the
        // previous event's views.
        PhotoUtil.setNetworkImage(context, holder.pic, event.getPic(), R.mipmap.default_large);
        holder.title.setText(event.getTitle());
        return convertView;
    }

    static class ViewHolder {
        ImageView pic;
        TextView title;
    }
}
