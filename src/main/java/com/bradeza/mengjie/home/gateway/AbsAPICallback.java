/*
 * Turns any error that reaches an RxJava subscriber into an ApiException carrying a numeric code
 * and a message for display, then hands it to the subclass's onError(ApiException).
 * onError(Throwable) first walks down the cause chain and then classifies by exception type. HTTP
 * errors keep their status code, server result errors keep their error code and data, and parse,
 * connection and timeout failures get fixed codes. Subclasses implement only the typed onError,
 * and onCompleted does nothing.
 */
package com.bradeza.mengjie.home.gateway;

import com.google.gson.JsonParseException;
import com.bradeza.mengjie.home.utils.gson.ResultException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Each call to onError(Throwable) ends in exactly one call to the abstract onError(ApiException),
 * whichever branch is taken.
 */
public abstract class AbsAPICallback<T> extends Subscriber<T> {

    /**
     * HTTP status codes; only 401 and 403 lead to a different message, and every other status
     * takes the default network-error branch.
     */
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;

    /**
     * Display texts shared by the branches below.
     */
    private final String networkMsg = "网络错误";
    private final String parseMsg = "数据解析错误";
    private final String notConnect = "亲,您的手机网络不太顺畅喔~";
    private final String timeOut = "连接超时,请稍后重试";

    protected AbsAPICallback() {
    }

    /**
     * Receives the classified error: for HTTP errors the code is the status, for ResultException
     * it is the server's error code, and otherwise it is 1000 to 1003.
     */
    protected abstract void onError(ApiException e);


    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // e ends up as the innermost throwable that still has a cause
        Throwable t = e;
        // For A caused by B caused by C, where C has no cause, e becomes B and C is never
        // inspected; an exception with no cause at all is classified as it is.
        while (t.getCause() != null) {
            e = t;
            t = t.getCause();
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ApiException exception = new ApiException(e, httpException.code());
            // 401 and 403 share one message; any other status, listed or not, gets networkMsg, and
            // the status stays the exception's code.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                    exception.setDisplayMessage("权限错误");
                    onError(exception);
                    break;
                case GATEWAY_TIMEOUT:
                case REQUEST_TIMEOUT:
                case NOT_FOUND:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    exception.setDisplayMessage(networkMsg);//均视为网络错误
                    onError(exception);
            }
        } else if (e instanceof ResultException) {//服务器返回的错误
            ResultException resultException = (ResultException) e;
            // The server's code and data are carried over, and codes 201 to 211 each get their own
            // display message; any other code leaves the display message unset by this method.
            ApiException apiException = new ApiException(resultException, resultException.getErrCode(), resultException.getData());
            switch (resultException.getErrCode()) {
                case 208:
                    apiException.setDisplayMessage("请下载最新的版本，以提供门店编码");
                    break;
                case 201:
                    apiException.setDisplayMessage("用户没找到");
                    break;
                case 204:
                    apiException.setDisplayMessage("手太慢！时间已被占用，请选择其他时间段进行预约吧！");
                    break;
                case 202:
                    apiException.setDisplayMessage("密码错误");
                    break;
                case 203:
                    apiException.setDisplayMessage("应用出现了点小问题,\n工程师正在抓紧修复！");
                    break;
                case 209:
                    apiException.setDisplayMessage("邀请码已经使用过了");
                    break;
                case 206:
                    apiException.setDisplayMessage("密码输入错误");
                    // 206 is the only case that also calls setData after construction.
                    apiException.setData(resultException.getData());
                    break;
                case 205:
                    apiException.setDisplayMessage("您的支付密码已被锁定，3小时后才能再次输入");
                    break;
                case 207:
                    apiException.setDisplayMessage("手机号已注册");
                    break;
                case 210:
                    apiException.setDisplayMessage("注册会员 内部系统通信失败");
                    break;
                case 211:
                    apiException.setDisplayMessage("短信验证码错误");
                    break;
                default:
                    break;
            }
            onError(apiException);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {//数据解析异常错误
            // Failures detected on the device get fixed codes: 1001 for parsing, 1002 for no
            // connection, 1003 for timeouts and 1000 for anything else.
            ApiException exception = new ApiException(e, 1001);
            exception.setDisplayMessage(parseMsg);
            onError(exception);
        } else if (e instanceof ConnectException) {//网络连接失败
            ApiException exception = new ApiException(e, 1002);
            exception.setDisplayMessage(notConnect);
            onError(exception);
        } else if (e instanceof TimeoutException
                || e instanceof SocketTimeoutException) {//超时异常
            ApiException exception = new ApiException(e, 1003);
            exception.setDisplayMessage(timeOut);
            onError(exception);
        } else {
            ApiException exception = new ApiException(e, 1000);
            exception.setDisplayMessage("亲，程序员正在加紧维修中"); //未知错误
            onError(exception);
        }
    }

}
