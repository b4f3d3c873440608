/*
 * Keeps the attaching activity in _mActivity for subclasses and owns one lazily built,
 * non-cancelable progress dialog that subclasses open and close around their work. onDestroyView
 * closes that dialog and releases the ButterKnife bindings before the view goes away.
 */
package com.bradeza.mengjie.home.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the main screen's tabs. The view is built in onCreateView from getLayoutId (0 means no
 * layout) and bound in onViewCreated, then initView and setListener run. MainActivity calls
 * onSupportVisible and onSupportInvisible as a tab is shown and hidden.
 */
public abstract class MBaseFragment extends Fragment {

    protected FragmentActivity _mActivity;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity, and showLoading later builds its
        // dialog on this reference.
        _mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            // With a null view, onViewCreated does not run, so nothing is bound and initView and
            // setListener are skipped.
            return null;
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView and setListener so that the injected views are
        // already set when those hooks use them.
        ButterKnife.bind(this, view);
        initView();
        setListener();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void setListener() {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            // The dialog is created only once and then reused, so later calls just show it again.
            loadingDialog = new ProgressDialog(_mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("加载中…");
        }
        loadingDialog.show();
    }

    protected void closeLoading() {
        // Does nothing if showLoading was never called or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so a dialog that is still showing does not outlive the view it was opened
        // for. Unbinding then clears the injected view references.
        closeLoading();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
