/*
 * Wraps each housekeeping-service backend call in a static method: it asks
 * MCGateway.createService() for the endpoint, which returns an RxJava Observable, runs the request
 * on the io scheduler, delivers results on the Android main thread, and subscribes the caller's
 * AbsAPICallback. Some methods first pack loose arguments into a request-body object
 * (DeleteService, ServiceEvaluation, DeleteAdress, ResetAddDress) before making the call. No state
 * is kept between calls, and each call builds its own chain. The methods return at once, so
 * results reach the caller only through the callback, on the main thread.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.DeleteService;
import com.bradeza.mengjie.home.model.ResServiceOrder;
import com.bradeza.mengjie.home.model.requestBody.CancelService;
import com.bradeza.mengjie.home.model.requestBody.DeleteAdress;
import com.bradeza.mengjie.home.model.requestBody.ResetAddDress;
import com.bradeza.mengjie.home.model.requestBody.ServiceEvaluation;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**管家服务的manager
 */
public class ServerManager {

    /**
     * 用户所有的订单
     * @param resServiceOrder
     * @param callback
     */
    public static void getMemberAllServices(ResServiceOrder resServiceOrder, AbsAPICallback callback) {
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread)
        // lets the callback touch views. The subscribe call is what starts the request, so without
        // it nothing is sent.
        MCGateway.createService().getMemberAllServices(resServiceOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback);
    }

    //删除服务订单
    public static void deleteServiceOrder(String serviceOrderId,AbsAPICallback apiCallback){
        // The bare order id is wrapped in a DeleteService body, so the gateway receives an object
        // with a single serviceOrderId field rather than a plain string.
        DeleteService deserviceOrdel = new DeleteService();
        deserviceOrdel.setServiceOrderId(serviceOrderId);
        MCGateway.createService().deleteServiceOrder(deserviceOrdel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }

    /**
     * 管家服务的订单状态取消服务订单
     * @param cancelService
     * @param callback
     */
    public static void cancelService (CancelService cancelService,AbsAPICallback callback){
        MCGateway.createService().cancelService(cancelService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取服务订单详情链接
     * @param serviceOrderId
     * @param callback
     */
    public static void serviceDetialUrl (String serviceOrderId,AbsAPICallback callback){
        // A fixed "V_1_1" literal goes to the gateway as the first argument, ahead of the order
        // id. The callback receives whatever the gateway returns for that pair.
        MCGateway.createService().serviceDetialUrl("V_1_1",serviceOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 管家服务的订单详情中的分享
     * @param prames
     * @param callback
     */
    public static void shareServiceOrld (Map<String,String> prames,AbsAPICallback callback){
        // The caller's map is handed to the gateway unchanged, so the caller alone decides which
        // keys are present.
        MCGateway.createService().shareServerDetil(prames)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //提交服务评价
    public static void getServiceEvaluationUrl(String serviceOrderId,
                                               String stars,
                                               String content,
                                               String houseAdviserId,
                                               AbsAPICallback callback){
        // All four values are copied into one ServiceEvaluation body unchanged. stars is a String
        // and is not range-checked here, so a value like "7" or "" goes out as given.
        ServiceEvaluation serviceEvaluation = new ServiceEvaluation();
        serviceEvaluation.setServiceOrderId(serviceOrderId);
        serviceEvaluation.setStars(stars);
        serviceEvaluation.setContent(content);
        serviceEvaluation.setHouseAdviserId(houseAdviserId);
        MCGateway.createService().getServiceEvaluationUrl(serviceEvaluation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);

    }
    //获得分享图片
    public static void getShareImage(AbsAPICallback callback){
        // Takes no input, so every caller sends the same request and differs only in the callback.
        MCGateway.createService().getShareImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * 获取地址列表
     * @param memberId
     * @param type
     * @param callback
     */
    public static void getMemberAdreeList(String memberId ,int type,AbsAPICallback callback) {
        // memberId and type are passed straight through. type is an int that is not validated
        // here.
        MCGateway.createService().getAddressList(memberId , type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //添加地址接口
    public static void addAdress(ResetAddDress resetAdressInfo,AbsAPICallback apiCallback){
        // Here the caller builds the ResetAddDress, while updataAdress below builds one from
        // separate fields. Both paths end in the same body type.
        MCGateway.createService().addDress(resetAdressInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }

    //删除地址接口
    public static void deleteMemberAdree(String addressId,AbsAPICallback callback){
        // As in deleteServiceOrder, the bare id is wrapped in a one-field DeleteAdress body before
        // sending.
        DeleteAdress chan = new DeleteAdress();
        chan.setAddressId(addressId);
        MCGateway.createService().deleteMemberAdree(chan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    //更新地址接口
    public static void updataAdress(String id,String memberId,
                                    String province, String city,
                                    String district, String streetname,
                                    String streeNumber, String lat,
                                    String lon, String address,
                                    String linkman, String linkmanPhone,
                                    String isDefault,AbsAPICallback apiCallback){
        // Each argument is copied into a new ResetAddDress in parameter order. Every value is a
        // String, including lat, lon and isDefault, so no parsing or checking happens here and
        // nulls pass through to the request.
        ResetAddDress resetAdressInfo = new ResetAddDress();
        resetAdressInfo.setId(id);
        resetAdressInfo.setMemberId(memberId);
        resetAdressInfo.setProvince(province);
        resetAdressInfo.setCity(city);
        resetAdressInfo.setDistrict(district);
        resetAdressInfo.setStreetname(streetname);
        resetAdressInfo.setStreeNumber(streeNumber);
        resetAdressInfo.setLat(lat);
        resetAdressInfo.setLon(lon);
        resetAdressInfo.setAddress(address);
        resetAdressInfo.setLinkman(linkman);
        resetAdressInfo.setLinkmanPhone(linkmanPhone);
        resetAdressInfo.setIsDefault(isDefault);
        MCGateway.createService().updataMemberAdree(resetAdressInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }


    /**
     * 获取管家值班排行
     * @param houseAdviserId
     * @param starTime
     * @param endTime
     * @param callback
     */
    public static void getManagerDuty(String houseAdviserId,String starTime,String endTime,AbsAPICallback callback){
        // observeOn sits before subscribeOn in this chain. In RxJava the place of subscribeOn does
        // not change where subscription happens, so the request still runs on io and the callback
        // still runs on the main thread.
        MCGateway.createService().getManagerDuty(houseAdviserId,starTime,endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }
    /**
     * 获取门店值班排行
     * @param storeId
     * @param starTime
     * @param endTime
     * @param callback
     */
    public static void getStoreDuty(String storeId,String starTime,String endTime,AbsAPICallback callback){
        // Uses the same chain order as getManagerDuty. starTime and endTime are passed through as
        // given, with no format or order check between them.
        MCGateway.createService().getStoreDuty(storeId,starTime,endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }

    /**
     * 查询用户积分
     * @param memberId
     * @param apiCallback
     */
    public static void getUserPoint(String memberId,AbsAPICallback apiCallback){
        // The member id is the only input, and the point value comes back only through
        // apiCallback.
        MCGateway.createService().getUserPoint(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiCallback);
    }

    /**
     * 获得未评论的服务
     * @param memberId
     * @param callback
     */
    public static void getUnEvalService(String memberId,AbsAPICallback callback){
        // Uses the same io-then-main-thread delivery as the other methods, despite the reversed
        // order of the two scheduler calls.
        MCGateway.createService().getUnEvalService(memberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
    }
}
