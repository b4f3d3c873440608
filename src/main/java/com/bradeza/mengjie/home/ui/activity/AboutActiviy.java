package com.bradeza.mengjie.home.ui.activity;

import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.App;
import com.bradeza.mengjie.home.base.BaseActivity;

/**
 * 关于我们: the app name and the installed version. Started from MySettingActivity without extras.
 */
public class AboutActiviy extends BaseActivity {

    TextView tvTitle;
    TextView tvVersion;

    @Override
    public int setLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvTitle.setText("关于我们");
        // The version name of the installed package, e.g. "V 1.0.3".
        tvVersion.setText("V " + App.getInstance().getVersionName());
    }
}
