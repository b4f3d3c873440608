package com.bradeza.mengjie.home.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.utils.Utils;

/**
 * 活动详情 as a web page: shows the page of the "detailUrl" extra (EventActivity, events of type
 * "2"). MessageActivity starts it without the extra; then the page stays empty.
 */
public class EventDetailWebActivity extends BaseActivity {

    TextView tvTitle;
    WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_event_detail_web;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_event);
        tvTitle.setText("活动详情");
        // Links inside the page open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        Utils.initWebViewSettings(webView);
        String url = getIntent().getStringExtra("detailUrl");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
