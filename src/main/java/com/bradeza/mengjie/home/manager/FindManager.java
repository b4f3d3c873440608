/*
 * Wraps the event list and event detail requests. Each one builds a service through MCGateway,
 * runs the call on an io thread, and delivers the result or error to the callback on the main
 * thread.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活动
 */
public class FindManager {

    /**
     * 获取活动列表
     * @param callback
     */
    public static void getEventList(AbsAPICallback callback) {
        // No subscription is returned, so the caller cannot cancel the request and hears back only
        // through the callback.
        MCGateway.createService().getEventList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取活动详情
     * @param id
     * @param callback
     */
    public static void getEventDetail(String id, AbsAPICallback callback) {
        MCGateway.createService().getEventDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
