package com.bradeza.mengjie.home.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.FindManager;
import com.bradeza.mengjie.home.model.Event;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

/**
 * 活动详情 of an event of type "1": its detail picture. EventActivity passes the event "id" and
 * its detail picture as "photoDetail", which shows at once; the event is then read again from
 * the server (promotionDetail) and its title and picture replace what is shown.
 */
public class EventDetailActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvEventTitle;
    ImageView ivDetail;

    @Override
    public int setLayout() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvEventTitle = (TextView) findViewById(R.id.tv_event_title);
        ivDetail = (ImageView) findViewById(R.id.iv_event_detail);
        tvTitle.setText("活动详情");
        String photoDetail = getIntent().getStringExtra("photoDetail");
        PhotoUtil.setNetworkImage(this, ivDetail, photoDetail, R.mipmap.default_large, false);
        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            getEventDetail(id);
        }
    }

    private void getEventDetail(String id) {
        showLoading();
        FindManager.getEventDetail(id, new AbsAPICallback<Event>() {
            @Override
            public void onNext(Event event) {
                closeLoading();
                if (event != null) {
                    tvEventTitle.setText(event.getTitle());
                    PhotoUtil.setNetworkImage(EventDetailActivity.this, ivDetail, event.getDetailUrl(), R.mipmap.default_large, false);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(EventDetailActivity.this, ex.getDisplayMessage());
            }
        });
    }
}
