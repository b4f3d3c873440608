/*
 * Shows one conversation and sends text into it. initView reads the extras, opens the conversation
 * for hxId and subscribes to incoming messages. refreshMessages is the one redraw path: it runs on
 * open, after each send and on each matching message, and every call reloads the whole message
 * list from the conversation. onDestroy drops the subscription so a closed screen stops redrawing.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.DateUtils;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.utils.RxBus;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Chat with the house adviser over the chat SDK. The callers (ZuanXiangFragment,
 * MyManagerDetailActivity, ConversationListActivity) pass the adviser's chat id as "hxId" and
 * the name and picture shown for them as "managerName" / "managerPicture". Sent messages carry
 * the name and picture as attributes, which the conversation list shows. Messages arriving
 * while the screen is open come through RxBus (posted by MainActivity) and are marked read.
 */
public class ChatActivity extends BaseActivity {

    TextView tvTitle;
    ListView lvMessages;
    EditText etMessage;
    Button btnSend;

    String hxId;
    String managerName;
    String managerPicture;
    EMConversation conversation;
    MessageAdapter adapter;
    /**
     * Stays null when the screen closes early for a missing chat id; onDestroy checks for that.
     */
    private Subscription rxSubscription;

    @Override
    public int setLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        lvMessages = (ListView) findViewById(R.id.lv_messages);
        etMessage = (EditText) findViewById(R.id.et_message);
        btnSend = (Button) findViewById(R.id.btn_send);
        hxId = getIntent().getStringExtra("hxId");
        managerName = getIntent().getStringExtra("managerName");
        managerPicture = getIntent().getStringExtra("managerPicture");
        // Falls back to the generic 聊天 title when the name extra is missing or empty.
        tvTitle.setText(TextUtils.isEmpty(managerName) ? "聊天" : managerName);
        adapter = new MessageAdapter(this);
        lvMessages.setAdapter(adapter);
        // Without a chat id (no adviser stored for this member) there is nobody to talk to.
        if (TextUtils.isEmpty(hxId)) {
            Utils.showShortToast(this, "暂无管家，无法发送消息");
            // Returning right after finish skips the conversation lookup and the subscription, so
            // both stay null.
            finish();
            return;
        }
        conversation = EMClient.getInstance().chatManager().getConversation(hxId);
        refreshMessages();
        rxSubscription = RxBus.getDefault().toObserverable(EMMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EMMessage>() {
                    @Override
                    public void call(EMMessage emMessage) {
                        // Runs on the main thread because of observeOn, so the adapter can be
                        // touched here. Only messages whose sender equals hxId cause a redraw, and
                        // so get marked read.
                        if (hxId.equals(emMessage.getFrom())) {
                            refreshMessages();
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etMessage.getText().toString().trim();
                // Blank or whitespace-only input sends nothing and leaves the box as it is.
                if (text.length() > 0) {
                    sendText(text);
                    etMessage.setText("");
                }
            }
        });
    }

    private void sendText(String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, hxId);
        // Null extras are sent as empty strings, so every sent message carries both attributes.
        message.setAttribute("managerName", managerName == null ? "" : managerName);
        message.setAttribute("managerPicture", managerPicture == null ? "" : managerPicture);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The sent message appears at once through the reload; the send's outcome is not awaited
        // here.
        refreshMessages();
    }

    /**
     * Shows every message of the conversation, oldest first, and marks them read.
     */
    private void refreshMessages() {
        // Replaces the adapter's list with whatever the conversation returns, rather than adding
        // to it.
        adapter.list = conversation.getAllMessages();
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
        // Scrolls to the last row. With no messages the position passed is -1.
        lvMessages.setSelection(adapter.getCount() - 1);
    }

    @Override
    protected void onDestroy() {
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * One row per message: the adviser's messages on the left, the member's on the right, each
     * with its time.
     */
    static class MessageAdapter extends BaseAdapter {
        Context context;
        /**
         * Starts empty so the list can draw before refreshMessages replaces it.
         */
        List<EMMessage> list = new ArrayList<>();

        MessageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false);
            }
            EMMessage message = list.get(position);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_chat_time);
            TextView tvReceive = (TextView) convertView.findViewById(R.id.tv_chat_receive);
            TextView tvSend = (TextView) convertView.findViewById(R.id.tv_chat_send);
            // The message time is in milliseconds and is formatted by the chat SDK's DateUtils.
            tvTime.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            // The SDK helper turns the message into a short display text, so each row gets a line
            // whatever the message type.
            String text = EaseCommonUtils.getMessageDigest(message, context);
            // Direction decides the side. Both bubbles have their visibility set every time
            // because rows are recycled.
            if (message.direct() == EMMessage.Direct.SEND) {
                tvSend.setText(text);
                tvSend.setVisibility(View.VISIBLE);
                tvReceive.setVisibility(View.GONE);
            } else {
                tvReceive.setText(text);
                tvReceive.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
