/*
 * Holds app-wide constants (SharedPreferences names, directory paths, database name) and mutable
 * static fields that act as process-wide shared state. The mutable fields are plain statics with
 * no synchronization, and they return to their initial values whenever the process starts again.
 */
package com.bradeza.mengjie.home.utils.camera;

import android.app.NotificationManager;

/**
 * 通用值类
 *
 */
public class CommonValueUtil {
    // 提醒间隔时间(毫秒)
    public static final int ALARM_REMIND_INTV = 1000 * 60;
    // 微信AppId
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    // 网页地址路径
    public static final String WV_URL_DIR = "file:///android_asset/";
    // 设置信息SharedPreferences名称
    public static final String SP_SETTING_INFO = "sp_setting_info";
    // 用户信息SharedPreferences名称
    public static final String SP_USER_INFO = "sp_user_info";
    // 根文件夹位置
    public static final String ROOT_DIR = "home";
    // 图片文件夹位置
    public static final String IMG_DIR = ROOT_DIR + "/imagecache";
    // 缩微图片文件夹位置
    public static final String SMALL_IMG_DIR = ROOT_DIR + "/imagecache_sml";

    /**
     * Written by NotificationUtil.addNotificaction and read by NotificationUtil.clearNotification;
     * it stays null until one of those overloads has posted.
     */
    public static NotificationManager mNotificationManager = null;// 通知管理器

    // 数据库文件名称
    public static final String DATABASE_NAME = "home.db";
    public static final int DATABASE_VERSION = 1;

    // 定时器报警信息表名称
    public static final String TABLE_ALARM_INFO = "AlarmInfo";

    public static int phoneWidthPixels = 0; // 手机屏幕的宽度像素
    public static int phoneHeightPixels = 0; // 手机屏幕的高度像素

    public static String mac = null; // mac地址

    public static int userType_login = -1; // 当前登录用户类型

    public static int server_ver_code = 0;// 服务器apk版本号
    public static String server_ver_name = "";// 服务器apk版本名
    public static int client_ver_code = 0;// 当前客户端apk版本号
    public static String client_ver_name = "";// 当前客户端apk版本名

    public static boolean flg_networkDialog = true; // 网络不可用时,是否弹出网络设置对话框

    public static boolean openRemind = true; // 是否开启提醒
}
