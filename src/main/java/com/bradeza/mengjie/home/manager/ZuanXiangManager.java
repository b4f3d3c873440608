/*
 * Sends a ShareRequestModel to MCGateway's MemberSharkPhone endpoint on the io scheduler and
 * delivers the result to the given AbsAPICallback on the Android main thread.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.requestBody.ShareRequestModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZuanXiangManager {

    public static void SharkeRequestModel(ShareRequestModel requestModel,AbsAPICallback callback){
        MCGateway.createService().MemberSharkPhone(requestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);

    }

}
