/*
 * Settings screen that shows the cache size and a message-notification switch, and turns taps on
 * its rows into actions. Those actions are toggling the notification flag held by EMChatManager's
 * model, opening the password, about and feedback screens, clearing the cache, opening a review
 * page, sharing, and logging out. initView copies the flag and the cache size into the views, and
 * onClick dispatches by view id. Actions that need confirmation go through
 * DialogManager.dialogTwo, whose confirm callback does the work. getVersion compares the installed
 * version with the server's and shows either an up-to-date notice or an update prompt.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.AppManager;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.DataCleanManager;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.manager.EMChatManager;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.requestBody.VersionInfo;
import com.bradeza.mengjie.home.ui.view.VersionUpdate;
import com.bradeza.mengjie.home.utils.Utils;

import java.io.File;

public class MySettingActivity extends BaseActivity {

    @Bind(R.id.my_about)
    RelativeLayout myabout;
    @Bind(R.id.my_yijian)
    RelativeLayout myyijian;
    @Bind(R.id.my_huancun)
    RelativeLayout myhuancun;
    @Bind(R.id.tv_bagage)
    TextView tvBagage;
    @Bind(R.id.my_good)
    RelativeLayout mygood;
    @Bind(R.id.my_shark)
    RelativeLayout myshark;
    @Bind(R.id.my_exit)
    RelativeLayout myexit;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_setting)
    ImageView tvSetting;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.my_server)
    RelativeLayout myServer;
    @Bind(R.id.tv_tubiao)
    TextView tvTubiao;
    @Bind(R.id.bt_onoff)
    Button btOnOff;
    @Bind(R.id.rl_password)
    RelativeLayout rlPassword;


    /**
     * Formatted cache size shown in tvBagage, set in initView and again after clearing the cache.
     */
    private String size ;

    /**
     * Share text, image link, title and page link passed to Utils.shouShare when the share row is
     * tapped.
     */
    private String text = "梦洁，不仅提供精致家纺，更为您提供专业持续的管家服务;让专业的人做专业的事，而您，只需享受爱的温馨。";
    private String imageurl = "http://images.example/share.jpg";
    private String title="梦洁大管家";
    private String url_="http://share.example/app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_setting;
    }


    @Override
    protected void initView() {
        tvTitle.setText("设置");

        // The button's selected state mirrors the stored flag, so the switch shows the saved
        // setting when the screen opens.
        if (EMChatManager.getInstance().getModel().getSettingMsgNotification()) {
            btOnOff.setSelected(true);
        } else {
            btOnOff.setSelected(false);
        }
        // If getCacheSize throws, size keeps its earlier value (null on first display), and the
        // label then shows that value, which is empty for null.
        try {
            size = DataCleanManager.getCacheSize(getApplicationContext().getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvBagage.setText(size);
    }


    /**
     * my_server is not in this list, so its row has no click handling, and any unmatched id falls
     * to the empty default.
     */
    @OnClick({R.id.bt_onoff, R.id.rl_password, R.id.my_exit, R.id.my_about, R.id.my_yijian, R.id.my_huancun, R.id.my_good, R.id.my_shark})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.bt_onoff:
                // The flag and the button are flipped together so the switch keeps showing the
                // stored value.
                if (EMChatManager.getInstance().getModel().getSettingMsgNotification()) {
                    EMChatManager.getInstance().getModel().setSettingMsgNotification(false);
                    btOnOff.setSelected(false);
                } else {
                    EMChatManager.getInstance().getModel().setSettingMsgNotification(true);
                    btOnOff.setSelected(true);
                }
                break;
            case R.id.rl_password:
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                // Started for a result with request code 5.
                startActivityForResult(intent, 5);
                break;
            case R.id.my_about://关于我们
                Intent intent2 = new Intent(this, AboutActiviy.class);
                startActivity(intent2);
                break;

            case R.id.my_yijian://意见反馈
                Intent intent3 = new Intent(this, SuggestActivity.class);
                startActivity(intent3);
                break;

            case R.id.my_huancun://清空缓存
                clearHC();
                break;
            case R.id.my_good://去评价
                // Opens the review page in whatever app handles ACTION_VIEW for this link.
                Uri uri = Uri.parse("http://www.wandoujia.com/apps/com.bradeza.mengjie.home#comments");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);


                break;
            case R.id.my_shark://去分享
                // The same share page link is passed in several positions, alongside the title,
                // text, image link and app name.
                Utils.shouShare(this,title,url_,text, url_,"http://share.example/app", imageurl, getString(R.string.app_name),"http://share.example/app");
                break;


            case R.id.my_exit:
                exitDialog("友情提示","确定要退出登录？");
                break;
            default:


                break;
        }


    }

    //获取版本信息
    public void getVersion() {

        // The server version arrives asynchronously and is handled in onNext or onError below.
        LoginManager.getServerVer(new AbsAPICallback<VersionInfo>() {
            @Override
            public void onNext(VersionInfo info) {
                    String cVer = LoginManager.getClientVer(MySettingActivity.this);    //获取客户端版本
                    String sVer = info.getVersion_name();                     //获取服务器版本
                    // Plain string equality decides the outcome. For example, cVer "2.1" against
                    // sVer "2.1.0" counts as different and leads to the update prompt, and only an
                    // exact match shows the up-to-date notice.
                    if (cVer.equals(sVer)) {
                        showVerInfoDialog();
                    } else {
                        // The server version is saved under this key so that showUpdataDialog can
                        // read it back into its message.
                        Utils.putValue(MySettingActivity.this, "", info.getVersion_name());
                        showUpdataDialog(MySettingActivity.this, info.getDownload_url());

                    }
                }

            @Override
            protected void onError(ApiException ex) {

                    // A failed check only shows a toast, and no dialog appears.
                    Utils.showShortToast(MySettingActivity.this, ex.getDisplayMessage());

            }
        });
    }


    /**
     * 发送退出请求
     */
    public void exitDialog(String title,String content){
        // The intent, with the current mobile number as the Account extra, is filled when the
        // dialog opens, before logout runs in confirm.
        final Intent intent = new Intent();
        intent.putExtra("Account", DataManager.getInstance().getLoginInfo().getMobile());
        DialogManager.dialogTwo(MySettingActivity.this,title, content, new DialogManager.OnClickListener() {
            @Override
            public void confirm() {
                // The session is logged out and every activity tracked by AppManager is finished
                // before the login screen starts.
                LoginManager.logout(false,null,true);
                AppManager.getAppManager().finishAllActivity();
                intent.setClass(MySettingActivity.this,LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task, so
                // Back cannot return to screens from the ended session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void cancel() {

            }
        },null);
    }


    /**
     * Asks for confirmation, then deletes the files in the app's cache directory and refreshes the
     * size label.
     */
    public void clearHC() {
        DialogManager.dialogTwo(MySettingActivity.this,"提示","确定要清除缓存？", new DialogManager.OnClickListener() {
            @Override
            public void confirm() {

                File cacheDir = getApplicationContext().getCacheDir();
                boolean ret = DataCleanManager.deleteFilesByDirectory(cacheDir);
                // The success toast appears only when deletion reports true, and a failed delete
                // shows no message.
                if(ret){
                    Utils.showLongToast(getApplicationContext(), "清除缓存成功");
                }
                try {
                    // The size is recomputed whether or not deletion succeeded, so the label
                    // reflects what remains in the directory.
                    size = DataCleanManager.getCacheSize(getApplicationContext().getCacheDir());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvBagage.setText(size);
            }

            @Override
            public void cancel() {

            }
        }, null);
    }



    /**
     * Shows a notice that the installed version is current, and both of its callbacks do nothing.
     */
    public void showVerInfoDialog(){

        DialogManager.dialog(this,"版本信息","当前版本为最新版本！",new DialogManager.OnClickListener() {
            @Override
            public void confirm() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Prompts for an update naming the version saved by getVersion. Confirming passes the download
     * path to VersionUpdate, and cancelling does nothing.
     */
    public void showUpdataDialog(final Context context, final String path) {

        // Reads the version with the same key that getVersion wrote, so the value must be saved
        // before this dialog is built.
        DialogManager.dialogTwo(context, "版本更新", "检测到最新版本v" + Utils.getValue(context, "") + "，请更新！", new DialogManager.OnClickListener() {
            @Override
            public void confirm() {
                //版本更新
                VersionUpdate.getInstance(context).update(path);


            }

            @Override
            public void cancel() {

            }
        }, null);

    }

}
