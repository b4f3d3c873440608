/*
 * Shows chat conversations from the EMConversation list, with swipe-to-reveal delete. Each row's
 * swipe layout reports to a delegate that records open layouts in mOpenedSil and closes the
 * others, so at most one row stays open. Row backgrounds are chosen by position: a single row, the
 * first, the last or a middle row. The manager name and avatar come from attributes on the
 * conversation's last message. The delete button is registered as a child click for the base
 * adapter's listener.
 */
package com.bradeza.mengjie.home.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.ui.view.SwipeItemLayout;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {


    public ConversationAdapter(List<EMConversation> data) {
        super(R.layout.item_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        // A new delegate is set on every bind because row views are recycled across conversations.
        SwipeItemLayout swipeRoot = helper.getView(R.id.item_convers);
        swipeRoot.setSwipeAble(true);
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closes any previously opened row before recording this one, which keeps only one
                // row open.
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
        EMMessage lastMessage = item.getLastMessage();
        // A sole row uses the fully rounded background and hides its divider.
        if (getItemCount() == 1) {
            helper.getView(R.id.rll_bg).setBackgroundResource(R.drawable.content_bg);
            helper.setVisible(R.id.view_line, false);
        } else {
            if (helper.getLayoutPosition() == 0) {
                // The first of several rows gets top rounding and a divider below it, and the last
                // gets bottom rounding and no divider.
                helper.getView(R.id.rll_bg).setBackgroundResource(R.drawable.list_round_top);
                helper.setVisible(R.id.view_line, true);
            } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                helper.getView(R.id.rll_bg).setBackgroundResource(R.drawable.list_round_bottom);
                helper.setVisible(R.id.view_line, false);
            } else {
                helper.getView(R.id.rll_bg).setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                helper.setVisible(R.id.view_line, true);
            }

        }
        // Falls back to an empty string when the last message lacks the managerName attribute.
        helper.setText(R.id.tv_name, lastMessage.getStringAttribute("managerName", ""));
        // The unread badge shows the count only when it is above zero, and it is hidden on
        // recycled rows otherwise.
        if (item.getUnreadMsgCount() > 0) {
            helper.setText(R.id.unread_num, item.getUnreadMsgCount() + "");
            helper.setVisible(R.id.unread_num, true);
        } else {
            helper.setVisible(R.id.unread_num, false);
        }
        // The last message time, in milliseconds, is wrapped in a Date and formatted by the chat
        // SDK's DateUtils.
        helper.setText(R.id.tv_time, DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        TextView tvContent = helper.getView(R.id.tv_content);
        // The message digest passes through EaseSmileUtils.getSmiledText and is set as SPANNABLE.
        tvContent.setText(EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(lastMessage, mContext)), TextView.BufferType.SPANNABLE);
        PhotoUtil.setNetworkImage(mContext, (ImageView) helper.getView(R.id.iv_photo), lastMessage.getStringAttribute("managerPicture", ""), R.mipmap.ic_service_pic);
        // Clicks on ll_delete reach the adapter's child-click listener, where deletion is handled.
        helper.addOnClickListener(R.id.ll_delete);
    }

    /**
     * Swipe layouts currently open. Rows are added by the delegate's open callback and removed by
     * its close callback.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    /**
     * Animates every recorded row closed and then empties the list. This is called before a new
     * row opens and can also be called from outside the adapter.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
