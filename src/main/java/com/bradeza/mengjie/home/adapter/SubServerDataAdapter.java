/*
 * Binds service items to list rows that show an icon, price, points, name, selected count and a
 * free-use badge, with add and remove controls whose clicks go to the base adapter's child-click
 * listener. The click handler is expected to call changePosition with the changed row and an
 * action type (1 add, 0 remove, 3 refresh all). convert then reads that state to animate the
 * remove button on that one row. Every other row, and every row after a full refresh, gets its
 * count from the hosting MJAllserviceActivity instead.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.MJServiceAllItems;
import com.bradeza.mengjie.home.ui.activity.MJAllserviceActivity;
import com.bradeza.mengjie.home.utils.PhotoUtil;

public class SubServerDataAdapter extends BaseQuickAdapter<MJServiceAllItems, BaseViewHolder> {
    /**
     * Layout position of the row last changed through changePosition; -1 matches no row, so until
     * the first change every row takes the activity lookup path in convert.
     */
    private int selecPosition = -1;
    private Context mContext;
    /**
     * Action code read by convert: 1 is an add, 0 a remove, and 3 a full refresh that turns off
     * the per-row animation branch.
     */
    private int addOrmove;

    public SubServerDataAdapter(Context context) {
        // Starts with no data and binds each item to the item_sub_data layout.
        super(R.layout.item_sub_data, null);
        mContext = context;
    }

    /**
     * With type 3 every row is rebound and none animates, because convert skips its animation
     * branch when addOrmove is 3. Any other type rebinds only the given position.
     */
    public void changePosition(int positions,int type) {
        selecPosition = positions;
        addOrmove = type;
        if(type == 3){
            notifyDataSetChanged();
        }else {
            notifyItemChanged(positions);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MJServiceAllItems service) {
        // Appends ".00" to whatever getPrice returns, so a price of 12 is shown as 12.00.
        String price = service.getPrice() + ".00";//价格
        String point = service.getRate() + " 积分";//积分
        //图标
        PhotoUtil.setNetworkImage(mContext, (ImageView) holder.getView(R.id.iv_sub_data_icon), service.getIconPic(), R.mipmap.app_icom);
        // The free count is a string parsed as an int, and a non-numeric value throws
        // NumberFormatException. A positive value shows the count in the badge and -1 shows a
        // whole-service-free label. Any other value hides the badge with INVISIBLE, so the row
        // keeps its layout space.
        if (Integer.parseInt(service.getFreeTimes()) > 0) {
            holder.setVisible(R.id.rtv_free_time, true);
            holder.setText(R.id.rtv_free_time, "免费" + service.getFreeTimes() + "次");
        }else if(Integer.parseInt(service.getFreeTimes()) == -1){
            holder.setVisible(R.id.rtv_free_time, true);
            holder.setText(R.id.rtv_free_time, "服务免费");
        }
        else {
            holder.getView(R.id.rtv_free_time).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.rtv_point, point);//积分
        holder.setText(R.id.tv_price, price);//价格
        holder.setText(R.id.tv_data_name, service.getServiceName());//名称
        holder.setText(R.id.tv_num, service.getNum() + "");//数量
        // Only the row just changed animates. On add, the remove button animates in only when the
        // count has just reached 1. On remove, it animates out only when the count has reached 0.
        if (selecPosition == holder.getLayoutPosition() && addOrmove != 3){
            // After any animation is attached, the count text and the remove button are shown only
            // while the count is above zero.
            boolean shown = service.getNum() > 0;
            if (addOrmove==1){
                if (service.getNum() < 2) {
                    // setAnimation only schedules the animation. It plays when the view next
                    // draws, which the visibility change below triggers.
                    holder.getView(R.id.iv_remove).setAnimation(getShowAnimation());
                }
            }else if (addOrmove == 0){ //减
                if(service.getNum()<1){
                    holder.getView(R.id.iv_remove).setAnimation(getHiddenAnimation());
                }
            }
            holder.setVisible(R.id.tv_num, shown);
            holder.setVisible(R.id.iv_remove, shown);
        } else {
            // The cast requires the adapter's context to be MJAllserviceActivity, or binding
            // throws ClassCastException. The service id string is parsed as an int to look up how
            // many of this item are selected.
            int count = ((MJAllserviceActivity) mContext).getSelectedItemCountById(Integer.parseInt(service.getServiceId()));
            if (count > 0) {
                holder.setVisible(R.id.tv_num, true);
                holder.setVisible(R.id.iv_remove, true);
            } else {
                holder.setVisible(R.id.tv_num, false);
                holder.setVisible(R.id.iv_remove, false);
            }
        }

        // These three views report taps through the base adapter's child-click callback, not
        // through listeners set here.
        holder.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_remove).addOnClickListener(R.id.rl_button_area);


    }


    /**
     * Over 500 ms with a shared interpolator, it spins the view two full turns about its centre,
     * slides it in from two of its own widths to the right, and fades it from transparent to
     * opaque.
     */
    public Animation getShowAnimation() {

        AnimationSet animationSet = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animationSet.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        animationSet.addAnimation(alpha);

        animationSet.setDuration(500);

        return animationSet;
    }

    /**
     * Mirrors getShowAnimation: the view spins two turns, slides out two widths to the right and
     * fades to transparent over 500 ms.
     */
    private Animation getHiddenAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2.0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animationSet.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        animationSet.addAnimation(alpha);

        animationSet.setDuration(500);

        return animationSet;
    }

}
