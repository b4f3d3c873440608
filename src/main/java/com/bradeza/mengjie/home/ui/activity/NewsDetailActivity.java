/*
 * Shows a news article in a WebView from an intent URL, with share and favourite controls.
 * initView reads the extras, sets the favourite icon from FavArticleUtil and loads the page.
 * setListener makes back walk the web history, drives the progress bar and hands downloads to an
 * outside viewer. doCollect flips the favourite on the server based on the local record, then
 * updates the icon and local store. After an unfavourite, isDelete makes leaving the screen return
 * RESULT_OK with the article ID.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ConsultManager;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.utils.FavArticleUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewsDetailActivity extends BaseActivity {
    /**
     * Intent extra keys the caller must fill; IS_FAV is read into isFav.
     */
    public static final String URL = "URL";
    public static final String ID = "ID";
    public static final String TITLE = "TITLE";
    public static final String IMAGE_NAME = "IMAGE_NAME";
    public static final String IS_FAV = "IS_FAV";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.id_collect)
    ImageView idCollect;
    @Bind(R.id.id_share)
    ImageView idShare;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.webView)
    WebView webView;

    String url;
    String id;
    String title;
    String isFav;
    String memberId;
    String imageName;
    /**
     * Set inside flatMap on the io scheduler and read in onNext on the main thread to choose the
     * add or remove branch.
     */
    boolean isAdd;

    /**
     * True after the latest successful removal and false after the latest add. Back and
     * onBackPressed report a result only when it is true.
     */
    private boolean isDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int setLayout() {
        return R.layout.activity_news_webview;
    }

    @Override
    protected void initView() {
        tvTitle.setText("资讯详情");
        // Requires a logged-in user, since getLoginInfo() is dereferenced directly.
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        Intent intent = getIntent();
        url = intent.getStringExtra(URL);
        id = intent.getStringExtra(ID);
        title = intent.getStringExtra(TITLE);
        imageName = intent.getStringExtra(IMAGE_NAME);
        isFav = intent.getStringExtra(IS_FAV);
        // The icon reflects the local favourite record, not the server.
        if (FavArticleUtil.hasFav(id)) {
            idCollect.setImageResource(R.mipmap.collect_focus);
        } else {
            idCollect.setImageResource(R.mipmap.collect_unfocus);
        }
        showWeb();

    }

    @Override
    protected void setListener() {
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes BACK only on key down and only while the page has history. Otherwise it
                // returns false, so normal back handling and onBackPressed run.
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && webView.canGoBack()) {
                    webView.goBack();
                    handled = true;
                }
                return handled;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows loads inside this same WebView.
                view.loadUrl(url);
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                progressBar.postInvalidate();
                // At 100 the bar is hidden. Nothing here makes it visible again, so later page
                // loads show no bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads open through ACTION_VIEW. If no app can handle it, startActivity
                // throws, and the catch shows a toast instead.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showShortToast(NewsDetailActivity.this, "对不起，未找到可用的浏览器");
                }
            }
        });
    }

    private void showWeb() {
        Utils.initWebViewSettings(webView);
        webView.loadUrl(url);
    }

    @OnClick({R.id.id_share, R.id.id_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_share:
                // The article URL fills several share slots, and the image URL is built from
                // imageName.
                Utils.shouShare(NewsDetailActivity.this, "梦洁大管家", url, title, url, null, PhotoUtil.getImgUrlEncode(imageName), "梦洁大管家", url);
                break;
            case R.id.id_collect:
                doCollect();
                break;
        }
    }


    /**
     * 请求读取联系人权限
     */
    private void showShare() {
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
        // A request is made only when the rationale check returns false. Code 1 is the one the
        // proxy maps to whyNeedContacts.
        if (!MPermissions.shouldShowRequestPermissionRationale(this, permissions[0], REQUECT_CODE_CONTACTS)) {
            MPermissions.requestPermissions(this, REQUECT_CODE_CONTACTS, permissions[0]);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions dispatches the result through the generated proxy to the methods annotated
        // with code 1.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUECT_CODE_CONTACTS)
    public void requestContactsSuccess() {
        // Sharing after the permission grant passes fewer fields than the share button does.
        Utils.shouShare(NewsDetailActivity.this, "梦洁大管家", null, title, url, null, PhotoUtil.getImgUrlEncode(imageName), null, null);
    }

    @PermissionDenied(REQUECT_CODE_CONTACTS)
    public void requestContactsFailed() {
    }

    @ShowRequestPermissionRationale(REQUECT_CODE_CONTACTS)
    public void whyNeedContacts() {
        Utils.showShortToast(this, "请手动设置读取信息权限，否则功能无法用！");
    }

    /**
     * Must match the annotation codes and the case 1 branches in the generated proxy.
     */
    public static final int REQUECT_CODE_CONTACTS = 1;

    private void doCollect() {
        // hasFav runs at once on the calling thread when just() is built, not on io. flatMap then
        // removes the favourite if it exists, or adds it if not.
        Observable.just(FavArticleUtil.hasFav(id))
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<ResultResponse>>() {
                    @Override
                    public Observable<ResultResponse> call(Boolean aBoolean) {
                        if (aBoolean) {
                            isAdd = false;
                            return ConsultManager.removeArticleFav(memberId, id);
                        } else {
                            isAdd = true;
                            return ConsultManager.addArticleFav(memberId, id);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<ResultResponse>() {
                    @Override
                    protected void onError(ApiException ex) {
                        Utils.showShortToast(NewsDetailActivity.this, "应用出现了点小问题,\n工程师正在抓紧修复！");
                    }

                    @Override
                    public void onNext(ResultResponse resultResponse) {
                        // The local store and icon change only after the server call succeeds, so
                        // they stay in step with it; putToFav uses the id as both key and value.
                        if (isAdd) {
                            isDelete = false;
                            Utils.showShortToast(NewsDetailActivity.this, "收藏成功");
                            idCollect.setImageResource(R.mipmap.collect_focus);
                            FavArticleUtil.putToFav(id, id);
                        } else {
                            isDelete = true;
                            Utils.showShortToast(NewsDetailActivity.this, "已取消收藏");
                            idCollect.setImageResource(R.mipmap.collect_unfocus);
                            FavArticleUtil.removeToFav(id);
                        }
                    }
                });
    }

    @Override
    public void back(View view) {
        // Returns the article ID with RESULT_OK only when it was removed from favourites.
        // onBackPressed below does the same for the hardware back key.
        if (isDelete) {
            Intent intent = new Intent();
            intent.putExtra(NewsDetailActivity.ID, id);
            setResult(RESULT_OK, intent);
        }
        super.back(view);
    }

    @Override
    public void onBackPressed() {
        if (isDelete) {
            Intent intent = new Intent();
            intent.putExtra(NewsDetailActivity.ID, id);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
