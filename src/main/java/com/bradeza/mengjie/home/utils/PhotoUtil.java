/*
 * Loads images into ImageViews through Glide and maps service ids to bundled banner and icon
 * resources. Server images are referenced by a file name, which getImgUrlEncode turns into a
 * download URL under MCGateway.BASE_URL. setHeaderImg and the non-empty branch of setNetworkImage
 * go through that URL, while setImgRes and setSDcardImage load a resource id or the given path
 * directly.
 */
package com.bradeza.mengjie.home.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.gateway.MCGateway;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PhotoUtil {

    /**
     * The name is URL-encoded as the fileName query value, so "a b/c.jpg" becomes "a+b%2Fc.jpg". A
     * null name becomes "", which gives a URL with an empty fileName. If UTF-8 encoding threw, the
     * assignment is skipped and the raw name is returned without the base URL.
     */
    public static String getImgUrlEncode(String url) {
        if (url == null) url = "";
        try {
            url = MCGateway.BASE_URL + "ext/resources/download?fileName=" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Unlike setNetworkImage, there is no empty check: a null or empty path still requests the
     * download URL, and my_default covers both the loading and the failure state.
     */
    public static void setHeaderImg(Context mContext, EaseImageView iv, String path) {
        String url = getImgUrlEncode(path);
        Glide.with(mContext).load(url).placeholder(R.mipmap.my_default).error(R.mipmap.my_default).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public static void setImgRes(Context context, int resourceId, ImageView imageView) {
        // 使用load(int)方式加载resource资源
        Glide.with(context).load(resourceId).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void setNetworkImage(Context mContext, ImageView iv, String path, int defImg) {
        setNetworkImage(mContext, iv, path, defImg, true);
    }

    public static void setNetworkImage(Context mContext, ImageView iv, String path, int defImg, boolean isCenterCrop) {
        DrawableRequestBuilder builder;
        // A null or empty path skips the network and shows defImg itself.
        if (TextUtils.isEmpty(path)) {
            builder = Glide.with(mContext).load(defImg).placeholder(defImg).error(defImg);
        } else {
            String url = getImgUrlEncode(path);
            builder = Glide.with(mContext).load(url).placeholder(defImg).error(defImg).diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        // centerCrop applies to this same builder, so its return value need not be kept.
        if (isCenterCrop) builder.centerCrop();
        builder.into(iv);
    }

    public static void setSDcardImage(Context mContext, ImageView iv, String path, int defImg) {
        // The path goes to Glide unencoded, so it is a local path or full URI, not a server file
        // name.
        Glide.with(mContext).load(path).placeholder(defImg).error(defImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }


    /**
     * 获取banner
     *
     * @param serviceId
     * @return 图片资源id
     */
    public static int getServeBanner(String serviceId) {
        int resId;
        // Switching on a String throws NullPointerException for a null serviceId; ids outside "1"
        // to "9" fall back to banner_jfxd.
        switch (serviceId) {
            case "1":
                resId = R.mipmap.banner_jjsn;
                break;
            case "2":
                resId = R.mipmap.banner_cmsj;
                break;
            case "3":
                resId = R.mipmap.banner_cpcs;
                break;
            case "4":
                resId = R.mipmap.banner_pjhl;
                break;
            case "5":
                resId = R.mipmap.banner_jfxd;
                break;
            case "6":
                resId = R.mipmap.banner_ysyh;
                break;
            case "7":
                resId = R.mipmap.banner_smsp;
                break;
            case "8":
                resId = R.mipmap.banner_cpch;
                break;
            case "9":
                resId = R.mipmap.banner_hfbz;
                break;
            default:
                resId = R.mipmap.banner_jfxd;
                break;
        }
        return resId;
    }

    /**
     * 获取icon
     *
     * @param serviceId
     * @return 图片资源id
     */
    public static int getServeIcon(String serviceId) {
        int resId;
        // Same null rule and jfxd fallback, but the id order differs from getServeBanner: "1"
        // gives server_smsp here and banner_jjsn there, so each table must be edited separately.
        switch (serviceId) {
            case "1":
                resId = R.drawable.server_smsp;
                break;
            case "2":
                resId = R.drawable.server_cpch;
                break;
            case "3":
                resId = R.drawable.server_jfxd;
                break;
            case "4":
                resId = R.drawable.server_jjsn;
                break;
            case "5":
                resId = R.drawable.server_cpcs;
                break;
            case "6":
                resId = R.drawable.server_ysyh;
                break;
            case "7":
                resId = R.drawable.server_cmsj;
                break;
            case "8":
                resId = R.drawable.server_pjhl;
                break;
            case "9":
                resId = R.drawable.server_hfbz;
                break;
            default:
                resId = R.drawable.server_jfxd;
                break;
        }
        return resId;
    }
}
