/*
 * Receives WeChat payment results and forwards them to one of three payment screens. onCreate and
 * onNewIntent both hand the incoming intent to the IWXAPI, which calls back onReq or onResp. Only
 * onResp acts. For payment responses it picks the target activity from the pay-product value held
 * in DataManager (0, 1, or anything else), turns the SDK error code into a "state" extra, starts
 * that activity and finishes itself.
 */
package com.bradeza.mengjie.home.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.ui.activity.PayModelActivity;
import com.bradeza.mengjie.home.ui.activity.RechargeActivity;
import com.bradeza.mengjie.home.ui.activity.ServerPayModelActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付 带结果的回调
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which depends on onCreate having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取IWXAPI对象
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Storing the new intent keeps later getIntent calls in step with the one being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    //支付成功与失败的回调都走这个方法
    @Override
    public void onResp(BaseResp baseResp) {

        Log.i("TAG", "baseResp.getType()----==-" + baseResp.getType());

        // 5: 微信支付的回调类型
        if (baseResp.getType() == 5) {
            Intent intent = new Intent();
            Log.d("WXPayEntryActivity 支付编号", "" + DataManager.getInstance().getPayProduct());

            // Any value other than 0 or 1, for example 2 or -1, routes to RechargeActivity.
            if (DataManager.getInstance().getPayProduct() == 0) {
                Log.i("TAG", "ServerPayModelActivity-----");
                intent.setClass(this, ServerPayModelActivity.class);
            }else if(DataManager.getInstance().getPayProduct() == 1){
                Log.i("TAG", "PayModelActivity-----");
                intent.setClass(this, PayModelActivity.class);
            }else {
                Log.i("TAG", "RechargeActivity-----");
                intent.setClass(this, RechargeActivity.class);
            }
            Log.i("TAG", "===-----baseResp.errCode--==" + baseResp.errCode);
            //通过startActivity的状态来判断微信支付是否成功
            if (baseResp.errCode == 0) {
                Log.i("TAG", "===-----errCode--==0");
                intent.putExtra("state", "200");
            } else if (baseResp.errCode == -2) {
                Log.i("TAG", "===-----errCode--==-2");
                intent.putExtra("state", "300");
            } else {
                Log.i("TAG", "===-----errCode--==500");
                intent.putExtra("state", "500");
            }
            startActivity(intent);
            // Finishing right after forwarding keeps this screen out of the back stack.
            finish();
        }
    }
}
