/*
 * Binds cart lines into swipeable rows showing product image, name, size, price, quantity and a
 * check box. Taps on add, reduce and delete go to the child click listener. mOpenedSil is shared
 * by every row's swipe delegate and tracks open rows, so that at most one stays open.
 */
package com.bradeza.mengjie.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.ui.view.SwipeItemLayout;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品加入购物车Adapter
 *
 */

public class ShopCartAdapter extends BaseQuickAdapter<CartModel, BaseViewHolder> {

    /**
     * Rows currently swiped open. Every delegate adds to or removes from this list, and
     * closeOpenedSwipeItemLayoutWithAnim empties it.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    public ShopCartAdapter(List<CartModel> data) {
        super(R.layout.item_shopcart, data);
    }

    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }


    @Override
    protected void convert(final BaseViewHolder holder, CartModel cartModel) {

        SwipeItemLayout swipeRoot = (SwipeItemLayout) holder.getView(R.id.item_shopcart);
        swipeRoot.setSwipeAble(true);
        // A row that opens first closes all others, and a row that starts to open closes them too,
        // so no other row stays open while this one slides.
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // 只保留一个打开的 item
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);

            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        // The rounded background follows the row's place in the list. A single row gets
        // content_bg; otherwise the first row gets a rounded top, the last a rounded bottom and
        // the rest plain white. With three rows, row 0 is top, row 1 white and row 2 bottom.
        if (getItemCount() == 1) {
            holder.getView(R.id.rl_view).setBackgroundResource(R.drawable.content_bg);
        } else if (holder.getLayoutPosition() == 0) {
            holder.getView(R.id.rl_view).setBackgroundResource(R.drawable.list_round_top);
        } else if (holder.getLayoutPosition() == getItemCount() - 1) {
            holder.getView(R.id.rl_view).setBackgroundResource(R.drawable.list_round_bottom);
        } else {
            holder.getView(R.id.rl_view).setBackgroundResource(R.color.white);
        }

        ImageView lcao = (ImageView) holder.getView(R.id.shop_cart_icon);
        PhotoUtil.setNetworkImage(mContext, lcao, cartModel.getPICURL(), R.mipmap.ic_cart_pro);
        holder.setText(R.id.shop_name, cartModel.getNAME());
        holder.setText(R.id.tv_size, cartModel.getMEASUREMENT());
        // The retail price is formatted by Utils.getToPointStr and framed as ￥…元.
        holder.setText(R.id.tv_monney, "￥" + Utils.getToPointStr(cartModel.getRETAILPRICE()) + "元");
        holder.setText(R.id.tv_pronum, cartModel.getQUANTITY());
        holder.addOnClickListener(R.id.btn_add)
                .addOnClickListener(R.id.btn_reduce)
                .addOnClickListener(R.id.ll_delete);
        // The check state is set in both directions on each bind, so a recycled row does not keep
        // an earlier row's tick.
        if (cartModel.isCheck()) {
            holder.setChecked(R.id.cb_select, true);
        } else {
            holder.setChecked(R.id.cb_select, false);
        }
    }
}
