/*
 * Sends profile, password and store-binding changes for a member through MCGateway and, for
 * several of them, mirrors the accepted value into local login data. Each mirroring method adds a
 * doOnNext step that, once the server emits a response, writes the new value both to the persisted
 * LoginInfo record through DataManager.update and to the in-memory object from getLoginInfo. If
 * the request fails, doOnNext is skipped and only the callback's error path runs. The remaining
 * methods just build a request body, subscribe on io, observe on the main thread and pass results
 * to the callback.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.requestBody.BindStoreModel;
import com.bradeza.mengjie.home.model.requestBody.ModifyManager;
import com.bradeza.mengjie.home.model.requestBody.ModifyMemberBirthday;
import com.bradeza.mengjie.home.model.requestBody.ModifyMemberPassword;
import com.bradeza.mengjie.home.model.requestBody.ModifySigning;
import com.bradeza.mengjie.home.model.requestBody.UnBindStoreModel;
import com.bradeza.mengjie.home.utils.DES;
import com.bradeza.mengjie.home.utils.DateUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangeManager {
    public static void changerHead(String memberId, File file, AbsAPICallback apiCallback){
        // The whole file becomes a single request body declared as multipart/form-data and is
        // passed with memberId to changeMemberPic; OkHttp reads the file when the request is
        // written on the io thread, not here.
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);
        MCGateway.createService()
                .changeMemberPic(memberId, requestFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }

    public static void changerName(final String memberId, final String name, AbsAPICallback
            apiCallback){
        // Here observeOn precedes doOnNext, so the local name update runs on the main thread just
        // before apiCallback receives the same response.
        MCGateway.createService()
                .changeMemberName(memberId,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResultResponse>() {
                    @Override
                    public void call(ResultResponse resultResponse) {
                        // The in-memory copy is set before the persisted "name" field, and the
                        // callback sees both already updated.
                        DataManager
                                .getInstance()
                                .getLoginInfo()
                                .setName(name);
                        DataManager
                                .getInstance()
                                .update(LoginInfo.class, "name", name);
                    }
                })
                .subscribe(apiCallback);
    }
    public static void changerMobile(final String memberId , final String newphone, String vidateCode, final String oldPhone,
                                     AbsAPICallback apiCallback){
        // Only the new number is cached locally; oldPhone and vidateCode are sent to the server
        // but not stored.
        MCGateway.createService()
                .changeMemberMobile(memberId,newphone,vidateCode,oldPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResultResponse>() {
                    @Override
                    public void call(ResultResponse resultResponse) {
                        // The order is reversed relative to changerName: the persisted "mobile"
                        // field is written before the in-memory LoginInfo, both on the main thread
                        // because observeOn comes first.
                        DataManager
                                .getInstance()
                                .update(LoginInfo.class, "mobile", newphone);
                        DataManager
                                .getInstance()
                                .getLoginInfo()
                                .setMobile(newphone);
                    }
                })
                .subscribe(apiCallback);
    }

    public static void changeMemberBirth(String memberId, final String birth, final String constellation,
                                         final String age, AbsAPICallback apiCallback){

        // Birth, constellation and age are all taken as given; nothing here computes age or
        // constellation from the birth string.
        ModifyMemberBirthday modifyMemberBirthday = new ModifyMemberBirthday();
        modifyMemberBirthday.setMemberId(memberId);
        modifyMemberBirthday.setBirth(birth);
        modifyMemberBirthday.setConstellation(constellation);
        modifyMemberBirthday.setAge(age);
        MCGateway.createService()
                .changeMemberBirth(modifyMemberBirthday)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<ResultResponse>() {
                    @Override
                    public void call(ResultResponse resultResponse) {
                        // The birth string is parsed with DateUtil.datetime_pattern_7 and stored
                        // as epoch milliseconds in text form, not as the original string; it is
                        // parsed again for the in-memory copy, so both hold the same number.
                        DataManager
                                .getInstance()
                                .update(LoginInfo.class, "birth",
                                        String.valueOf(DateUtil.string2Date(birth,DateUtil.datetime_pattern_7).getTime()));
                        DataManager
                                .getInstance()
                                .update(LoginInfo.class, "age", age);
                        DataManager
                                .getInstance()
                                .update(LoginInfo.class, "constellation", constellation);

                        DataManager
                                .getInstance()
                                .getLoginInfo()
                                .setBirth(String.valueOf(DateUtil.string2Date(birth,DateUtil.datetime_pattern_7).getTime()));
                        DataManager
                                .getInstance()
                                .getLoginInfo()
                                .setAge(age);
                        DataManager
                                .getInstance()
                                .getLoginInfo()
                                .setConstellation(constellation);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);

    }

    public static void changerSigning(String memberId, final String signing, AbsAPICallback apiCallback){
        ModifySigning modifySigning = new ModifySigning();
        modifySigning.setMemberId(memberId);
        modifySigning.setSigning(signing);
        // As with birth, the cache update for the signature runs on the io thread before the
        // result is switched to the main thread.
        MCGateway.createService()
                .modifySigning(modifySigning)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<ResultResponse>() {
                    @Override
                    public void call(ResultResponse resultResponse) {
                        // The request field is called signing, but the local LoginInfo field is
                        // "signature".
                        DataManager
                                .getInstance()
                                .update(LoginInfo.class, "signature", signing);
                        DataManager
                                .getInstance()
                                .getLoginInfo()
                                .setSignature(signing);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }

    public static void changeMemberPassword(String mobile, final String newPassword, String validateCode,
                                            AbsAPICallback apiCallback) {
        ModifyMemberPassword modifyMemberPassword = new ModifyMemberPassword();
        modifyMemberPassword.setMobile(mobile);
        // The request carries the DES.md5 result of the new password rather than the text typed;
        // the account is identified by mobile number and validateCode, not memberId.
        modifyMemberPassword.setNewPassword(DES.md5(newPassword));
        modifyMemberPassword.setValidateCode(validateCode);
        MCGateway.createService()
                .changeMemberPassword(modifyMemberPassword)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<ResultResponse>() {
                    @Override
                    public void call(ResultResponse resultResponse) {
                        // The persisted record and the in-memory LoginInfo both receive DES.md5
                        // output rather than the plain password, and both writes happen on the io
                        // thread.
                        DataManager
                                .getInstance()
                                .update(LoginInfo.class, "password", DES.md5(newPassword));
                        DataManager
                                .getInstance()
                                .getLoginInfo()
                                .setPassword(DES.md5(newPassword.trim()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }

    public static void changeManager(String memberId, String houseAdviserId, AbsAPICallback apiCallback) {
        // ModifyManager takes memberId and houseAdviserId through its constructor; unlike the
        // profile methods, no local data is updated here.
        ModifyManager modifyManager = new ModifyManager(memberId, houseAdviserId);
        MCGateway.createService()
                .changeManager(modifyManager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }

    public static void unbindStore(String memberId, AbsAPICallback callback){
        // Only memberId is needed to unbind, while bindStore also sends storeCode. Neither method
        // touches DataManager.
        UnBindStoreModel unbindStoreModel = new UnBindStoreModel();
        unbindStoreModel.setMemberId(memberId);
        MCGateway.createService()
                .unbindStore(unbindStoreModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    public static void bindStore(String memberId, String storeCode, AbsAPICallback callback){
        BindStoreModel bindStoreModel = new BindStoreModel();
        bindStoreModel.setMemberId(memberId);
        bindStoreModel.setStoreCode(storeCode);
        MCGateway.createService()
                .bindStore(bindStoreModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
