/*
 * Binds each community member to item_community_member, showing name, total upvotes, store name
 * and avatar.
 */
package com.bradeza.mengjie.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.CommunityMembersModel;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.List;

public class CommunityMembersAdapter extends BaseQuickAdapter<CommunityMembersModel, BaseViewHolder> {
    public CommunityMembersAdapter(List<CommunityMembersModel> data) {
        super(R.layout.item_community_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityMembersModel item) {
        helper.setText(R.id.member_name, item.getName());
        // Prefixes the upvote total with the "被赞数：" label.
        helper.setText(R.id.member_belike_num, "被赞数：" + item.getTotalUpvoted());
        helper.setText(R.id.tv_store_name, item.getStoreName());
        // R.mipmap.my_default is passed as the fallback avatar for the network image.
        PhotoUtil.setNetworkImage(mContext, (ImageView) helper.getView(R.id.member_pic), item.getHeadPic(), R.mipmap.my_default);
    }
}
