/*
 * Requests a store's service categories and items, a member's remaining free services, and the
 * creation of service orders. Each call runs on an io thread and reports to the callback on the
 * main thread. The OrderInfo that order creation yields is the type PayManager.orderPayService
 * takes for payment.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 管家服务项目
 */
public class MjServiceManager {

    /**
     * 获取门店的所有服务分类
     * @param storeId
     * @param callback
     */
    public static void getServiceAllCates(String storeId, AbsAPICallback callback) {
        MCGateway.createService().getServiceAllCates(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取门店的所有服务项目
     * @param storeId
     * @param memberRank 会员等级
     * @param callback
     */
    public static void getServiceAllItems(String storeId, String memberRank, AbsAPICallback callback) {
        // The store id and member rank go to the gateway unchanged, in that order.
        MCGateway.createService().getServiceAllItems(storeId, memberRank)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取会员剩余的免费服务次数
     * @param headVersion
     * @param memberId
     * @param callback
     */
    public static void getfreeService(String headVersion, String memberId, AbsAPICallback callback) {
        // Unlike LoginManager and PayManager, this method takes the version header from the caller
        // instead of from a constant.
        MCGateway.createService().getfreeServices(headVersion, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 提交服务订单，得到待支付的订单（OrderInfo）
     * @param memberId
     * @param h5OrderParams 门店、服务、地址、时间和管家
     * @param callback
     */
    public static void createServiceOrder(String memberId, H5OrderParams h5OrderParams, AbsAPICallback callback) {
        // memberId and the H5OrderParams go to the gateway unchanged; nothing is checked here.
        MCGateway.createService().createServiceOrder(memberId, h5OrderParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
