/*
 * Lists member service records as the rows of one rounded group. convert styles each row by its
 * place in the list, then fills in the service name, the star rating, the service manager, the
 * formatted service time and a network picture with a default image.
 */
package com.bradeza.mengjie.home.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.CommunityMemberService;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.List;

public class MemberServiceAdapter extends BaseQuickAdapter<CommunityMemberService, BaseViewHolder> {

    public MemberServiceAdapter(List<CommunityMemberService> data) {
        super(R.layout.item_vip_service, data);
    }

    @Override
    protected void convert(BaseViewHolder viewholder, CommunityMemberService service) {
        // With one row, both spacers show and content_bg rounds the single card. Otherwise the
        // first row gets the top spacer and a rounded top, the last row gets the bottom spacer and
        // a rounded bottom, and the rows between are plain white. For three rows: row 0 is top,
        // row 1 is white and row 2 is bottom.
        if (getItemCount() == 1) {
            viewholder.setVisible(R.id.empty_top, true);
            viewholder.setVisible(R.id.empty_bottom, true);
            viewholder.getView(R.id.ll_item).setBackgroundResource(R.drawable.content_bg);
        } else if (viewholder.getLayoutPosition() == 0) {
            viewholder.setVisible(R.id.empty_top, true);
            viewholder.setVisible(R.id.empty_bottom, false);
            viewholder.getView(R.id.ll_item).setBackgroundResource(R.drawable.list_round_top);
        } else if (viewholder.getLayoutPosition() == getItemCount() - 1) {
            viewholder.setVisible(R.id.empty_bottom, true);
            viewholder.setVisible(R.id.empty_top, false);
            viewholder.getView(R.id.ll_item).setBackgroundResource(R.drawable.list_round_bottom);
        } else {
            viewholder.setVisible(R.id.empty_top, false);
            viewholder.setVisible(R.id.empty_bottom, false);
            viewholder.getView(R.id.ll_item).setBackgroundResource(R.color.white);
        }
        viewholder.setText(R.id.service_name, service.getService());
        //星星
        RatingBar ratingBar = viewholder.getView(R.id.rb_star);
        // The stars text must parse as a float. Anything else makes parseFloat throw, and the bind
        // fails.
        ratingBar.setRating(Float.parseFloat(service.getStars()));
        //服务管家
        viewholder.setText(R.id.service_manager, service.getHouseadviserName());
        //服务时间
        viewholder.setText(R.id.service_time, DateUtil.getMyFormatTime(service.getServiceTime(), "yyyy-MM-dd HH:mm"));
        //图片
        PhotoUtil.setNetworkImage(mContext,
                (ImageView) viewholder.getView(R.id.service_pic), service.getServerPic(), R.mipmap.moren);
    }
}
