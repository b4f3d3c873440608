/*
 * Login screen that collects a phone number and password, checks the number's format and sends the
 * number, the MD5 of the trimmed password and the push client id to LoginManager.login. On
 * success, the returned LoginInfo and its benefits and free-count entries are saved, and store and
 * adviser details are copied into DataManager and preferences. The user is then logged in to chat,
 * and MainActivity replaces this screen. A stored "LoginState" flag skips the screen entirely on
 * later launches, and a counter changes the wrong-password message after repeated failures.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.App;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.Benefits;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.NumFreeModel;
import com.bradeza.mengjie.home.utils.DES;
import com.bradeza.mengjie.home.utils.OnClickUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.List;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.user_dle)
    ImageView userDle;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.pwd_del)
    ImageView pwdDel;
    @Bind(R.id.cb_showPwd)
    CheckBox cbShowPwd;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @Bind(R.id.btn_login)
    Button btnlogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    /**
     * Counts wrong-password failures (error code 202) on this screen; see the onError branch for
     * how it picks the toast text.
     */
    public int i = 0;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    /**
     * Used for the chat login after a successful app login; only success does work, by loading
     * conversations, while errors and progress are ignored.
     */
    EMCallBack emCallBack = new EMCallBack() {
        @Override
        public void onSuccess() {
            EMClient.getInstance().chatManager().loadAllConversations();

        }

        @Override
        public void onError(int i, String s) {

        }

        @Override
        public void onProgress(int i, String s) {

        }
    };
    /**
     * Push client id read in onCreate and passed with every login request; it holds whatever
     * getClientid returned at that moment.
     */
    String clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initializes the push SDK, reads its client id, then stops the push service, all before
        // super.onCreate.
        PushManager.getInstance().initialize(this.getApplicationContext());
        clientId = PushManager.getInstance().getClientid(this);
        PushManager.getInstance().stopService(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        // Pre-fills the phone from the "Account" intent extra and shows its clear icon right away
        // when that text is non-empty.
        tvVersion.setText("V " + App.getInstance().getVersionName());
        editPhone.setText(getIntent().getStringExtra("Account"));
        if (editPhone.getText().length() > 0) userDle.setVisibility(View.VISIBLE);
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @Override
    protected void setListener() {
        // Both fields get a TextChange instance, and each instance updates both clear icons (see
        // afterTextChanged).
        editPhone.addTextChangedListener(new TextChange());
        editPassword.addTextChangedListener(new TextChange());
        cbShowPwd.setOnCheckedChangeListener(new PwdshowChange());
    }

    @OnClick({R.id.user_dle, R.id.pwd_del, R.id.tv_forget_password, R.id.btn_login, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_dle:
                editPhone.setText("");
                break;
            case R.id.pwd_del:
                editPassword.setText("");
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.btn_login:
                // Hides the keyboard, then attempts login only when Utils.hasNet() is true;
                // without a network this branch shows nothing itself.
                Utils.hideSoftKeyboard(getCurrentFocus());

                if (Utils.hasNet()) {
                    login();
                }

                break;
            case R.id.tv_register:
                // Registration opens only if OnClickUtil does not flag the tap as a fast double
                // click.
                if (!OnClickUtil.isFastDoubleClick())
                    startActivity(new Intent(this, RegistActivity.class));

                break;
        }
    }


    /**
     * Input is trimmed before use, and the password is sent as DES.md5 of the trimmed text, not as
     * plain text. The request starts only when Utils.isMobileNum accepts the number.
     */
    private void login() {
        final String mobile = editPhone.getText().toString().trim();
        final String password = editPassword.getText().toString().trim();
        if (Utils.isMobileNum(mobile)) {
            showLoading("登录中...");
            LoginManager.login(mobile, DES.md5(password), clientId, new AbsAPICallback<LoginInfo>() {
                @Override
                protected void onError(final ApiException ex) {
                    Log.d("测试", "login失败");
                    // The UI steps after the error (closing the loading dialog and showing a
                    // toast) are posted through runOnUiThread.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            closeLoading();
                            // For code 202, the first three failures show the wrong-password toast
                            // and raise i from 0 to 3. The fourth and later failures take the i ==
                            // 3 branch and suggest the forgot-password link. Any other code shows
                            // the exception's display message.
                            if (ex.getCode() == 202 && i < 3) {
                                Utils.showShortToast(LoginActivity.this, "您的密码错误,请重新输入");
                                i++;
                            } else if (ex.getCode() == 202 && i == 3) {

                                Utils.showShortToast(LoginActivity.this, "如果您忘记密码，请点击找回密码");
                            } else
                                Utils.showShortToast(LoginActivity.this, ex.getDisplayMessage());

                        }
                    });
                }

                @Override
                public void onNext(LoginInfo loginInfo) {
                    // The login info is kept in memory in DataManager and also persisted with
                    // saveThrows, and each Benefits entry is persisted the same way.
                    DataManager.getInstance().setLoginInfo(loginInfo);
                    loginInfo.saveThrows();

                    for (Benefits benefits : loginInfo.getBenefits()) {
                        benefits.saveThrows();
                    }
                    Gson gson = new Gson();
                    // numFreeLeft arrives as a JSON string. It is parsed into a list of
                    // NumFreeModel, and each element is saved before the list is handed to
                    // DataManager.
                    List<NumFreeModel> mList = gson.fromJson(loginInfo.getNumFreeLeft(), new TypeToken<List<NumFreeModel>>() {
                    }.getType());

                    for (NumFreeModel numFreeModel : mList) {
                        numFreeModel.saveThrows();
                    }
                    DataManager.getInstance().setNumFreeModels(mList);
                    // This flag is what onBeforeSetContentLayout checks to bypass the login screen
                    // on the next launch.
                    Utils.putBooleanValue(LoginActivity.this, "LoginState", true);

                    // Three cases. With a house adviser, the manager fields come from the adviser
                    // and the store fields from myStore. With neither adviser nor store, every
                    // manager and store field and preference is cleared to null. With a store but
                    // no adviser, the store fields are filled and the manager fields come from the
                    // store master, or are cleared when there is none.
                    if (loginInfo.getMyHouseAdviser() != null) {

                        DataManager.getInstance().setManagerName(loginInfo.getMyHouseAdviser().getName());
                        DataManager.getInstance().setManagerClientId(loginInfo.getMyHouseAdviser().getClientId());
                        DataManager.getInstance().setManagerPhoto(loginInfo.getMyHouseAdviser().getPhoto());
                        DataManager.getInstance().setManagerMobile(loginInfo.getMyHouseAdviser().getPhone());
                        DataManager.getInstance().setManagerLevel(loginInfo.getMyHouseAdviser().getLevel());
                        DataManager.getInstance().setManagerId(loginInfo.getHouseadviserId());
                        DataManager.getInstance().setStoreCode(loginInfo.getBindedStore());
                        DataManager.getInstance().setStoreName(loginInfo.getMyStore().getName());
                        DataManager.getInstance().setStoreAddress(loginInfo.getMyStore().getAddress());
                        Utils.putValue(LoginActivity.this, "managerAccount", loginInfo.getMyHouseAdviser().getEasemobAccount());
                        Utils.putValue(LoginActivity.this, "branchCode", loginInfo.getMyStore().getBranchCode());
                        Utils.putValue(LoginActivity.this, "StoreId", loginInfo.getMyStore().getStoreId());
                    } else if (loginInfo.getMyStore() == null) {
                        DataManager.getInstance().setManagerClientId(null);
                        DataManager.getInstance().setManagerPhoto(null);
                        DataManager.getInstance().setManagerMobile(null);
                        DataManager.getInstance().setManagerName(null);
                        DataManager.getInstance().setManagerLevel(null);
                        DataManager.getInstance().setStoreCode(null);
                        DataManager.getInstance().setStoreName(null);
                        DataManager.getInstance().setManagerId(null);
                        DataManager.getInstance().setStoreAddress(null);
                        DataManager.getInstance().setManagerTotalOrders(null);
                        Utils.putValue(LoginActivity.this, "branchCode", null);
                        Utils.putValue(LoginActivity.this, "StoreId", null);
                        Utils.putValue(LoginActivity.this, "managerAccount", null);
                    } else {
                        DataManager.getInstance().setStoreName(loginInfo.getMyStore().getName());
                        DataManager.getInstance().setStoreCode(loginInfo.getBindedStore());
                        DataManager.getInstance().setStoreAddress(loginInfo.getMyStore().getAddress());
                        Utils.putValue(LoginActivity.this, "branchCode", loginInfo.getMyStore().getBranchCode());
                        Utils.putValue(LoginActivity.this, "StoreId", loginInfo.getMyStore().getStoreId());

                        if (loginInfo.getMyStore().getStoreMaster() != null) {
                            DataManager.getInstance().setManagerId(loginInfo.getMyStore().getStoreMaster().getHouseadviserId());
                            DataManager.getInstance().setManagerClientId(loginInfo.getMyStore().getStoreMaster().getClientId());
                            DataManager.getInstance().setManagerPhoto(loginInfo.getMyStore().getStoreMaster().getPhoto());
                            DataManager.getInstance().setManagerMobile(loginInfo.getMyStore().getStoreMaster().getPhone());
                            DataManager.getInstance().setManagerName(loginInfo.getMyStore().getStoreMaster().getName());
                            DataManager.getInstance().setManagerLevel(loginInfo.getMyStore().getStoreMaster().getLevel());
                            DataManager.getInstance().setManagerScoreAvg(loginInfo.getMyStore().getStoreMaster().getScoreAvg());
                            DataManager.getInstance().setManagerTotalOrders(loginInfo.getMyStore().getStoreMaster().getTotalOrder());
                        } else {
                            DataManager.getInstance().setManagerClientId(null);
                            DataManager.getInstance().setManagerPhoto(null);
                            DataManager.getInstance().setManagerMobile(null);
                            DataManager.getInstance().setManagerName(null);
                            DataManager.getInstance().setManagerLevel(null);
                            DataManager.getInstance().setManagerTotalOrders(null);
                            DataManager.getInstance().setManagerScoreAvg(null);
                            DataManager.getInstance().setManagerId(null);
                        }
                    }

                    // The chat login uses the account's easemob id, and its result goes to
                    // emCallBack.
                    LoginManager.loginChat(loginInfo.getEasemobAccount(), emCallBack);

                    // The loading dialog is closed only after all the data above has been stored.
                    // MainActivity is then started and this activity finishes, so Back does not
                    // return to login.
                    closeLoading();
                    MCGateway.getRetrofit(true);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }
            });
        } else {
            // For a number isMobileNum rejects, a length other than 11 gets the short "enter a
            // correct phone number" toast. An 11-character number that still fails gets the long
            // "account error" toast.
            if (editPhone.getText().length() != 11)
                Utils.showShortToast(this,"请输入正确的手机号");
            else Utils.showLongToast(this, "账号错误");
        }
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // When a previous login set "LoginState", the screen loads chat conversations and goes
        // straight to MainActivity, finishing before this layout is set.
        if (Utils.getBooleanValue(this, "LoginState")) {
            EMClient.getInstance().chatManager().loadAllConversations();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are rechecked on every change, whichever one fired, so a single watcher
            // class serves both fields. An empty field hides its clear icon with GONE.
            if (editPhone.getText().length() > 0) userDle.setVisibility(View.VISIBLE);
            else userDle.setVisibility(View.GONE);
            if (editPassword.getText().length() > 0) pwdDel.setVisibility(View.VISIBLE);
            else pwdDel.setVisibility(View.GONE);
        }
    }

    class PwdshowChange implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked shows the password as plain text, and unchecked masks it again. Either way,
            // the caret is then placed at the end of the text.
            if (isChecked) {
                /*设置*显示*/
                editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            /*把光标调整到最后*/
            editPassword.setSelection(editPassword.getText().toString().length());
        }
    }
}
