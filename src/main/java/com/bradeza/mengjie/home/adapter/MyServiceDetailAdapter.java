/*
 * Draws a vertical progress timeline for a service order from a list of maps that hold a status
 * and a time. Each row first gets the default small dot and a plain label. Then, if isCancel is
 * set, row 1 becomes a cancellation entry; otherwise the row at currentStep is marked as the
 * current step. The connector lines above and below each dot are shown or hidden by row position.
 * Callers set list, currentStep and isCancel directly.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.util.DensityUtil;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyServiceDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each map is read by the keys status and time.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    /**
     * The value -1 matches no row, so no step is marked current until this is set. It is ignored
     * while isCancel is true.
     */
    public int currentStep = -1;
    public boolean isCancel;


    public MyServiceDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Shows one row fewer than there are entries: with four entries, rows 0 to 2 show and the
        // last entry is never drawn.
        return list.size() - 1;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_service_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The same params object is edited both for the default 10 dp dot and for the 20 dp
        // highlighted dot.
        ViewGroup.LayoutParams lp = holder.ivState.getLayoutParams();
        //默认样式
        holder.tvState.setText(list.get(position).get("status"));
        holder.tvState.setBackgroundResource(0);
        holder.ivState.setBackgroundResource(R.mipmap.ic_service_stat2);
        lp.width = DensityUtil.dip2px(context, 10);
        lp.height = DensityUtil.dip2px(context, 10);
        holder.ivState.setLayoutParams(lp);
        holder.tvTime.setText(DateUtil.getProgressTime(list.get(position).get("time")));
        //已取消修改
        if (isCancel && position == 1) {
            holder.tvState.setText("预约取消");
            holder.tvTime.setText(DateUtil.getProgressTime(list.get(position).get("time")));
            holder.tvState.setBackgroundResource(R.mipmap.ic_cancel);
            holder.ivState.setBackgroundResource(R.mipmap.ic_service_stat1);
            lp.width = DensityUtil.dip2px(context, 20);
            lp.height = DensityUtil.dip2px(context, 20);
            holder.ivState.setLayoutParams(lp);
        }else if(!isCancel){
            //默认现在进行到哪一步
            if(position==currentStep){
                holder.tvState.setText(list.get(position).get("status"));
                holder.tvState.setBackgroundResource(R.mipmap.ic_now);
                holder.ivState.setBackgroundResource(R.mipmap.ic_service_stat1);
                holder.ivState.setLayoutParams(lp);
                lp.width = DensityUtil.dip2px(context, 20);
                lp.height = DensityUtil.dip2px(context, 20);
            }
        }
        // Row 0 hides the upper connector with INVISIBLE, which keeps the line's space in the
        // layout.
        if (position > 0){
            holder.imLine1.setVisibility(View.VISIBLE);
        } else {
            holder.imLine1.setVisibility(View.INVISIBLE);
        }
        // list.size()-1 is the row count, so this hides the lower connector on the last row: with
        // four entries, row 2 loses it. A single row (two entries) keeps its connector, because
        // position>0 fails.
        if(list.size()-1==position+1&&position>0){
            holder.imLine.setVisibility(View.GONE);
        } else {
            holder.imLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.im_line)
        ImageView imLine;
        @Bind(R.id.im_line1)
        ImageView imLine1;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.iv_state)
        ImageView ivState;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gives the state text a fixed 73 by 24 dp size with a 4 dp top margin. The time text gets
     * wrap-content size with a 60 dp left margin and a 5 dp top margin.
     */
    private void setlayout(ViewHolder holder) {
        LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 73), DensityUtil.dip2px(context, 24));
        LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam1.setMargins(0, DensityUtil.dip2px(context, 4), 0, 0);
        holder.tvState.setLayoutParams(layoutParam1);
        layoutParam2.setMargins(DensityUtil.dip2px(context, 60), DensityUtil.dip2px(context, 5), 0, 0);
        holder.tvTime.setLayoutParams(layoutParam2);
    }
}
