/*
 * Shows system notifications in a RecyclerView: each row sets its title and content and formats
 * the creation time with DateUtil's datetime_pattern_5. A click reports the row's current adapter
 * position to the listener from setOnItemClickListener, if one is set. list is public with no
 * setter, so whoever changes it must notify the adapter.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.MessageInfo;
import com.bradeza.mengjie.home.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知列表：标题、内容和时间
 */
public class MessageAdpater extends RecyclerView.Adapter<MessageAdpater.MessageHolder> {

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Must stay non-null: getItemCount reads its size with no check.
     */
    public List<MessageInfo> list = new ArrayList<MessageInfo>();
    private LayoutInflater inflater;
    private onItemClickListener onItemClickListener;

    public MessageAdpater(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final MessageHolder holder, int position) {
        MessageInfo info = list.get(position);
        holder.title.setText(info.getTitle());
        holder.content.setText(info.getContent());
        holder.time.setText(DateUtil.getMyFormatTime(info.getCreateTime(), DateUtil.datetime_pattern_5));
        // A new listener replaces the previous one on the recycled view at every bind. It reads
        // the holder's position at click time rather than the bind-time position, so rows shifted
        // by later inserts or removals report where they now are.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is
                    // being removed or a data change is pending layout. That value is passed to
                    // the listener unchanged.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView time;

        MessageHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_message_title);
            content = (TextView) itemView.findViewById(R.id.tv_message_content);
            time = (TextView) itemView.findViewById(R.id.tv_message_time);
        }
    }
}
