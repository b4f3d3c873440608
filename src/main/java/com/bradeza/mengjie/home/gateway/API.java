/*
 * Declares the client side of the app's backend as a Retrofit interface: each method maps one HTTP
 * call on member, store, community, mall, wallet or service-order paths to an RxJava 1 Observable
 * of the parsed reply. Retrofit builds the implementation at runtime, and the relative paths
 * resolve against the base URL of the Retrofit instance that creates it. The interface holds no
 * state. With Retrofit's RxJava adapter, each request goes out when its Observable is subscribed.
 * Paging is sent as curPage/perPageSum headers on most list calls, but as query parameters on
 * getPhotoList.
 */
package com.bradeza.mengjie.home.gateway;

import com.bradeza.mengjie.home.model.AlipayServiceModel;
import com.bradeza.mengjie.home.model.AllBillModel;
import com.bradeza.mengjie.home.model.Article;
import com.bradeza.mengjie.home.model.Balance;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.model.CityListModel;
import com.bradeza.mengjie.home.model.ClickLike;
import com.bradeza.mengjie.home.model.CommentModel;
import com.bradeza.mengjie.home.model.CommunityMemberService;
import com.bradeza.mengjie.home.model.CommunityMemberServiceDetail;
import com.bradeza.mengjie.home.model.CommunityMembersModel;
import com.bradeza.mengjie.home.model.CouPonModel;
import com.bradeza.mengjie.home.model.CouponDetialModle;
import com.bradeza.mengjie.home.model.DeleteService;
import com.bradeza.mengjie.home.model.DistrictListModel;
import com.bradeza.mengjie.home.model.DistrictsModel;
import com.bradeza.mengjie.home.model.Event;
import com.bradeza.mengjie.home.model.HeadPicModel;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.MJServerTypes;
import com.bradeza.mengjie.home.model.MJServiceAllItems;
import com.bradeza.mengjie.home.model.MallCategoryModel;
import com.bradeza.mengjie.home.model.ManagerDuty;
import com.bradeza.mengjie.home.model.ManagerInfo;
import com.bradeza.mengjie.home.model.MemberAddressList;
import com.bradeza.mengjie.home.model.MemberQuanyi;
import com.bradeza.mengjie.home.model.MessageInfo;
import com.bradeza.mengjie.home.model.MyHousAdviserInfo;
import com.bradeza.mengjie.home.model.MyServiceDetail;
import com.bradeza.mengjie.home.model.MyServiceOrder;
import com.bradeza.mengjie.home.model.MyStore;
import com.bradeza.mengjie.home.model.NearbyOutletModel;
import com.bradeza.mengjie.home.model.PhotoWall;
import com.bradeza.mengjie.home.model.PhotoWallDetail;
import com.bradeza.mengjie.home.model.PointInfo;
import com.bradeza.mengjie.home.model.ProductListModel;
import com.bradeza.mengjie.home.model.ProductModel;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.model.ResServiceOrder;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.model.RightsArrayModel;
import com.bradeza.mengjie.home.model.SelectStores;
import com.bradeza.mengjie.home.model.ServerPhtot;
import com.bradeza.mengjie.home.model.ServiceDistrictsModel;
import com.bradeza.mengjie.home.model.ServiceNum;
import com.bradeza.mengjie.home.model.SharkResultModel;
import com.bradeza.mengjie.home.model.StoreByStoreModel;
import com.bradeza.mengjie.home.model.StoreDuty;
import com.bradeza.mengjie.home.model.UnEvalService;
import com.bradeza.mengjie.home.model.WalletDetail;
import com.bradeza.mengjie.home.model.WeChatOrder;
import com.bradeza.mengjie.home.model.ZoneTypeStoreModel;
import com.bradeza.mengjie.home.model.requestBody.AddProModel;
import com.bradeza.mengjie.home.model.requestBody.BindStoreModel;
import com.bradeza.mengjie.home.model.requestBody.CancelService;
import com.bradeza.mengjie.home.model.requestBody.ChargeBody;
import com.bradeza.mengjie.home.model.requestBody.ClickLikeModel;
import com.bradeza.mengjie.home.model.requestBody.DefaultAdree;
import com.bradeza.mengjie.home.model.requestBody.DeleteAdress;
import com.bradeza.mengjie.home.model.requestBody.DeletePhotoModel;
import com.bradeza.mengjie.home.model.requestBody.FeedBack;
import com.bradeza.mengjie.home.model.requestBody.MallOrderNotify;
import com.bradeza.mengjie.home.model.requestBody.ModifyArticleFav;
import com.bradeza.mengjie.home.model.requestBody.ModifyCartQuantity;
import com.bradeza.mengjie.home.model.requestBody.ModifyManager;
import com.bradeza.mengjie.home.model.requestBody.ModifyMemberBirthday;
import com.bradeza.mengjie.home.model.requestBody.ModifyMemberPassword;
import com.bradeza.mengjie.home.model.requestBody.ModifySigning;
import com.bradeza.mengjie.home.model.requestBody.NewsRequestBody;
import com.bradeza.mengjie.home.model.requestBody.OrderDetailModel;
import com.bradeza.mengjie.home.model.requestBody.OrderEntity;
import com.bradeza.mengjie.home.model.requestBody.OrderPay;
import com.bradeza.mengjie.home.model.requestBody.RecieveCouponRequest;
import com.bradeza.mengjie.home.model.requestBody.RegistModel;
import com.bradeza.mengjie.home.model.requestBody.ResetAddDress;
import com.bradeza.mengjie.home.model.requestBody.ResetPassword;
import com.bradeza.mengjie.home.model.requestBody.ServiceEvaluation;
import com.bradeza.mengjie.home.model.requestBody.ShareRequestModel;
import com.bradeza.mengjie.home.model.requestBody.UnBindStoreModel;
import com.bradeza.mengjie.home.model.requestBody.Version;
import com.bradeza.mengjie.home.model.requestBody.VersionInfo;
import com.bradeza.mengjie.home.model.third.OrderInfo;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Several methods share one endpoint and differ only in the type Retrofit parses the reply into:
 * alipay, weChatPay and walletPay(OrderPay) all post to mall/order/pay, and payServer,
 * weChatServer and walletServer all post to serviceOrder/pay. resetPassword and
 * changeMemberPassword share one path, as do getMemberAdrees and getAddressList, which adds a type
 * query. walletPay is overloaded; the FieldMap form posts a form to wallet/pay instead.
 * changeMemberPic puts the filename inside the part name, so the multipart Content-Disposition
 * header reads name="headPic"; filename="image.jpg".
 */
