/*
 * Static wrappers that send the photo wall calls through the service MCGateway creates: listing a
 * house adviser's photos, fetching one service order's photos, uploading photos and deleting one.
 * Each method builds the request Observable, subscribes it on the RxJava io scheduler and observes
 * it on the Android main thread. The network work therefore leaves the caller's thread, and the
 * AbsAPICallback runs where it may touch views. No state is kept between calls; each method
 * returns at once, and the answer arrives only through the callback.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.requestBody.DeletePhotoModel;

import java.util.Map;

import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 服务照片墙
 */
public class PhotoManager {

    /**
     * 获取照片墙列表
     * @param uId 管家id
     * @param curPage
     * @param perPageSum
     * @param orderBy "1" 按时间 "0" 按项目
     * @param orderDesc
     * @param callback
     */
    public static void getPhotoList(String uId, int curPage, String perPageSum, String orderBy,
                                    String orderDesc, AbsAPICallback callback) {
        // All five arguments are passed on exactly as given, with no checks or defaults here, so
        // paging and ordering are decided entirely by the service call.
        MCGateway.createService().getPhotoList(uId, curPage, perPageSum, orderBy, orderDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取服务订单的照片
     * @param serviceOrderId
     * @param callback
     */
    public static void getPhotoDetail(String serviceOrderId, AbsAPICallback callback) {
        MCGateway.createService().getPhotoDetail(serviceOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 上传照片
     * @param params 文件和文字部分
     * @param callback
     */
    public static void postPhotos(Map<String, RequestBody> params, AbsAPICallback callback) {
        // The map pairs each multipart part name with its body, file and text parts alike, and is
        // handed on unchanged. Each RequestBody must already carry its content before this call.
        MCGateway.createService().postPhotoWall(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 删除照片
     * @param deletePhotoModel
     * @param callback
     */
    public static void deletePhoto(DeletePhotoModel deletePhotoModel, AbsAPICallback callback) {
        // The whole DeletePhotoModel goes to the service call, unlike the other methods here,
        // which pass plain values.
        MCGateway.createService().deletePhoto(deletePhotoModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
