/*
 * Routes permission results for NewsDetailActivity by request code. Code 1 maps a grant to
 * requestContactsSuccess, a denial to requestContactsFailed and a rationale to whyNeedContacts.
 * Any other code does nothing.
 */
package com.bradeza.mengjie.home.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class NewsDetailActivity$$PermissionProxy implements PermissionProxy<NewsDetailActivity> {

    @Override
    public void grant(NewsDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 1:
                source.requestContactsSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(NewsDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 1:
                source.requestContactsFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(NewsDetailActivity source, int requestCode) {
        switch (requestCode) {
            case 1:
                source.whyNeedContacts();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Only code 1, the one matching REQUECT_CODE_CONTACTS, asks for a rationale; every other
        // code returns false.
        switch (requestCode) {
            case 1:
                return true;
            default:
                return false;
        }
    }


}