public interface API {

  // 获取分享图片
  @GET(value = "memberService/funnyPicForShare")
  Observable<RightsArrayModel> getShareImage();

  // 摇一摇
  @POST(value = "memberService/shakePhone")
  Observable<SharkResultModel> MemberSharkPhone(@Body ShareRequestModel shareRequestModel);

  // 上传头像
  @Multipart
  @POST(value = "memberService/{memberId}/updateHeadPic")
  Observable<HeadPicModel> changeMemberPic(@Path(value = "memberId") String memberId, @Part(value = "headPic\"; filename=\"image.jpg") RequestBody file);


  //  客户端获取服务端最新版本号接口
  @POST(value = "version/check")
  Observable<VersionInfo> getVersion(@Body Version version);

  //  获取门店评价
  @GET(value = "memberService/community/store/{storeId}/comments")
  Observable<List<CommentModel>> getStoreComment(@Header("curPage") int curPage, @Header("perPageSum") int perPageSum, @Path(value = "storeId") String storeId);

  //  获取门店概况
  @GET(value = "memberService/community/storeSummary/{storeId}")
  Observable<StoreByStoreModel> getStoreNumeber(@Path("storeId") String storeId);

  // 获取经理排班
  @GET(value = "houseadviserService/{id}/duty/{starTime}/{endTime}")
  Observable<List<ManagerDuty>> getManagerDuty(@Path("id") String id, @Path("starTime") String startTime, @Path("endTime") String EndTime);

  // 获取门店经理信息
  @GET(value = "houseadviserService/{storeCode}/list")
  Observable<List<ManagerInfo>> getManagerListBycode(@Path("storeCode") String storeCode);

  //  客户端获取经理信息
  @GET(value = "houseadviserService/{id}/info")
  Observable<MyHousAdviserInfo> getHouseAdviserInfo(@Path("id") String id);

  //  获取会员权益
  @GET(value = "memberService/pic/rightsAndPoints")
  Observable<List<MemberQuanyi>> getMemberQuanyi();

  /**
   * 获取会员的服务券数量
   */

  @GET(value = "memberService/{memberId}/1/benefits")
  Observable<ServiceNum> getfreeServices(@Header("version") String head_version, @Path("memberId") String memberId);

