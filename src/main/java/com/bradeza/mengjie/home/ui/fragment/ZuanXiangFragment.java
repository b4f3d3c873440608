/*
 * Drives a manager-contact screen: a header image with two draggable buttons for phone and
 * message, a bell, and shake-to-call. initView reads the login data and store code, prepares sound
 * and vibration, starts two frame animations and creates the shared ShakeListener. setListener
 * wires the touch and shake handlers, so initView must run first. Each time the screen becomes
 * visible, initData sets which panels show and the listener starts; it stops when the screen is
 * hidden. A shake sends at most one request per 60 seconds, and results and reminders appear in a
 * reused dialog that vibrates, rings and closes after five seconds.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DensityUtil;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.base.MBaseFragment;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.listener.ShakeListener;
import com.bradeza.mengjie.home.manager.ZuanXiangManager;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.SharkResultModel;
import com.bradeza.mengjie.home.model.requestBody.ShareRequestModel;
import com.bradeza.mengjie.home.ui.activity.ChatActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.ManagerDetailActivity;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

/**
 * 钻享界面
 */
public class ZuanXiangFragment extends MBaseFragment implements View.OnTouchListener {
    @Bind(R.id.make_phone)
    public ImageView make_phone;            //电话图标
    @Bind(R.id.send_message)
    public RelativeLayout send_message;   //短信图标
    @Bind(R.id.name)
    public TextView manageName;                 //户型顾问名字
    /**
     * popupDialog plays a shake_y animation on this bell whenever it shows the dialog.
     */
    @Bind(R.id.iv_bell)
    public ImageView ivBell;
    /** 未读户型顾问信息数量图标 */
    @Bind(R.id.send_message11)
    public ImageView send_message11;
    /** 头像 */
    @Bind(R.id.iv_header)
    public EaseImageView iv_header;
    @Bind(R.id.lin_main)
    RelativeLayout linMain;//正常钻享
    @Bind(R.id.rel_whole)
    RelativeLayout relWhole; //获取默认主页
    /**
     * initView starts the animated background of this view and of pmdR. The two drag buttons are
     * re-anchored beside these views after each drop.
     */
    @Bind(R.id.pmd_l)
    ImageView pmdL;
    @Bind(R.id.pmd_r)
    ImageView pmdR;
    /**
     * Set once in initView. initData reads the store code again into a local variable of the same
     * name, so this field does not decide visibility.
     */
    String storeCode;
    /**
     * Built on the first popupDialog call and reused after that; later calls only show it again.
     * It is closed by TimeCount, the confirm button or onDestroy.
     */
    private Dialog mDialog;
    /**
     * Static, so every instance shares it, and each initView replaces it with a new listener.
     */
    public static ShakeListener mShakeListener = null;
    private Vibrator mVibrator;
    private SoundPool soundPool;
    /** 上次摇一摇请求的时间 */
    private long mExitTime;
    /**
     * Set only by setManage, which initData calls when a manager id is stored. callPhone dials
     * whatever value this holds.
     */
    private String managerMobile;
    private String managerName;
    LoginInfo loginInfo;
    /**
     * Read once in initView and compared with "03" and "04" before any shake request or reminder.
     */
    public String grade_code;


    private TextView tv_title;// 提示信息中的标题
    private TextView tv_content;// 提示信息中的内容
    private Button btn_confirm; //知道了
    /**
     * MainActivity hands its permission results on to onRequestPermissionsResult, which matches
     * this code.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // When the saved state has isConflict set to true, the method returns before calling the
        // base onViewCreated, so that base setup does not run for this view.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_zuanxiang;
    }

    /**
     * Must run before setListener and onSupportVisible, which use mShakeListener, and before
     * popupDialog, which needs soundPool, mVibrator and hitOkSfx.
     */
    @Override
    protected void initView() {
        Log.d("测试时间", "钻享1");
        loginInfo = DataManager.getInstance().getLoginInfo();
        grade_code = loginInfo.getGradeCode();
        storeCode = DataManager.getInstance().getStoreCode(); //管家门店Code
        // Allows up to 10 sounds at once on the system audio stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);

        // The casts fail unless the pmd_l and pmd_r backgrounds in the layout are
        // AnimationDrawables.
        animl = (AnimationDrawable) pmdL.getBackground();
        animl.start();
        animr = (AnimationDrawable) pmdR.getBackground();
        animr.start();
        mVibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        // The load runs asynchronously. The returned sample id is what startVibrato plays.
        hitOkSfx = soundPool.load(getActivity(), R.raw.shake, 0);
        mShakeListener = new ShakeListener(getActivity());
        Log.d("测试时间", "钻享2");

    }


