/*
 * Shows one service order, identified by the "oderId" intent extra. It fills in the adviser,
 * contact, schedule, photos, a step-by-step progress list and a status badge, and it lets the user
 * share the order or cancel it. initView builds the adapters and calls initData, and initData's
 * async callback writes every displayed value along with the fields that later actions read:
 * startTime, bookDate, houseadviserId, the share ids, serviceDetail and type. onNewIntent reloads
 * the same screen for a different order id. Cancelling goes popupDialog → doCancel, and on success
 * the activity records canceltime, returns RESULT_OK and finishes; sharing goes shareDialog →
 * ShareSDK → a server report.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.bradeza.mengjie.home.adapter.MyServiceDetailAdapter;
import com.bradeza.mengjie.home.adapter.PhotoAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.manager.ServerManager;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.MyServiceDetail;
import com.bradeza.mengjie.home.model.PhotoModel;
import com.bradeza.mengjie.home.model.PointInfo;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.requestBody.CancelService;
import com.bradeza.mengjie.home.ui.view.SpacesItemDecoration;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.NotificationUtil;
import com.bradeza.mengjie.home.utils.OnClickUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.UtilList;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的服务详情
 */
public class MyServiceDetailActivity extends BaseActivity {
    /**
     * Static, so it outlives this activity: it holds the wall-clock millis of the most recent
     * successful cancellation made here, and stays 0 until one happens.
     */
    public static long canceltime = 0;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_houseAdviserPhoto)
    EaseImageView ivHouseAdviserPhoto;
    @Bind(R.id.tv_houseAdviserName)
    TextView tvHouseAdviserName;
    @Bind(R.id.tv_houseAdviserStore)
    TextView tvHouseAdviserStore;
    @Bind(R.id.tv_houseAdviserAverage)
    TextView tvHouseAdviserAverage;
    @Bind(R.id.iv_dial)
    ImageView ivDial;
    @Bind(R.id.tv_orderNum)
    TextView tvOrderNum;
    @Bind(R.id.tv_serviceName)
    TextView tvServiceName;
    @Bind(R.id.tv_serviceAddress)
    TextView tvServiceAddress;
    @Bind(R.id.tv_linkMan)
    TextView tvLinkMan;
    @Bind(R.id.lv_serviceProgram)
    ListView lvServiceProgram;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.tv_type1)
    TextView tvType;
    @Bind(R.id.tv_serviceDate)
    TextView tvServiceDate;
    @Bind(R.id.tv_linkPhone)
    TextView tvLinkPhone;
    @Bind(R.id.tv_costtime)
    TextView tvCosttime;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.ll_photos)
    RelativeLayout llPhotos;
    @Bind(R.id.recy_photos)
    RecyclerView recyPhotos;
    /**
     * One map per progress step, with key "status" and, when order logs exist, key "time". It is
     * rebuilt on each load and then copied into the adapter's list.
     */
    List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    @Bind(R.id.tv_setting)
    ImageView tvSetting;
    @Bind(R.id.img_add_photo)
    ImageView imgAddPhoto;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.ic_more)
    View icMore;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Taken from the detail response and concatenated as shareUrl+shareCode to form the shared
     * link.
     */
    private String shareUrl;
    private String shareCode;
    /**
     * memeberId and serviceId come from the loaded order and are sent together with oderId when a
     * completed share is reported.
     */
    private String memeberId;
    private String serviceId;
    /**
     * Order id from the intent extra; it keys the detail request, the share report and the cancel
     * request.
     */
    String oderId;
    /**
     * Set only when the order has an adviser; doCancel includes it only when it is non-blank.
     */
    String houseadviserId;
    /**
     * The requested date formatted as "yyyy/MM/dd HH:mm", sent with the cancel request.
     */
    String bookDate;
    /**
     * Any non-blank value blocks cancellation in onClick.
     */
    String startTime;
    MyServiceDetailAdapter adapter;
    PhotoAdapter photoAdapter;
    /**
     * Rebuilt on each load. photoList holds the member-uploaded photos (UType "0") first, followed
     * by all other photos, and is what the photo strip shows.
     */
    ArrayList<PhotoModel> photoList;
    public ArrayList<PhotoModel> mangerhotoList;
    public ArrayList<PhotoModel> memberPhotoList;

    /**
     * Passed to ServicePhotosActivity. Each load sets it to "1" when the order is not yet
     * finished and to "0" when it is finished.
     */
    private String type = "0";

    /**
     * The last loaded response, passed whole to ServicePhotosActivity; it is null until the first
     * load succeeds.
     */
    public MyServiceDetail serviceDetail;
    private String text = "悦家，不仅提供精致家纺，更为您提供专业持续的管家服务;让专业的人做专业的事，而您，只需享受爱的温馨。";
    private String imageurl = "http://images.example/share.jpg";
    private String title = "悦家大管家";
    private static final int UpdatePhoto=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * photoAdapter is created before initData so the load callback has an instance to fill. The
     * loading indicator shown here is closed by either branch of that callback.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("服务详情");
        tvSetting.setImageResource(R.mipmap.ic_share);
        oderId = getIntent().getStringExtra("oderId");
        adapter = new MyServiceDetailAdapter(this);
        lvServiceProgram.setAdapter(adapter);
        showLoading("加载中...");
        photoAdapter = new PhotoAdapter(this);
        initData();
        // The same top value is used as three of the four spacings; only the second argument uses
        // photo_left.
        int left = getResources().getDimensionPixelSize(R.dimen.photo_left);
        int top = getResources().getDimensionPixelOffset(R.dimen.photo_top);
        recyPhotos.addItemDecoration(new SpacesItemDecoration(top, left, top, top));
        // The photo strip scrolls horizontally.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyPhotos.setLayoutManager(llm);
        recyPhotos.setAdapter(photoAdapter);
    }

    /**
     * Replaces the order id and reloads; every view and field is rewritten by the callback, so
     * values from the previous order are overwritten rather than merged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        oderId = intent.getStringExtra("oderId");
        initData();
        super.onNewIntent(intent);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_service_detail;
    }

    /**
     * Clears pending notifications, then requests the order detail. All UI and field updates
     * happen in onNext; onError only closes the loader and toasts the server's display message, so
     * fields keep their previous values.
     */
    private void initData() {
        NotificationUtil.clearNotification();//初始化时将订单返回状态通知清除
        ServerManager.serviceDetialUrl(oderId, new AbsAPICallback<MyServiceDetail>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(getApplicationContext(), ex.getDisplayMessage());
            }

            @Override
            public void onNext(final MyServiceDetail myServiceDetail) {
                closeLoading();
                shareUrl = myServiceDetail.getShareUrl();
                shareCode = myServiceDetail.getShareCode();
                memeberId = myServiceDetail.getServiceOrder().getMemberId();
                serviceId = myServiceDetail.getServiceOrder().getServiceId();
                serviceDetail = new MyServiceDetail();
                serviceDetail = myServiceDetail;
                photoList = new ArrayList<PhotoModel>();
                mangerhotoList = new ArrayList<>();
                memberPhotoList = new ArrayList<>();
                // With photos, the strip and the "more" icon are shown and the area becomes
                // clickable to open the full photo screen; without photos, the empty text and the
                // add button are shown instead.
                if (myServiceDetail.getServicePhoto().size() > 0) {
                    emptyView.setVisibility(View.INVISIBLE);
                    imgAddPhoto.setVisibility(View.INVISIBLE);
                    recyPhotos.setVisibility(View.VISIBLE);
                    llPhotos.setClickable(true);
                    icMore.setVisibility(View.VISIBLE);
                    for (PhotoModel photo : myServiceDetail.getServicePhoto()) {
                        // Split by uploader type, then merged member-first. For example, types [1,
                        // 0, 1] give photoList [the "0" photo, first "1" photo, second "1" photo].
                        if (photo.getUType().equals("0"))
                            memberPhotoList.add(photo);
                        else
                            mangerhotoList.add(photo);
                    }
                    photoList.addAll(memberPhotoList);
                    photoList.addAll(mangerhotoList);
                    photoAdapter.setListPath(photoList);
                    photoAdapter.notifyDataSetChanged();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    imgAddPhoto.setVisibility(View.VISIBLE);
                    recyPhotos.setVisibility(View.INVISIBLE);
                    llPhotos.setClickable(false);
                    icMore.setVisibility(View.INVISIBLE);
                }
                tvCosttime.setText(myServiceDetail.getServiceOrder().getCostTime());
                // Masks the phone number: first three characters, four stars, then everything from
                // index 7. For "13812345678" this gives "138" + "****" + "5678" = "138****5678".
                // The code expects at least 7 characters.
                tvLinkPhone.setText(myServiceDetail.getServiceOrder().getLinkPhone().substring(0,3)+"****"+myServiceDetail.getServiceOrder().getLinkPhone().substring(7));
                tvLinkMan.setText(myServiceDetail.getServiceOrder().getLinkMan());
                tvServiceDate.setText(DateUtil.getShortTime(myServiceDetail.getServiceOrder().getReqDate()));
                tvOrderTime.setText(DateUtil.getShortTime(myServiceDetail.getServiceOrder().getCreateTime()));
                String remark = myServiceDetail.getServiceOrder().getRemark();
                // A null or empty remark shows placeholder text.
                tvRemark.setText(remark==null||remark.equals("")?"暂无":remark);
                //有管家时显示管家信息
                if (myServiceDetail.getAdviser() != null) {
                    String photoPath = myServiceDetail.getAdviser().getPhoto();
                    String Average = myServiceDetail.getAdviser().getScore();
                    Log.i("Average", Average);
                    // The adviser avatar is loaded only for a non-blank path; otherwise the view
                    // keeps whatever image it already had.
                    if (photoPath != null) {
                        if (photoPath.trim().length() > 0) {
                            PhotoUtil.setHeaderImg(MyServiceDetailActivity.this, ivHouseAdviserPhoto, photoPath);

                        }
                    }
                    houseadviserId = myServiceDetail.getAdviser().getId();
                    tvHouseAdviserName.setText(myServiceDetail.getAdviser().getName());
                    tvHouseAdviserStore.setText(myServiceDetail.getAdviser().getStoreName());
                    // An empty score shows placeholder text; otherwise the score gets a unit
                    // suffix.
                    tvHouseAdviserAverage.setText("".equals(Average) ? "暂无" : Average + "分");
                } else {
                    ivHouseAdviserPhoto.setImageResource(R.drawable.my_default);
                    tvHouseAdviserName.setText("暂无");
                    tvHouseAdviserStore.setText("暂无");
                    tvHouseAdviserAverage.setText("暂无");
                }

                tvOrderNum.setText(myServiceDetail.getServiceOrder().getId());
                tvServiceName.setText(myServiceDetail.getServiceOrder().getServiceName());
                tvServiceAddress.setText(myServiceDetail.getServiceOrder().getAddress());
                // bookDate and startTime are kept for the cancel flow in onClick and doCancel.
                bookDate = DateUtil.getMyFormatTime(myServiceDetail.getServiceOrder().getReqDate(), "yyyy/MM/dd HH:mm");
                startTime = myServiceDetail.getServiceOrder().getStartTime();
                String serviceExecSteps = myServiceDetail.getServiceOrder().getFlow();
                // Cleared first so that a reload through onNewIntent does not append to the
                // earlier order's steps.
                list.clear();
                try {
                    // The order's flow is a JSON array of objects, each with a "status"; one row
                    // is built per entry. A parse error is only printed and leaves the rows built
                    // so far.
                    JSONArray array = new JSONArray(serviceExecSteps);
                    for (int j = 0; j < array.length(); j++) {
                        HashMap<String, String> hm = new HashMap<String, String>();
                        JSONObject obj2 = array.getJSONObject(j);
                        String status = obj2.getString("status");
                        hm.put("status", status);//订单状态

                        // Each step looks up its time in the order logs. currentStep is set to the
                        // log count minus one. The scan stops at the first log whose tip equals
                        // the step's status, and the blanks written by earlier mismatches are
                        // overwritten by that match. Example: flow [A, B, C] with logs [A@t1,
                        // B@t2] gives rows A:t1, B:t2, C:"" and currentStep 1. With no logs, rows
                        // have no "time" key at all.
                        List<MyServiceDetail.ServiceOrderEntity.OrderLogsEntity> mOrderLogsEntitys = myServiceDetail.getServiceOrder().getOrderLogs();
                        if (mOrderLogsEntitys != null && mOrderLogsEntitys.size() > 0) {
                            adapter.currentStep = mOrderLogsEntitys.size() - 1;
                            // Step indexes larger than the log count get an empty time without a
                            // scan; for example, 2 logs and j=3 gives "".
                            if (mOrderLogsEntitys.size() >= j) {
                                for (int k = 0; k < mOrderLogsEntitys.size(); k++) {
                                    if (mOrderLogsEntitys.get(k).getExcuteTip().equals(status)) {
                                        hm.put("time", mOrderLogsEntitys.get(k).getCreateTime());//订单状态的时间
                                        break;
                                    } else hm.put("time", "");
                                }
                            } else
                                hm.put("time", "");
                        }
                        list.add(hm);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Applies only to lists of two or more rows, and only for grade code "03" or "04"
                // with an adviser id. The first row then takes the second row's time and the
                // highlighted step moves one further, for example from 1 to 2.
                if(!(list.size()<=1))
                {
                    LoginInfo mymessage= DataManager.getInstance().getLoginInfo();
                    String grade_code=mymessage.getGradeCode();
                    if((grade_code.equals("03")||grade_code.equals("04"))&& mymessage.getHouseadviserId()!=null)
                    {
                        list.get(0).put("time", list.get(1).get("time"));
                        adapter.currentStep+=1;
                    }

                }

                // Cancelled orders hide the share icon and disable the cancel button; other orders
                // re-enable both, since a reload may follow a previous state.
                String cancel = myServiceDetail.getServiceOrder().getIsCancel();//是否取消预约
                if (cancel.equals("1")) {//已取消
                    tvSetting.setVisibility(View.GONE);
                    btnCancel.setEnabled(false);
                    btnCancel.setText("已取消");
                    adapter.isCancel = true;
                } else {//未取消   已预约 已完成服务
                    tvSetting.setVisibility(View.VISIBLE);
                    btnCancel.setEnabled(true);
                    btnCancel.setText("取消预约");
                    adapter.isCancel = false;
                }
                // A cancelled order with no photos hides the photo area; with photos the strip
                // stays visible but cannot be opened.
                if (cancel.equals("1")) {
                    tvType.setText("已取消");
                    tvType.setBackgroundResource(R.mipmap.already_cancel);
                    if(photoList.size()==0||photoList==null)
                    {
                        llPhotos.setVisibility(View.GONE);
                    }else llPhotos.setClickable(false);
                } else {

                    tvSetting.setVisibility(View.VISIBLE);
                    llPhotos.setVisibility(View.VISIBLE);
                    String serviceStatus = myServiceDetail.getServiceOrder().getServeStatus();//服务状态
                    // serveStatus is a JSON object whose "status" selects the badge and sets type,
                    // which later goes to the photo screen: the finished-service value gives type
                    // "0", anything else gives "1". If parsing fails, type and the badge keep
                    // their previous values.
                    try {
                        JSONObject obj = new JSONObject(serviceStatus);
                        if (obj.getString("status").equals("完成服务")) {
                            tvType.setText("待评价");
                            type = "0";
                            tvType.setBackgroundResource(R.mipmap.bg_btn_service_wgreen);
                        } else {
                            tvType.setText("已预约");
                            tvType.setBackgroundResource(R.mipmap.bg_btn_service_yellow);
                            type = "1";
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An evaluated order overrides the badge chosen above, which is why this check
                    // comes after it.
                    String evaluate = myServiceDetail.getServiceOrder().getIsEvaluate();//是否已评价
                    if (evaluate.equals("1")) {
                        tvType.setBackgroundResource(R.mipmap.bg_btn_service_green);
                        tvType.setText("已评价");
                    }
                }
                // The ListView height is recomputed from its children after the data change, so
                // this call must come after notifyDataSetChanged.
                adapter.list.clear();
                adapter.list.addAll(list);
                adapter.notifyDataSetChanged();
                UtilList.setListViewHeightBasedOnChildren(lvServiceProgram);

            }
        });
    }

    @OnClick({R.id.ll_photos, R.id.btn_cancel, R.id.img_add_photo, R.id.tv_setting})
    public void onClick(View view) {
        // A second fast-click guard on top of the binder's debouncing listener; a click it rejects
        // does nothing.
        if (!OnClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.btn_cancel:
                    // Once startTime is set, the dialog is not shown, so the server is never asked
                    // to cancel.
                    if (startTime != null && startTime.trim().length() > 0) {
                        Utils.showShortToast(getApplicationContext(), "管家已出发，不可以取消服务了！");
                    } else
                        popupDialog();
                    break;
                case R.id.ll_photos:
                // Both the photo area and the add button open the photo screen with the loaded
                // detail and the type decided in initData.
                case R.id.img_add_photo:

                    //添加照片和查看更多
                        Intent intent = new Intent(this, ServicePhotosActivity.class);
                        intent.putExtra("from","myServiceDetail");
                        intent.putExtra("serviceDetail", serviceDetail);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    break;
                case R.id.tv_setting:
                    shareDialog();
                    break;
            }
        }
    }

    /**
     * Nothing happens unless the user confirms the app's share dialog; confirming initialises
     * ShareSDK and shows its one-key share UI.
     */
    public void shareDialog() {
        DialogManager.shareDialog(this, new DialogManager.OnClickListener() {
            @Override
            public void confirm() {
                ShareSDK.initSDK(MyServiceDetailActivity.this);
                OnekeyShare oks = new OnekeyShare();
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                // 设置为dialog模式
                oks.setDialogMode();
                // title标题
                oks.setTitle(title);
                // The title link and the shared link are both shareUrl+shareCode, so they are only
                // meaningful after initData has succeeded.
                oks.setTitleUrl(shareUrl+shareCode);
                // text是分享文本
                oks.setText(text);
                // imageUrl是图片的网络路径
                oks.setImageUrl(imageurl);

                // 分享链接
                oks.setUrl(shareUrl+shareCode);
                oks.setComment("http://share.example/home");
                oks.setSite(getString(R.string.app_name));
                oks.setSiteUrl("http://share.example/home");
                oks.setCallback(new PlatformActionListener() {

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        Utils.showShortToast(MyServiceDetailActivity.this, "分享失败"+throwable.toString());
                    }

                    // A completed share is reported to the server with member, order and service
                    // ids. Only a successful report shows the success toast; a failed one just
                    // closes the loader.
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                        showLoading();
                        Map<String,String> prames = new HashMap<String,String>();
                        prames.put("memberId", memeberId);
                        prames.put("serviceOrderId",oderId);
                        prames.put("serviceId", serviceId);
                        ServerManager.shareServiceOrld(prames, new AbsAPICallback<ResultResponse>() {

                            @Override
                            protected void onError(ApiException ex) {
                                closeLoading();
                            }

                            @Override
                            public void onNext(ResultResponse t) {
                                Utils.showShortToast(MyServiceDetailActivity.this, "分享成功");
                                closeLoading();
                            }
                        });


                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        Utils.showShortToast(MyServiceDetailActivity.this, "分享已取消");
                    }
                });

                oks.show(MyServiceDetailActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @SuppressWarnings("unused")
    private void share() {
    }

    /**
     * Builds the cancel-reason dialog. Choosing reason4 reveals a free-text field, and any other
     * choice hides it.
     */
    private void popupDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_cancle_service, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        dialog.setView(this.getLayoutInflater().inflate(R.layout.dialog_cancle_service, null));
        dialog.show();
        // The listeners below are wired on layout, which replaces the dialog's content after show;
        // the view passed to setView above is a separate inflation.
        dialog.getWindow().setContentView(layout);
        final LinearLayout lin_other = (LinearLayout) layout.findViewById(R.id.lin_other);
        final EditText et_other = (EditText) layout.findViewById(R.id.et_other);
        final RadioGroup rg = (RadioGroup) layout.findViewById(R.id.groups);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.reason4) {
                    lin_other.setVisibility(View.VISIBLE);
                } else {
                    lin_other.setVisibility(View.GONE);
                }
            }
        });
        // These are the dialog's own buttons found in layout, not the activity's field of the same
        // name.
        Button btnCancel = (Button) layout.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) layout.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: no choice (-1) asks for a reason; reason4 takes the trimmed
                // free text; any other choice takes the radio button's label. An empty result is
                // rejected, otherwise doCancel receives the dialog so it can dismiss it on
                // success.
                if (rg.getCheckedRadioButtonId() == -1) {
                    Utils.showShortToast(getApplicationContext(), "请选择取消原因");
                } else {
                    String cancelReason;
                    if (rg.getCheckedRadioButtonId() == R.id.reason4) {
                        cancelReason = et_other.getText().toString().trim();
                    } else {
                        RadioButton rb = (RadioButton) layout.findViewById(rg.getCheckedRadioButtonId());
                        cancelReason = rb.getText().toString();
                    }
                    if (cancelReason.trim().equals("")) {
                        Utils.showShortToast(getApplicationContext(), "取消原因不能为空");
                    } else {
                        doCancel(cancelReason, dialog);
                    }
                }
            }
        });
    }

    /**
     * Sends the cancellation, with "0" as the canceller code, the stored booking date, the
     * logged-in member id, the order id and the chosen reason. The adviser id is added only when
     * non-blank.
     */
    private void doCancel(String cancelReason, final Dialog mDialog) {
        //取消订单
        showLoading("加载中...");
        CancelService cancelService = new CancelService();
        cancelService.setCancelByWho("0");
        cancelService.setBookDate(bookDate);
        cancelService.setMemberId(DataManager.getInstance().getLoginInfo().getMemberId());
        cancelService.setServiceOrderId(oderId);
        cancelService.setCancelReason(cancelReason);
        if (houseadviserId != null && houseadviserId.trim().length() > 0)
            cancelService.setHouseAdviserId(houseadviserId);
        ServerManager.cancelService(cancelService, new AbsAPICallback<ResultResponse>() {
            @Override
            protected void onError(ApiException ex) {
                // On failure only the loader closes; the dialog stays open so the user can try
                // again.
                closeLoading();
            }

            @Override
            public void onNext(ResultResponse o) {
                closeLoading();
                Utils.showShortToast(MyServiceDetailActivity.this, "取消成功");
                mDialog.dismiss();
                getUserPoint();
                setResult(RESULT_OK);
                canceltime = System.currentTimeMillis();
                finish();
            }
        });
    }

    /**
     * Requests the logged-in member's points using the member id from the login info.
     */
    private void getUserPoint() {
        ServerManager.getUserPoint(DataManager.getInstance().getLoginInfo().getMemberId(), new AbsAPICallback<PointInfo>() {
            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onNext(PointInfo o) {

            }
        });
    }
}
