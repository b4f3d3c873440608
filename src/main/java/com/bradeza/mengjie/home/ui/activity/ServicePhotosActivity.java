/*
 * Shows the member and manager photos of one service order and, in add mode, lets the member pick
 * more photos and upload them. initView reads the launch extras, sets up two five-column grids and
 * requests the order's photo detail, which setService splits into member and manager lists. Member
 * photos live in two lists: memberOldList holds photos from the server and memberNewPhoto holds
 * photos picked locally. After each camera, album or delete result, memberPhotoList is rebuilt as
 * the old photos followed by the new ones. On completion, new photo paths go through
 * ImageRotationRunnable, and its handler message triggers postPhoto.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.PhotoAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.manager.PhotoManager;
import com.bradeza.mengjie.home.model.MyServiceDetail;
import com.bradeza.mengjie.home.model.PhotoModel;
import com.bradeza.mengjie.home.model.PhotoWall;
import com.bradeza.mengjie.home.model.PhotoWallDetail;
import com.bradeza.mengjie.home.model.ServerPhtot;
import com.bradeza.mengjie.home.ui.view.SpacesItemDecoration;
import com.bradeza.mengjie.home.utils.ImageRotationRunnable;
import com.bradeza.mengjie.home.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.RequestBody;

public class ServicePhotosActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.service_order_id)
    TextView serviceOrderId;
    @Bind(R.id.recy_member)
    RecyclerView recyMemeber;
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
     * These are request codes for runtime permission prompts, matched again in
     * onRequestPermissionsResult. They are separate from the startActivityForResult codes below,
     * so STORAGE and DELETE_PHOTO both being 3 does not clash.
     */
    private final int CAMERA = 2;
    private final int STORAGE = 3;

    /**
     * Target file of the current camera capture. createFile sets it before the camera starts, and
     * setPic reads it when the camera returns.
     */
    private File photoFile;
    private static final int PICK_FROM_CAMERA = 1;
    private static final int START_ALBUM_REQUESTCODE = 4;
    private static final int DELETE_PHOTO = 3;
    private static final String CAMERA_DIR = "/dcim/";
    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";
    private static final String albumName = "CameraSample";
    private GridLayoutManager gridLayoutManager, gridLayoutMemeber;
    String memberId;
    String orderId;
    String type;
    String from;
    String serviceName;
    String serviceId;
    String wallId;
    PhotoWallDetail photoDetail;
    /**
     * memberPhotoList is what the member grid shows. memberNewPhoto holds local file paths that
     * are not yet uploaded, and only these are sent when btn_comp is pressed.
     */
    ArrayList<PhotoModel> memberPhotoList, managerPhotoList, memberNewPhoto;
    ArrayList<PhotoModel> memberOldList;    //得到详情后的未删除的旧照片
    PhotoWall photoWall;
    MyServiceDetail serviceDetail;
    PhotoAdapter memberPhotoAdapter, managerPhotoAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_service_photo;
    }

    @Override
    protected void initView() {
        super.initView();

        photoDetail = new PhotoWallDetail();
        from = getIntent().getStringExtra("from");//服务单照片 myServiceDetail/serviceComment  添加照片 PhotoWall
        type = getIntent().getStringExtra("type");    //0 服务单 1是添加
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        // from must be present as an extra. The two service-order entry points read order data
        // from a parcelable MyServiceDetail. PhotoWall also supplies a wallId, which postPhoto
        // later sends as albumId.
        if (from.equals("myServiceDetail") || from.equals("serviceComment")) {
            //服务单照片
            serviceDetail = getIntent().getParcelableExtra("serviceDetail");
            orderId = serviceDetail.getServiceOrder().getId();
            serviceId = serviceDetail.getServiceOrder().getServiceId();
            serviceName = serviceDetail.getServiceOrder().getServiceName();
        } else if (from.equals("PhotoWall")) {
            //添加照片 //适配 type=1 ，type=0 的时候没按钮
            photoWall = getIntent().getParcelableExtra("photoWall");
            orderId = photoWall.getServiceOrderId();
            serviceId = photoWall.getServiceId();
            serviceName = photoWall.getServiceName();
            wallId = photoWall.getPhotoWallId();
        }
        // Mode "0" hides all three buttons and leaves a read-only view. In mode "1", btnComplete
        // keeps its layout state until setService or an activity result finds member photos to
        // delete.
        if (type.equals("0")) {
            tvTitle.setText("服务单照片");
            btnComp.setVisibility(View.GONE);
            btnAddPhoto.setVisibility(View.GONE);
            btnComplete.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            tvTitle.setText("添加照片");
            btnComp.setVisibility(View.VISIBLE);
            btnAddPhoto.setVisibility(View.VISIBLE);
        }
        serviceOrderId.setText("服务单号：" + orderId);
        memberPhotoList = new ArrayList<>();
        memberOldList = new ArrayList<>();
        memberNewPhoto = new ArrayList<>();
        managerPhotoList = new ArrayList<>();

        // The adapters are created before getPhotoDetails is called, so setService always has them
        // to fill.
        memberPhotoAdapter = new PhotoAdapter(this);
        managerPhotoAdapter = new PhotoAdapter(this);

        getPhotoDetails();

        // Both grids show five photos per row with the same spacing. Each RecyclerView needs its
        // own GridLayoutManager, because one layout manager cannot be attached to two views.
        gridLayoutManager = new GridLayoutManager(ServicePhotosActivity.this, 5);
        gridLayoutMemeber = new GridLayoutManager(ServicePhotosActivity.this, 5);
        int space = getResources().getDimensionPixelSize(R.dimen.add_photo_sapce);
        int spaceTop = getResources().getDimensionPixelOffset(R.dimen.add_photo_top);
        recyManager.addItemDecoration(new SpacesItemDecoration(space, space, spaceTop, spaceTop));
        recyManager.setLayoutManager(gridLayoutManager);
        recyManager.setAdapter(managerPhotoAdapter);

        recyMemeber.addItemDecoration(new SpacesItemDecoration(space, space, spaceTop, spaceTop));
        recyMemeber.setLayoutManager(gridLayoutMemeber);
        recyMemeber.setAdapter(memberPhotoAdapter);
    }

    /**
     * Splits the server's photos by uploader type: uType "0" goes to memberOldList and any other
     * value goes to managerPhotoList. For example, photos with types 0, 1, 0 give two member
     * photos and one manager photo. A wallId from the detail replaces the one taken from the
     * launch extras.
     */
    public void setService(PhotoWallDetail data) {
        // A null detail or an empty photo list shows every empty-state hint and skips the split,
        // so memberOldList and managerPhotoList keep what they held.
        if (data == null || data.getPhotos().size() == 0) {
            //店员照片没有
            tvMemberTips.setVisibility(View.VISIBLE);
            managerTips.setVisibility(View.VISIBLE);
            managerDescribe.setVisibility(View.GONE);
            tvSubscribeNo.setVisibility(View.VISIBLE);
        } else {
            wallId = data.getWallId();
            for (PhotoModel model : data.getPhotos()) {
                if (model.getUType().equals("0")) {
                    memberOldList.add(model);
                } else {
                    managerPhotoList.add(model);
                }
            }
            // managerDescribe shows the service content when there is any. Otherwise tvSubscribeNo
            // is shown in its place, so exactly one of the two is visible.
            if (TextUtils.isEmpty(data.getContent())) {
                managerDescribe.setVisibility(View.GONE);
                tvSubscribeNo.setVisibility(View.VISIBLE);
            } else {
                managerDescribe.setText(data.getContent());
                managerDescribe.setVisibility(View.VISIBLE);
                tvSubscribeNo.setVisibility(View.GONE);
            }
        }
        //店员照片
        memberPhotoList.addAll(memberOldList);
        // The old photos are appended to memberPhotoList here rather than replacing its contents.
        // When member photos exist in mode "1", btnComplete becomes the entry point to the delete
        // screen.
        if (memberPhotoList.size() == 0 || memberPhotoList == null) {
            //店员照片没有
            tvMemberTips.setVisibility(View.VISIBLE);
        } else {
            if (type.equals("1")) {
                btnComplete.setVisibility(View.VISIBLE);
                btnComplete.setText("删除");
            }
            memberPhotoAdapter.setListPath(memberPhotoList);
            memberPhotoAdapter.notifyDataSetChanged();
        }

        if (managerPhotoList.size() == 0 || managerPhotoList == null) {
            managerTips.setVisibility(View.VISIBLE);
        } else {
            managerPhotoAdapter.setListPath(managerPhotoList);
            managerPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the target file first and hands its Uri to the camera through EXTRA_OUTPUT, so the
     * image is written there and setPic can read photoFile afterwards. If the file cannot be
     * created, the camera is not started.
     */
    private void startCapture() {
        try {
            photoFile = createFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = Uri.fromFile(photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, PICK_FROM_CAMERA);
    }

    private void startAlbum() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // max select image amount
        int selectMaxSize = 9 - memberOldList.size();
        // The picker limit leaves room next to the server photos. With 3 kept server photos, up to
        // 6 can be chosen. Earlier new photos count only through the preselection below.
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, selectMaxSize);
        // select mode (MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // default select images (support array list)
        if (memberNewPhoto != null && memberNewPhoto.size() > 0) {
            ArrayList<String> path = new ArrayList<>();
            for (PhotoModel m : memberNewPhoto) {
                path.add(m.getPath());
            }
            intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, path);
        }
        startActivityForResult(intent, START_ALBUM_REQUESTCODE);

    }

    /**
     * Both choices follow the same steps. If Android asks for a rationale, the permission is
     * requested again at once. Otherwise a granted permission starts the camera or album directly,
     * and a missing one is requested; onRequestPermissionsResult starts the action once it is
     * granted. The album requires WRITE_EXTERNAL_STORAGE.
     */
    public void showDialog() {
        DialogManager.chooseDialog(this, new DialogManager.OnChooseClick() {
            @Override
            public void takePhoto() {
                if (ActivityCompat.shouldShowRequestPermissionRationale(ServicePhotosActivity.this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(ServicePhotosActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA);
                } else {
                    //具有拍照权限，直接调用相机
                    if (ContextCompat.checkSelfPermission(ServicePhotosActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startCapture();
                    } else {
                        ActivityCompat.requestPermissions(ServicePhotosActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA);
                    }
                }
            }

            @Override
            public void choosePhoto() {
                if (ActivityCompat.shouldShowRequestPermissionRationale(ServicePhotosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(ServicePhotosActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE);
                } else {
                    //具有存储权限，直接打开相册
                    if (ContextCompat.checkSelfPermission(ServicePhotosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        startAlbum();
                    } else {
                        ActivityCompat.requestPermissions(ServicePhotosActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera, picker or delete screen leaves every
        // list unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PICK_FROM_CAMERA:
                        // The image is already in photoFile, so setPic reads from that file and
                        // not from the returned intent.
                        setPic();
                        break;
                    case START_ALBUM_REQUESTCODE:
                        // The picker returns the full new selection, including any preselected
                        // paths that were kept. memberNewPhoto is rebuilt from it, and server
                        // photos in memberOldList are untouched.
                        memberNewPhoto.clear();
                        List<String> photospath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                        for (String picPath : photospath) {
                            PhotoModel model = new PhotoModel(picPath);
                            memberNewPhoto.add(model);
                        }
                        memberPhotoList.clear();
                        memberPhotoList.addAll(memberOldList);
                        memberPhotoList.addAll(memberNewPhoto);
                        if (memberPhotoList.size() > 0) {
                            tvMemberTips.setVisibility(View.GONE);
                            if (type.equals("1")) {
                                btnComplete.setVisibility(View.VISIBLE);
                                btnComplete.setText("删除");
                            }
                        } else {
                            tvMemberTips.setVisibility(View.VISIBLE);
                            btnComplete.setVisibility(View.GONE);
                        }
                        memberPhotoAdapter.setListPath(memberPhotoList);
                        break;
                    case DELETE_PHOTO:
                        // The delete screen returns the photos that survived. A photo with a
                        // photoId is already on the server and goes back to memberOldList. A photo
                        // without one is a local path and is recreated as a new photo. For
                        // example, returning [server A, local B] keeps A as old and B as new, so
                        // only B is uploaded on completion.
                        List<PhotoModel> photoList = data.getParcelableArrayListExtra("photoList");
                        memberPhotoList.clear();
                        memberOldList.clear();
                        memberNewPhoto.clear();
                        for (PhotoModel m : photoList) {
                            if (!TextUtils.isEmpty(m.getPhotoId())) {
                                memberOldList.add(m);
                            } else {
                                PhotoModel model = new PhotoModel(m.getPath());
                                memberNewPhoto.add(model);
                            }
                        }
                        memberPhotoList.addAll(memberOldList);
                        memberPhotoList.addAll(memberNewPhoto);
                        if (memberPhotoList.size() > 0) {
                            tvMemberTips.setVisibility(View.GONE);
                        } else {
                            btnComplete.setVisibility(View.GONE);
                            tvMemberTips.setVisibility(View.VISIBLE);
                        }
                        memberPhotoAdapter.setListPath(memberPhotoList);
                        memberPhotoAdapter.notifyDataSetChanged();
                        break;
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because each request asks for a single permission. A
        // denial does nothing, and the request code decides between camera and album.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == CAMERA) {
                startCapture();
            } else if (requestCode == STORAGE) {
                startAlbum();
            }
        }
    }

    @OnClick({R.id.btn_add_photo, R.id.btn_comp, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_photo:
                // Adding is blocked only at exactly 9 member photos, the same total that the
                // album's selection limit is built from.
                if (memberPhotoList.size() == 9) {
                    Utils.showShortToast(this, "照片数量达到上限，不可继续添加照片哦");
                } else {
                    showDialog();
                }
                break;
            case R.id.btn_comp:
                //完成
                //先限制上传的照片数不能超过9张
                if (memberPhotoList.size() > 9) {
                    Utils.showShortToast(this, "照片数量达到上限，不可继续添加照片哦");
                } else {
                    showLoading();
                    ArrayList<String> listpath = new ArrayList<>();
                    // Uploading starts only when there are new photos. Their paths go to
                    // ImageRotationRunnable along with handler, and postPhoto runs when its
                    // message arrives. The loading indicator stays until the upload callback
                    // closes it.
                    if (memberNewPhoto.size() > 0) {
                        for (PhotoModel m : memberNewPhoto) {
                            listpath.add(m.getPath());
                        }
                        new ImageRotationRunnable(handler, listpath).start();
                    } else {
                        // With nothing new to upload, completion just leaves. myServiceDetail
                        // reopens the order screen with its id, PhotoWall reopens the wall, and
                        // serviceComment only finishes.
                        closeLoading();
                        if (from.equals("myServiceDetail")) {
                            Intent it = new Intent(ServicePhotosActivity.this, MyServiceDetailActivity.class);
                            it.putExtra("oderId", orderId);
                            startActivity(it);
                        } else if (from.equals("PhotoWall")) {
                            Intent it = new Intent(ServicePhotosActivity.this, PhotoWallActivity.class);
                            startActivity(it);
                        }
                        finish();
                    }
                }
                break;
            case R.id.btn_complete:
                //删除
                Intent intent = new Intent(ServicePhotosActivity.this, DeletePhotoActivity.class);
                // The delete screen receives the whole member list, old and new photos alike. Its
                // answer comes back as DELETE_PHOTO in onActivityResult.
                intent.putExtra("photoList", memberPhotoList);
                intent.putExtra("from", "servicePhotos");
                startActivityForResult(intent, DELETE_PHOTO);
                break;
        }
    }

    /**
     * The handler is created as a field with the no-argument constructor, so it uses the looper of
     * the thread building the activity, which is the main thread. That lets postPhoto touch views.
     * It reacts only to messages with what 0 that carry a "files" string list in their data.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ArrayList<String> files = msg.getData().getStringArrayList("files");
                    postPhoto(files);
                    break;
            }
        }
    };

    // 将拍摄的照片加入列表
    private void setPic() {
        // Each capture is appended to the new photos, then the shown list is rebuilt as the old
        // photos plus the new ones.
        memberNewPhoto.add(new PhotoModel(photoFile.getAbsolutePath()));
        memberPhotoList.clear();
        memberPhotoList.addAll(memberOldList);
        memberPhotoList.addAll(memberNewPhoto);

        memberPhotoAdapter.setListPath(memberPhotoList);
        memberPhotoAdapter.notifyDataSetChanged();
        if (memberPhotoList.size() > 0) {
            tvMemberTips.setVisibility(View.GONE);
            if (type.equals("1")) {
                btnComplete.setVisibility(View.VISIBLE);
                btnComplete.setText("删除");
            }
        } else {
            tvMemberTips.setVisibility(View.VISIBLE);
            btnComplete.setVisibility(View.GONE);
        }
    }

    private File createFile() throws IOException {
        // photoFile is cleared first, so a failed call leaves it null. The name is IMG_, the
        // current milliseconds and an underscore; File.createTempFile then adds a random part and
        // .jpg, for example IMG_123_4567.jpg.
        photoFile = null;
        String timeStamp = System.currentTimeMillis() + "";
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
        File pictureFile = File.createTempFile(imageFileName, JPEG_FILE_SUFFIX, getPhotoDir());
        photoFile = pictureFile;
        return photoFile;
    }

    // 获取存储图片的相机的路径
    private File getPhotoDir() {
        // Returns CameraSample under the public Pictures directory. It returns null when storage
        // is not mounted, or when the folder can neither be created nor found. mkdirs returns
        // false for a folder that already exists, hence the exists check. A null result makes
        // File.createTempFile fall back to the default temporary directory.
        File storDirPublic = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storDirPublic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
            if (storDirPublic != null) {
                if (!storDirPublic.mkdirs()) {
                    if (!storDirPublic.exists()) {
                        storDirPublic = null;
                    }
                }
            }
        } else {
            Log.v(getString(R.string.app_name), "External storage is not mounted READ/WRITE.");
        }
        return storDirPublic;
    }

    //调接口
    private void postPhoto(ArrayList<String> paths) {
        // LinkedHashMap keeps the file entries ahead of the text fields, in insertion order. Each
        // file key is the part name photos followed by a filename clause built from the file's
        // name. Two paths with the same file name produce the same key, and only the later file
        // stays.
        Map<String, RequestBody> params = new LinkedHashMap<>();
        for (String p : paths) {
            File file = new File(p);
            params.put("photos\"; filename=\"" + file.getName(), Utils.toRequestBody(file));
        }
        params.put("uId", Utils.toRequestBody(memberId));
        // uType "0" is the same value that setService reads as a member photo.
        params.put("uType", Utils.toRequestBody("0"));
        params.put("serviceId", Utils.toRequestBody(serviceId));
        params.put("serviceName", Utils.toRequestBody(serviceName));
        params.put("serviceOrderId", Utils.toRequestBody(orderId));
        // albumId is sent only when a wall id is known, either from the PhotoWall extras or from
        // the loaded detail. Otherwise the field is left out.
        if (wallId != null && !wallId.equals("")) {
            params.put("albumId", Utils.toRequestBody(wallId));
        }
        PhotoManager.postPhotos(params, new AbsAPICallback<ArrayList<ServerPhtot>>() {

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(ServicePhotosActivity.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(ArrayList<ServerPhtot> model) {
                closeLoading();
                Utils.showShortToast(ServicePhotosActivity.this, "照片保存成功");
                Intent it = new Intent(ServicePhotosActivity.this, MyServiceDetailActivity.class);
                it.putExtra("oderId", orderId);
                startActivity(it);
                finish();
            }
        });
    }

    /**
     * 获取照片详情
     */
    public void getPhotoDetails() {
        // Fetches the detail by order id, stores it and hands it to setService. Errors are
        // ignored, so the screen keeps its initial state and empty lists.
        PhotoManager.getPhotoDetail(orderId, new AbsAPICallback<PhotoWallDetail>() {
            @Override
            protected void onError(ApiException ex) {
            }

            @Override
            public void onNext(PhotoWallDetail model) {
                photoDetail = model;
                setService(model);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (from.equals("myServiceDetail")) {
            Intent it = new Intent(ServicePhotosActivity.this, MyServiceDetailActivity.class);
            it.putExtra("oderId", orderId);
            startActivity(it);
        } else if (from.equals("PhotoWall")) {
            Intent it = new Intent(ServicePhotosActivity.this, PhotoWallActivity.class);
            startActivity(it);
        }
        finish();
        super.onBackPressed();
    }


    @Override
    public void back(View view) {
        if (from.equals("myServiceDetail")) {
            Intent it = new Intent(ServicePhotosActivity.this, MyServiceDetailActivity.class);
            it.putExtra("oderId", orderId);
            startActivity(it);
        } else if (from.equals("PhotoWall")) {
            Intent it = new Intent(ServicePhotosActivity.this, PhotoWallActivity.class);
            startActivity(it);
        }
        finish();
        super.back(view);
    }

    @Override
    protected void setListener() {
        super.setListener();
        memberPhotoAdapter.setOnItemClickListener(new PhotoAdapter.OnPhototItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent();
                intent.setClass(ServicePhotosActivity.this, ImageDetailsActivity.class);
                intent.putParcelableArrayListExtra("photoList", memberPhotoList);
                intent.putExtra("serviceContent", managerDescribe.getText().toString());
                intent.putExtra("tag", pos);
                startActivity(intent);
            }
        });
        managerPhotoAdapter.setOnItemClickListener(new PhotoAdapter.OnPhototItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent();
                intent.setClass(ServicePhotosActivity.this, ImageDetailsActivity.class);
                intent.putExtra("serviceContent", managerDescribe.getText().toString());
                intent.putParcelableArrayListExtra("photoList", managerPhotoList);
                intent.putExtra("tag", pos);
                startActivity(intent);
            }
        });
    }
}
