/*
 * Drives a registration form where the user picks a store from a list fetched near the current
 * location, requests an SMS code, and submits name, phone, code, password and an optional invite
 * code. Location comes from a LocationClient built in initView, started in onResume and stopped in
 * onPause. Its listener keeps the latest fix in mBdLocation, which getStore needs before it can
 * query stores. Picking a popup item sets storeCode, which registration requires. Sending a code
 * runs an AsyncTask and then a one-second Timer countdown that keeps the send button disabled
 * until it reaches zero.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.App;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.SelectStores;
import com.bradeza.mengjie.home.model.requestBody.RegistModel;
import com.bradeza.mengjie.home.ui.view.ListPopup;
import com.bradeza.mengjie.home.utils.DES;
import com.bradeza.mengjie.home.utils.OnClickUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面
 */
public class RegistActivity extends BaseActivity {

    @Bind(R.id.lv_phone)
    LinearLayout lvPhone;
    @Bind(R.id.linear_register)
    RelativeLayout linearRegister;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.re_tip)
    RelativeLayout reTip;
    @Bind(R.id.rl_tvinfo)
    RelativeLayout rlTvinfo;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.edit_name)
    EditText edit_name;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.btn_sendCode)
    Button btn_sendCode;
    @Bind(R.id.edit_code)
    EditText edit_code;
    @Bind(R.id.edit_password)
    EditText edit_password;
    @Bind(R.id.cb_showPwd)
    CheckBox cb_showPwd;
    @Bind(R.id.btn_register)
    Button btn_register;
    @Bind(R.id.sl_center)
    ScrollView sl_center;
    @Bind(R.id.edit_store)
    EditText editStore;
    @Bind(R.id.edit_validate)
    EditText editValidate;

    /**
     * Created in loadLocation, so it is null until initView has run. onResume and onPause call it
     * without a null check and depend on that order.
     */
    public LocationClient mLocationClient = null;
    private Context context;
    /**
     * Latest fix delivered by MyLocationListener. It stays null until the first callback, and
     * getStore treats null as still locating.
     */
    private BDLocation mBdLocation;
    /**
     * Countdown task for the current code request. It is replaced on each send and cancels itself
     * when time reaches zero.
     */
    TimerTask task;
    /**
     * Seconds left in the countdown. The task reads and decrements it on the UI thread, and it is
     * reset to 60 before each schedule.
     */
    private int time = 60;
    /**
     * One timer for the activity's lifetime that every countdown task is scheduled on. onDestroy
     * cancels it so no tick runs after the activity is gone.
     */
    private Timer timer = new Timer();
    /**
     * Set only when a store is picked from the popup. The register button refuses to submit while
     * it is empty.
     */
    private String storeCode;

    /**
     * Holds the store list once it is loaded, so later taps on the get-store button reopen it
     * without another request.
     */
    private ListPopup mListPopup;

    @Override
    protected void onBeforeSetContentLayout() {
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();
        // Unchecking here happens before setListener attaches PwdshowChange, so no callback fires
        // and the field keeps its masked layout state.
        cb_showPwd.setChecked(false);

        mListPopup = new ListPopup(this);

        // Builds mLocationClient, which onResume needs to exist.
        loadLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocationClient.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops pending countdown ticks from touching the button after the
        // activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    //初始化地址
    private void loadLocation() {
        // The client is given the application context rather than this activity.
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类

        mLocationClient.registerLocationListener(new MyLocationListener());    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        int span = 1000;
        // With a 1000 ms span the client reports repeatedly instead of once, so mBdLocation keeps
        // refreshing while the activity is resumed.
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void setListener() {
        super.setListener();
        cb_showPwd.setOnCheckedChangeListener(new PwdshowChange());

        // Uses mListPopup created in initView, so this must run after it. On selection the popup
        // marks the row, storeCode takes the store's code for the request, and editStore shows the
        // store's full name.
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int position, SelectStores store) {
                mListPopup.setSelected(position);
                storeCode = store.getCode();
                editStore.setText(store.getFullName());
            }
        });
    }

    @OnClick({R.id.btn_sendCode, R.id.back, R.id.btn_get_store, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendCode:
                // The number is checked here and again inside getRandomCode, which runs in the
                // background task.
                if (Utils.isMobileNum(edit_phone.getText().toString().trim())) {
                    new Send_YzmMessage().execute();
                } else {
                    Utils.showLongToast(this, "手机号码格式不对");
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_get_store:
                // When the popup already holds stores it is shown directly. Otherwise getStore
                // fetches them and shows the popup when the request succeeds.
                if (mListPopup.hasData()) {
                    mListPopup.showPopupWindow();
                } else {
                    getStore();
                }
                break;
            case R.id.btn_register:
                // A tap that OnClickUtil reports as a fast double click is ignored, so one quick
                // double tap does not send two registrations.
                if (!OnClickUtil.isFastDoubleClick()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Checks run in the order store, name, phone, password. The first failure
                    // returns, and doRegister is not called. The verification-code field is not
                    // checked here.
                    if (TextUtils.isEmpty(storeCode)) {
                        Utils.showShortToast(this, "请选择一间门店");
                        return;
                    }
                    if (!Utils.checkName(context, edit_name.getText().toString().trim())) {
                        return;
                    }
                    if (!Utils.isMobileNum(edit_phone.getText().toString().trim())) {
                        return;
                    }
                    if (!Utils.checkPassword(context, edit_password.getText().toString().trim())) {
                        return;
                    }
                    doRegister();
                }

                break;
        }
    }

    private void doRegister() {
        // showLoading is paired with closeLoading in both callbacks, so the indicator clears on
        // success and on error.
        showLoading();

        RegistModel registModel = new RegistModel();
        registModel.setName(edit_name.getText().toString().trim());
        // The password is sent as the result of DES.md5 on the trimmed text, so leading and
        // trailing spaces are dropped before that step.
        registModel.setPassword(DES.md5(edit_password.getText().toString().trim()));
        registModel.setValidateCode(edit_code.getText().toString().trim());
        registModel.setMobile(edit_phone.getText().toString().trim());
        registModel.setStoreCode(storeCode);
        // The invite code is optional. A blank field leaves it unset on the model.
        if (!TextUtils.isEmpty(editValidate.getText().toString().trim())) {
            registModel.setInvitedCode(editValidate.getText().toString().trim());
        }

        LoginManager.regist(registModel, new AbsAPICallback<ResultResponse>() {
            @Override
            public void onNext(ResultResponse resultResponse) {
                closeLoading();
                // The toast uses the application instance because finish() follows at once and the
                // activity is closing.
                Utils.showLongToast(App.getInstance(), "注册成功，请登录");
                finish();
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(RegistActivity.this,ex.getDisplayMessage());
            }
        });
    }

    public void getStore() {
        // Without a fix there is no city or coordinates to send, so the user is asked to retry
        // later.
        if (mBdLocation == null) {
            Utils.showShortToast(this, "正在定位，请稍后再试");
            return;
        }
        showLoading();

        Map<String, String> data = new HashMap<>();
        // Concatenating with an empty string turns the city and the double coordinates into
        // strings; a latitude of 31.2 becomes "31.2".
        data.put("city", mBdLocation.getCity() + "");
        data.put("lat", mBdLocation.getLatitude() + "");
        data.put("lon", mBdLocation.getLongitude() + "");

        LoginManager.selectStore(1, "3", data, new AbsAPICallback<List<SelectStores>>() {

            @Override
            public void onNext(List<SelectStores> selectStores) {
                closeLoading();
                // The result is kept in mListPopup, so later taps reuse it instead of requesting
                // again.
                mListPopup.setData(selectStores);
                mListPopup.showPopupWindow();
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(RegistActivity.this, ex.getDisplayMessage());
            }
        });
    }

    //获得验证码
    private void getRandomCode() {
        // Runs from Send_YzmMessage.doInBackground, off the UI thread. A failed request only shows
        // a toast, and a successful one does nothing here. The countdown starts once the task
        // finishes, whatever the outcome.
        String phone = edit_phone.getText().toString().trim();
        boolean isPhone = Utils.isMobileNum(phone);
        if (isPhone) {
            LoginManager.getValidateCode(phone, "0", new AbsAPICallback<Object>() {
                @Override
                public void onNext(Object data) {
                }

                @Override
                protected void onError(ApiException ex) {
                    Utils.showLongToast(App.getInstance(), ex.getDisplayMessage());
                }
            });
        } else {
            Utils.showLongToast(this, "验证错误");
        }
    }

    //显示密码监听
    class PwdshowChange implements CompoundButton.OnCheckedChangeListener {
        /**
         * When checked, the password is shown in clear through HideReturnsTransformationMethod.
         * When unchecked, it is masked again. After the swap the cursor is put back after the last
         * character.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                edit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            edit_password.setSelection(edit_password.getText().toString().length());//将光标移至文字末尾
        }
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each callback replaces the previous fix, so getStore always uses the most recent
            // one.
            mBdLocation = bdLocation;
        }
    }

    //异步发送验证码并开始倒计时
    class Send_YzmMessage extends AsyncTask<Integer, Integer, Integer> {

        /**
         * The constant 1 returned here is ignored by onPostExecute. The background step only
         * issues the code request.
         */
        @Override
        protected Integer doInBackground(Integer... params) {
            getRandomCode();
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the UI thread, so the button can be changed here directly.
            // Disabling it blocks another request while the countdown runs.
            btn_sendCode.setEnabled(false);
            task = new TimerTask() {
                @Override
                public void run() {
                    // Timer ticks run on the timer's own thread, so each tick posts its work to
                    // the UI thread before touching the button or time.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Starting from 60, the first tick shows "60秒后重发". The tick 60 seconds
                            // later sees 0, re-enables the button, sets the resend text and
                            // cancels the task. time then rests at -1 until the next send resets
                            // it.
                            if (time <= 0) {
                                btn_sendCode.setEnabled(true);
                                btn_sendCode.setTextColor(getResources().getColor(R.color.brown_2));
                                btn_sendCode.setText("重发效验码");
                                task.cancel();
                            } else {
                                btn_sendCode.setText(time + "秒后重发");
                                btn_sendCode.setTextColor(getResources().getColor(R.color.brown_2));
                            }
                            time--;
                        }
                    });
                }
            };
            // Resetting to 60 and scheduling with no delay and a 1000 ms period makes the first
            // label appear at once, with one tick per second after that.
            time = 60;
            timer.schedule(task, 0, 1000);
        }
    }

}
