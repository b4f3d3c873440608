/*
 * Shows one cash coupon and lets the logged-in member claim it. initView reads couponTypeId and
 * groupId from the intent and requests the coupon's details. Those details fill in the validity
 * range and the amount, plus a name and background chosen by the coupon's use rank. The claim
 * button calls receiveCoupon, which sends the same two values with the member id.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CartManager;
import com.bradeza.mengjie.home.model.CouponDetialModle;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.requestBody.RecieveCouponRequest;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.Utils;

/**
 * 领取现金券
 */

public class ReceiveCoupon extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.valid_time)
    TextView validTime;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.coupon_bg)
    RelativeLayout couponBg;
    @Bind(R.id.btn_receive_coupon)
    Button btnReceiveCoupon;
    @Bind(R.id.name_type)
    TextView nameType;
    /**
     * Both come from intent extras in initView and are reused by receiveCoupon; either is null if
     * its extra was absent.
     */
    String couponTypeId;
    String groupId;

    @Override
    public int setLayout() {
        return R.layout.activity_receive_coupon;

    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("领取现金券");
        couponTypeId = getIntent().getStringExtra("couponTypeId");
        groupId = getIntent().getStringExtra("groupId");
        getCouponDetails();
    }

    /**
     * A failed lookup is ignored, leaving the layout's own texts and background in place.
     */
    public void getCouponDetails() {
        CartManager.getCouponDetail(couponTypeId, new AbsAPICallback<CouponDetialModle>() {
            @Override
            protected void onError(ApiException ex) {
            }

            @Override
            public void onNext(CouponDetialModle coupon) {
                String type = coupon.getUseRank();
                String start = coupon.getUseStartTime();
                String end = coupon.getUseEndTime();
                // Both times are reformatted with the DateUtil.valid_time pattern and shown joined
                // as start-end.
                String startTime = DateUtil.getMyFormatTime(start, DateUtil.valid_time);
                String endTime = DateUtil.getMyFormatTime(end, DateUtil.valid_time);
                validTime.setText(startTime + "-" + endTime);
                // For example, money 20 is shown as 20元券.
                tvDistance.setText(coupon.getMoney() + "元券");
                // Use rank 1 is the mall coupon, 3 the general one and 0 the service one. Any
                // other value leaves name, nameType and background unchanged. Ranks 1 and 0 share
                // the mall background.
                if (type.equals("1")) {// 商城
                    name.setText("商城现金券");
                    nameType.setText("");
                    couponBg.setBackgroundResource(R.mipmap.ic_mall_coupon);
                }
                if (type.equals("3")) {// 通用
                    name.setText("优惠券");
                    nameType.setText("全场通用");
                    couponBg.setBackgroundResource(R.mipmap.ic_all_coupon);
                }
                if (type.equals("0")) {// 服务
                    nameType.setText("服务体验券");
                    name.setText("除螨除湿券");
                    couponBg.setBackgroundResource(R.mipmap.ic_mall_coupon);
                }
            }
        });
    }

    /**
     * The request carries couponTypeId, the member id and groupId, read from the extras in
     * initView. Both success and failure show a toast.
     */
    public void receiveCoupon() {
        String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        RecieveCouponRequest couponRequest = new RecieveCouponRequest();
        couponRequest.setCouponType(couponTypeId);
        couponRequest.setuId(memberId);
        couponRequest.setGroupId(groupId);
        // Claiming does not refresh the displayed details; the user only gets a toast.
        CartManager.receiveCoupon(couponRequest, new AbsAPICallback<ResultResponse>() {
            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(ReceiveCoupon.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(ResultResponse resultResponse) {
                Utils.showShortToast(ReceiveCoupon.this,"领取成功，可进入优惠券列表查看");
            }
        });
    }

    /**
     * Only the claim button is routed here, through the binder's click listener.
     */
    @OnClick(R.id.btn_receive_coupon)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_receive_coupon:
                receiveCoupon();
        }
    }
}
