/*
 * Static wrappers for the member's address calls: listing service or delivery addresses and
 * marking one address as the default. Requests run on the RxJava io scheduler, and the
 * AbsAPICallback gets the result on the Android main thread.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.requestBody.DefaultAdree;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收货/服务地址
 */
public class ReceiptAddressManager {

    /**
     * 获取地址列表
     * @param memberId
     * @param type 1 服务地址 2 收货地址
     * @param callback
     */
    public static void getAddressList(String memberId, int type, AbsAPICallback callback) {
        MCGateway.createService().getAddressList(memberId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设为默认地址
     * @param type
     * @param addressId
     * @param memberId
     * @param callback
     */
    public static void seDefaultAddr(int type, String addressId, String memberId, AbsAPICallback callback) {
        // The three loose arguments are packed into one DefaultAdree so the call sends them
        // together. All three setters must run before the service call below builds its request,
        // or that field goes out unset.
        DefaultAdree defaultAdree = new DefaultAdree();
        defaultAdree.setType(type);
        defaultAdree.setAddressId(addressId);
        defaultAdree.setMemberId(memberId);
        MCGateway.createService().seDefaultAddr(defaultAdree)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
