package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.igexin.sdk.PushManager;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.base.MBaseFragment;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.model.third.Store;
import com.bradeza.mengjie.home.ui.activity.community.MenjieCommunityActivity;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;
import com.bradeza.mengjie.home.ui.fragment.MallCategoryFragment;
import com.bradeza.mengjie.home.ui.fragment.MineFragment;
import com.bradeza.mengjie.home.ui.fragment.ZuanXiangFragment;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.RxBus;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * The main screen after log-in: three tabs, 钻享 (ZuanXiangFragment), 商城 (MallCategoryFragment)
 * and 我的 (MineFragment), switched by the bottom bar. The tab shown is told onSupportVisible when
 * it appears (also when this screen comes back to the front) and onSupportInvisible when it goes.
 * The 钻享 tab also carries the entries to news, messages, events, the community map, booking a
 * service and the service introductions.
 * Chat messages that arrive are posted on RxBus (the conversation list and the chat listen) and
 * refresh the unread marks.
 */
public class MainActivity extends BaseActivity {

    private static final String[] TAGS = {"zuanxiang", "mall", "mine"};

    /**
     * Read by MineFragment when its state is saved. Nothing in the chat stand-in reports a login
     * from another device, so it stays false.
     */
    public boolean isConflict = false;
    private boolean isCurrentAccountRemoved = false;

    View llEntries;
    LinearLayout llServices;
    TextView btnConsult;
    TextView btnMessage;
    TextView btnEvent;
    TextView btnCommunity;
    TextView btnBook;
    TextView[] tabs;

