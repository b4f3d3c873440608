/*
 * Registers each screen with AppManager and NetReceiver.ehList before any content is set up, and
 * undoes both registrations in onDestroy. Subclasses supply the layout through setLayout and fill
 * in the optional hooks. A single non-cancelable loading dialog is created on first use and reused
 * for the screen's lifetime.
 */
package com.bradeza.mengjie.home.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.bradeza.mengjie.home.listener.NetReceiver;
import com.bradeza.mengjie.home.utils.NetworkUtil;

/**
 * Base of every screen: onBeforeSetContentLayout, the layout of setLayout, the views bound, then
 * initView and setListener. It keeps the screen on the AppManager stack and on NetReceiver's list,
 * and shows a loading dialog on request.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetReceiver.NetEventHandle {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the early return below, so even a screen that finishes in
        // onBeforeSetContentLayout stays on both lists until its onDestroy.
        AppManager.getAppManager().addActivity(this);
        NetReceiver.ehList.add(this);
        onBeforeSetContentLayout();
        // If onBeforeSetContentLayout called finish(), the layout, binding and hooks are skipped.
        // onDestroy still runs later and removes the registrations.
        if (isFinishing()) {
            return;
        }
        setContentView(setLayout());
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    public abstract int setLayout();

    protected void onBeforeSetContentLayout() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void netState(NetworkUtil.NetState state) {
    }

    protected void showLoading() {
        showLoading("加载中…");
    }

    protected void showLoading(String msg) {
        // Showing a dialog on a finishing activity can fail with a window error, so the call is
        // skipped then.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and reused; a later call only changes its message and shows
        // it again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    protected void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so that its window does not outlive the activity.
        closeLoading();
        NetReceiver.ehList.remove(this);
        AppManager.getAppManager().finishActivity(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