  //  获取指定城市的服务网点信息
  @GET(value = "memberService/community/branches")
  Observable<List<NearbyOutletModel>> getNearbyOutlets(@Query("city") String city);

  //  获取服务订单的详情
  @GET(value = "coreService/serviceOrder/detail/{serviceOrderId}")
  Observable<MyServiceDetail> serviceDetialUrl(@Header("version") String head_version, @Path("serviceOrderId") String serviceOrderId);

  //  用户提交服务评价
  @POST(value = "coreService/serviceOrder/evaluate")
  Observable<ResultResponse> getServiceEvaluationUrl(@Body ServiceEvaluation serviceEvaluation);

  //  获取当前用户的服务订单
  @POST(value = "coreService/serviceOrder/member/list")
  Observable<List<MyServiceOrder>> getMemberAllServices(@Body ResServiceOrder resServiceOrder);

  //   查充值余额
  @GET(value = "coreService/wallet/balance")
  Observable<Balance> getWalletBalance(@Query(value = "memberId") String uid);

  /* ------------------  用户登录 ----------------------- */
  @FormUrlEncoded
  @POST(value = "memberService/login")
  Observable<LoginInfo> login(@Header("version") String head_version, @Field("mobile") String mobile,
                              @Field("password") String password, @Field("clientId") String clientId);

  //  获取更多最新资讯
  @POST(value = "memberService/article/list")
  Observable<List<Article>> getArticles(@Body NewsRequestBody newsRequestBody);

  //  获取已关注的更多最新资讯
  @POST(value = "memberService/article/fav/list")
  Observable<List<Article>> getFavArticles(@Body NewsRequestBody newsRequestBody);

  //  关注新闻
  @POST(value = "memberService/article/fav/add")
  Observable<ResultResponse> addArticleFav(@Body ModifyArticleFav modifyArticleFav);

  //  取消关注新闻
  @POST(value = "memberService/article/fav/remove")
  Observable<ResultResponse> removeArticleFav(@Body ModifyArticleFav modifyArticleFav);

  //  取消关注新闻列表
  @POST(value = "memberService/article/fav/remove/batch")
  Observable<ResultResponse> removeArticleList(@Body ModifyArticleFav modifyArticleFav);

  //  获取用户积分信息
  @GET(value = "memberService/{memberId}/point")
  Observable<PointInfo> getUserPoint(@Path("memberId") String memberId);

  //   获取各类产品更新数据
  @GET(value = "productService/goodsinfo")
  Observable<List<ProductListModel>> getProList(@Query("branchCode") String branchCode);

  //   获取产品详细信息
  @GET(value = "productService/goods/detail")
  Observable<List<ProductModel>> getProductDetail(@Query(value = "code") String productCode);

  //   将所选产品添加到购物车
  @POST(value = "productService/joincart")
  Observable<String> addProInCart(@Body AddProModel addProModel);

  //   删除所选产品
  @POST(value = "productService/cart/del")
  Observable<String> delProInCart(@Query(value = "id") String id);

  //   获取产品各类别信息
  @GET(value = "productService/malltypes")
  Observable<List<MallCategoryModel>> getMallCategories(@Query(value = "branchCode") String branchCode);

  //   查看购物车内容
  @GET(value = "productService/carts")
  Observable<List<CartModel>> getCartList(@Query(value = "memberId") String memberId);

  //   修改选取产品的数量
  @POST(value = "productService/cart/modifyquantity")
  Observable<ResultResponse> modifyCartQuantity(@Body ModifyCartQuantity modifyCartQuantity);

  //   提交订单
  @POST(value = "coreService/mall/order")
  Observable<OrderDetailModel> submitOrder(@Body OrderEntity orderEntity);

  //   取消服务
  @POST(value = "coreService/serviceOrder/cancel")
  Observable<ResultResponse> cancelService(@Body CancelService cancelService);

  //  修改密码
  @POST(value = "memberService/resetPassword")
  Observable<ResultResponse> resetPassword(@Body ResetPassword resetPassword);

  //  修改签名
  @POST(value = "memberService/modifySigning")
  Observable<ResultResponse> modifySigning(@Body ModifySigning modifySigning);

  //  修改生日
  @POST(value = "memberService/modifyBirth")
  Observable<ResultResponse> changeMemberBirth(@Body ModifyMemberBirthday modifyMemberBirth);

