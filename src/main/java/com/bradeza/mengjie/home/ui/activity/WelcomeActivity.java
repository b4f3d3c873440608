/*
 * Splash screen that zooms the background image and, after a 2100 ms delay, decides where to go.
 * With a network it makes sure storage permission is granted, asks the server for the current
 * version, and then either offers an update dialog or moves on. Without a network it moves on
 * directly. Moving on means opening the guide page on a first launch and the login screen
 * otherwise, then finishing this activity. Permission results re-enter the same flow through
 * onRequestPermissionsResult, and onDestroy stops the timer and the animation.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;

import com.hyphenate.chat.EMClient;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.listener.NetReceiver;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.requestBody.VersionInfo;
import com.bradeza.mengjie.home.ui.view.VersionUpdate;
import com.bradeza.mengjie.home.utils.NetworkUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

//欢迎界面，进入app的第一个界面
public class WelcomeActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int STORAGE = 1;
    @Bind(R.id.fl_sunshine)
    ImageView commin;
    Timer timer;
    boolean isFirstLogin = true;
    private static final String TAG = "WelcomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        commin.setBackgroundResource(R.mipmap.bg_welcome1);
        commin.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(1200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clearing the listener before the shrink-back stops this same
                        // onAnimationEnd from firing at its end and looping the zoom.
                        commin.animate()
                                .scaleX(1.f)
                                .scaleY(1.f)
                                .setListener(null)
                                .setDuration(1000);
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
        // True unless the "notFirstLogin" preference is stored as true; checkLogin uses it to pick
        // the next screen.
        isFirstLogin = !Utils.getBooleanValue(this, "notFirstLogin");
        initData();
    }

    private void initData() {
        // The task runs once, on the Timer's own background thread, 2100 ms after initView calls
        // this.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // When offline, both the permission check and the version check are skipped and
                // the app goes straight to the next screen.
                if (NetReceiver.netState != NetworkUtil.NetState.NET_NO) {
                    // True when the user denied the permission before without choosing not to be
                    // asked again; both request branches end in onRequestPermissionsResult with
                    // STORAGE.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(WelcomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE);
                    } else {
                        if (ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            checkNewVersion();
                        } else {
                            ActivityCompat.requestPermissions(WelcomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE);
                        }
                    }
                } else {
                    checkLogin();
                }

                // Ends the Timer's thread after its single run.
                timer.cancel();
            }
        };
        timer.schedule(task, 2100);
    }

    private void checkNewVersion() {
        LoginManager.getServerVer(new AbsAPICallback<VersionInfo>() {
            @Override
            public void onNext(final VersionInfo versionInfo) {
                try {
                    // Saves the server's version name so that showUpdataDialog can read it back
                    // under the same key.
                    Utils.putValue(WelcomeActivity.this, "", versionInfo.getVersion_name());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether or not saving failed. The check is exact string equality, so a
                    // client "1.0.2" against a server "1.0.3" shows the update dialog, and only an
                    // identical name continues to checkLogin.
                    String client_name = LoginManager.getClientVer(WelcomeActivity.this);
                    if (client_name.equals(versionInfo.getVersion_name())) {
                        checkLogin();
                    } else {
                        showUpdataDialog(WelcomeActivity.this, versionInfo.getDownload_url());
                    }
                }
            }

            @Override
            protected void onError(ApiException e) {
                Log.d("123456", e.getMessage());
                checkLogin();
            }
        });
    }

    private void checkLogin() {
        // Both branches finish this activity so that Back does not return to the splash screen.
        if (isFirstLogin) {
            startActivity(new Intent(WelcomeActivity.this, LeadGuidePage.class));
            finish();
        } else {
            startActivity(new Intent(WelcomeActivity.this,LoginActivity.class));
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Stops a pending task from navigating after the activity is gone.
        timer.cancel();
        commin.animate().cancel();
        commin.clearAnimation();
        super.onDestroy();
    }

    public void showUpdataDialog(final Context context, final String path) {
        // Confirm starts the download from path and leaves this screen open; cancel skips the
        // update and continues to checkLogin.
        DialogManager.dialogTwo(context, "版本更新", "检测到最新版本v" + Utils.getValue(context, "") + "，请更新！", new DialogManager.OnClickListener() {
            @Override
            public void confirm() {
                VersionUpdate.getInstance(context).update(path);
            }

            @Override
            public void cancel() {
                checkLogin();
            }
        }, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case STORAGE:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked first. A denial still lets the user reach the next screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkNewVersion();
                } else {
                    Utils.showShortToast(WelcomeActivity.this, "用户拒绝权限申请！！");
                    checkLogin();
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
