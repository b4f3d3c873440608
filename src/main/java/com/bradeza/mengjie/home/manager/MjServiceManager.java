package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;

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
        MCGateway.createService().getfreeServices(headVersion, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
