// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): the IWXAPI that WXAPIFactory
// returns. It plays a WeChat app that is installed and whose user never pays: a PayReq is answered
// with a pay response (type 5) of errCode -2 (cancelled), handed to the app's
// <package>.wxapi.WXPayEntryActivity in the Intent that starts it, as WeChat does.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXApiStandIn implements IWXAPI {

    /**
     * TESTS ONLY: the errCode of the next pay answer (0 = paid). It is used once, then goes back to
     * -2. No app, start or settings code may set it.
     */
    public static int nextPayErrCode = -2;

    private static final String EXTRA_TYPE = "wxapi_standin_resp_type";
    private static final String EXTRA_ERR_CODE = "wxapi_standin_resp_err_code";
    private static final String EXTRA_ERR_STR = "wxapi_standin_resp_err_str";
    private static final String EXTRA_PREPAY_ID = "wxapi_standin_resp_prepay_id";

    private final Context context;
    private String appId;

    WXApiStandIn(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    /** Hands the response carried by the Intent to the handler; false if it carries none. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != PayReq.TYPE) return false;
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        handler.onResp(resp);
        return true;
    }

    /** Only pay requests are understood. */
    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq)) return false;
        int errCode;
        synchronized (WXApiStandIn.class) {
            errCode = nextPayErrCode;
            nextPayErrCode = -2;
        }
        Intent intent = new Intent();
        intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
        intent.putExtra(EXTRA_TYPE, PayReq.TYPE);
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        intent.putExtra(EXTRA_ERR_STR, errCode == 0 ? null : errCode == -2 ? "用户取消" : "支付失败");
        intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
