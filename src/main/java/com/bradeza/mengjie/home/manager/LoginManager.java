/*
 * Account operations as static helpers. Most build a request through MCGateway, subscribe on an io
 * thread and deliver to the AbsAPICallback on the main thread, while chat login and logout call
 * the EMClient SDK directly. Passwords are handled differently on each path: login expects a hash
 * the caller has already made, but resetPassword hashes plain text itself. Logout can also clear
 * the stored login flag and the login info cached in DataManager.
 */
package com.bradeza.mengjie.home.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bradeza.mengjie.home.base.App;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.requestBody.FeedBack;
import com.bradeza.mengjie.home.model.requestBody.RegistModel;
import com.bradeza.mengjie.home.model.requestBody.ResetPassword;
import com.bradeza.mengjie.home.model.requestBody.Version;
import com.bradeza.mengjie.home.utils.DES;
import com.bradeza.mengjie.home.utils.Utils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录、注册、找回密码等账户相关的manager
 */
public class LoginManager {

    /**
     * 登录接口的版本头
     */
    private static final String HEAD_VERSION = "V_1_2";

    /**
     * 登录
     * @param mobile
     * @param password 已经md5过的密码
     * @param clientId 个推的clientId
     * @param callback
     */
    public static void login(String mobile, String password, String clientId, AbsAPICallback callback) {
        // HEAD_VERSION is sent as the first argument of the login call, together with the password
        // that is already hashed.
        MCGateway.createService().login(HEAD_VERSION, mobile, password, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 登录环信，密码与账号相同
     * @param account 环信账号
     * @param callBack
     */
    public static void loginChat(String account, EMCallBack callBack) {
        // The same account string is passed as both the user name and the password.
        EMClient.getInstance().login(account, account, callBack);
    }

    /**
     * 退出登录
     * @param unbindToken 是否解绑推送token
     * @param callBack 环信退出的回调，可为null
     * @param clearLogin 是否清除本地的登录状态
     */
    public static void logout(boolean unbindToken, EMCallBack callBack, boolean clearLogin) {
        // The SDK logout is called whether or not local state is cleared, and the local reset
        // below does not depend on callBack.
        EMClient.getInstance().logout(unbindToken, callBack);
        if (clearLogin) {
            // The "LoginState" flag and the DataManager info are cleared together, so the two
            // cannot disagree about whether a user is signed in.
            Utils.putBooleanValue(App.getContext(), "LoginState", false);
            DataManager.getInstance().setLoginInfo(null);
        }
    }

    /**
     * 获取短信验证码
     * @param mobile
     * @param type "0" 注册 "1" 修改/找回密码 "2" 修改手机号 "5" 找回支付密码
     * @param callback
     */
    public static void getValidateCode(String mobile, String type, AbsAPICallback callback) {
        MCGateway.createService().getRandomCode(mobile, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 找回密码
     * @param mobile
     * @param password 新密码（明文，这里md5）
     * @param validateCode
     * @param callback
     */
    public static void resetPassword(String mobile, String password, String validateCode, AbsAPICallback callback) {
        ResetPassword resetPassword = new ResetPassword();
        resetPassword.setMobile(mobile);
        // Hashed here with DES.md5, so callers must pass plain text; a value that is already
        // hashed would be hashed twice.
        resetPassword.setNewPassword(DES.md5(password));
        resetPassword.setValidateCode(validateCode);
        MCGateway.createService().resetPassword(resetPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 注册
     * @param registModel
     * @param callback
     */
    public static void regist(RegistModel registModel, AbsAPICallback callback) {
        MCGateway.createService().regist(registModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 按位置查找附近的门店
     * @param curPage
     * @param perPageSum
     * @param fieldMap city, lat, lon
     * @param callback
     */
    public static void selectStore(int curPage, String perPageSum, Map<String, String> fieldMap, AbsAPICallback callback) {
        // curPage is an int while perPageSum is passed as a String, and the field map goes through
        // unchanged as the location fields.
        MCGateway.createService().selectStore(curPage, perPageSum, fieldMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取管家信息
     * @param houseAdviserId
     * @param callback
     */
    public static void getHouseAdviser(String houseAdviserId, AbsAPICallback callback) {
        MCGateway.createService().getHouseAdviserInfo(houseAdviserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 门店的管家列表
     * @param storeCode
     * @param callback
     */
    public static void getManagerList(String storeCode, AbsAPICallback callback) {
        MCGateway.createService().getManagerListBycode(storeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取服务端最新版本
     * @param callback
     */
    public static void getServerVer(AbsAPICallback callback) {
        // The request reports the platform and the installed versionName, which is "" when the
        // package lookup fails.
        Version version = new Version();
        version.setDevice("android");
        version.setVersion_name(getClientVer(App.getContext()));
        MCGateway.createService().getVersion(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取客户端版本名
     * @param context
     * @return 安装包的versionName，取不到时为""
     */
    public static String getClientVer(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returning an empty name instead of null lets getServerVer still build and send its
            // request.
            return "";
        }
    }

    /**
     * 意见反馈
     * @param feedBack
     * @param callback
     */
    public static void feedBack(FeedBack feedBack, AbsAPICallback callback) {
        MCGateway.createService().feedback(feedBack)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
