/*
 * Wraps community, store and neighbour lookups plus one like action as MCGateway calls. Every
 * method follows the same pattern: build the call from its arguments, subscribe on the io
 * scheduler, observe on the Android main thread and deliver to the given AbsAPICallback, returning
 * nothing. getDistricLists alone transforms its input, passing the district through
 * Utils.getUrlenCode first; all the others send their strings unchanged.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.requestBody.ClickLikeModel;
import com.bradeza.mengjie.home.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityManager {
	/**
	 * The first five lookups are declared static final; final has no effect on calling them but
	 * stops subclasses from hiding them.
	 */
	public static final void getCityList(AbsAPICallback apiCallback){
		MCGateway.createService().getCityList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(apiCallback);
	}
	public static final void getDistricts(String city,AbsAPICallback apiCallback){
		MCGateway.createService().getDistricts(city)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(apiCallback);
	}
	/**
	 * The argument named city is the only value passed to getNearbyOutlets.
	 */
	public static final void getNearbyOutlet(String city,AbsAPICallback apiCallback){
		MCGateway.createService().getNearbyOutlets(city)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(apiCallback);
	}

	public static final void getStorelistByZoneType(String zonetype,AbsAPICallback apiCallback){
		MCGateway.createService().getStorelistByZoneType(zonetype)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(apiCallback);
	}
	public static final void getStorelistByBranchCode(String branchCode,AbsAPICallback apiCallback){
		MCGateway.createService().getStorelistByBranchCode(branchCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(apiCallback);
	}

	/**
	 * 获取社区邻居
	 * @param street
	 * @param callback
	 */
	public static void getMembers(String street, AbsAPICallback callback){
		MCGateway.createService()
				.getMembers(street)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	public static void getMemberServices(String memberId, AbsAPICallback callback){
		MCGateway.createService()
				.getMemberServices(memberId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * version is sent first, alongside serviceOrderId, exactly as received.
	 */
	public static void getMemberServiceDetail(String version, String serviceOrderId, AbsAPICallback callback){
		MCGateway.createService()
				.getMemberServiceDetail(version, serviceOrderId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * The whole ClickLikeModel is posted as the caller built it; no field is checked or filled in
	 * here.
	 */
	public static void clickLike(ClickLikeModel clickLikeModel, AbsAPICallback callback){
		MCGateway.createService()
				.clickLike(clickLikeModel)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}
	/**
	 * 获取邻居服务门店
	 */
	public static void getStoreNum(String storId,AbsAPICallback callback){
		// The gateway method is getStoreNumeber, and it receives storId unchanged.
		MCGateway.createService()
				.getStoreNumeber(storId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}
	public static void getSerDistric(String city,AbsAPICallback absAPICallback){
		MCGateway.createService()
				.getServiceDistricts(city)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(absAPICallback);
	}
	public static void getDistricLists(String district,AbsAPICallback absAPICallback){
		// District names here are encoded by Utils.getUrlenCode before the request is made, while
		// getSerDistric, getStoreSerivce and getStoreComment pass their strings raw. A caller must
		// therefore not encode the district itself, or it would be encoded twice.
		MCGateway.createService()
				.getDistrictList(Utils.getUrlenCode(district))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(absAPICallback);
	}
	/**
	 * Paging uses the curpage and perpagesum ints in that order, with the district string last;
	 * getStoreComment takes the same three arguments.
	 */
	public static void getStoreSerivce(int curpage, int perpagesum, String district,final AbsAPICallback absAPICallback){
		MCGateway.createService()
				.getStoreService(curpage,perpagesum,district)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(absAPICallback);
	}

	public static void getStoreComment(int curpage, int perpagesum, String district, AbsAPICallback callback){
		MCGateway.createService()
				.getStoreComment(curpage,perpagesum,district)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

}
