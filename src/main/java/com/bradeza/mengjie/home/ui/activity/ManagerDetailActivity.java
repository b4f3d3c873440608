/*
 * Shows a house adviser's profile and a short strip of their photo-wall pictures. initView first
 * fills the header from values cached in DataManager, then two requests refresh the screen.
 * getManager overwrites the profile texts through setManager, and loadData fetches photo walls and
 * gives at most four photos to the horizontal PhotoAdapter. Both the photo row and the
 * to_photoWall entry open PhotoWallActivity for a result, and its return runs loadData again.
 * Request errors are ignored, so whatever is already shown stays.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.PhotoAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.manager.PhotoManager;
import com.bradeza.mengjie.home.model.MyHousAdviserInfo;
import com.bradeza.mengjie.home.model.PhotoModel;
import com.bradeza.mengjie.home.model.PhotoWall;
import com.bradeza.mengjie.home.ui.view.SpacesItemDecoration;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class ManagerDetailActivity extends BaseActivity {


    /**
     * These fields are package-private because the generated ManagerDetailActivity$$ViewBinder
     * assigns them directly. Each id must exist in the inflated layout, or binding fails.
     */
    @Bind(R.id.iv_photo)
    EaseImageView ivPhoto;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.lmanager_info)
    RelativeLayout lmanagerInfo;
    @Bind(R.id.tv_qianming)
    TextView tvQianming;
    @Bind(R.id.re_qianming)
    RelativeLayout reQianming;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rl_photos)
    RelativeLayout rlPhotos;
    @Bind(R.id.StoreName)
    TextView StoreName;
    @Bind(R.id.tv_StoreName)
    TextView tvStoreName;
    @Bind(R.id.store)
    RelativeLayout store;
    @Bind(R.id.StoreAddres)
    TextView StoreAddres;
    @Bind(R.id.tv_StoreAddres)
    TextView tvStoreAddres;
    @Bind(R.id.addres)
    RelativeLayout addres;
    @Bind(R.id.add_time_iv)
    TextView addTimeIv;
    @Bind(R.id.tv_serviceNum)
    TextView tvServiceNum;
    @Bind(R.id.rl_allservice)
    RelativeLayout rlAllservice;
    @Bind(R.id.Average)
    TextView Average;
    @Bind(R.id.tv_Average)
    TextView tvAverage;
    @Bind(R.id.rl_Average)
    RelativeLayout rlAverage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.to_photoWall)
    View toPhotoWall;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.tv_lv)
    TextView tvLv;


    /**
     * Created in initData and used by loadData's callback, so initData has to run before loadData.
     */
    private PhotoAdapter adapter;

    /**
     * Request code shared by both launches of PhotoWallActivity and matched again in
     * onActivityResult.
     */
    private static final int PHOTO_WALL = 3;

    /**
     * Holds the preview photos handed to adapter; it is cleared before each reload so photos from
     * an earlier response are not kept.
     */
    private ArrayList<PhotoModel> photoWallList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_manager_detail;
    }

    /**
     * The order matters: initData creates adapter and writes the cached texts, and the responses
     * from getManager and loadData then write to the same views.
     */
    @Override
    protected void initView() {
        super.initView();
        getManager();
        initData();
        loadData();
    }

    /**
     * Fetches the profile using the logged-in user's house adviser id. Success replaces the cached
     * texts; an error is swallowed with no message or retry, leaving what initData set.
     */
    private void getManager() {
        LoginManager.getHouseAdviser(DataManager.getInstance().getLoginInfo().getHouseadviserId(), new AbsAPICallback<MyHousAdviserInfo>() {

            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onNext(MyHousAdviserInfo myHousAdviserInfo) {
                setManager(myHousAdviserInfo);
            }
        });
    }


    /**
     * Shows DataManager's cached manager fields at once, so the screen is filled before the
     * network profile arrives. The signature (tvQianming) is only set later, by setManager.
     */
    public void initData() {
        tvTitle.setText("管家详情");

        adapter = new PhotoAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both spacings are read from dimension resources as pixel offsets. The top value is
        // passed again for the last two arguments of SpacesItemDecoration.
        int top = getResources().getDimensionPixelOffset(R.dimen.photo_top);
        int left = getResources().getDimensionPixelOffset(R.dimen.photo_left);
        recyclerView.addItemDecoration(new SpacesItemDecoration(top, left, top, top));
        recyclerView.setLayoutManager(llm);
        // The tapped position is not used: any photo opens the whole wall, exactly as the
        // to_photoWall entry does.
        adapter.setOnItemClickListener(new PhotoAdapter.OnPhototItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ManagerDetailActivity.this, PhotoWallActivity.class);
                startActivityForResult(intent, PHOTO_WALL);
            }
        });


        tvName.setText(DataManager.getInstance().getManagerName());
        tvPhone.setText(DataManager.getInstance().getManagerMobile());
        tvAverage.setText(DataManager.getInstance().getManagerScoreAvg());
        tvStoreAddres.setText(DataManager.getInstance().getStoreAddress());
        tvLv.setText(DataManager.getInstance().getManagerLevel());
        tvServiceNum.setText(DataManager.getInstance().getManagerTotalOrders());
        tvStoreName.setText(DataManager.getInstance().getStoreName());

        PhotoUtil.setHeaderImg(this, ivPhoto, DataManager.getInstance().getManagerPhoto());

    }

    /**
     * Maps the adviser response onto the header. Signature, order total and average score are read
     * from the nested getHouseAdviserInfo object.
     */
    private void setManager(MyHousAdviserInfo myHousAdviserInfo) {
        tvName.setText(myHousAdviserInfo.getName());
        tvPhone.setText(myHousAdviserInfo.getPhone());
        tvQianming.setText(myHousAdviserInfo.getHouseAdviserInfo().getSignature());
        tvStoreName.setText(myHousAdviserInfo.getStoreName());
        tvStoreAddres.setText(myHousAdviserInfo.getAddress());
        String serviceNum = myHousAdviserInfo.getHouseAdviserInfo().getTotalOrders();
        // An empty count shows a bare 0 with no unit; otherwise the unit is appended, so "12"
        // becomes "12次".
        tvServiceNum.setText("".equals(serviceNum) ? "0" : serviceNum + "次");
        String avg = myHousAdviserInfo.getHouseAdviserInfo().getScoreAvg();
        tvLv.setText(myHousAdviserInfo.getHouselevel());
        // The average follows the same rule: "" shows 0 and "4.5" shows "4.5分".
        tvAverage.setText("".equals(avg) ? "0" : avg + "分");
        PhotoUtil.setHeaderImg(this, ivPhoto, myHousAdviserInfo.getSaiesPhotoPath());
    }

    /**
     * Only to_photoWall reaches this method, through the binder's click listener; any other id
     * falls through the switch.
     */
    @OnClick({R.id.to_photoWall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_photoWall:
                Intent intent = new Intent(this, PhotoWallActivity.class);
                startActivityForResult(intent, PHOTO_WALL);
                break;
        }
    }

    /**
     * Requests page 1 of the adviser's photo walls with a page size of 3 and fixed ordering
     * arguments. The preview is then filled from the first photos across those walls.
     */
    public void loadData() {
        photoWallList.clear();
        int curPage = 1;
        String perPageSum = "3";
        String orderBy = "1";
        String orderDesc = "1";
        String uId = DataManager.getInstance().getLoginInfo().getHouseadviserId();
        PhotoManager.getPhotoList(uId, curPage, perPageSum, orderBy, orderDesc, new AbsAPICallback<List<PhotoWall>>() {

            @Override
            public void onNext(List<PhotoWall> photoWalls) {
                // Cleared again inside the callback so that each response rebuilds the list from
                // empty.
                photoWallList.clear();

                // The row is hidden only when no wall comes back; walls that hold no photos leave
                // it visible with an empty strip.
                if (photoWalls.size() == 0) {
                    rlPhotos.setVisibility(View.GONE);
                } else {
                    rlPhotos.setVisibility(View.VISIBLE);
                }
                // Preview shows at most four photos
                for (PhotoWall photoWall : photoWalls) {
                    // Flattens photos wall by wall. For example, walls of 3 and 2 photos give all
                    // 3 from the first plus 1 from the second; the inner break and the outer check
                    // then both stop at 4.
                    for (PhotoModel pic : photoWall.getPhotos()) {
                        photoWallList.add(pic);
                        if (photoWallList.size() == 4) {
                            break;
                        }
                    }
                    if (photoWallList.size() == 4) {
                        break;
                    }
                }
                // Gives the capped list to the adapter even when it is empty, replacing what was
                // shown before.
                adapter.setListPath(photoWallList);

            }

            @Override
            protected void onError(ApiException ex) {
            }
        });
    }


    /**
     * Any return from PhotoWallActivity reloads the preview, whatever resultCode is, cancel
     * included.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_WALL:
                photoWallList.clear();
                loadData();
                break;
        }
    }
}
