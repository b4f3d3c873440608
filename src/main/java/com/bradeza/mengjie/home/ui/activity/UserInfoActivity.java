/*
 * Shows the logged-in member's profile (level label, points, name, masked phone, signature,
 * birthday, avatar) and lets the user change it. Every value is read from the login info held by
 * DataManager, and onStart reloads it through initData, so values changed there while another
 * screen was on top show again when the user returns. Tapping a row dispatches through OnClick:
 * the avatar row asks for camera or storage permission, then runs capture or album picking. Those
 * results come back through onActivityResult, go into the crop screen and finally set the header
 * image. The birthday row opens a date-wheel dialog whose submit button sends the new date to the
 * server through ChangeManager.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ChangeManager;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.ui.view.datepicker.ScreenInfo;
import com.bradeza.mengjie.home.ui.view.datepicker.TimePopupWindow;
import com.bradeza.mengjie.home.ui.view.datepicker.WheelTime;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 个人信息
 */

public class UserInfoActivity extends BaseActivity {
    private static final String TAG = "MyHeaderActivity";
    @Bind(R.id.info_header)
    EaseImageView infoHeader;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.show_phonenum)
    TextView showPhonenum;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.birthday)
    TextView birthday;
    @Bind(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @Bind(R.id.show_birthday)
    TextView showBirthday;
    @Bind(R.id.rl_signature)
    RelativeLayout rlSignature;
    @Bind(R.id.show_signature)
    TextView showSignature;
    @Bind(R.id.tv_title)
    TextView tvTitle;


    /**
     * initData runs on every start rather than once in onCreate, so the labels refresh each time
     * the activity returns to the foreground, for example after a child screen finishes.
     */
    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("个人信息");
    }

    /**
     * Layout resource whose ids the generated view binder looks up; every bound id must exist in
     * it.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_userinfo;
    }

    /**
     * Signature text cached by initData and passed to ChangeSignatureActivity when the signature
     * row is tapped.
     */
    String signing; //个性签名

    private void initData() {
        String Grade_Code = DataManager.getInstance().getLoginInfo().getGradeCode();

        String info = null;
        // Maps the grade code to a member level label. Any code other than 00 to 04 falls back to
        // the same label as 00.
        switch (Grade_Code) {
            case "00":
                info = "注册会员";
                break;
            case "01":
                info = "翡翠会员";
                break;
            case "02":
                info = "白金会员";
                break;
            case "03":
                info = "钻石会员";
                break;
            case "04":
                info = "金钻会员";
                break;

            default:
                info = "注册会员";
                break;
        }
        tvLever.setText(info == null ? "注册会员" : info);

        PhotoUtil.setHeaderImg(UserInfoActivity.this, infoHeader, DataManager.getInstance().getLoginInfo().getPhoto());
        tvPoints.setText(DataManager.getInstance().getLoginInfo().getPoint());
        tvName.setText(DataManager.getInstance().getLoginInfo().getName());


        String phonenum = DataManager.getInstance().getLoginInfo().getMobile();
        signing = DataManager.getInstance().getLoginInfo().getSignature();
        showSignature.setText(signing);        // 个性签名
        // Masks the middle four digits, so a mobile such as 12345678901 shows as 123****8901. The
        // number needs at least seven characters or substring throws.
        showPhonenum.setText(phonenum.substring(0, 3) + "****" + phonenum.substring(7));

        String BIRTH = DataManager.getInstance().getLoginInfo().getBirth(); //用户生日
        // The stored birthday is epoch milliseconds held in a string. An empty or blank value
        // clears the label instead of being parsed.
        if (BIRTH != null && BIRTH.trim().length() > 0) {
            String birthday = DateUtil.getMyFormatTime(BIRTH, DateUtil.datetime_pattern_2);
            Date date = new Date(Long.parseLong(BIRTH));
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            showBirthday.setText(birthday);
        } else {
            showBirthday.setText("");
        }
    }


    /**
     * Activity result request codes that tell onActivityResult which screen is returning. They are
     * separate from the permission codes CAMERA and STORAGE, which arrive only in
     * onRequestPermissionsResult.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int START_ALBUM_REQUESTCODE = 2;
    private static final int CROP_RESULT_CODE = 4;

    /**
     * File name of the camera output under the external storage root. onActivityResult rebuilds
     * the same path with a literal, so both must stay equal.
     */
    public static final String TMP_PATH = "clip_temp.jpg";

    private void startCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size photo to this file instead of returning it in the
        // result intent. That is why the PICK_FROM_CAMERA branch reads the file path rather than
        // data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), TMP_PATH)));
        startActivityForResult(intent, PICK_FROM_CAMERA);
    }

    private void startAlbum() {
        int selectMode = 0;
        Intent intent = new Intent(UserInfoActivity.this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大可选择图片数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectMode);
        // With a limit of one image, the returned path list holds the single pick, which
        // onActivityResult reads at index 0.
        startActivityForResult(intent, START_ALBUM_REQUESTCODE);
    }

    private void startCropImageActivity(String path) {
        // onActivityResult expects the crop screen to report back under CROP_RESULT_CODE with the
        // cropped file path in the crop_image extra.
        ClipImageActivity.startActivity(UserInfoActivity.this, path, CROP_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the header image only changes on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_FROM_CAMERA:
                    startCropImageActivity(Environment.getExternalStorageDirectory() + "/clip_temp.jpg");
                    break;
                case START_ALBUM_REQUESTCODE:
                    ArrayList<String> listpath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    // The picked image goes to cropping and is also shown at once as the header.
                    // When the crop result arrives, the CROP_RESULT_CODE branch replaces it with
                    // the cropped file.
                    startCropImageActivity(listpath.get(0));
                    PhotoUtil.setSDcardImage(UserInfoActivity.this, infoHeader, listpath.get(0), R.mipmap.my_default);
                    break;
                case CROP_RESULT_CODE:       // 裁剪之后
                    String path = data.getStringExtra("crop_image");
                    PhotoUtil.setSDcardImage(UserInfoActivity.this, infoHeader, path, R.mipmap.my_default);
                    break;
            }
        }
    }


    /**
     * All five rows share this handler, which picks the action by view id; the generated binder
     * attaches the listeners.
     */
    @OnClick({R.id.rl_phone, R.id.rl_my_header, R.id.rl_name, R.id.rl_birthday, R.id.rl_signature})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_header:
                popupDialog();
                break;
            case R.id.rl_name:
                Intent intent = new Intent(UserInfoActivity.this, ChangeUserNameActivity.class);
                intent.putExtra("userName", DataManager.getInstance().getLoginInfo().getName());
                startActivityForResult(intent, START_ALBUM_REQUESTCODE);
                break;
            case R.id.rl_phone:
                Intent intent1 = new Intent(UserInfoActivity.this, ChangePhoneActivity.class);
                startActivityForResult(intent1, CROP_RESULT_CODE);
                break;
            case R.id.rl_birthday:
                BirthDialog();
                break;
            case R.id.rl_signature:
                Intent intent2 = new Intent(UserInfoActivity.this, ChangeSignatureActivity.class);
                // Passes the signature cached by the last initData, not a fresh read, so it
                // matches what the row shows.
                intent2.putExtra("signature", signing);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Both choices follow the same order. If the system says a rationale should be shown, the
     * permission is requested again straight away. Otherwise an already granted permission starts
     * the action, and a missing one is requested. After a request, the granted case continues in
     * onRequestPermissionsResult.
     */
    private void popupDialog() {
        DialogManager.chooseDialog(UserInfoActivity.this, new DialogManager.OnChooseClick() {
            @Override
            public void takePhoto() {
                if (ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA);
                } else {
                    if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startCapture();
                    } else {
                        ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA);
                    }
                }
            }

            @Override
            public void choosePhoto() {
                if (ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE);
                } else {
                    if (ContextCompat.checkSelfPermission(UserInfoActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        startAlbum();
                    } else {
                        ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE);
                    }
                }
            }
        });
    }

    /**
     * Permission request codes, matched only in onRequestPermissionsResult, a callback separate
     * from onActivityResult.
     */
    private final int CAMERA = 2;
    private final int STORAGE = 3;

    /**
     * Set each time the birthday dialog opens and read by the submit listener from showDialog1, so
     * the listener acts on the dialog most recently opened.
     */
    private WheelTime wheelTime;
    private Dialog dialog;

    /**
     * Builds and shows the birthday picker as a full-width dialog at the bottom of the screen,
     * then wires its submit button. The picker starts at the stored birthday, or at the current
     * time when none is stored.
     */
    private void BirthDialog() {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_birth, null);

        TextView btBottom = (TextView) view.findViewById(R.id.btn_submit);

        View timepicker = view.findViewById(R.id.timepicker);
        wheelTime = new WheelTime(timepicker, TimePopupWindow.Type.YEAR_MONTH_DAY);

        ScreenInfo screenInfo = new ScreenInfo(UserInfoActivity.this);
        wheelTime.screenheight = screenInfo.getHeight();

        Calendar calendar = Calendar.getInstance();

        String birth = DataManager.getInstance().getLoginInfo().getBirth();

        if (TextUtils.isEmpty(birth)) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTimeInMillis(Long.parseLong(birth));
        }

        // Age and constellation of the date the picker opens on; the button computes them again
        // from the picked date.
        tvAge = DateUtil.calculateDatePoor(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        // Calendar months count from 0, so March gives MONTH 2 and month 3 here for getAstro,
        // while setPicker below gets the raw 0-based value in moth.
        int month = calendar.get(Calendar.MONTH) + 1;

        str_constellation = DateUtil.getAstro(month, calendar.get(Calendar.DAY_OF_MONTH));

        int year = calendar.get(Calendar.YEAR);
        int moth = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, moth, day, hours, minute);

        dialog = new Dialog(UserInfoActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.timepopwindow_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;// 设置popupwindow显示的位置
        // A y offset of the full display height pushes the dialog down to the bottom of the
        // screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置popupwindow的大小
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the changed position and size to the dialog's window.
        dialog.onWindowAttributesChanged(wl);
        //点击外边可取消
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setCancelable(true);

        // The submit listener is attached after show(); it reads wheelTime and dialog from the
        // fields set above.
        showDialog1(btBottom);
    }

    /**
     * Age and constellation of the last date opened or submitted in the picker. showDialog1
     * overwrites both from the picked date before sending them.
     */
    String str_constellation;//星座
    String tvAge; //年龄

    /**
     * Submit sends the wheel's date (yyyy/MM/dd) with the age and constellation of that date,
     * then closes the dialog.
     */
    private void showDialog1(TextView btBottom) {
        btBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String birthday = wheelTime.getBirthday();
                // For a wheel value of 1990/03/15, the dashed 1990-03-15 goes to the age
                // calculation. Characters 5 to 7 and 8 onward give month 3 and day 15 for the
                // constellation. This relies on a two-digit month and day.
                tvAge = DateUtil.calculateDatePoor(birthday.replace('/', '-'));
                str_constellation = DateUtil.getAstro(Integer.parseInt(birthday.substring(5, 7)),
                        Integer.parseInt(birthday.substring(8)));
                ChangeBirthday(birthday, str_constellation, tvAge);
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA:
                // Only the first result is checked because each request asks for one permission.
                // An empty array, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCapture();
                } else {
                    Toast.makeText(UserInfoActivity.this, "用户拒绝权限申请！！", Toast.LENGTH_SHORT).show();
                }
                break;
            case STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startAlbum();
                } else {
                    Toast.makeText(UserInfoActivity.this, "用户拒绝权限申请！！", Toast.LENGTH_SHORT).show();
                }
                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the loading indicator before the request and closes it in both onNext and onError. An
     * error shows no message to the user.
     */
    private void ChangeBirthday(String birth1, String constellation1, String age1) {
        showLoading();
        String memberID = DataManager.getInstance().getLoginInfo().getMemberId();
        ChangeManager.changeMemberBirth(memberID, birth1, constellation1, age1, new AbsAPICallback<ResultResponse>() {
            @Override
            public void onNext(ResultResponse o) {
                closeLoading();
                Utils.showShortToast(UserInfoActivity.this, "修改成功");

                // Refreshes the birthday label from the birth value in DataManager's login info,
                // with the same parsing as initData.
                String BIRTH = DataManager.getInstance().getLoginInfo().getBirth(); //用户生日
                if (BIRTH != null && BIRTH.trim().length() > 0) {
                    String birthday = DateUtil.getMyFormatTime(BIRTH, DateUtil.datetime_pattern_2);
                    Date date = new Date(Long.parseLong(BIRTH));
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(date);
                    showBirthday.setText(birthday);
                } else {
                    showBirthday.setText("");
                }
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }
        });

    }

    @Override
    public void back(View view) {
        // Both exit paths report RESULT_OK to the screen that started this one before the activity
        // finishes.
        setResult(RESULT_OK);
        super.back(view);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();

    }

    /**
     * Level and points labels, filled by initData and bound by the generated binder like the
     * fields above.
     */
    @Bind(R.id.tv_lever)
    TextView tvLever;
    @Bind(R.id.tv_points)
    TextView tvPoints;
}
