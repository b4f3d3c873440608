/*
 * Shows a row of district tabs in which at most one, the selected index, gets a visible underline
 * and the highlight colour. A tap stores the tapped index, reports it to the optional listener and
 * redraws every row. slectedPosition changes the selection from code without calling the listener.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;

import java.util.ArrayList;
import java.util.List;

public class MapTabAdapter extends RecyclerView.Adapter<MapTabAdapter.ViewHolder> {

    /**
     * Callers fill this list directly, and getItemCount reads its size, so the adapter must be
     * notified after the list changes.
     */
    public List<String> districts;
    private Context context;
    /**
     * Index of the highlighted tab, starting at 0, so the first district is highlighted before any
     * tap.
     */
    private int selected = 0;
    private OnItemClickListener listener;

    public MapTabAdapter(Context context) {
        this.context = context;
        districts = new ArrayList<>();
    }

    @Override
    public MapTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_map_tab, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set the underline and the colour because holders are reused and could
        // still carry the other state.
        holder.tvDistricName.setText(districts.get(position));
        if (position == selected) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvDistricName.setTextColor(ContextCompat.getColor(context, R.color.high_light_color));
        } else {
            holder.viewLine.setVisibility(View.GONE);
            holder.tvDistricName.setTextColor(ContextCompat.getColor(context, R.color.sub1_text_color));
        }
        // The tag carries the bound position to the click handler, which reads it from the view
        // instead of from the method argument.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                selected = position;
                if (listener != null) {
                    listener.onItemClick(position);
                }
                // A full refresh rebinds all rows, so the previous tab loses its underline and the
                // new one gains it.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置选中项
     */
    public void slectedPosition(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    public void setOnItemClickLinstener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.tv_distric_name)
        TextView tvDistricName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
