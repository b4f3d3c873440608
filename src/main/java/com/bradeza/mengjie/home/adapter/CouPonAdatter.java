/*
 * Binds coupon rows, each built from item_coupon, for a BaseQuickAdapter list. convert first fills
 * the validity range and amount. It then picks labels and card artwork from the coupon type. Last
 * it overlays the state: a non-empty used time greys the card and shows the used stamp, and
 * otherwise the expired flag either shows the overdue stamp or restores the active look. The two
 * colour fields are shared by all rows and hold the default text colours that this restore puts
 * back.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.CouPonModel;
import com.bradeza.mengjie.home.utils.DateUtil;

import java.util.List;

public class CouPonAdatter extends BaseQuickAdapter<CouPonModel, BaseViewHolder> {

    // Text colours of a freshly inflated item, taken on the first bind.
    private ColorStateList mNameColors;
    private ColorStateList mMoneyColors;

    public CouPonAdatter(List<CouPonModel> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouPonModel couPon) {
        // Runs only for the adapter's first bind, and that holder has never been recoloured by
        // this method, so its name and amount colours are the layout defaults. Capturing them
        // before the used branch sets white lets the active case undo white text on recycled
        // holders.
        if (mNameColors == null) {
            TextView nameView = holder.getView(R.id.name);
            TextView moneyView = holder.getView(R.id.tv_distance);
            mNameColors = nameView.getTextColors();
            mMoneyColors = moneyView.getTextColors();
        }
        String type = couPon.getType();
        //0=服务体验券,1=商城现金券,3=优惠券
        String start = couPon.getUseStartTime();
        String end = couPon.getUseEndTime();
        // Both ends go through the same DateUtil pattern and are then joined with a hyphen, so the
        // row reads start-end.
        String startTime = DateUtil.getMyFormatTime(start, DateUtil.valid_time);
        String endTime = DateUtil.getMyFormatTime(end, DateUtil.valid_time);
        String money = couPon.getMoney();
        holder.setText(R.id.valid_time, startTime + "-" + endTime);
        holder.setText(R.id.tv_distance, couPon.getMoney());
        // A type other than 0, 1 or 3 matches no case and changes no label or artwork, so the row
        // keeps whatever the holder last showed.
        switch (type) {
            case "0":
                holder.setText(R.id.name_type, "服务体验券");
                holder.setText(R.id.name, "除螨除湿券");
                holder.getView(R.id.coupon_bg).setBackgroundResource(R.mipmap.ic_mall_coupon);
                break;
            case "3":
                holder.setText(R.id.name_type, "全场通用");
                holder.setText(R.id.name, "优惠券");
                holder.getView(R.id.coupon_bg).setBackgroundResource(R.mipmap.ic_all_coupon);
                break;
            case "1":
                holder.setText(R.id.name_type, "");
                holder.setText(R.id.name, "商城现金券");
                holder.getView(R.id.coupon_bg).setBackgroundResource(R.mipmap.ic_mall_coupon);
                break;
        }
        //已使用
        String userTime = couPon.getUsedTime();
        // Any non-empty used time counts as used and wins over the expired flag. It disables the
        // card and replaces the type artwork set above with the used background and the used
        // stamp.
        if (!userTime.equals("")) {
            holder.getView(R.id.coupon_bg).setEnabled(false);
            TextView tvName = holder.getView(R.id.name);
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            TextView money_type = holder.getView(R.id.tv_distance);
            money_type.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.getView(R.id.coupon_bg).setBackgroundResource(R.mipmap.bg_noused_coupon);
            holder.getView(R.id.coupon_state).setBackgroundResource(R.mipmap.already_used);
            holder.getView(R.id.coupon_state).setVisibility(View.VISIBLE);
        } else {
            //过期设置
            switch (couPon.getExpired()) {
                // An expired coupon keeps its type labels and text colours but swaps in the
                // disabled background and the overdue stamp.
                case "1":
                    holder.getView(R.id.coupon_bg).setEnabled(false);
                    holder.getView(R.id.coupon_bg).setBackgroundResource(R.mipmap.bg_noused_coupon);
                    holder.getView(R.id.coupon_state).setBackgroundResource(R.mipmap.overdue);
                    holder.setVisible(R.id.coupon_state, true);
                    break;
                case "0":
                    // Re-enables the card, hides the stamp and restores the type artwork and text
                    // colours, because the holder may last have shown a used or expired coupon.
                    holder.getView(R.id.coupon_bg).setEnabled(true);
                    ((TextView) holder.getView(R.id.name)).setTextColor(mNameColors);
                    ((TextView) holder.getView(R.id.tv_distance)).setTextColor(mMoneyColors);
                    holder.setVisible(R.id.coupon_state, false);
                    // The background is set again because this holder may last have shown a used
                    // or expired coupon. Types 0 and 1 share ic_mall_coupon, and type 3 uses
                    // ic_all_coupon.
                    switch (type) {
                        case "0":
                            holder.getView(R.id.coupon_bg).setBackgroundResource(R.mipmap.ic_mall_coupon);
                            break;
                        case "3":
                            holder.getView(R.id.coupon_bg).setBackgroundResource(R.mipmap.ic_all_coupon);
                            break;
                        case "1":
                            holder.getView(R.id.coupon_bg).setBackgroundResource(R.mipmap.ic_mall_coupon);
                            break;
                    }
                    break;
            }
        }
    }
}
