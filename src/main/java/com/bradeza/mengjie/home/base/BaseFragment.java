/*
 * Builds each page by inflating setLayout's layout, binding its views to the fragment, then
 * calling initView and setListener before handing the view back. A single non-cancelable loading
 * dialog is created on the first showLoading and dismissed when the view is destroyed.
 */
package com.bradeza.mengjie.home.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the pages inside a screen: the layout of setLayout, the views bound, then initView and
 * setListener.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayout(), container, false);
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    protected abstract int setLayout();

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            // Takes the fragment's context, so it must be called while the fragment is attached.
            // The message is set only when the dialog is created.
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("加载中…");
        }
        loadingDialog.show();
    }

    protected void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding here, not in onDestroy, matches the view's lifetime, since a fragment can
        // outlive its view, for example on the back stack.
        closeLoading();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
