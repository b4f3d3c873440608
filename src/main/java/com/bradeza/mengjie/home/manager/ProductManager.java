/*
 * Static wrappers for the mall calls: a product's detail, the products under a category and the
 * category list. Each builds its request through MCGateway's service, runs it on the RxJava io
 * scheduler and hands the result to the AbsAPICallback on the Android main thread.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商城商品
 */
public class ProductManager {

    /**
     * 获取商品详情（每个规格一条）
     * @param code 商品编码
     * @param callback
     */
    public static void getProductDetail(String code, AbsAPICallback callback) {
        MCGateway.createService().getProductDetail(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取分类下的商品列表
     * @param branchCode
     * @param callback
     */
    public static void getProListBy(String branchCode, AbsAPICallback callback) {
        MCGateway.createService().getProList(branchCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取商品分类
     * @param branchCode null 时取全部分类
     * @param callback
     */
    public static void getMallCategories(String branchCode, AbsAPICallback callback) {
        // branchCode is passed through even when null; choosing all categories in that case is
        // left to the service call.
        MCGateway.createService().getMallCategories(branchCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