  //  修改会员名称
  @FormUrlEncoded
  @POST(value = "memberService/{memberId}/modifyName")
  Observable<ResultResponse> changeMemberName(@Path("memberId") String memberId, @Field("newName") String newName);

  //  修改物业经理
  @POST(value = "memberService/changeHouseAdviser")
  Observable<ResultResponse> changeManager(@Body ModifyManager modifyManager);

  //  订单通知接口
  @POST(value = "coreService/notify/mallOrder")
  Observable<ResultResponse> notifyMallOrder(@Body MallOrderNotify mallOrderNotify);

  //   支付宝充值
  @POST(value = "coreService/wallet/charge")
  Observable<AlipayServiceModel> alipayCharge(@Body ChargeBody chargeBody);

  //   获取会员地址
  @GET(value = "memberService/{memberId}/address")
  Observable<List<MemberAddressList>> getMemberAdrees(@Path(value = "memberId") String memberId);

  //   获取收货地址列表
  @GET(value = "memberService/{memberId}/address")
  Observable<List<ReceiptAddrModel>> getAddressList(@Path(value = "memberId") String memberId, @Query(value = "type") int address_type);

  /**
   * Posts a new address with the same ResetAddDress body that updataMemberAdree sends to
   * addressUpdate. The reply is typed as String, not ResultResponse, so the Retrofit converters
   * must be able to turn the response body into a String. Any success or failure check then works
   * on that raw text. addProInCart, delProInCart, getRandomCode and notifyServerOrder also return
   * String.
   */
  @POST(value = "memberService/address/add")
  Observable<String> addDress(@Body ResetAddDress resetAddDress);

  //   更新地址
  @POST(value = "memberService/addressUpdate")
  Observable<ResultResponse> updataMemberAdree(@Body ResetAddDress resetAddDress);

  //   删除地址
  @POST(value = "memberService/addressDel")
  Observable<ResultResponse> deleteMemberAdree(@Body DeleteAdress deleteAdress);

  // 修改默认地址
  @POST(value = "memberService/address/default")
  Observable<ResultResponse> seDefaultAddr(@Body DefaultAdree defaultAdree);

  //   分享服务订单
  @FormUrlEncoded
  @POST(value = "coreService/serviceOrder/share")
  Observable<ResultResponse> shareServerDetil(@FieldMap Map<String, String> fieldMap);

  //   删除我的相册
  @POST(value = "coreService/serviceOrder/photo/delete")
  Observable<ResultResponse> deletePhoto(@Body DeletePhotoModel deletePhotoModel);

  //   设置支付密码
  @FormUrlEncoded
  @POST(value = "coreService/wallet/password")
  Observable<ResultResponse> setPayPwd(@Field("memberId") String memberId, @Field("password") String password);

  //   钱包设置修改密码
  @FormUrlEncoded
  @POST(value = "coreService/wallet/password/update")
  Observable<ResultResponse> updatePayPwd(@Field("memberId") String memberId, @Field("oldPw") String oldPw, @Field("newPw") String newPw);

  //   反馈
  @POST(value = "memberService/feedback/commit")
  Observable<ResultResponse> feedback(@Body FeedBack feedBack);

  //   提交我的相册
  @Multipart
  @POST(value = "coreService/serviceOrder/photos")
  Observable<ArrayList<ServerPhtot>> postPhotoWall(@PartMap Map<String, RequestBody> stringRequestBodyMap);

  // 获取我的相册列表
  @GET(value = "coreService/serviceOrder/photos")
  Observable<List<PhotoWall>> getPhotoList(@Query("uId") String uId, @Query("curPage") int curPage, @Query("perPageSum") String perPageSum, @Query("orderBy") String orderBy, @Query("orderDesc") String orderDesc);

  @GET(value = "coreService/serviceOrder/photo/detail/{serviceOrderId}")
  Observable<PhotoWallDetail> getPhotoDetail(@Path("serviceOrderId") String serviceOrderId);

  //   通过我的订单支付金额
  @POST(value = "coreService/mall/order/pay")
  Observable<AlipayServiceModel> alipay(@Body OrderPay orderDetailModel);

  //   通过微信支付金额
  @POST(value = "coreService/mall/order/pay")
  Observable<WeChatOrder> weChatPay(@Body OrderPay orderDetailModel);

  //   通过余额支付金额
  @POST(value = "coreService/mall/order/pay")
  Observable<ResultResponse> walletPay(@Body OrderPay orderDetailModel);

