// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): only the members the app's pay manager
// calls. It plays a user who never pays: pay() answers resultStatus 6001 (cancelled by the user),
// or 4000 (order failed) for an empty order string, in the form
// resultStatus={6001};result={};memo={用户中途取消}.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * TESTS ONLY: the resultStatus of the next pay() ("9000" = paid). It is used once, then goes
     * back to "6001". No app, start or settings code may set it.
     */
    public static String nextResultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Returns at once (the real one blocks while the user decides; call it off the main thread). */
    public String pay(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus;
            nextResultStatus = "6001";
        }
        if (orderInfo == null || orderInfo.isEmpty()) status = "4000";
        String result = "9000".equals(status) ? orderInfo : "";
        return "resultStatus={" + status + "};result={" + result + "};memo={" + memo(status) + "}";
    }

    private static String memo(String status) {
        switch (status) {
            case "9000":
                return "支付成功";
            case "8000":
                return "正在处理中";
            case "6001":
                return "用户中途取消";
            case "6002":
                return "网络连接出错";
            default:
                return "订单支付失败";
        }
    }
}