    /**
     * Sets visibility from the stored store code and manager id. With no store code, both panels
     * are hidden. With a store code and a manager id, setManage fills the manager info and only
     * linMain shows. With a store code but no manager id, relWhole shows as well and linMain is
     * made non-focusable.
     */
    public  void  initData(){
        String storeCode = DataManager.getInstance().getStoreCode();
        String ManagerId =  DataManager.getInstance().getManagerId();

        if(TextUtils.isEmpty(storeCode)){
            linMain.setVisibility(View.GONE);
            relWhole.setVisibility(View.GONE);
        }else{
            if(!TextUtils.isEmpty(ManagerId)){
                setManage();
                linMain.setVisibility(View.VISIBLE);
                relWhole.setVisibility(View.GONE);
            }else{
                linMain.setVisibility(View.VISIBLE);
                linMain.setFocusable(false);
                linMain.setFocusableInTouchMode(false);
                relWhole.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setListener() {
        // Both buttons go through this fragment's onTouch, which drags them and treats a drop on
        // the header, or a short tap, as a press.
        make_phone.setOnTouchListener(this);
        send_message.setOnTouchListener(this);
        //进入管家详情
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ManagerDetailActivity.class);
                startActivity(intent);
            }
        });

        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                // Example: a request sent at t=0 s. A shake at 3 s does nothing. A shake at 30 s
                // shows the reminder dialog. A shake at 61 s sends a new request and resets
                // mExitTime. The time is reset before requst checks eligibility.
                if (System.currentTimeMillis() - mExitTime > 60000) {
                    mExitTime = System.currentTimeMillis();
                    requst();
                } else if (System.currentTimeMillis() - mExitTime > 4000) {
                    // The reminder text uses managerName, which only setManage sets.
                    if (grade_code.equals("03") || grade_code.equals("04") ){
                        if (loginInfo.getHouseadviserId() != null){
                            popupDialog("你的管家"+managerName+"会立即回电的哟！");
                        }
                    }



                }

            }
        });
    }

    /**
     * Runs on each return to this screen, so panel visibility follows any change to the stored
     * store code or manager id. The cast requires the host activity to be MainActivity.
     */
    @Override
    public void onSupportVisible() {

        initData();

        if (mShakeListener != null) {
            ((MainActivity)getActivity()).initData();
            mShakeListener.start();

        }
    }

    /**
     * Stops shake detection while the screen is hidden, so shakes on other screens send nothing.
     */
    @Override
    public void onSupportInvisible() {
        if (mShakeListener != null)
            mShakeListener.stop();
    }

    /**
     * Sends the shake request only for grade "03" or "04" members who have a house adviser id;
     * anyone else gets no request and no dialog.
     */
    private void requst() {
        if (grade_code.equals("03") || grade_code.equals("04") ){
            if (loginInfo.getHouseadviserId() != null){
                onShark();
            }
        }
    }


    /**
     * 摇一摇请求
     * */
    private void onShark(){
        // Fills the request from both the login info (member fields, adviser id) and DataManager
        // (adviser client id and name).
        ShareRequestModel shareModel = new ShareRequestModel();
        shareModel.setMemberId(loginInfo.getMemberId());
        shareModel.setMemberName(loginInfo.getName());
        shareModel.setHouseAdviserClientId(DataManager.getInstance().getManagerClientId());
        shareModel.setMemberPhone(loginInfo.getMobile());
        shareModel.setHouseAdviserId(loginInfo.getHouseadviserId());
        shareModel.setHouseAdviserName(DataManager.getInstance().getManagerName());
        // Failure and success both end in popupDialog, so either result vibrates, rings, animates
        // the bell and closes itself after 5 s.
        ZuanXiangManager.SharkeRequestModel(shareModel, new AbsAPICallback<SharkResultModel>() {
            @Override
            protected void onError(ApiException ex) {
                popupDialog("呼叫失败,请稍后重试");
            }

            @Override
            public void onNext(SharkResultModel result) {
                popupDialog("亲,您的召唤已收到,管家"+managerName+"会尽快回电");
            }
        });
    }

    /**
     * Frees the sound samples and stops the shared listener so shakes no longer reach this
     * fragment after it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mShakeListener != null)
            mShakeListener.stop();
        if (soundPool != null)
            soundPool.release();
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * lastX and lastY hold the raw pointer position from the previous event. x and y hold the
     * button position at ACTION_DOWN. x2, y2, width and height hold the header's bounds captured
     * at ACTION_DOWN.
     */
    private int lastX;
    private int lastY;
    private float x;
    private float y;
    private float x2 = 0;
    private float y2 = 0;
    private int width = 0;
    private int height = 0;

    /**
     * Handles both buttons in the same way. ACTION_DOWN records the positions, ACTION_MOVE drags
     * the button with the finger, and ACTION_UP checks for a drop on the header or a tap, acts on
     * it, then re-anchors the button.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int ea = event.getAction();
        switch (v.getId()) {
            case R.id.make_phone:
                switch (ea) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        //获取当前点击位置坐标信息
                        x = v.getX();
                        y = v.getY();
                        x2 = iv_header.getX();
                        y2 = iv_header.getY();
                        width = iv_header.getWidth();
                        height = iv_header.getHeight();
                        break;
                    case MotionEvent.ACTION_UP:

                        //当手指抬起时 获取当前点击位置坐标信息
                        float x1 = v.getX();
                        float y1 = v.getY();
                        // Tests the button's top-left corner against the header bounds shifted by
                        // half the button width; the vertical test also uses the width. Example:
                        // header x2=100, width=200, button 60 wide gives a range of 70 to 270 for
                        // x1.
                        if (x1 > x2 - v.getWidth()/2 && x1 < x2 + width - v.getWidth()/2  && y1 > y2 - v.getWidth()/2  && y1 < y2 + height - v.getWidth()/2) {
                            // The permission is requested when a rationale should be shown or it
                            // is not yet granted. Otherwise the call is placed at once. The
                            // request result comes back through onRequestPermissionsResult.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                    Manifest.permission.CALL_PHONE)){
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                            else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            } else {
                                callPhone();
                            }
                        }
                        //点击效果，若差距范围在负负3到正3
                        if (Math.abs(x1 - x) < 3 && Math.abs(y1 - y) < 3) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                    Manifest.permission.CALL_PHONE)){
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                            else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            } else {
                                callPhone();
                            }
                        }
                        // Setting new layout params triggers a layout pass that replaces the
                        // position set by v.layout during the drag, so the button goes back beside
                        // pmdL.
                        setBtnPhoneLayout();

                        //PS：一般情况下大多以相对布局作为摸摸悬浮容器，所以此处只写了此种情况
                        //其它情况依此类推
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves by the raw pointer change since the previous event, then stores
                        // the current position as the base for the next move.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        // Despite the names, b holds the new top and t the new bottom, so layout
                        // still receives left, top, right, bottom.
                        int l = v.getLeft() + dx;
                        int b = v.getTop() + dy;
                        int r = v.getRight() + dx;
                        int t = v.getBottom() + dy;
                        v.layout(l, b, r, t);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                }
                break;
            case R.id.send_message:
                switch (ea) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        //获取当前点击位置坐标信息
                        x = v.getX();
                        y = v.getY();
                        x2 = iv_header.getX();
                        y2 = iv_header.getY();
                        width = iv_header.getWidth();
                        height = iv_header.getHeight();
                        break;
                    case MotionEvent.ACTION_UP:
                        //当手指抬起时 获取当前点击位置坐标信息
                        float x1 = v.getX();
                        float y1 = v.getY();
                        if (x1 > x2 - v.getWidth()/2 && x1 < x2 + width - v.getWidth()/2  && y1 > y2 - v.getWidth()/2  && y1 < y2 + height - v.getWidth()/2) {
                            // Opens chat with the stored account, name and photo, and hides the
                            // unread badge first.
                            Intent intent5 = new Intent(getActivity(), ChatActivity.class);
                            intent5.putExtra("hxId", Utils.getValue(getContext(),"managerAccount"));
                            intent5.putExtra("managerName", DataManager.getInstance().getManagerName());
                            intent5.putExtra("managerPicture", DataManager.getInstance().getManagerPhoto());
                            send_message11.setVisibility(View.INVISIBLE);
                            startActivity(intent5);
                        }
                        //点击效果，若差距范围在负负3到正3
                        if (Math.abs(x1 - x) < 3 && Math.abs(y1 - y) < 3) {
                            Intent intent5 = new Intent(getActivity(), ChatActivity.class);
                            intent5.putExtra("hxId", Utils.getValue(getContext(),"managerAccount"));
                            intent5.putExtra("managerName", DataManager.getInstance().getManagerName());
                            intent5.putExtra("managerPicture", DataManager.getInstance().getManagerPhoto());
                            send_message11.setVisibility(View.INVISIBLE);
                            startActivity(intent5);
                        }
                        setBtnMsgLayout();
                        //PS：一般情况下大多以相对布局作为摸摸悬浮容器，所以此处只写了此种情况
                        //其它情况依此类推
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        int l = v.getLeft() + dx;
                        int b = v.getTop() + dy;
                        int r = v.getRight() + dx;
                        int t = v.getBottom() + dy;
                        v.layout(l, b, r, t);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                }
                break;
        }
        // Returns false so the view's own touch handling still runs after this listener.
        return false;
    }

    private AnimationDrawable animl;
    private AnimationDrawable animr;
    private int hitOkSfx;

    /**
     * Only request code 2 is handled. An empty result array (a cancelled request) counts as a
     * denial and shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0

                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Utils.showShortToast(getActivity(), "用户拒绝申请权限");

                }
                return;
        }
    }

    /**
     * ACTION_CALL dials without user confirmation and needs the CALL_PHONE permission, which is
     * why every path here checks or requests it first.
     */
    public void callPhone() {
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri
                .parse("tel:" + managerMobile));
        startActivity(phoneIntent);
    }

    public void startVibrato() {
        // The pattern waits 500 ms, vibrates 300 ms, waits 500 ms and vibrates 200 ms; -1 means no
        // repeat. The sound plays once at full volume on both channels at normal speed.
        mVibrator.vibrate(new long[]{500, 300, 500, 200}, -1);
        soundPool.play(hitOkSfx, 1, 1, 0, 0, 1);
    }

    // 显示推送信息Dialog
    private void popupDialog(String content) {
        // The first call inflates the layout and builds the dialog, and keeps references to its
        // text views for reuse.
        if (mDialog == null) {
            startVibrato();

            Animation mAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.shake_y);
            mAnimation.reset();
            mAnimation.setFillAfter(false);
            ivBell.startAnimation(mAnimation);

            LinearLayout inflate = (LinearLayout) LayoutInflater.from(
                    getActivity()).inflate(R.layout.dialog_drillat_hint, null);

            // The dialog is shown before setContentView, so its window exists when the custom
            // layout replaces its content.
            mDialog = new AlertDialog.Builder(getActivity()).create();
            mDialog.show();
            mDialog.getWindow().setContentView(inflate);

            tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            tv_content.setText(content);

            btn_confirm = (Button) inflate.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        } else if (!mDialog.isShowing()) {
            // 若未显示则出现
            startVibrato();
            Animation mAnimation2 = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.shake_y);
            mAnimation2.reset();
            mAnimation2.setFillAfter(false);
            ivBell.startAnimation(mAnimation2);

            mDialog.show();
            tv_content.setText(content);
        }

        // Every call starts its own 5-second timer, and whichever finishes first dismisses the
        // dialog. A dialog shown again soon after an earlier call can therefore close in under 5
        // s.
        TimeCount mTimeCount = new TimeCount(5000, 1000);
        mTimeCount.start();

    }

    /**
     * 定义控件(时间)倒数结束的变化
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mDialog.dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Anchors make_phone below and left of pmdL, with a 5 dp top margin and a -20 dp right margin
     * that pulls it 20 dp back toward pmdL.
     */
    private void setBtnPhoneLayout() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) make_phone
                .getLayoutParams();
        lp.setMargins(0, DensityUtil.dip2px(getContext(), 5), -DensityUtil.dip2px(getContext(), 20),
                0);
        lp.addRule(RelativeLayout.BELOW, R.id.pmd_l);
        lp.addRule(RelativeLayout.LEFT_OF, R.id.pmd_l);
        make_phone.setLayoutParams(lp);

    }

    /**
     * Mirrors setBtnPhoneLayout for send_message: below and right of pmdR, 5 dp down and pulled 20
     * dp back to the left.
     */
    private void setBtnMsgLayout() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) send_message
                .getLayoutParams();
        lp.setMargins(-DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 5), 0,
                0);
        lp.addRule(RelativeLayout.BELOW, R.id.pmd_r);
        lp.addRule(RelativeLayout.RIGHT_OF, R.id.pmd_r);
        send_message.setLayoutParams(lp);

    }

    /**
     * 管家信息赋值
     */
    public void setManage() {
        managerName = DataManager.getInstance().getManagerName();
        managerMobile = DataManager.getInstance().getManagerMobile();
        PhotoUtil.setHeaderImg(_mActivity, iv_header, DataManager.getInstance().getManagerPhoto());
        manageName.setText(managerName);
    }
}
