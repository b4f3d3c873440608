/*
 * Groups cart and coupon requests with small string arithmetic helpers. Each request method builds
 * an MCGateway call, subscribes it on the io scheduler, observes on the main thread and hands the
 * result to the supplied AbsAPICallback. Nothing is returned, so results and failures arrive only
 * through that callback. The arithmetic helpers parse their string inputs and throw
 * NumberFormatException for text that is not a number.
 */
package com.bradeza.mengjie.home.manager;

import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.requestBody.AddProModel;
import com.bradeza.mengjie.home.model.requestBody.ModifyCartQuantity;
import com.bradeza.mengjie.home.model.requestBody.RecieveCouponRequest;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CartManager {

    public static void getCartList(String memberId,
                                   AbsAPICallback callback) {
        MCGateway.createService().getCartList(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void addProInCart(AddProModel addProModel,
                                    AbsAPICallback callback) {
        MCGateway.createService().addProInCart(addProModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void delProInCart(String listId,
                                    AbsAPICallback callback) {
        MCGateway.createService().delProInCart(listId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void modifyCartQuantity(final ModifyCartQuantity cartQuantity,
                                          AbsAPICallback callback) {
        MCGateway.createService().modifyCartQuantity(cartQuantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Decrements an integer quantity string, for example "5" becomes "4"; no lower bound is
     * applied, so "0" becomes "-1".
     */
    public static String reduce(String num) {
        int i = Integer.parseInt(num);
        return String.valueOf(--i);
    }

    public static String reduce(String val1,String val2) {
        float i = Float.parseFloat(val1);
        float j = Float.parseFloat(val2);
        i-=j;
        // The "0.00" pattern prints two decimals using the default locale's separator, so "3.5"
        // minus "1.25" yields "2.25", and a negative result keeps its minus sign.
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(i);
    }

    public static String add(String val1,String val2){
        float i = Float.parseFloat(val1);
        float j = Float.parseFloat(val2);
        i+=j;
        // Uses the same two-decimal formatting as the float reduce, for example "1.5" plus "2.25"
        // gives "3.75".
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(i);
    }

    /**
     * Increments an integer quantity string, for example "4" becomes "5".
     */
    public static String add(String num) {
        int i = Integer.parseInt(num);
        return String.valueOf(++i);
    }

    /**
     * Returns an unformatted float line total, for example quantity "2" at price "3.5" gives 7.0;
     * float arithmetic may not represent prices such as 0.1 exactly.
     */
    public static float multiply(String num, String price) {
        int n = Integer.parseInt(num);
        float p = Float.parseFloat(price);
        return n * p;
    }

    /**
     * curpage is an int while perpagesum is passed as a String; both go to getCoupons in the same
     * order as the parameters.
     */
    public static void getCoupons(String storeID,String couponStatus,int curpage,String perpagesum,
                                  AbsAPICallback callback){
        MCGateway.createService().getCoupons(storeID,couponStatus,curpage,perpagesum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    public static void getCouponDetail(String couponTypeId,AbsAPICallback absAPICallback){
        MCGateway.createService().getCouponDetail(couponTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(absAPICallback);
    }
    public static void receiveCoupon(RecieveCouponRequest recieveCouponRequest,AbsAPICallback absAPICallback){
        MCGateway.createService().receiveCoupon(recieveCouponRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(absAPICallback);
    }

}
