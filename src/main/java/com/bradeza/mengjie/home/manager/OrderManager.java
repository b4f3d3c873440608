/*
 * Submits a mall order through MCGateway, running the request on an io thread and delivering the
 * result to the callback on the main thread. The OrderEntity is sent exactly as the caller built
 * it.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.requestBody.OrderEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商城订单
 */
public class OrderManager {

    /**
     * 提交订单
     * @param orderEntity
     * @param callback
     */
    public static void submitOrder(OrderEntity orderEntity, AbsAPICallback callback) {
        MCGateway.createService().submitOrder(orderEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
