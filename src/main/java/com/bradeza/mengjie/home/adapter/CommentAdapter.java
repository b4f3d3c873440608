/*
 * Binds each service review to item_comment, showing the service, adviser, reviewer name, star
 * rating, score text and evaluation date.
 */
package com.bradeza.mengjie.home.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.CommentModel;
import com.bradeza.mengjie.home.utils.DateUtil;

import java.util.List;

/**
 * 服务点评
 */

public class CommentAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {
    public CommentAdapter(List<CommentModel> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentModel commentModel) {
        holder.setText(R.id.service_name, commentModel.getService());
        holder.setText(R.id.service_manager, commentModel.getHouseadviserName());
        holder.setText(R.id.member_name, commentModel.getName());
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.rb_star);
        // getStars returns a string, so it is parsed to a float for the RatingBar. A non-numeric
        // value makes Float.parseFloat throw NumberFormatException.
        ratingBar.setRating(Float.parseFloat(commentModel.getStars()));
        // The same star string is shown as text with the "分" suffix, for example "4.5" becomes
        // "4.5分".
        holder.setText(R.id.tv_fenShu,commentModel.getStars()+"分");
        holder.setText(R.id.service_time, DateUtil.getMyFormatTime(commentModel.getEvalTime(), "yyyy-MM-dd"));
    }
}
