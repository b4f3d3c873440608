/*
 * Lists the members of one street and opens a member's detail on tap. initView takes the street
 * name from the intent. onResume fetches the list each time the screen comes forward, so returning
 * from a detail screen reloads it. likedOrderIds is static state that this screen owns for the
 * detail screens it leads to, and it is emptied when this screen finishes.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.CommunityMembersAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CommunityManager;
import com.bradeza.mengjie.home.model.CommunityMembersModel;
import com.bradeza.mengjie.home.ui.view.MyDecoration;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityMembers extends BaseActivity {
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.members_view)
    TouchableRecyclerView membersView;
    @Bind(R.id.ll_list)
    LinearLayout lllist;
    /**
     * The orders liked since this screen opened, read by ActivityMemberServiceDetail. It is
     * cleared only in finish.
     */
    public static Set<String> likedOrderIds = new HashSet<>();
    /**
     * Holds the list last given to the adapter. Item clicks index into it, so it must stay the
     * same list the adapter shows.
     */
    public List<CommunityMembersModel> merberlist;
    CommunityMembersAdapter adapter;
    String streetName;

    @Override
    protected void initView() {
        super.initView();
        merberlist = new ArrayList<>();
        tvTitle.setText("会员列表");
        // The street name is kept for every fetch and passed on to ActivityMembersDetail.
        streetName = (String) getIntent().getExtras().get("streetName");

        adapter = new CommunityMembersAdapter(merberlist);
        membersView.setLayoutManager(new LinearLayoutManager(this));
        membersView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line));
        membersView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with closeLoading in both callbacks of getMemberList.
        showLoading();
        getMemberList(streetName);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_community_member_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 获取会员列表
     */
    public void getMemberList(String streetName) {
        CommunityManager.getMembers(streetName, new AbsAPICallback<List<CommunityMembersModel>>() {

            @Override
            public void onNext(List<CommunityMembersModel> currentListPage) {
                closeLoading();
                // An empty result hides the whole list container. The adapter and merberlist keep
                // their previous contents.
                if (currentListPage.size() == 0) {
                    lllist.setVisibility(View.GONE);
                } else {
                    lllist.setVisibility(View.VISIBLE);
                    // The field and the adapter both take the same page, which keeps click
                    // positions aligned with rows.
                    merberlist = currentListPage;
                    adapter.setNewData(currentListPage);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }
        });
    }


    @Override
    protected void setListener() {
        super.setListener();
        membersView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ActivityMembers.this, ActivityMembersDetail.class);
                // The tapped position selects the member id from merberlist, and the street name
                // is passed along unchanged.
                intent.putExtra("memberId", merberlist.get(position).getId());
                intent.putExtra("streetName",streetName);
                startActivity(intent);
            }
        });
    }

    /**
     * The liked set is emptied only on this path, because onDestroy and onStop only delegate.
     */
    @Override
    public void finish() {
        super.finish();
        // Clears the shared liked orders when this screen closes.
        likedOrderIds.clear();
    }
}
