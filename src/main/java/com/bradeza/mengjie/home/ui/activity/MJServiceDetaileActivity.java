/*
 * Shows one service item with its banner, price, free-use note and stacked photos, and lets the
 * user set how many of it the cart should hold. initView takes the count from the cart entry with
 * the same serviceId, or else from the item. The plus and minus buttons change only the local
 * count. Confirm calls updateCart, which writes that count into the cart list inside
 * h5OrderParams, and the whole object goes back to the caller. Leaving any other way sets no
 * result, and the cart is not changed.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.model.MJServiceAllItems;
import com.bradeza.mengjie.home.model.ServerPhtot;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情 of one service item. MJAllserviceActivity passes "h5_order_params" with the tapped item
 * as its service and the cart as its service list (request code 1234). The screen shows the item
 * and lets the count in the cart be changed; "确定" returns the params with the updated cart as
 * "cartServers" and RESULT_OK.
 */
public class MJServiceDetaileActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivBanner;
    TextView tvName;
    TextView tvPrice;
    TextView tvFree;
    LinearLayout llPhotos;
    View ivRemove;
    View ivAdd;
    TextView tvNum;
    Button btnConfirm;

    /**
     * Comes from the intent; its service list is the cart, changed in place by updateCart and
     * returned whole on confirm.
     */
    H5OrderParams h5OrderParams;
    MJServiceAllItems service;
    /**
     * The count on screen; it goes into the cart only on confirm and never drops below 0 through
     * the minus button.
     */
    int num;

    @Override
    public int setLayout() {
        return R.layout.activity_mj_service_detail;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBanner = (ImageView) findViewById(R.id.iv_service_banner);
        tvName = (TextView) findViewById(R.id.tv_service_name);
        tvPrice = (TextView) findViewById(R.id.tv_service_price);
        tvFree = (TextView) findViewById(R.id.tv_service_free);
        llPhotos = (LinearLayout) findViewById(R.id.ll_service_photos);
        ivRemove = findViewById(R.id.iv_remove);
        ivAdd = findViewById(R.id.iv_add);
        tvNum = (TextView) findViewById(R.id.tv_num);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        tvTitle.setText("服务详情");

        h5OrderParams = getIntent().getParcelableExtra(MJAllserviceActivity.H5_ORDER_PARAMS);
        // The tapped item must be present, since its fields and serviceId are read without a null
        // check.
        service = h5OrderParams.getService();
        if (h5OrderParams.getServiceList() == null) {
            // An empty cart lets indexInCart loop over it and updateCart add to it.
            h5OrderParams.setServiceList(new ArrayList<MJServiceAllItems>());
        }
        // The count already in the cart, if the item is there.
        num = service.getNum();
        int index = indexInCart();
        if (index >= 0) {
            // If the item says 0 but the cart already holds the same serviceId with 2, the screen
            // starts at 2.
            num = h5OrderParams.getServiceList().get(index).getNum();
        }

        PhotoUtil.setNetworkImage(this, ivBanner, service.getServiceImage(), R.mipmap.default_large);
        tvName.setText(service.getServiceName());
        // A price of 88 with unit "次" shows "¥88/次"; without a unit it shows "¥88".
        tvPrice.setText("¥" + service.getPrice() + (service.getUnit() == null ? "" : "/" + service.getUnit()));
        // freeTimes -1 means the service is free; a positive count is what the member's rights
        // still cover.
        if ("-1".equals(service.getFreeTimes())) {
            tvFree.setText("免费");
        } else if (!"0".equals(service.getFreeTimes())) {
            tvFree.setText("剩余免费次数：" + service.getFreeTimes());
        } else {
            tvFree.setVisibility(View.GONE);
        }
        List<ServerPhtot> photos = service.getPhotos();
        if (photos != null) {
            // Each photo gets a full-width ImageView whose height follows the picture through
            // adjustViewBounds, stacked in list order.
            for (ServerPhtot photo : photos) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llPhotos.addView(imageView, lp);
                PhotoUtil.setNetworkImage(this, imageView, photo.getPath(), R.mipmap.default_large, false);
            }
        }
        tvNum.setText(String.valueOf(num));
    }

    @Override
    protected void setListener() {
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num > 0) {
                    num--;
                    tvNum.setText(String.valueOf(num));
                }
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied here.
                num++;
                tvNum.setText(String.valueOf(num));
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart is updated before the params are put into the result, so the caller
                // receives the new count.
                updateCart();
                Intent intent = new Intent();
                intent.putExtra("cartServers", h5OrderParams);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Index of this item in the cart, matched by serviceId, or -1.
     */
    private int indexInCart() {
        List<MJServiceAllItems> cart = h5OrderParams.getServiceList();
        for (int i = 0; i < cart.size(); i++) {
            // Items are matched by serviceId and not as objects, since the cart entries are
            // separate objects from service; the id must not be null.
            if (service.getServiceId().equals(cart.get(i).getServiceId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts the chosen count into the cart: a count of 0 takes the item out.
     */
    private void updateCart() {
        List<MJServiceAllItems> cart = h5OrderParams.getServiceList();
        int index = indexInCart();
        // With num 3 and the item not in the cart, service gets count 3 and is added at the end.
        // If it is already there, only that entry's count changes. With num 0, an entry that is in
        // the cart is removed, and a missing one is left out.
        if (num > 0) {
            if (index >= 0) {
                cart.get(index).setNum(num);
            } else {
                service.setNum(num);
                cart.add(service);
            }
        } else if (index >= 0) {
            cart.remove(index);
        }
    }
}
