/*
 * Starts payments for mall orders, service orders and wallet top-ups. Each request method picks a
 * gateway call from the order's pay mode, runs it on an io thread and delivers to the callback on
 * the main thread. On the client side, getOrderInfo builds the Alipay order string that alipay
 * pays on a worker thread and posts back to a Handler, and wxPay turns a WeChatOrder into a
 * PayReq. The notify methods then report a paid order to the server.
 */
package com.bradeza.mengjie.home.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.MCGateway;
import com.bradeza.mengjie.home.model.WeChatOrder;
import com.bradeza.mengjie.home.model.requestBody.ChargeBody;
import com.bradeza.mengjie.home.model.requestBody.MallOrderNotify;
import com.bradeza.mengjie.home.model.requestBody.OrderPay;
import com.bradeza.mengjie.home.model.third.OrderInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付：商城订单、服务订单和钱包充值。
 * 支付方式 0 支付宝，1 微信，2 钱包余额。
 */
public class PayManager {

    /**
     * These mode values are compared with OrderPay.getPaymode, OrderInfo.getPayMode and
     * ChargeBody.getPayMode.
     */
    public static final int PAY_ALIPAY = 0;
    public static final int PAY_WECHAT = 1;
    public static final int PAY_WALLET = 2;

    /**
     * 支付宝结果的Message.what
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * 服务订单支付接口的版本头
     */
    private static final String HEAD_VERSION = "V_1_1";

    /**
     * 支付宝商户信息
     */
    private static final String PARTNER = "ALIPAY_PARTNER_PLACEHOLDER";
    /**
     * Both merchant fields are written, quoted, into every string that getOrderInfo builds.
     */
    private static final String SELLER = "ALIPAY_SELLER_PLACEHOLDER";

    /**
     * 商城订单支付。按支付方式得到 AlipayServiceModel / WeChatOrder / ResultResponse
     * @param orderPay
     * @param callback
     */
    public void orderPay(OrderPay orderPay, AbsAPICallback callback) {
        // Only 0 and 1 are tested, so any other mode, not just 2, goes to walletPay.
        if (orderPay.getPaymode() == PAY_ALIPAY) {
            MCGateway.createService().alipay(orderPay)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } else if (orderPay.getPaymode() == PAY_WECHAT) {
            MCGateway.createService().weChatPay(orderPay)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } else {
            MCGateway.createService().walletPay(orderPay)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }

    /**
     * 服务订单支付。按支付方式得到 AlipayServiceModel / WeChatOrder / ResultResponse
     * @param orderInfo
     * @param callback
     */
    public void orderPayService(OrderInfo orderInfo, AbsAPICallback callback) {
        // Same dispatch as orderPay, with HEAD_VERSION sent as the first argument of each call.
        // Modes other than 0 and 1 go to walletServer.
        if (orderInfo.getPayMode() == PAY_ALIPAY) {
            MCGateway.createService().payServer(HEAD_VERSION, orderInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } else if (orderInfo.getPayMode() == PAY_WECHAT) {
            MCGateway.createService().weChatServer(HEAD_VERSION, orderInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } else {
            MCGateway.createService().walletServer(HEAD_VERSION, orderInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }

    /**
     * 钱包充值。支付宝得到 AlipayServiceModel，微信得到 WeChatOrder
     * @param chargeBody
     * @param callback
     */
    public void charge(ChargeBody chargeBody, AbsAPICallback callback) {
        // There is no wallet branch here: a top-up with any mode other than 0, including 2, is
        // sent as a WeChat charge.
        if (chargeBody.getPayMode() == PAY_ALIPAY) {
            MCGateway.createService().alipayCharge(chargeBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } else {
            MCGateway.createService().wechatCharge(chargeBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }

    /**
     * 商城订单支付成功后通知服务器
     * @param mallOrderNotify
     * @param callback
     */
    public void notifyMallOrder(MallOrderNotify mallOrderNotify, AbsAPICallback callback) {
        MCGateway.createService().notifyMallOrder(mallOrderNotify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 服务订单支付成功后通知服务器
     * @param orderInfo
     * @param callback
     */
    public void notifyServeOrder(OrderInfo orderInfo, AbsAPICallback callback) {
        MCGateway.createService().notifyServerOrder(orderInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 拼接支付宝的订单信息
     * @param orderNo 商户订单号
     * @param subject 商品名称
     * @param body 商品详情
     * @param amount 金额
     * @param notifyUrl 服务器异步通知地址
     * @return 订单信息
     */
    public String getOrderInfo(String orderNo, String subject, String body, String amount, String notifyUrl) {
        // Each field is written as key="value" and joined with &. For example, orderNo A1 and
        // amount 0.01 give …&out_trade_no="A1"…&total_fee="0.01"…, with values appended unchanged.
        StringBuilder orderInfo = new StringBuilder();
        orderInfo.append("partner=\"").append(PARTNER).append("\"");
        orderInfo.append("&seller_id=\"").append(SELLER).append("\"");
        orderInfo.append("&out_trade_no=\"").append(orderNo).append("\"");
        orderInfo.append("&subject=\"").append(subject).append("\"");
        orderInfo.append("&body=\"").append(body).append("\"");
        orderInfo.append("&total_fee=\"").append(amount).append("\"");
        orderInfo.append("&notify_url=\"").append(notifyUrl).append("\"");
        // The last three fields are the same for every order.
        orderInfo.append("&service=\"mobile.securitypay.pay\"");
        orderInfo.append("&payment_type=\"1\"");
        orderInfo.append("&_input_charset=\"utf-8\"");
        return orderInfo.toString();
    }

    /**
     * 调起支付宝。支付在子线程进行，结果字符串以 what=1 的Message发给handler
     * @param activity
     * @param orderInfo getOrderInfo 的结果
     * @param handler
     */
    public void alipay(final Activity activity, final String orderInfo, final Handler handler) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment finishes, which is why it runs on the new
                // thread started below instead of on the caller's thread.
                PayTask payTask = new PayTask(activity);
                // true asks the SDK to show its loading indicator while it pays.
                String result = payTask.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The message arrives on the handler's own looper thread, so a handler made on the
                // main thread gets the result there. SDK_PAY_FLAG as what lets the handler tell
                // this message apart from others.
                handler.sendMessage(msg);
            }
        };
        // A new plain thread is started on each call, and nothing keeps or stops it once it is
        // running.
        new Thread(payRunnable).start();
    }

    /**
     * 调起微信支付，结果由 WXPayEntryActivity 接收
     * @param api
     * @param weChatOrder
     */
    public void wxPay(IWXAPI api, WeChatOrder weChatOrder) {
        // Every field is copied from the server's WeChatOrder without change, because sign is
        // computed over the other fields.
        PayReq req = new PayReq();
        req.appId = weChatOrder.getAppid();
        req.partnerId = weChatOrder.getPartnerid();
        req.prepayId = weChatOrder.getPrepayid();
        req.packageValue = weChatOrder.getPackageValue();
        req.nonceStr = weChatOrder.getNoncestr();
        req.timeStamp = weChatOrder.getTimestamp();
        req.sign = weChatOrder.getSign();
        // sendReq only hands the request to the WeChat app; the outcome of the payment comes
        // later, not from this call.
        api.sendReq(req);
    }
}
