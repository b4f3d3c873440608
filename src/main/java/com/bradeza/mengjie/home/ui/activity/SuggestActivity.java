/*
 * Runs the feedback screen. A submit tap reads the text box and, if it is not empty, sends it
 * through LoginManager.feedBack with the logged-in member's id and fixed device fields. Success
 * shows a confirmation and closes the screen. Failure shows a retry message and keeps the typed
 * text in place.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.requestBody.FeedBack;
import com.bradeza.mengjie.home.utils.Utils;

public class SuggestActivity extends BaseActivity {

    @Bind(R.id.et_suggest)
    EditText etsuggest;
    @Bind(R.id.btn_submit)
    Button btnsubmit;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_suggest;
    }

    @Override
    protected void initView() {
        tvTitle.setText("意见反馈");
    }


    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String content = etsuggest.getText().toString();
                // Empty input gets a prompt here instead of a request.
                if (content.length() > 0) {
                    commit(content);
                } else {
                    Utils.showShortToast(getApplicationContext(), "请输入您的宝贵意见！");
                }
        }
    }

    public void commit(String text) {
        FeedBack feedBack = new FeedBack();
        feedBack.setContent(text);
        feedBack.setDevice("android");
        feedBack.setPalm("m");
        // The user id is taken from the stored login info at the moment of submitting.
        feedBack.setUserId(DataManager.getInstance().getLoginInfo().getMemberId());
        feedBack.setVersion("0.1.3");
        // Only success calls finish, so after a failure the text stays for another attempt.
        LoginManager.feedBack(feedBack, new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(getApplicationContext(), "提交失败，请稍后重试");
            }

            @Override
            public void onNext(Object response) {
                Utils.showShortToast(getApplicationContext(), "提交成功");
                finish();
            }
        });
    }
}
