/*
 * Fetches one page of a member's bills over MCGateway, running the request on the io scheduler and
 * delivering the result to the caller's AbsAPICallback on the Android main thread.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillManager {

    public static void getBillList(int memberId, int curPage,
                                       int perPageSum, AbsAPICallback apiCallback) {
        MCGateway
                .createService()
                .getAllBill(curPage, perPageSum,memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }
}
