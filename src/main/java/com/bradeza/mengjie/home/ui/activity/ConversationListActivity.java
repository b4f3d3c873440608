/*
 * Shows the user's chat conversations, newest first, together with a row that opens the message
 * screen. getConversationList reads every conversation from EMClient, keeps the non-empty ones,
 * sorts them by last message time and hands them to the adapter. It runs on setup, on every
 * resume, after a delete, and whenever an EMMessage arrives on RxBus. getMessages separately loads
 * the member's messages into infoList, which the message row passes on to MessageActivity, and the
 * subscription made in refresh is released in onDestroy.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.ConversationAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.MessageManager;
import com.bradeza.mengjie.home.model.MessageInfo;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.utils.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ConversationListActivity extends BaseActivity {

    /**
     * Filled by getMessages; it stays empty until that request succeeds.
     */
    ArrayList<MessageInfo> infoList;
    @Bind(R.id.message_tips)
    TextView messageTips;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.message)
    RelativeLayout message;
    @Bind(R.id.conversation_list)
    TouchableRecyclerView listView;
    private List<EMConversation> emConversations = new ArrayList<>();
    ConversationAdapter adapter;
    private Subscription rxSubscription;

    @Override
    public int setLayout() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("消息");
        infoList = new ArrayList<>();
        // emConversations stays empty; each reload replaces the adapter's data through setNewData.
        adapter = new ConversationAdapter(emConversations);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // As soon as the list starts moving, any row that is swiped open closes with its
        // animation.
        listView.setOnViewMovingListener(new TouchableRecyclerView.OnViewMovingListener() {
            @Override
            public void onMoving() {
                adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // The conversation list is loaded before subscribing, so the screen shows data without
        // waiting for a new message.
        getConversationList();
        getMessages();
        refresh();//接收消息刷新状态
    }

    private void refresh() {
        // Each EMMessage posted on RxBus reloads the list on the main thread, where the adapter
        // update has to run.
        rxSubscription = RxBus.getDefault().toObserverable(EMMessage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EMMessage>() {
                    @Override
                    public void call(EMMessage emMessage) {
                        getConversationList();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getConversationList();
    }

    public void getConversationList() {
        // Conversations without messages are skipped because the sort key is the last message's
        // time. The keys are read while holding the map's lock, in a single pass over it.
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the stack trace is printed and the list reaches the adapter in the
        // map's iteration order.
        try {
            //按照最后一条消息的时间排序
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        adapter.setNewData(list);
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first: for last times 100 and 200, compare(100, 200) finds con2 larger and
        // returns 1, so the conversation at 200 comes first.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1,
                               final Pair<Long, EMConversation> con2) {

                // equals compares the boxed Long values, whereas == would compare object identity.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    protected void setListener() {
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Deletes the conversation for that user, then rebuilds the list from EMClient
                    // so the row disappears.
                    case R.id.ll_delete:
                        EMConversation conversation = (EMConversation) adapter.getItem(position);
                        EMClient.getInstance().chatManager().deleteConversation(conversation.getUserName(), true);
                        getConversationList();
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the activity's adapter field rather than the adapter argument; the last
                // message decides who the other party is.
                EMMessage message = adapter.getItem(position).getLastMessage();
                Intent intent = new Intent();
                intent.setClass(ConversationListActivity.this, ChatActivity.class);
                //跟最后一条消息对话 判断是否是若自己发的消息 取聊天对象环信账号
                if (message.direct() == EMMessage.Direct.SEND) {
                    intent.putExtra("hxId", message.getTo());
                } else {
                    intent.putExtra("hxId", message.getFrom());
                }
                //从扩展字段中取出聊天对象姓名和头像
                intent.putExtra("managerName", message.getStringAttribute("managerName", ""));
                intent.putExtra("managerPicture", message.getStringAttribute("managerPicture", ""));
                startActivity(intent);
            }
        });
    }

    public void getMessages() {
        // The loading indicator closes on both error and success; on error infoList keeps whatever
        // it already held.
        showLoading();
        String mId = DataManager.getInstance().getLoginInfo().getMemberId();
        MessageManager.getMsg(mId, new AbsAPICallback<List<MessageInfo>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<MessageInfo> messageInfos) {
                closeLoading();
                infoList.addAll(messageInfos);
            }
        });
    }

    /**
     * infoList is sent as a parcelable list, so a tap before getMessages returns passes an empty
     * list.
     */
    @OnClick(R.id.message)
    public void onClick(View v) {
        Intent it = new Intent(this, MessageActivity.class);
        it.putParcelableArrayListExtra("infoList", infoList);
        startActivity(it);
    }

    @Override
    protected void onDestroy() {
        // rxSubscription is created by refresh, which initView calls; unsubscribing stops further
        // list reloads once the screen is gone.
        super.onDestroy();
        if (!rxSubscription.isUnsubscribed())
            rxSubscription.unsubscribe();
    }
}
