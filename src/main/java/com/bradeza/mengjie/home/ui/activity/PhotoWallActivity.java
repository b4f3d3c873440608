/*
 * Shows a paged list of photo wall entries in a pull-to-refresh recycler view, with a sticky
 * header above the list. initView sets page 1 and order "1"/"1", builds the adapter over
 * photoWallList and calls loadData. Pull-up load-more calls loadData again, which appends the next
 * page and advances curPage only when that page is non-empty. The settings icon opens a popup menu
 * whose two entries reset paging, clear the list and reload in the other order, switching the
 * adapter's isTimeSeq flag. Once data arrives, setupListView sets the header text and registers,
 * once, a scroll listener that keeps the header matched to the first visible row and pushes it up.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.PhotoWallAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.PhotoManager;
import com.bradeza.mengjie.home.model.PhotoWall;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullToRefreshLayout;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullableRecyclerView;
import com.bradeza.mengjie.home.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片墙
 */
public class PhotoWallActivity extends BaseActivity {
    @Bind(R.id.refresh_view)
    PullToRefreshLayout ptrf;
    @Bind(R.id.header)
    LinearLayout headerLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.photo_wall_list)
    PullableRecyclerView listView;
    @Bind(R.id.photo_wall_tag)
    TextView photoTag;
    @Bind(R.id.tv_setting)
    ImageView setting;

    /**
     * The next page to request. It starts at 1, goes up after each non-empty page, and goes back
     * to 1 when the order changes.
     */
    private int curPage;
    /**
     * Sent with orderDesc to getPhotoList. The time menu entry sets both to "1" with isTimeSeq
     * true; the project entry sets both to "0" with isTimeSeq false.
     */
    private String orderBy;
    private String orderDesc;
    /**
     * Kept so the scroll listener can ask the same layout manager for the first visible position.
     */
    private LinearLayoutManager llm;
    /**
     * Starts at -1, which no real position matches, so the first onScrolled always refreshes the
     * header text.
     */
    private int lastFirstVisibleItem = -1;

    /**
     * Filled with addAll and emptied with clear, never reassigned. Each change is followed by
     * notifyDataSetChanged.
     */
    private List<PhotoWall> photoWallList;
    private PhotoWallAdapter adapter;
    /**
     * Guards setupListView so that repeated page loads do not stack up several scroll listeners.
     */
    private boolean scrollListenerAdded;
    /**
     * Holds the most recently shown menu; both menuWindow and back check whether it is showing.
     */
    private PopupWindow popupWindow;

    @Override
    public int setLayout() {
        return R.layout.activity_photo_wall;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("照片墙");
        // Paging and order must be set before loadData at the end of initView, which reads them.
        curPage = 1;
        orderBy = "1";
        orderDesc = "1";
        setting.setImageResource(R.mipmap.change_photowall);
        setting.setVisibility(View.VISIBLE);
        photoWallList = new ArrayList<>();
        listView.setLimitLoad(false);

        adapter = new PhotoWallAdapter(this, photoWallList);
        llm = new LinearLayoutManager(this);
        listView.setLayoutManager(llm);
        listView.setLinearLayoutManager(llm);
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PhotoWallAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(PhotoWallActivity.this, ServicePhotosActivity.class);
                intent.putExtra("from", "PhotoWall");
                intent.putExtra("type", "0");
                // position is an index into photoWallList, which also backs the adapter's rows.
                intent.putExtra("photoWall", (Parcelable) photoWallList.get(position));
                startActivity(intent);
            }
        });

        loadData();
    }

    @Override
    protected void setListener() {
        // Pull-down refresh has an empty handler, so only load-more fetches data.
        ptrf.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadData();
            }
        });
    }

    @OnClick(R.id.tv_setting)
    public void onClick() {
        menuWindow();
    }

    public void menuWindow() {
        // 检查PopupWindow是否已在显示，在显示后再点击后弹出将不再执行 prevent resubmission
        if (popupWindow == null || !popupWindow.isShowing()) {
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.photo_wall_menu, null);
            // A new layout and window are created on each opening, so setMenuItemClick below must
            // wire the new layout every time.
            popupWindow = new PopupWindow(layout, getResources().getDimensionPixelOffset(
                    R.dimen.padding_margin_photowall), LinearLayout.LayoutParams.WRAP_CONTENT);

            // 设置一个空背景，否则点击其它地方无法退出popupwindow
            popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
            popupWindow.setOutsideTouchable(true);

            WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            // showAsDropDown treats this offset as relative to the anchor's left edge. For
            // example, with a 1080 px display and a 300 px popup, the popup starts 390 px right of
            // the settings icon's left edge.
            int xpos = manager.getDefaultDisplay().getWidth() / 2
                    - popupWindow.getWidth() / 2;
            popupWindow.showAsDropDown(setting, xpos, 0);

            setMenuItemClick(layout);
        }
    }

    /**
     * With the menu open, the first back press only dismisses it; the next one finishes the
     * activity.
     */
    @Override
    public void back(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    /**
     * Both entries act only while the menu is showing. When the list is empty they dismiss the
     * menu but do not reload. Otherwise each resets curPage to 1 before loadData so the first page
     * of the new order is fetched, and sets isTimeSeq before the data arrives so setupListView
     * picks the matching header text.
     */
    private void setMenuItemClick(LinearLayout layout) {
        TextView project = (TextView) layout.findViewById(R.id.project);
        TextView time = (TextView) layout.findViewById(R.id.time);

        project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();

                    if(photoWallList.size() != 0) {
                        adapter.isTimeSeq = false;
                        curPage = 1;
                        orderBy = "0";
                        orderDesc = "0";
                        // Clearing and notifying before the request stops rows of the old order
                        // from showing while the new one loads.
                        photoWallList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                    }
                }
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();

                    if (photoWallList.size() != 0) {
                        adapter.isTimeSeq = true;
                        curPage = 1;
                        orderBy = "1";
                        orderDesc = "1";
                        photoWallList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                    }
                }
            }
        });
    }

    private void loadData(){
        // A null or empty house adviser id falls back to DataManager's manager id;
        // TextUtils.isEmpty treats null as empty. Pages are requested ten at a time.
        String managerId = DataManager.getInstance().getLoginInfo().getHouseadviserId();
        if (TextUtils.isEmpty(managerId)) {
            managerId = DataManager.getInstance().getManagerId();
        }
        PhotoManager.getPhotoList(managerId, curPage, "10", orderBy, orderDesc, new AbsAPICallback<List<PhotoWall>>() {
            @Override
            public void onNext(List<PhotoWall> photoWalls) {
                // Appends; after a reorder the list was cleared first, so this becomes the whole
                // list.
                photoWallList.addAll(photoWalls);
                adapter.notifyDataSetChanged();

                // An empty page leaves curPage unchanged, so the next load-more asks for the same
                // page again.
                if (photoWalls.size() > 0) {
                    // Runs before curPage++ so that the curPage == 1 check inside setupListView is
                    // true only for the first page.
                    setupListView();
                    curPage++;
                }

                // 初始或刷新完成时回到顶部，加载更多中则结束加载
                if (ptrf.getState() == PullToRefreshLayout.DONE ||
                        ptrf.getState() == PullToRefreshLayout.INIT) {
                    listView.scrollToPosition(0);
                } else
                if (ptrf.getState() == PullToRefreshLayout.LOADING) {
                    ptrf.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                // Only a load-more in the LOADING state is finished as failed; errors in other
                // states leave the list and layout as they were.
                if (ptrf.getState() != 5 &&
                        ptrf.getState() == PullToRefreshLayout.LOADING) {
                    ptrf.loadmoreFinish(PullToRefreshLayout.FAIL);
                }
            }
        });
    }

    /**
     * On the first page, sets the header tag from item 0. On its first call it also registers a
     * scroll listener that keeps the sticky header's text and offset matched to the first visible
     * item.
     */
    private void setupListView() {
        // True only while handling the first page of the current order, because loadData
        // increments curPage after this call.
        if(curPage==1){
            if(adapter.isTimeSeq){
                photoTag.setText(DateUtil.friendlyDate(photoWallList.get(0).getServiceTime()));
            }else{
                photoTag.setText(photoWallList.get(0).getServiceName());
            }
        }

        if (scrollListenerAdded) {
            return;
        }
        scrollListenerAdded = true;
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 在RecyclerView的滚动状态改变时调用
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The header is shown once scrolling starts with items present; nothing in this
                // listener hides it again.
                if (photoWallList.size() > 0) {
                    headerLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItem = llm.findFirstVisibleItemPosition();
                // Nothing to follow while the list is empty, as while a new order is loading.
                if (firstVisibleItem < 0 || firstVisibleItem >= photoWallList.size()) {
                    return;
                }
                // getPhotoType returning -1 for the next item is the case in which the header is
                // pushed up by the first child below. The last item has no next one.
                int nextSecPosition = firstVisibleItem + 1 < photoWallList.size()
                        ? adapter.getPhotoType(firstVisibleItem+1) : PhotoWallAdapter.PHOTO_ITEM;

                //header变化
                if (firstVisibleItem != lastFirstVisibleItem) {
                    // When a new row becomes first, any negative margin left over from a push-up
                    // is reset before the text is changed.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
                    params.topMargin = 0;
                    headerLayout.setLayoutParams(params);

                    if(adapter.isTimeSeq){
                        photoTag.setText(DateUtil.friendlyDate(photoWallList.get(firstVisibleItem).getServiceTime()));
                    }else{
                        photoTag.setText(photoWallList.get(firstVisibleItem).getServiceName());
                    }
                }

                //header push up
                if (nextSecPosition == -1) {
                    // Child 0 is the top visible row. If its bottom is above the header's height,
                    // the margin becomes the overlap. For example, a 60 px header and a child
                    // bottom of 25 give a topMargin of -35, so the header's bottom meets the row's
                    // bottom.
                    View chileView = recyclerView.getChildAt(0);
                    if (chileView != null) {
                        int titleHeight = headerLayout.getHeight();
                        int bottom = chileView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            headerLayout.setLayoutParams(params);
                        } else {
                            // The margin is reset only if it changed, which avoids a layout
                            // request on every scroll step.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                headerLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                // Remembered so the header text is rewritten only when the first visible row
                // changes.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }
}
