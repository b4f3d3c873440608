package com.bradeza.mengjie.home.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.bradeza.mengjie.home.base.App;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small helpers shared by the screens: stored settings, toasts, input checks, the network check,
 * the keyboard, number formatting, web view settings, sharing and multipart request parts.
 */
public class Utils {

    /** The preferences file of the app's settings (login state, guide shown, chat id...). */
    private static final String PREF_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The stored string, or "" when nothing is stored under the key.
     */
    public static String getValue(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * The stored flag, or false when nothing is stored under the key.
     */
    public static boolean getBooleanValue(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showBottomToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * True when the device has a connected network. Otherwise it says so in a toast.
     */
    public static boolean hasNet() {
        Context context = App.getContext();
        if (NetworkUtil.getNetWorkState(context) != NetworkUtil.NetState.NET_NO) {
            return true;
        }
        showShortToast(context, "网络不可用，请检查网络设置");
        return false;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19. No toast.
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A phone number typed into a form; a toast tells what is wrong.
     */
    public static boolean checkPhone(Context context, String phone) {
        if (phone == null || phone.length() == 0) {
            showShortToast(context, "请输入手机号码");
            return false;
        }
        if (!isMobileNum(phone)) {
            showShortToast(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * A person's name: 1 to 20 Chinese characters, letters, spaces or the middle dot; a toast
     * tells what is wrong.
     */
    public static boolean checkName(Context context, String name) {
        if (name == null || name.length() == 0) {
            showShortToast(context, "请输入姓名");
            return false;
        }
        if (!name.matches("^[\\u4e00-\\u9fa5a-zA-Z·• ]{1,20}$")) {
            showShortToast(context, "姓名只能是20个字以内的中文或英文");
            return false;
        }
        return true;
    }

    /**
     * A password: 6 to 16 characters without spaces; a toast tells what is wrong.
     */
    public static boolean checkPassword(Context context, String password) {
        if (password == null || password.length() == 0) {
            showShortToast(context, "请输入密码");
            return false;
        }
        if (!password.matches("^\\S{6,16}$")) {
            showShortToast(context, "密码须为6-16位字符，不能包含空格");
            return false;
        }
        return true;
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A money amount with two decimals, e.g. "12.5" becomes "12.50".
     */
    public static String getToPointStr(String num) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(Double.parseDouble(num));
    }

    /**
     * The text URL-encoded in UTF-8, for a path segment.
     */
    public static String getUrlenCode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case pinyin of the text, e.g. "北京" becomes "beijing".
     */
    public static String getPingYin(String text) {
        return CharacterParser.getInstance().getSelling(text);
    }

    public static void initWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }

    /**
     * Opens the share panel for a page: title and its link, text, page link, comment, image link,
     * and the site's name and link.
     */
    public static void shouShare(Context context, String title, String titleUrl, String text, String url,
                                 String comment, String imageUrl, String site, String siteUrl) {
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment(comment);
        oks.setSite(site);
        oks.setSiteUrl(siteUrl);
        oks.show(context);
    }

    /**
     * A file part of a multipart upload.
     */
    public static RequestBody toRequestBody(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    /**
     * A text part of a multipart upload.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
