/*
 * Binds the user's service orders into item_my_service, showing icon, name, short creation time,
 * address, a status badge and a star rating. Taps on the delete icon go to the child click
 * listener. The badge is decided in order: cancelled first, then the status parsed from JSON, then
 * an evaluated flag that overrides it.
 */
package com.bradeza.mengjie.home.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.MyServiceOrder;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的服务Adapter
 */

public class ServiceAdapter extends BaseQuickAdapter<MyServiceOrder, BaseViewHolder> {

    public static int[] myservices = {R.mipmap.server_jjsn, R.mipmap.server_cmsj, R.mipmap.server_cpcs, R.mipmap.server_pjhl,
            R.mipmap.server_jfxd, R.mipmap.server_ysyh, R.mipmap.server_smsp, R.mipmap.server_cpch, R.mipmap.server_hfbz};
    public final int NOT_END = 0;
    public final int END = 1;
    public List<MyServiceOrder> list;


    public ServiceAdapter(List<MyServiceOrder> data) {
        super(R.layout.item_my_service, data);
        list = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyServiceOrder myServiceOrder) {
        holder.addOnClickListener(R.id.iv_delete);
        ImageView serverItem = holder.getView(R.id.iv_myservice_item);
        PhotoUtil.setNetworkImage(mContext, serverItem, myServiceOrder.getServiceIconPic(), R.mipmap.moren);
        holder.setText(R.id.tv_name, myServiceOrder.getServiceName());
        holder.setText(R.id.tv_time, DateUtil.getShortTime(myServiceOrder.getCreateTime()));
        //地址
        holder.setText(R.id.tv_address, myServiceOrder.getAddress());
        // A cancelled order (flag "1") gets the grey 已取消 badge with its rating area hidden, and
        // skips status parsing entirely.
        if (myServiceOrder.getIsCancel().equals("1")) {
            holder.setText(R.id.tv_type, "已取消");
            holder.setVisible(R.id.ll_desc, false);
            holder.getView(R.id.tv_type).setBackgroundResource(R.mipmap.bg_btn_service_huise);
        } else {
            // serveStatus holds a JSON object whose status field is read. Both 完成服务 and 待评分 become
            // 待评分, and any other status becomes 已预约.
            String ServiceStatus = myServiceOrder.getServeStatus();
            try {
                JSONObject json = new JSONObject(ServiceStatus);
                String status = json.getString("status");
                holder.setText(R.id.tv_type, status);
                if (status.equals("完成服务") || status.equals("待评分")) {
                    holder.setText(R.id.tv_type, "待评分");
                    holder.getView(R.id.tv_type).setBackgroundResource(R.mipmap.bg_btn_service_wgreen);
                } else {
                    holder.setText(R.id.tv_type, "已预约");
                    holder.getView(R.id.tv_type).setBackgroundResource(R.mipmap.bg_btn_service_yellow);
                }
            } catch (JSONException e) {
                // On a JSON error the stack trace is printed, and this bind does not set the badge
                // text or background.
                e.printStackTrace();
            }
            // Runs after the JSON branch, so an evaluated order (flag "1") always ends with the
            // green 已评价 badge and a visible rating area, whatever the status said.
            if (myServiceOrder.getIsEvaluate().equals("1")) {
                holder.getView(R.id.tv_type).setBackgroundResource(R.mipmap.bg_btn_service_green);
                holder.setVisible(R.id.ll_desc, true);
                holder.setText(R.id.tv_type, "已评价");
            } else {
                holder.setVisible(R.id.ll_desc, false);
            }
        }


        String num = myServiceOrder.getStars();
        RatingBar ratingBar = holder.getView(R.id.rb_score);
        // stars must be a numeric string such as "4.5", because Float.parseFloat throws on
        // anything else.
        ratingBar.setRating(Float.parseFloat(num));
    }
}
