/*
 * Lists system messages handed to it in the launching Intent's "infoList" extra and opens a
 * follow-up screen for some message types when one is tapped. initView sets up the RecyclerView
 * and adapter and loads messages only when Utils.hasNet() is true. getMessages swaps infoList for
 * the Intent's list and copies it into the adapter. The item click handler reads infoList by the
 * tapped position, so it depends on both lists holding the same items in the same order.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.MessageAdpater;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.model.MessageInfo;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.x_recyclerview)
    RecyclerView xRecyclerview;

    public MessageAdpater messageAdapter;
    public List<MessageInfo> infoList;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_message_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("系统通知");
        // Starts empty so infoList is never null, even when there is no network and getMessages is
        // skipped.
        infoList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        messageAdapter = new MessageAdpater(this);
        xRecyclerview.setHasFixedSize(true);
        xRecyclerview.setLayoutManager(layoutManager);
        xRecyclerview.setAdapter(messageAdapter);
        if (Utils.hasNet()) {
            getMessages();
        }
    }

    public void getMessages() {

        // getParcelableArrayListExtra returns null when the extra is absent, and the size() call
        // below would then throw.
        infoList = getIntent().getParcelableArrayListExtra("infoList");
        if (infoList.size() == 0) {
            Utils.showShortToast(this, "亲,您没有新的系统消息");
        } else {
            // Positions in the adapter line up with infoList only if the adapter's list was empty
            // before this addAll.
            messageAdapter.list.addAll(infoList);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();


        messageAdapter.setOnItemClickListener(new MessageAdpater.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MessageInfo messageInfo = infoList.get(position);
                String type = messageInfo.getType();

                // Type "1" opens the coupon screen and "4" opens the event page. "0", "2", "3" and
                // any other value do nothing, and a null type throws on equals.
                if (type.equals("0")) {
                    //无操作
                } else if (type.equals("1")) {
                    //领取优惠卷
                    Intent intent1 = new Intent(MessageActivity.this, ReceiveCoupon.class);
                    String groupId = "";
                    String couponTypeId = "";
                    try {
                        // The action string is expected to be JSON with "couponType" and
                        // "groupId". If parsing fails or a key is missing, the extras set before
                        // the failure stay and the screen still opens. For example, with only
                        // couponType present, couponTypeId is passed and groupId is not.
                        JSONObject obj = new JSONObject(messageInfo.getActionStr());
                        couponTypeId = obj.getString("couponType");
                        intent1.putExtra("couponTypeId", couponTypeId);
                        groupId = obj.getString("groupId");
                        intent1.putExtra("groupId", groupId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(intent1);
                    //领取优惠卷 结束


                } else if (type.equals("2")) {
                    //无操作
                } else if (type.equals("3")) {
                    //无操作

                } else if (type.equals("4")) {
                    // No extras are passed, so the event page gets nothing from the tapped
                    // message.
                    Intent intent = new Intent(MessageActivity.this, EventDetailWebActivity.class);
                    startActivity(intent);
                }

            }
        });
    }
}
