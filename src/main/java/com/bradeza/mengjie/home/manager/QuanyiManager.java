/*
 * Fetches the member benefits images through MCGateway's service with one argument-free static
 * call; the request runs on the RxJava io scheduler and the AbsAPICallback is notified on the
 * Android main thread.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员权益
 */
public class QuanyiManager {

    /**
     * 获取会员权益、特权和积分说明图片
     * @param callback
     */
    public static void getQuanyi(AbsAPICallback callback) {
        MCGateway.createService().getMemberQuanyi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
