/*
 * Shows one member service order, with its adviser, times, star rating, evaluation and photos, and
 * lets the user like it once. initView reads the order id and the caller from the intent, sets up
 * a horizontal photo list and starts getServiceDetail. The response to that request fills every
 * widget and the shared photoList. Tapping the like icon sends clickLike, which on success records
 * the order in ActivityMembers.likedOrderIds and fetches the detail again. The photo-wall view
 * opens ServicePhotoWall with the loaded detail.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.CommunityPhotoAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CommunityManager;
import com.bradeza.mengjie.home.model.ClickLike;
import com.bradeza.mengjie.home.model.CommunitiPhotos;
import com.bradeza.mengjie.home.model.CommunityMemberServiceDetail;
import com.bradeza.mengjie.home.model.requestBody.ClickLikeModel;
import com.bradeza.mengjie.home.ui.view.SpacesItemDecoration;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;

public class ActivityMemberServiceDetail extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.service_manager_img)
    ImageView serviceManagerImg;
    @Bind(R.id.service_manager)
    TextView serviceManager;
    @Bind(R.id.service_store)
    TextView serviceStore;
    @Bind(R.id.service_score)
    TextView serviceScore;
    @Bind(R.id.service_name)
    TextView serviceName;
    @Bind(R.id.service_time)
    TextView serviceTime;
    @Bind(R.id.book_time)
    TextView bookTime;
    @Bind(R.id.take_time)
    TextView takeTime;
    @Bind(R.id.service_rb_star)
    RatingBar serviceRbStar;
    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.service_evaluate)
    TextView serviceEvaluate;
    @Bind(R.id.rl_dianzan)
    RelativeLayout rlDianzan;
    @Bind(R.id.recy_photo)
    RecyclerView recyPhoto;
    @Bind(R.id.rl_photoWall)
    RelativeLayout rlPhotoWall;
    @Bind(R.id.to_photo)
    ImageView toPhoto;
    @Bind(R.id.view_photo_wall)
    View viewPhotoWall;
    /**
     * Starts as an empty instance and is replaced by each detail response. clickLike and the photo
     * wall read whatever is held at that moment.
     */
    public CommunityMemberServiceDetail serviceDetail;
    /**
     * Cleared and refilled on each successful fetch.
     */
    ArrayList<CommunitiPhotos> photoList = new ArrayList<>();
    CommunityPhotoAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_member_service_detail;
    }

    /**
     * Order matters here. serviceOrderId must be read before the liked check and before
     * getServiceDetail, because both use it.
     */
    @Override
    protected void initView() {
        super.initView();
        // Closed by either callback of getServiceDetail.
        showLoading();
        tvTitle.setText("服务详情");
        serviceOrderId = getIntent().getStringExtra("id");
        String from = getIntent().getStringExtra("from");
        // The like area is shown only when the caller passed from=ActivityMembersDetail. A missing
        // extra hides it, and the null check keeps that case from throwing.
        if (from!=null&&from.equals("ActivityMembersDetail")){
            rlDianzan.setVisibility(View.VISIBLE);
        }else {
            rlDianzan.setVisibility(View.GONE);
        }
        serviceDetail = new CommunityMemberServiceDetail();
        // ActivityMembers.likedOrderIds is static state shared with the list screen: a liked
        // order cannot be liked again until that screen closes.
        if (ActivityMembers.likedOrderIds.contains(serviceOrderId)) {
            ivLike.setImageResource(R.mipmap.ic_belike);
            ivLike.setClickable(false);
        }
        adapter = new CommunityPhotoAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Photos scroll sideways in a single row.
        llm.setOrientation(OrientationHelper.HORIZONTAL);
        recyPhoto.setLayoutManager(llm);
        int left = getResources().getDimensionPixelSize(R.dimen.photo_left);
        int top =getResources().getDimensionPixelOffset(R.dimen.photo_top);
        recyPhoto.addItemDecoration(new SpacesItemDecoration(top,left,top,top));
        recyPhoto.setAdapter(adapter);
        // Fetched last so the adapter and layout manager exist before the response can fill them.
        getServiceDetail();

    }

    public String serviceOrderId;

    /**
     * 获取服务详情
     */
    public void getServiceDetail() {
        String version = "v_1_1";
        CommunityManager.getMemberServiceDetail(version, serviceOrderId, new AbsAPICallback<CommunityMemberServiceDetail>() {
            @Override
            public void onNext(CommunityMemberServiceDetail communityMemberServiceDetail) {
                closeLoading();
                serviceDetail = communityMemberServiceDetail;
                PhotoUtil.setNetworkImage(ActivityMemberServiceDetail.this, serviceManagerImg, communityMemberServiceDetail.getHouseadviser().getPhoto(), R.mipmap.my_default);
                serviceManager.setText(communityMemberServiceDetail.getHouseadviser().getName());
                serviceStore.setText(communityMemberServiceDetail.getHouseadviser().getStoreName());
                // The score is shown with a 分 suffix, so a score of 4.5 reads 4.5分.
                serviceScore.setText(communityMemberServiceDetail.getHouseadviser().getScore() + "分");
                serviceName.setText(communityMemberServiceDetail.getOrder().getService());
                String servicetime = communityMemberServiceDetail.getOrder().getServiceTime();
                // DateUtil reformats the service and booking times to the yyyy-MM-dd HH:mm
                // pattern. The cost time below is shown as received.
                serviceTime.setText(DateUtil.getMyFormatTime(servicetime, "yyyy-MM-dd HH:mm"));
                String booktime = communityMemberServiceDetail.getOrder().getCreateTime();
                bookTime.setText(DateUtil.getMyFormatTime(booktime, "yyyy-MM-dd HH:mm"));
                takeTime.setText(communityMemberServiceDetail.getOrder().getCostTime());
                // Stars arrive as a string and are parsed to a float, so a value of "4" sets four
                // stars.
                serviceRbStar.setRating(Float.parseFloat(communityMemberServiceDetail.getOrder().getStars()));
                String content = communityMemberServiceDetail.getOrder().getEvaluateContent();
                // An empty evaluation is replaced by the 暂无评价 text.
                serviceEvaluate.setText(content.equals("") ? "暂无评价" : content);
                // Clearing first matters because clickLike fetches again after a successful like.
                // Without it the same photos would be appended twice.
                photoList.clear();
                photoList.addAll(serviceDetail.getServingPhotos());
                // With photos, the wall and its arrow are shown and the list is handed to the
                // adapter. With none, the wall is hidden.
                if (photoList.size()>0){
                    rlPhotoWall.setVisibility(View.VISIBLE);
                    toPhoto.setVisibility(View.VISIBLE);
                    adapter.setListPath(photoList);
                }else {
                    rlPhotoWall.setVisibility(View.GONE);
                    rlPhotoWall.setClickable(false);
                }

            }

            @Override
            protected void onError(ApiException ex) {
                // On failure only the spinner is dismissed, and the widgets keep what they showed
                // before.
                closeLoading();
            }
        });
    }

    /**
     * 点赞
     */
    public void clickLike() {
        // The request pairs the logged-in member with the order's owner and id. All of these are
        // taken from the last loaded serviceDetail.
        ClickLikeModel model = new ClickLikeModel();
        model.setMemberId(DataManager.getInstance().getLoginInfo().getMemberId());
        model.setOrderOwnId(serviceDetail.getOrder().getMemberId());
        model.setServiceOrderId(serviceDetail.getOrder().getId());
        CommunityManager.clickLike(model, new AbsAPICallback<ClickLike>() {
            @Override
            public void onNext(ClickLike clickLike) {
                // Ends the spinner started in onClick before this request.
                closeLoading();
                Utils.showShortToast(ActivityMemberServiceDetail.this, "已点赞");
                // Marks the order liked so this screen opens it in the liked state until
                // ActivityMembers finishes.
                ActivityMembers.likedOrderIds.add(serviceOrderId);
                ivLike.setImageResource(R.mipmap.ic_belike);
                // Reloads the detail so the screen reflects the new like.
                getServiceDetail();
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                // Re-enables the icon so the user can retry. The like icon image is not changed on
                // this path.
                ivLike.setClickable(true);
                Utils.showShortToast(ActivityMemberServiceDetail.this, "点赞失败");
            }
        });

    }


    @OnClick({R.id.view_photo_wall,R.id.iv_like})
    public void onClick(View view) {
        // Serves both bound views, and each case acts on one id.
        switch (view.getId()) {
            case R.id.view_photo_wall:
                Intent intent=new Intent(this, ServicePhotoWall.class);
                // ServicePhotoWall receives the detail as it is held now, which is still the empty
                // placeholder if the fetch has not returned.
                intent.putExtra("serviceDetail",serviceDetail);
                startActivity(intent);
                break;
            case R.id.iv_like:
                // Clickability is the once-only guard. The icon switches to liked when the
                // response arrives, and clickability is restored on error.
                if (ivLike.isClickable()) {
                    showLoading();
                    clickLike();
                    ivLike.setClickable(false);
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Only delegates. The liked state is cleared by ActivityMembers, not here.
        super.finish();
    }
}
