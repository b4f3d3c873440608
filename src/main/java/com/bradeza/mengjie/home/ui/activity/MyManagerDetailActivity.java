/*
 * Shows the user's store and, for grade codes "03" and "04", their assigned manager with up to
 * four photos and buttons to call or chat. initView reads the grade from the login info in
 * DataManager and fills the store rows from cached values. For those grades it also fills the
 * manager rows, sets up a horizontal photo list and requests fresh manager and photo data; for
 * other grades it hides the manager block and both buttons. Taps open the photo wall, store
 * change, manager change or chat screens, and results from the two change screens trigger a
 * reload.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyManagerDetailActivity extends BaseActivity {
    /**
     * These request codes tell the results apart in onActivityResult, and the permission code goes
     * with each CALL_PHONE request.
     */
    private static final int CHANGE_MANAGER = 1;
    public static final int CHANGE_STORE = 4;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2;
    @Bind(R.id.im_store_pic)
    EaseImageView imStorePic;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_store_point)
    TextView tvStorePoint;
    @Bind(R.id.tv_store_adres)
    TextView tvStoreAdres;
    @Bind(R.id.tv_change_store)
    TextView tvChangeStore;
    @Bind(R.id.im_manager_pic)
    EaseImageView imManagerPic;
    @Bind(R.id.tv_manager_name)
    TextView tvManagerName;
    @Bind(R.id.tv_manager_phone)
    TextView tvManagerPhone;
    @Bind(R.id.tv_lever)
    TextView tvLever;
    @Bind(R.id.tv_change_manager)
    TextView tvChangeManager;
    @Bind(R.id.rl_manager)
    RelativeLayout rlManager;
    @Bind(R.id.service_num)
    TextView serviceNum;
    @Bind(R.id.tv_server_point)
    TextView tvServerPoint;
    @Bind(R.id.recy_photoList)
    RecyclerView recyPhotoList;
    @Bind(R.id.rl_photos)
    RelativeLayout rlPhotos;
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.btn_sendMsg)
    Button btnSendMsg;
    @Bind(R.id.photos_tip)
    TextView photosTip;
    @Bind(R.id.to_photoWall)
    View toPhotoWall;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_my_managerall)
    RelativeLayout rlMyManagerall;
    @Bind(R.id.tv_photoWall)
    TextView tv_photoWall;
    /**
     * Created only in the "03"/"04" branch of initView; it stays null for every other grade.
     */
    private PhotoAdapter adapter;
    /**
     * Holds at most four photos taken from the photo-wall response and is shared with the adapter
     * through setListPath.
     */
    private ArrayList<PhotoModel> photoWallList = new ArrayList<>();
    /**
     * Read once in initView and checked again in onActivityResult to decide whether the manager
     * block applies.
     */
    String grade_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_manager_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        grade_code = DataManager.getInstance().getLoginInfo().getGradeCode();
        setStore();
        // Grades "03" and "04" get the manager view; every other grade gets the store-only view.
        if (grade_code.equals("03") || grade_code.equals("04")) {
            tvTitle.setText("我的管家");
            // The adapter has to exist before getManager and loadData run, because the photo
            // callback passes the list to it.
            adapter = new PhotoAdapter(this);
            getManager();
            loadData();
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            int top = getResources().getDimensionPixelOffset(R.dimen.photo_top);
            int left = getResources().getDimensionPixelOffset(R.dimen.photo_left);
            // photo_top is used for the first, third and fourth spacing arguments and photo_left
            // for the second.
            recyPhotoList.addItemDecoration(new SpacesItemDecoration(top, left, top, top));
            recyPhotoList.setLayoutManager(llm);
            recyPhotoList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            tvTitle.setText("我的门店");
            // Hiding the whole manager block and both buttons leaves only the store rows for other
            // grades.
            rlMyManagerall.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
            btnSendMsg.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.rl_photos, R.id.tv_change_store, R.id.tv_change_manager, R.id.btn_call, R.id.btn_sendMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_photos:
                Intent intent = new Intent(this, PhotoWallActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_change_store:
                Intent in = new Intent();
                in.setClass(this,WirteAddressActivity.class);
                // The address screen's result comes back under CHANGE_STORE.
                in.putExtra("type",5);
				in.putExtra("mode","mine");
                startActivityForResult(in, CHANGE_STORE);
                break;
            case R.id.tv_change_manager:
                Intent intent1 = new Intent(this, ChangeManagerActivity.class);
				intent1.putExtra("from", "changeManagerActivty");
				intent1.putExtra("mode","mine");
                // The result returns under CHANGE_MANAGER, which reloads both the photos and the
                // manager.
                startActivityForResult(intent1, CHANGE_MANAGER);
                break;
            case R.id.btn_call:
                callPhone();
                break;
            case R.id.btn_sendMsg:
                Intent intents = new Intent(
                        getApplicationContext(), ChatActivity.class);
                // The chat partner id comes from the stored "managerAccount" value, while the name
                // and picture come from the DataManager cache.
                intents.putExtra("hxId", Utils.getValue(this,"managerAccount"));
                intents.putExtra("managerName", DataManager.getInstance().getManagerName());
                intents.putExtra("managerPicture", DataManager.getInstance().getManagerPhoto());
                startActivity(intents);
                break;
            default:
                break;
        }

    }


    /**
     * The views are filled from cached DataManager values first, so something shows even when no
     * request is made. A request is sent only when the login info has an adviser id. On success
     * the MyHousAdviserInfo object itself is not read; loadData is called instead, and its
     * callback calls setManager again from the cache.
     */
    private void getManager() {
        String uid = DataManager.getInstance().getLoginInfo().getHouseadviserId();
        setManager();
        if (uid != null) {
            LoginManager.getHouseAdviser(uid, new AbsAPICallback<MyHousAdviserInfo>() {
                @Override
                protected void onError(ApiException ex) {
                    // The loading indicator is closed on both failure and success.
                    closeLoading();
                }

                @Override
                public void onNext(MyHousAdviserInfo myHousAdviserInfo) {
                    closeLoading();
                    loadData();
                }
            });
        }
    }

    private void setStore() {
        tvStoreName.setText(DataManager.getInstance().getStoreName());
        tvStoreAdres.setText(DataManager.getInstance().getStoreAddress());
    }

    /**
     * Only an exactly empty string shows the "暂无" placeholder; otherwise a suffix is added, so
     * "12" orders becomes "12次" and an average of "4.5" becomes "4.5分".
     */
    private void setManager() {
        tvManagerPhone.setText(DataManager.getInstance().getManagerMobile());
        tvLever.setText(DataManager.getInstance().getManagerLevel());
        String serviceNums = DataManager.getInstance().getManagerTotalOrders();
        serviceNum.setText("".equals(serviceNums) ? "暂无" : serviceNums + "次");
        String avg = DataManager.getInstance().getManagerScoreAvg();
        tvServerPoint.setText("".equals(avg) ? "暂无" : avg + "分");
        tvManagerName.setText(DataManager.getInstance().getManagerName());
        PhotoUtil.setHeaderImg(this, imManagerPic, DataManager.getInstance().getManagerPhoto());
    }

    /**
     * A call is placed only when CALL_PHONE is already granted at the moment of the tap. Both
     * other branches just request the permission, so after granting it the user has to tap again.
     * When a rationale should be shown, the permission is requested again with no explanation
     * shown.
     */
    public void callPhone() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // ACTION_CALL dials right away instead of opening the dialer, which is why the
            // permission check is needed. The number is the text currently shown in
            // tvManagerPhone.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvManagerPhone.getText()));
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }


    /**
     * The adviser id comes from the login info; when it is empty, the cached manager id from
     * DataManager is used instead. Photos are requested for that id, and the callback also
     * refreshes the manager rows.
     */
    public void loadData() {
        photoWallList.clear();
        String uId = DataManager.getInstance().getLoginInfo().getHouseadviserId();
        if (TextUtils.isEmpty(uId)) {
            uId = DataManager.getInstance().getManagerId();
        }
        PhotoManager.getPhotoList(uId, 1, "4", "1", "1",
                new AbsAPICallback<List<PhotoWall>>() {
                    @Override
                    public void onNext(List<PhotoWall> photoWalls) {
                        setManager();
                        // The list is cleared again inside the callback because more than one load
                        // can be in flight. For example, initView calls loadData directly and
                        // again through getManager's success, and clearing here stops each
                        // response from adding to the other's photos.
                        photoWallList.clear();
                        // show at most four photos
                        for (PhotoWall data : photoWalls) {
                            // A break in the inner loop leaves only that wall, so the same size
                            // check repeats for the outer loop. For walls with 3 and 5 photos, all
                            // 3 from the first and 1 from the second are taken, and then both
                            // loops stop.
                            for (PhotoModel pic : data.getPhotos()) {
                                photoWallList.add(pic);
                                if (photoWallList.size() == 4) {
                                    break;
                                }
                            }
                            if (photoWallList.size() == 4) {
                                break;
                            }
                        }


                        // INVISIBLE rather than GONE keeps the layout space, so the list and the
                        // "no photos" tip swap in place without moving the rows around them.
                        if (photoWallList.size() > 0) {
                            recyPhotoList.setVisibility(View.VISIBLE);
                            toPhotoWall.setVisibility(View.VISIBLE);
                            photosTip.setVisibility(View.INVISIBLE);
                        } else {
                            recyPhotoList.setVisibility(View.INVISIBLE);
                            toPhotoWall.setVisibility(View.INVISIBLE);
                            photosTip.setVisibility(View.VISIBLE);
                        }
                        adapter.setListPath(photoWallList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_MANAGER:
                loadData();
                getManager();
                break;
            case CHANGE_STORE:
                setStore();
                // Photos and the manager reload only for the grades that show them.
                if (grade_code.equals("03") || grade_code.equals("04")) {
                    loadData();
                    getManager();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void back(View view) {
        // RESULT_OK is always set before BaseActivity's back runs, so whichever screen opened this
        // one gets an OK result.
        setResult(RESULT_OK);
        super.back(view);
    }
}
