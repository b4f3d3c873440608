/*
 * Shows one service order and lets the user rate it, comment on it and share it. initView reads
 * the order id from the intent, sets up a horizontal photo list and calls refreshData, which
 * fetches the order detail and fills the views. refreshData also stores the share link parts,
 * member, service and adviser ids and the whole detail in fields that the click, comment and share
 * code read later. onClick either validates and submits a rating through doComment, opens the
 * photo screen with the stored detail, or opens the share dialog. After a successful comment,
 * doComment reloads the detail and offers sharing; a completed share is reported back to the
 * server.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.PhotoAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.manager.ServerManager;
import com.bradeza.mengjie.home.model.MyServiceDetail;
import com.bradeza.mengjie.home.model.PhotoModel;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.RightsArrayModel;
import com.bradeza.mengjie.home.ui.view.SpacesItemDecoration;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCommentActivity extends BaseActivity {
    /**
     * These fields are assigned by the generated view binder, keyed by the same resource ids; they
     * are null before binding and after unbinding.
     */
    @Bind(R.id.iv_houseAdviserPhoto)
    EaseImageView ivHouseAdviserPhoto;
    @Bind(R.id.tv_houseAdviserName)
    TextView tvHouseAdviserName;
    @Bind(R.id.tv_houseAdviserStore)
    TextView tvHouseAdviserStore;
    @Bind(R.id.tv_houseAdviserAverage)
    TextView tvHouseAdviserAverage;
    @Bind(R.id.tv_orderNum)
    TextView tvOrderNum;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_serviceName)
    TextView tvServiceName;
    @Bind(R.id.tv_serviceDate)
    TextView tvServiceDate;
    @Bind(R.id.tv_reservationDate)
    TextView tvReservationDate;
    @Bind(R.id.tv_serviceAddress)
    TextView tvServiceAddress;
    @Bind(R.id.tv_linkMan)
    TextView tvLinkMan;
    @Bind(R.id.tv_linkPhone)
    TextView tvLinkPhone;
    @Bind(R.id.tv_costTime)
    TextView tvCostTime;
    @Bind(R.id.rb_score)
    RatingBar rbScore;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.ll_photos)
    RelativeLayout llPhotos;
    @Bind(R.id.recy_photos)
    RecyclerView recyPhotos;
    @Bind(R.id.ic_more)
    View icMore;
    @Bind(R.id.photo_tips)
    TextView photoTips;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_setting)
    ImageView tvSetting;

    /**
     * The order id comes from the "oderId" intent extra and is used to load the detail, to submit
     * the comment and in the share report.
     */
    String oderId;
    PhotoAdapter photoAdapter;
    ArrayList<PhotoModel> photoModelList;

    /**
     * The adviser id, the evaluation flag and the status are set only by a successful refreshData;
     * doComment sends houseAdviserId with the rating.
     */
    String houseAdviserId;
    String isEvaluate;
    String status;
    MyServiceDetail serviceDetail;
    //分享
    private String shareUrl;
    /**
     * Along with shareUrl, these fields are filled from the loaded detail: shareUrl and shareCode
     * form the share link, while the member and service ids go into the share report.
     */
    private String shareCode;
    private String memeberId;
    private String serviceId;

    @Override
    public int setLayout() {

        return R.layout.activity_service_comment;
    }

    @Override
    protected void initView() {
        tvTitle.setText("服务详情");
        tvSetting.setImageResource(R.mipmap.ic_share);
        oderId = getIntent().getStringExtra("oderId");
        photoModelList = new ArrayList<>();
        photoAdapter = new PhotoAdapter(this);
        refreshData();
        rbScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rbScore.setRating(rating);
            }
        });
        // The item spacing comes from dimension resources in pixels: one value is rounded to a
        // size and the other truncated to an offset.
        int left = getResources().getDimensionPixelSize(R.dimen.photo_left);
        int top = getResources().getDimensionPixelOffset(R.dimen.photo_top);
        recyPhotos.addItemDecoration(new SpacesItemDecoration(top, left, top, top));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyPhotos.setLayoutManager(llm);
        // The adapter is given the same list instance that refreshData fills, so a clear and
        // addAll followed by notifyDataSetChanged is enough to update the shown photos.
        photoAdapter.setListPath(photoModelList);
        recyPhotos.setAdapter(photoAdapter);

    }

    @OnClick({R.id.btn_submit, R.id.ll_photos, R.id.tv_setting})
    public void onClick(View view) {
        // Submitting checks the rating first and then the trimmed comment: a rating of 3 with a
        // comment of only spaces gets the empty-comment toast, and no request is sent until both
        // checks pass.
        switch (view.getId()) {
            case R.id.btn_submit:
                if (rbScore.getRating() <= 0) {
                    Utils.showShortToast(getApplicationContext(), "请做下评分！");
                } else if (etComment.getText().toString().trim().length() <= 0) {
                    Utils.showShortToast(getApplicationContext(), "评论内容不能为空！");
                } else {
                    doComment();
                }
                break;
            case R.id.ll_photos:
                // The photo screen receives the detail stored by the last successful load,
                // together with fixed "type" and "from" extras.
                Intent intent = new Intent(ServiceCommentActivity.this, ServicePhotosActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("from", "serviceComment");
                intent.putExtra("serviceDetail", serviceDetail);
                startActivity(intent);
                break;
            case R.id.tv_setting:
                shareDialog();
                break;
        }
    }

    /**
     * Opens a confirmation dialog; on confirm it sets up and shows a one-click share of the order,
     * while cancel does nothing. The title, text and image come from the fields at the end of the
     * class.
     */
    public void shareDialog() {
        DialogManager.shareDialog(this, new DialogManager.OnClickListener() {
            @Override
            public void confirm() {
                // The share SDK is initialized on every confirm, right before the share object is
                // built.
                ShareSDK.initSDK(ServiceCommentActivity.this);
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setDialogMode();
                // title标题
                oks.setTitle(title);
                // titleUrl是标题的网络链接
                oks.setTitleUrl(shareUrl + shareCode);
                // text是分享文本
                oks.setText(text);
                oks.setImageUrl(imageurl);
                oks.setUrl(shareUrl + shareCode);
                // comment是我对这条分享的评论
                oks.setComment("http://share.example/mengjie");
                // site是分享此内容的网站名称
                oks.setSite(getString(R.string.app_name));
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl("http://share.example/mengjie");

                // Only a completed share is reported to the server with the member, order and
                // service ids; a failure of that report just closes the loading indicator. A
                // platform error or a cancel only shows a toast.
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        showLoading();
                        Map<String, String> prames = new HashMap<String, String>();
                        prames.put("memberId", memeberId);
                        prames.put("serviceOrderId", oderId);
                        prames.put("serviceId", serviceId);
                        ServerManager.shareServiceOrld(prames, new AbsAPICallback<ResultResponse>() {
                            @Override
                            protected void onError(ApiException ex) {
                                closeLoading();
                            }

                            @Override
                            public void onNext(ResultResponse response) {
                                Utils.showShortToast(ServiceCommentActivity.this, "分享成功");
                                closeLoading();
                            }
                        });

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Utils.showShortToast(ServiceCommentActivity.this, "分享失败" + throwable.toString());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Utils.showShortToast(ServiceCommentActivity.this, "分享已取消");
                    }
                });

                oks.show(ServiceCommentActivity.this);
            }

            @Override
            public void cancel() {

            }
        });

    }


    /**
     * Loads the order detail for oderId and renders it; it runs from initView and again after a
     * successful comment, so every view state it sets has to be set again on reload. On error it
     * closes the loading indicator and shows the server message.
     */
    private void refreshData() {
        showLoading("加载中");
        ServerManager.serviceDetialUrl(oderId, new AbsAPICallback<MyServiceDetail>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(getApplicationContext(), ex.getMessage());
            }

            @Override
            public void onNext(MyServiceDetail myServiceDetail) {
                closeLoading();
                shareUrl = myServiceDetail.getShareUrl();
                shareCode = myServiceDetail.getShareCode();
                memeberId = myServiceDetail.getServiceOrder().getMemberId();
                serviceId = myServiceDetail.getServiceOrder().getServiceId();
                serviceDetail = new MyServiceDetail();
                serviceDetail=myServiceDetail;
                // The list is cleared before refilling so that reloading after a comment does not
                // duplicate photos.
                photoModelList.clear();
                // The photo area is shown only when the order has photos; with none it is hidden,
                // and the later branches only ever make it visible when the list is non-empty.
                if (myServiceDetail.getServicePhoto().size() > 0) {
                    llPhotos.setVisibility(View.VISIBLE);
                    photoModelList.addAll(myServiceDetail.getServicePhoto());
                    photoAdapter.notifyDataSetChanged();
                } else {
                    llPhotos.setVisibility(View.GONE);
                }
                String photoPath = myServiceDetail.getAdviser().getPhoto();
                // The adviser photo is loaded only for a non-empty path; otherwise the image view
                // keeps its current content.
                if (!photoPath.equals("") && photoPath.length() > 0) {
                    PhotoUtil.setHeaderImg(ServiceCommentActivity.this, ivHouseAdviserPhoto, photoPath);
                }
                houseAdviserId = myServiceDetail.getServiceOrder().getHouseadviserId();
                tvHouseAdviserName.setText(myServiceDetail.getAdviser().getName());
                tvHouseAdviserStore.setText(myServiceDetail.getServiceOrder().getServeStoreName());
                tvHouseAdviserAverage.setText(myServiceDetail.getAdviser().getScore() + "分");
                tvOrderNum.setText(myServiceDetail.getServiceOrder().getId());
                tvServiceName.setText(myServiceDetail.getServiceOrder().getServiceName());

                tvServiceDate.setText(DateUtil.getShortTime(myServiceDetail.getServiceOrder().getReqDate()));
                tvReservationDate.setText(DateUtil.getShortTime(myServiceDetail.getServiceOrder().getCreateTime()));
                tvServiceAddress.setText(myServiceDetail.getServiceOrder().getAddress());
                tvLinkMan.setText(myServiceDetail.getServiceOrder().getLinkMan());
                tvLinkPhone.setText(myServiceDetail.getServiceOrder().getLinkPhone());
                tvCostTime.setText(myServiceDetail.getServiceOrder().getCostTime());
                // An order with isCancel "1" hides sharing and gets the cancelled label; its
                // photos stay visible but the area stops responding to clicks. The rating and
                // comment controls are left as they were.
                if (myServiceDetail.getServiceOrder().getIsCancel().equals("1")) {
                    tvSetting.setVisibility(View.GONE);
                    tvType.setText("已取消");
                    tvType.setBackgroundResource(R.mipmap.bg_btn_service_huise);
                    if (photoModelList.size() > 0) {
                        llPhotos.setVisibility(View.VISIBLE);
                        llPhotos.setClickable(false);
                    }
                } else {
                    tvSetting.setVisibility(View.VISIBLE);
                    if (photoModelList.size() > 0) {
                        llPhotos.setVisibility(View.VISIBLE);
                        llPhotos.setClickable(true);
                    }

                    // The serve status arrives as a JSON string; its "status" member is read into
                    // the field. A parse failure is only printed and leaves the previous value in
                    // place.
                    String serviceStatus = myServiceDetail.getServiceOrder().getServeStatus();

                    try {
                        JSONObject obj = new JSONObject(serviceStatus);
                        status = obj.getString("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    isEvaluate = myServiceDetail.getServiceOrder().getIsEvaluate();
                    // An evaluation flag of "1" puts the screen into read-only mode. The stored
                    // comment is shown in a non-focusable field, or a tip is shown if it is empty.
                    // Submit is disabled, and the rating bar becomes an indicator showing the
                    // stored stars, for example "4.5" parsed to 4.5f.
                    if (isEvaluate.equals("1")) {
                        tvComment.setVisibility(View.INVISIBLE);
                        String text = myServiceDetail.getServiceOrder().getEvaluateContent();
                        if (TextUtils.isEmpty(text)) {
                            etComment.setVisibility(View.INVISIBLE);
                            tvTips.setVisibility(View.VISIBLE);
                        } else {
                            etComment.setBackgroundResource(R.color.white);
                            etComment.setText(text);
                            etComment.setFocusable(false);
                            etComment.setCursorVisible(false);
                        }
                        btnSubmit.setEnabled(false);
                        btnSubmit.setText("已评价");
                        rbScore.setIsIndicator(true);
                        rbScore.setRating(Float.parseFloat(myServiceDetail.getServiceOrder().getStars()));
                        tvType.setBackgroundResource(R.mipmap.bg_btn_service_green);
                        tvType.setText("已评价");
                    } else {
                        tvType.setBackgroundResource(R.mipmap.bg_btn_service_wgreen);
                        tvType.setText("待评价");
                        etComment.setVisibility(View.VISIBLE);
                        btnSubmit.setEnabled(true);
                        btnSubmit.setText("确定评价");
                        rbScore.setIsIndicator(false);
                        tvComment.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sends the order id, the rating as a string (for example 4.0f becomes "4.0"), the trimmed
     * comment and the adviser id. On success it reloads so that the screen switches to its
     * evaluated state, then offers sharing; on error it shows the server message.
     */
    private void doComment() {
        showLoading();
        ServerManager.getServiceEvaluationUrl(oderId, String.valueOf(rbScore.getRating()),
                etComment.getText().toString().trim(), houseAdviserId, new AbsAPICallback<ResultResponse>() {
                    @Override
                    protected void onError(ApiException ex) {
                        closeLoading();
                        Utils.showShortToast(getApplicationContext(), ex.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse response) {
                        closeLoading();
                        Utils.showShortToast(ServiceCommentActivity.this, "评价成功");
                        refreshData();
                        shareDialog();
                    }
                });
    }

    private void popupDialog() {
        showLoading();
        ServerManager.getShareImage(new AbsAPICallback<RightsArrayModel>() {

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(RightsArrayModel rightsArrayModel) {
                closeLoading();
            }
        });
    }

    /**
     * These instance fields are initialized when the activity is constructed, so they are set
     * before shareDialog can read them, even though they are declared after it.
     */
    private String text = "梦洁，不仅提供精致家纺，更为您提供专业持续的管家服务;让专业的人做专业的事，而您，只需享受爱的温馨。";
    private String imageurl = "http://images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
    private String title = "梦洁大管家";
    private String url_ = "http://203.0.113.3:8889/static/share/index.html";

}