  //   通过服务详情支付金额
  @POST(value = "coreService/serviceOrder/pay")
  Observable<AlipayServiceModel> payServer(@Header("version") String headVersion, @Body OrderInfo body);

  //   通过微信服务详情支付金额
  @POST(value = "coreService/serviceOrder/pay")
  Observable<WeChatOrder> weChatServer(@Header("version") String headVersion, @Body OrderInfo body);

  //  通过余额服务详情支付金额
  @POST(value = "coreService/serviceOrder/pay")
  Observable<ResultResponse> walletServer(@Header("version") String headVersion, @Body OrderInfo body);

  //支付界面支付成功发通知
  @POST(value = "coreService/notify/serviceOrder")
  Observable<String> notifyServerOrder(@Body OrderInfo body);

  //支付界面支付成功发通知
  @POST(value = "coreService/notify/wallet")
  Observable<Balance> walletNotify(@Body ChargeBody body);

  //   微信充值
  @POST(value = "coreService/wallet/charge")
  Observable<WeChatOrder> wechatCharge(@Body ChargeBody chargeBody);

  /* ------------------  获取用户消息 ----------------------- */
  @GET(value = "memberService/message/{memberId}")
  Observable<List<MessageInfo>> getMsg(@Path("memberId") String memberId);

  //  删除服务订单
  @POST(value = "coreService/serviceOrder/delete")
  Observable<ResultResponse> deleteServiceOrder(@Body DeleteService deleteService);

  //    首页获取我的所有项目
  @GET(value = "coreService/serviceAllCates/list")
  Observable<List<MJServerTypes>> getServiceAllCates(@Query(value = "storeId") String storeId);

  //    获取城市的服务区域
  @GET(value = "memberService/community/districts")
  Observable<List<ServiceDistrictsModel>> getServiceDistricts(@Query(value = "city") String city);

  // 获取门店排班
  @GET(value = "coreService/stores/resources/{id}/{starTime}/{endTime}")
  Observable<List<StoreDuty>> getStoreDuty(@Path("id") String id, @Path("starTime") String startTime, @Path("endTime") String EndTime);

  //  按区域获取门店列表
  @GET(value = "memberService/community/district/{zoneType}/stores")
  Observable<List<ZoneTypeStoreModel>> getStorelistByZoneType(@Path(value = "zoneType") String zoneType);

  //  获取网点的门店信息
  @GET(value = "memberService/community/branch/{branchCode}/stores")
  Observable<List<ZoneTypeStoreModel>> getStorelistByBranchCode(@Path(value = "branchCode") String branchCode);

  //  获取用户所在区域的物业经理门店
  @FormUrlEncoded
  @POST(value = "coreService/stores/list")
  Observable<List<SelectStores>> selectStore(@Header("curPage") int curPage, @Header("perPageSum") String perPageSum, @FieldMap Map<String, String> fieldMap);

  //   绑定物业经理
  @POST(value = "memberService/store/bind")
  Observable<MyStore> bindStore(@Body BindStoreModel bindStoreModel);

  //  解绑物业经理
  @POST(value = "memberService/store/unbind")
  Observable<ResultResponse> unbindStore(@Body UnBindStoreModel unBindStoreModel);

  // 获取所有项目
  @GET(value = "coreService/serviceAllItems/list")
  Observable<List<MJServiceAllItems>> getServiceAllItems(@Query(value = "storeId") String storeId, @Query(value = "memberRank") String memberRank);

  //  获取可用城市列表
  @GET(value = "memberService/community/avaliableCities")
  Observable<List<CityListModel>> getCityList();

  //  获取某个城市的可用区
  @GET(value = "memberService/community/avaliableDistricts")
  Observable<List<DistrictsModel>> getDistricts(@Query(value = "city") String city);

  //  获取某个区的全部街道列表
  @GET(value = "memberService/community/streets")
  Observable<List<DistrictListModel>> getDistrictList(@Query(value = "district") String district);

  //  获取未评价的服务
  @GET(value = "coreService/serviceOrder/member/unEval")
  Observable<List<UnEvalService>> getUnEvalService(@Query(value = "memberId") String memberId);

  //  获取优惠券信息
  @GET(value = "coreService/coupons")
  Observable<List<CouPonModel>> getCoupons(@Query("uid") String memberId, @Query("useable") String Status, @Header("curPage") int curPage, @Header("perPageSum") String perPageSum);

