/*
 * Sends wallet requests, such as bills, balance, payment-password changes and payments, through
 * MCGateway in the same way as the other managers. Each static method gets an Observable from
 * MCGateway.createService(), runs it on the io scheduler, delivers on the main thread and
 * subscribes the caller's AbsAPICallback. No state is shared between calls. walletNotify is the
 * one method that subscribes without a callback, so its result is passed back to no one.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.requestBody.ChargeBody;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钱包类
 */

public class WalletManager {
    //获取我的账单
    public static void getBillList(int memberId ,int curPage ,int perPageSum,AbsAPICallback apiCallback){
        // The arguments are reordered for the gateway: curPage and perPageSum go first and
        // memberId goes last, unlike this method's own parameter order. Keep both sides in step
        // when changing either.
        MCGateway.createService().getAllBill(curPage,perPageSum,memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }





    //请求钱包金额
    public static void  getWalletBalance(String memberId,AbsAPICallback callback){
        // memberId is a String here, while getBillList takes it as an int. Callers must convert it
        // to match whichever method they call.
        MCGateway.createService().getWalletBalance(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 给后台发送充值信息（加币）
     * @param chargeBody
     */
    public static void walletNotify(ChargeBody chargeBody){
        // subscribe() with no arguments still starts the request, but no callback receives the
        // response, and the method returns nothing to the caller.
        MCGateway.createService().walletNotify(chargeBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


    ///更新钱包密码
    public static void updatePayPwd(String memberId,String oldPw,String newPw,AbsAPICallback callback){
        // The old and new passwords are passed to the gateway exactly as given, with no comparison
        // or format check in this method.
        MCGateway.createService().updatePayPwd(memberId,oldPw,newPw)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }
    /**
     * 查询钱包明细
     * @param memberId
     * @param callback
     */
    public static void getWalletDetail(String memberId,AbsAPICallback callback){
        MCGateway.createService().getWalletDetail(memberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }
    //设置密码
    public static void setPayPwd(String memberId, String password,AbsAPICallback callback){
        MCGateway.createService().setPayPwd(memberId,password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }
    //忘记密码
    public static void forgetPayPwd(String memberId, String vidateCode,
                                    String newPw, String mobile, AbsAPICallback callback){
        // The four Strings go to the gateway in the order memberId, vidateCode, newPw, mobile.
        // Because they share one type, the compiler would not catch a swapped pair.
        MCGateway.createService().forgetPayPwd(memberId, vidateCode, newPw, mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }
    //支付
    public static void pay(Map<String,String> params,AbsAPICallback callback){
        // The params map is passed unchanged, so the keys a payment needs are decided entirely by
        // the caller.
        MCGateway.createService().walletPay(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }

    //验证支付密码
    public static void validatePayPwd(String memberId, String password,AbsAPICallback callback){
        // The result of the check reaches the caller only through the callback, on the main
        // thread.
        MCGateway.createService().validatePayPwd(memberId, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }

}
