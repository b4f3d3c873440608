/*
 * Shows one community member's profile and that member's list of services, and opens a service's
 * detail screen when a row is tapped. initView reads the member id and street name from the
 * launching Intent and fetches the service list once. onResume fetches the profile again on every
 * resume by loading all members of the street and picking the one whose id matches. Both requests
 * share the loading indicator, and each closes it on success or on error.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.MemberServiceAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CommunityManager;
import com.bradeza.mengjie.home.model.CommunityMemberService;
import com.bradeza.mengjie.home.model.CommunityMembersModel;
import com.bradeza.mengjie.home.ui.view.MyDecoration;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityMembersDetail extends BaseActivity {

    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.member_img)
    ImageView memberImg;
    @Bind(R.id.tv_member_name)
    TextView tvMemberName;
    @Bind(R.id.ic_vip_grade)
    ImageView icVipGrade;
    @Bind(R.id.vip_grade)
    TextView vipGrade;
    @Bind(R.id.member_belike_num)
    TextView memberBelikeNum;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_manager_name)
    TextView tvManagerName;
    @Bind(R.id.vip_service_list)
    TouchableRecyclerView vipServiceList;
    /**
     * Read from the launching Intent's "memberId" and "streetName" extras. memberId keys the
     * service request and selects the member in getMember; streetName scopes the member request.
     */
    String memberId;
    String streetName;
    /**
     * This is the empty list handed to the adapter at construction. The service response replaces
     * the adapter's data through setNewData rather than filling this list.
     */
    public List<CommunityMemberService> list;
    public MemberServiceAdapter adapter;
    /**
     * Assigned only inside getMember and never cleared. If a later refresh has no match, the
     * member found earlier stays and is shown again.
     */
    public CommunityMembersModel memberDetail;

    @Override
    protected void initView() {
        super.initView();
        showLoading();
        tvTitle.setText("会员详情");
        list = new ArrayList<>();
        memberId = getIntent().getStringExtra("memberId");
        streetName = getIntent().getStringExtra("streetName");
        // The response handler calls adapter.setNewData, and adapter is only assigned on the next
        // line, so this callback must not run before initView returns.
        getMemberService();
        adapter = new MemberServiceAdapter(list);
        vipServiceList.setLayoutManager(new LinearLayoutManager(this));
        vipServiceList.addItemDecoration(new MyDecoration(this, 1, R.drawable.line));
        vipServiceList.setAdapter(adapter);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_members_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // The profile is fetched again each time the activity resumes, including when the user
        // returns from ActivityMemberServiceDetail.
        getMember(streetName);
    }

    /**
     * Fetches every member of the street and keeps the one whose id equals memberId. If several
     * match, the last one in the response wins. With no match now and none from an earlier call,
     * it returns before touching any view.
     */
    public void getMember(String streetName) {
        CommunityManager.getMembers(streetName, new AbsAPICallback<List<CommunityMembersModel>>() {
            @Override
            public void onNext(List<CommunityMembersModel> list) {
                closeLoading();
                for (CommunityMembersModel communityMembers : list) {
                    if (communityMembers.getId().equals(memberId)) {
                        memberDetail = communityMembers;
                    }
                }
                if (memberDetail == null) {
                    return;
                }


                PhotoUtil.setNetworkImage(ActivityMembersDetail.this, memberImg, memberDetail.getHeadPic(), R.mipmap.my_default);
                tvMemberName.setText(memberDetail.getName());
                memberBelikeNum.setText("被赞数：" + memberDetail.getTotalUpvoted());
                tvManagerName.setText(memberDetail.getHouseadviserName());
                tvStoreName.setText(memberDetail.getStoreName());
                // Each grade code from "00" to "04" picks its own icon and label, and any other
                // code falls back to the same pair as "00". For example, "03" shows ic_diamond
                // with the diamond-tier label.
                String gradeCode = memberDetail.getGrade();
                switch (gradeCode) {
                    case "00":
                        icVipGrade.setImageResource(R.mipmap.ic_register_vip);
                        vipGrade.setText("注册会员");
                        break;
                    case "01":
                        icVipGrade.setImageResource(R.mipmap.ic_jade);
                        vipGrade.setText("翡翠会员");
                        break;
                    case "02":
                        icVipGrade.setImageResource(R.mipmap.ic_white_gold);
                        vipGrade.setText("白金会员");
                        break;
                    case "03":
                        icVipGrade.setImageResource(R.mipmap.ic_diamond);
                        vipGrade.setText("钻石会员");
                        break;
                    case "04":
                        icVipGrade.setImageResource(R.mipmap.ic_maxtor);
                        vipGrade.setText("金钻会员");
                        break;
                    default:
                        icVipGrade.setImageResource(R.mipmap.ic_register_vip);
                        vipGrade.setText("注册会员");
                        break;
                }

            }

            @Override
            protected void onError(ApiException ex) {
                // Only hides the indicator, so the views keep whatever they showed before.
                closeLoading();
            }
        });
    }

    public void getMemberService() {
        CommunityManager.getMemberServices(memberId, new AbsAPICallback<List<CommunityMemberService>>() {
            @Override
            public void onNext(List<CommunityMemberService> communityMemberServices) {
                closeLoading();
                adapter.setNewData(communityMemberServices);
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
        // BaseQuickAdapter's OnItemClickListener is added as an item touch listener on the
        // RecyclerView and reports the adapter position of the tapped row.
        vipServiceList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Sends the tapped row's service id under "id". The "from" extra tells
                // ActivityMemberServiceDetail which screen opened it.
                CommunityMemberService memberService = (CommunityMemberService) baseQuickAdapter.getItem(i);
                Intent intent = new Intent(ActivityMembersDetail.this, ActivityMemberServiceDetail.class);
                intent.putExtra("id", memberService.getId());
                intent.putExtra("from", "ActivityMembersDetail");
                startActivity(intent);
            }
        });
    }
}