    ZuanXiangFragment zuanXiangFragment;
    MallCategoryFragment mallCategoryFragment;
    MineFragment mineFragment;
    MBaseFragment[] fragments;
    int currentIndex = 0;
    private EMMessageListener messageListener;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        llEntries = findViewById(R.id.ll_main_entries);
        llServices = (LinearLayout) findViewById(R.id.ll_main_services);
        btnConsult = (TextView) findViewById(R.id.btn_main_consult);
        btnMessage = (TextView) findViewById(R.id.btn_main_message);
        btnEvent = (TextView) findViewById(R.id.btn_main_event);
        btnCommunity = (TextView) findViewById(R.id.btn_main_community);
        btnBook = (TextView) findViewById(R.id.btn_main_book);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_zuanxiang),
                (TextView) findViewById(R.id.tv_tab_mall), (TextView) findViewById(R.id.tv_tab_mine)};

        // After a restart the fragment manager has brought the tabs back already.
        FragmentManager fm = getSupportFragmentManager();
        zuanXiangFragment = (ZuanXiangFragment) fm.findFragmentByTag(TAGS[0]);
        mallCategoryFragment = (MallCategoryFragment) fm.findFragmentByTag(TAGS[1]);
        mineFragment = (MineFragment) fm.findFragmentByTag(TAGS[2]);
        if (zuanXiangFragment == null) {
            zuanXiangFragment = new ZuanXiangFragment();
        }
        if (mallCategoryFragment == null) {
            mallCategoryFragment = new MallCategoryFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        fragments = new MBaseFragment[]{zuanXiangFragment, mallCategoryFragment, mineFragment};
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (!fragments[i].isAdded()) {
                ft.add(R.id.fl_main_content, fragments[i], TAGS[i]);
            }
            if (i == currentIndex) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
        tabs[currentIndex].setSelected(true);

        addServiceIntros();

        // The chat stand-in calls back on the thread that delivered the message.
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    RxBus.getDefault().post(message);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // The login screen stops the push service once it has the client id: pushes come again
        // from here on.
        PushManager.getInstance().initialize(getApplicationContext());
    }

    /**
     * For icon "1" to "9" of PhotoUtil.getServeIcon, the position of the same service in
     * GridviewDetailActivity's introductions, which lists the services in another order.
     */
    private static final String[] INTRO_POSITIONS = {"7", "8", "5", "1", "3", "6", "2", "4", "9"};

    /**
     * One icon per service, ids "1" to "9"; a tap opens its introduction.
     */
    private void addServiceIntros() {
        int size = getResources().getDimensionPixelSize(R.dimen.icon_big);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin);
        for (int i = 1; i <= 9; i++) {
            final String serviceId = String.valueOf(i);
            final String introPosition = INTRO_POSITIONS[i - 1];
            ImageView icon = new ImageView(this);
            icon.setImageResource(PhotoUtil.getServeIcon(serviceId));
            icon.setContentDescription("服务介绍" + serviceId);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, GridviewDetailActivity.class);
                    intent.putExtra("position", introPosition);
                    startActivity(intent);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, 0, 0);
            llServices.addView(icon, lp);
        }
    }

    @Override
    protected void setListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(index);
                }
            });
        }
        btnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ConsultActivity.class));
            }
        });
        btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ConversationListActivity.class));
            }
        });
        btnEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, EventActivity.class));
            }
        });
        btnCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MenjieCommunityActivity.class));
            }
        });
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                book();
            }
        });
    }

    private void switchTab(int index) {
        if (index == currentIndex) {
            return;
        }
        fragments[currentIndex].onSupportInvisible();
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[currentIndex])
                .show(fragments[index])
                .commit();
        tabs[currentIndex].setSelected(false);
        tabs[index].setSelected(true);
        currentIndex = index;
        llEntries.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        supportVisible();
    }

    /**
     * Tells the tab shown that it is visible. 我的 also reloads the member's points then.
     */
    private void supportVisible() {
        fragments[currentIndex].onSupportVisible();
        if (fragments[currentIndex] == mineFragment) {
            mineFragment.getUserPoint();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        supportVisible();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments[currentIndex].onSupportInvisible();
    }

    /**
     * Refreshes the unread marks: the badge on the adviser's message icon of the 钻享 tab (chat
     * with the stored "managerAccount") and the count on the messages entry. ZuanXiangFragment
     * calls it whenever it shows.
     */
    public void initData() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        String managerAccount = Utils.getValue(this, "managerAccount");
        int managerUnread = 0;
        int allUnread = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                allUnread += conversation.getUnreadMsgCount();
                if (!TextUtils.isEmpty(managerAccount) && managerAccount.equals(conversation.getUserName())) {
                    managerUnread = conversation.getUnreadMsgCount();
                }
            }
        }
        if (zuanXiangFragment.send_message11 != null) {
            zuanXiangFragment.send_message11.setVisibility(managerUnread > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        btnMessage.setText(allUnread > 0 ? "消息(" + allUnread + ")" : "消息");
    }

    /**
     * The 钻享 tab asks for CALL_PHONE through this screen (code 2); the answer goes on to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        zuanXiangFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean getCurrentAccountRemoved() {
        return isCurrentAccountRemoved;
    }

    /**
     * Booking from the main page: the bound store (and for exclusive members their adviser) go to
     * the service catalogue; the order screen later sends the pay screen back here (source "1").
     * Without a bound store the member is asked to bind one first.
     */
    private void book() {
        DataManager dataManager = DataManager.getInstance();
        if (TextUtils.isEmpty(dataManager.getStoreCode())) {
            DialogManager.dialogTwo(this, null, "请先绑定一家门店", new DialogManager.OnClickListener() {
                @Override
                public void confirm() {
                    Intent intent = new Intent(MainActivity.this, WirteAddressActivity.class);
                    intent.putExtra("type", 5);
                    intent.putExtra("mode", "main");
                    startActivity(intent);
                }

                @Override
                public void cancel() {
                }
            }, new String[]{"取消", "去绑定"});
            return;
        }
        Store store = new Store();
        store.setSTORE_ID(Utils.getValue(this, "StoreId"));
        store.setSTORE_CODE(dataManager.getStoreCode());
        store.setSTORE_NAME(dataManager.getStoreName());
        store.setSTORE_ADDRESS(dataManager.getStoreAddress());
        H5OrderParams h5OrderParams = new H5OrderParams();
        h5OrderParams.setStoreModel(store);
        h5OrderParams.setSource("1");
        String gradeCode = dataManager.getLoginInfo().getGradeCode();
        if (("03".equals(gradeCode) || "04".equals(gradeCode)) && !TextUtils.isEmpty(dataManager.getManagerId())) {
            h5OrderParams.setHouseadviserModel(new H5OrderParams.Houseadviser()
                    .setHouseadviserId(dataManager.getManagerId())
                    .setHouseadviserName(dataManager.getManagerName()));
        }
        Intent intent = new Intent(this, MJAllserviceActivity.class);
        intent.putExtra(MJAllserviceActivity.H5_ORDER_PARAMS, h5OrderParams);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
