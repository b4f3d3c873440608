/*
 * Binds each cart line of the order confirmation list to item_cart_order, showing its name,
 * measurement, formatted retail price, quantity and a network image.
 */
package com.bradeza.mengjie.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.List;

/**
 * 确认订单
 */

public class CartOrderAdapter extends BaseQuickAdapter<CartModel, BaseViewHolder> {

    public CartOrderAdapter(List<CartModel> data) {
        super(R.layout.item_cart_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartModel item) {

        helper.setText(R.id.shop_name, item.getNAME());
        helper.setText(R.id.tv_size, item.getMEASUREMENT());
        // The raw retail price goes through Utils.getToPointStr and is then prefixed with the yuan
        // sign.
        helper.setText(R.id.tv_monney, "￥" + Utils.getToPointStr(item.getRETAILPRICE()));
        helper.setText(R.id.item_cart_pro_num, "x" + item.getQUANTITY());
        // R.mipmap.ic_cart_pro is passed as the fallback image for the network picture.
        PhotoUtil.setNetworkImage(mContext, (ImageView) helper.getView(R.id.shop_cart_icon), item.getPICURL(), R.mipmap.ic_cart_pro);
    }
}
