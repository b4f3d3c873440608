/*
 * Shows a photo wall for one community service order, splitting the order's photos into member and
 * manager photos in two five-column grids. The order arrives as a parcelable "serviceDetail"
 * extra, and its id is used to request the photo details. The reply goes to setService, which
 * fills both adapters' lists and switches the tip and description views. setListener opens
 * ImageDetailsActivity with the tapped grid's list, the description text and the position. It
 * needs the adapters that initView creates, so it must run after initView.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.PhotoAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.PhotoManager;
import com.bradeza.mengjie.home.model.CommunityMemberServiceDetail;
import com.bradeza.mengjie.home.model.PhotoModel;
import com.bradeza.mengjie.home.model.PhotoWallDetail;
import com.bradeza.mengjie.home.ui.activity.ImageDetailsActivity;
import com.bradeza.mengjie.home.ui.view.SpacesItemDecoration;

import java.util.ArrayList;

public class ServicePhotoWall extends BaseActivity{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.product_number)
    TextView productNumber;
    @Bind(R.id.tv_product_cart)
    RelativeLayout tvProductCart;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.service_order_id)
    TextView serviceOrderId;
    @Bind(R.id.recy_member)
    RecyclerView recyMember;
    @Bind(R.id.tv_member_tips)
    TextView tvMemberTips;
    @Bind(R.id.btn_add_photo)
    Button btnAddPhoto;
    @Bind(R.id.recy_manager)
    RecyclerView recyManager;
    @Bind(R.id.manager_tips)
    TextView managerTips;
    @Bind(R.id.tv_subscribe_no)
    TextView tvSubscribeNo;
    @Bind(R.id.manager_describe)
    TextView managerDescribe;
    @Bind(R.id.btn_comp)
    Button btnComp;

    /**
     * Each RecyclerView gets its own layout manager, because one GridLayoutManager cannot be
     * attached to two lists at once.
     */
    GridLayoutManager gridLayoutManager, gridLayoutMemeber;
    PhotoAdapter memberAdapter, managerAdapter;
    CommunityMemberServiceDetail serviceDetail;
    /**
     * These lists are shared by setService and the click listeners. They stay null until
     * setService receives a non-null detail.
     */
    ArrayList<PhotoModel> memberModels;
    ArrayList<PhotoModel> mangerModels;
    PhotoWallDetail photoDetail;
    String orderId;

    @Override
    public int setLayout() {
        return R.layout.activity_service_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("照片墙");
        btnComp.setVisibility(View.GONE);
        btnAddPhoto.setVisibility(View.GONE);
        managerAdapter = new PhotoAdapter(this);
        memberAdapter = new PhotoAdapter(this);
        // getParcelableExtra returns null when the extra is missing, and the next line
        // dereferences it. Callers must therefore supply "serviceDetail" with an order set.
        serviceDetail = getIntent().getParcelableExtra("serviceDetail");
        orderId = serviceDetail.getOrder().getId();
        serviceOrderId.setText(orderId);
        // Both adapters already exist at this point, so the reply can be applied to them whenever
        // it arrives. The grids are attached to these adapters just below.
        getPhotoDetails();
        // Each grid has five columns. For example, seven photos lay out as one row of five and one
        // row of two.
        gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutMemeber = new GridLayoutManager(this, 5);
        // getDimensionPixelSize rounds to a whole pixel, while getDimensionPixelOffset truncates.
        // The same spacing and top values decorate both grids.
        int spacing = getResources().getDimensionPixelSize(R.dimen.add_photo_sapce);
        int top = getResources().getDimensionPixelOffset(R.dimen.add_photo_top);
        recyManager.addItemDecoration(new SpacesItemDecoration(spacing, spacing, top, top));
        recyManager.setLayoutManager(gridLayoutManager);
        recyManager.setAdapter(managerAdapter);

        recyMember.addItemDecoration(new SpacesItemDecoration(spacing, spacing, top, top));
        recyMember.setLayoutManager(gridLayoutMemeber);
        recyMember.setAdapter(memberAdapter);
    }

    public void getPhotoDetails() {
        photoDetail = new PhotoWallDetail();
        PhotoManager.getPhotoDetail(orderId, new AbsAPICallback<PhotoWallDetail>() {
            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onNext(PhotoWallDetail photoWallDetail) {
                // The reply is kept in photoDetail, then drawn on screen.
                photoDetail = photoWallDetail;
                setService(photoDetail);
            }
        });
    }

    /**
     * A null detail shows every empty-state tip and hides the description. Otherwise the
     * description is set first, then the photos are split by getUType. Photos whose type is
     * neither "0" nor "1" go into neither list.
     */
    public void setService(PhotoWallDetail photo) {
        if (photo == null) {
            managerTips.setVisibility(View.VISIBLE);
            tvMemberTips.setVisibility(View.VISIBLE);
            managerDescribe.setVisibility(View.GONE);
            tvSubscribeNo.setVisibility(View.VISIBLE);
        } else {
            String content = photo.getContent();
            // When content is empty or null, tvSubscribeNo is shown in place of the description,
            // so the description view keeps its layout text.
            if (TextUtils.isEmpty(content)) {
                tvSubscribeNo.setVisibility(View.VISIBLE);
                managerDescribe.setVisibility(View.GONE);
            } else {
                managerDescribe.setText(content);
                tvSubscribeNo.setVisibility(View.GONE);
                managerDescribe.setVisibility(View.VISIBLE);
            }
            memberModels = new ArrayList<>();
            mangerModels = new ArrayList<>();
            // "0" marks member photos, "1" marks manager photos
            if (photo.getPhotos().size() > 0) {
                for (PhotoModel photoModel : photo.getPhotos()) {
                    if (photoModel.getUType().equals("0")) {
                        memberModels.add(photoModel);
                    } else if (photoModel.getUType().equals("1")) {
                        mangerModels.add(photoModel);
                    }
                }
            } else {
                // With no photos at all, the method returns after the description step, leaving
                // the tips and adapters as they were.
                return;
            }
            // Each tip shows only when its own list is empty. For example, three type "0" photos
            // and none of type "1" hide the member tip and show the manager tip.
            if (memberModels.size() > 0) {
                tvMemberTips.setVisibility(View.GONE);
            } else {
                tvMemberTips.setVisibility(View.VISIBLE);
            }
            if (mangerModels.size() > 0) {
                managerTips.setVisibility(View.GONE);
            } else {
                managerTips.setVisibility(View.VISIBLE);
            }
            // The adapters get the new list objects and are told to redraw in full. The click
            // listeners read the same fields, so a tap sends the list currently shown.
            managerAdapter.setListPath(mangerModels);
            memberAdapter.setListPath(memberModels);
            managerAdapter.notifyDataSetChanged();
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both listeners pass the description's current text and the tapped position under "tag".
        // The text is whatever setService last set, or the layout's own text when no content
        // arrived.
        memberAdapter.setOnItemClickListener(new PhotoAdapter.OnPhototItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(ServicePhotoWall.this, ImageDetailsActivity.class);
                intent.putParcelableArrayListExtra("photoList", memberModels);
                intent.putExtra("serviceContent",managerDescribe.getText().toString());
                intent.putExtra("tag", position);
                startActivity(intent);
            }
        });
        managerAdapter.setOnItemClickListener(new PhotoAdapter.OnPhototItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(ServicePhotoWall.this, ImageDetailsActivity.class);
                intent.putExtra("serviceContent",managerDescribe.getText().toString());
                intent.putParcelableArrayListExtra("photoList", mangerModels);
                intent.putExtra("tag", position);
                startActivity(intent);
            }
        });
    }
}
