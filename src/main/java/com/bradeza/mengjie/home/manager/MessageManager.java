/*
 * Fetches one member's system messages. The request runs on an io thread, and the callback is
 * invoked on the main thread with the result or error.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 系统消息
 */
public class MessageManager {

    /**
     * 获取用户的系统消息
     * @param memberId
     * @param callback
     */
    public static void getMsg(String memberId, AbsAPICallback callback) {
        MCGateway.createService().getMsg(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