  // 获取钱包信息
  @GET(value = "coreService/wallet/{memberId}")
  Observable<WalletDetail> getWalletDetail(@Path("memberId") String memberId);

  //    获取街道的会员信息
  @GET(value = "memberService/community/street/members")
  Observable<List<CommunityMembersModel>> getMembers(@Query("street") String street);

  //  获得社区服务信息
  @GET(value = "memberService/community/{memberId}/serviceOrders")
  Observable<List<CommunityMemberService>> getMemberServices(@Path("memberId") String memberId);

  //    点赞服务
  @POST(value = "memberService/community/serviceOrder/like")
  Observable<ClickLike> clickLike(@Body ClickLikeModel clickLikeModel);

  //  获得社区服务的信息
  @GET(value = "memberService/community/serviceOrder/{serviceOrderId}")
  Observable<CommunityMemberServiceDetail> getMemberServiceDetail(@Header("version") String headerVersion, @Path("serviceOrderId") String serviceOrderId);

  /**
   * Pages through one store's community service orders. Like getStoreComment, it sends the page
   * number and page size as request headers, not query parameters, and Retrofit writes the int
   * values as their decimal text. For example, curPage 2 and perPageSum 10 go out as the headers
   * "curPage: 2" and "perPageSum: 10", with storeId in the path. The reply is parsed into the same
   * CommunityMemberService list type that getMemberServices returns for a member.
   */
  @GET(value = "memberService/community/store/{storeId}/serviceOrders")
  Observable<List<CommunityMemberService>> getStoreService(@Header("curPage") int curPage, @Header("perPageSum") int perPageSum, @Path("storeId") String storeId);

//  获取短信验证码
  @GET(value = "ext/sms/getRandomCode")
  Observable<String> getRandomCode(@Query(value = "mobile") String mobile, @Query(value = "type") String type);

//  修改手机号
  @FormUrlEncoded
  @POST(value = "memberService/{memberId}/modifyPhone")
  Observable<ResultResponse> changeMemberMobile(@Path("memberId") String memberId, @Field("newPhone") String newPhone, @Field("vidateCode") String vidateCode, @Field("oldPhone") String oldPhone);

  //  用户注册
  @POST(value = "memberService/register")
  Observable<ResultResponse> regist(@Body RegistModel registModel);

  //  验证支付密码
  @FormUrlEncoded
  @POST(value = "coreService/wallet/password/confirm")
  Observable<ResultResponse> validatePayPwd(@Field("memberId") String memberId, @Field("password") String password);

  //  优惠券业务详情
  @GET(value = "coreService/coupons/type/{couponTypeId}")
  Observable<CouponDetialModle> getCouponDetail(@Path(value = "couponTypeId") String couponTypeId);

  //  返回活动列表
  @GET(value = "productService/promotions")
  Observable<List<Event>> getEventList();

  //  返回活动详情
  @GET(value = "productService/promotionDetail")
  Observable<Event> getEventDetail(@Query(value = "id") String id);

  //  领取优惠券
  @POST(value = "coreService/coupons/pickUp")
  Observable<ResultResponse> receiveCoupon(@Body RecieveCouponRequest recieveCouponRequest);

  //  忘记支付密码
  @FormUrlEncoded
  @POST(value = "coreService/wallet/password/forgot")
  Observable<ResultResponse> forgetPayPwd(@Field("memberId") String memberId,@Field("vidateCode") String vidateCode,@Field("newPw") String newPw,@Field("mobile") String mobile);

  //  提交服务订单时余额支付
  @FormUrlEncoded
  @POST(value = "coreService/wallet/pay")
  Observable<ResultResponse> walletPay(@FieldMap Map<String, String> valueMap);

  //  修改会员密码
  @POST(value = "memberService/resetPassword")
  Observable<ResultResponse> changeMemberPassword(@Body ModifyMemberPassword modifyMemberPassword);

  //  获取所有账单
  @GET(value = "coreService/wallet/bill")
  Observable<List<AllBillModel>> getAllBill(@Header(value = "curPage") int curPage, @Header(value = "perPageSum") int perPageSum, @Query(value = "memberId") int memberId);

  //  提交服务订单
  @POST(value = "coreService/serviceOrder/create")
  Observable<OrderInfo> createServiceOrder(@Query(value = "memberId") String memberId, @Body H5OrderParams h5OrderParams);
}
