/*
 * Runs a two-mode consult screen. In browse mode a ViewPager shows a health fragment and a service
 * fragment, and chooseTab keeps tabHealth and tabService highlighted to match the page, whether
 * the change comes from a tab tap or a swipe. Tapping ic_search reveals the search bar. Tapping
 * that bar enters search mode, where both fragments' article lists are merged into ConsultdataAll
 * and a text watcher filters it by title into the recycler list. btn_cancel returns to browse
 * mode; onResume and onClick rely on the adapter, fragments and animations that initView creates.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.ConsultNewsAdapter;
import com.bradeza.mengjie.home.adapter.ConsultPagerAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.model.Article;
import com.bradeza.mengjie.home.ui.fragment.HealthHomeFragment;
import com.bradeza.mengjie.home.ui.fragment.HomeServiceFragment;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullToRefreshLayout;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullableRecyclerView;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConsultActivity extends BaseActivity {

    @Bind(R.id.ic_search)
    ImageView icSearch;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_news)
    RelativeLayout rlNews;
    @Bind(R.id.rl_edittext)
    RelativeLayout rlEdittext;
    @Bind(R.id.tab_bar)
    RelativeLayout tabBar;
    @Bind(R.id.search_title_et)
    EditText searchTitleEt;
    @Bind(R.id.tab_layout)
    LinearLayout lTabLayout;
    @Bind(R.id.tab_health)
    TextView tabHealth;
    @Bind(R.id.tab_service)
    TextView tabService;
    @Bind(R.id.viewpager_consult)
    ViewPager viewpagerConsult;
    @Bind(R.id.lin_search2)
    LinearLayout linSearch2;
    @Bind(R.id.refresh_recyclerview)
    PullToRefreshLayout refreshRecyclerview;
    @Bind(R.id.recyclerView)
    PullableRecyclerView recyclerView;
    ConsultNewsAdapter newsAdapter;

    @Bind(R.id.data_empty)
    TextView dataEmpty;
    /**
     * Consultdata and Consultdata1 are reassigned to the service and health fragments' articleList
     * on each search entry. ConsultdataAll is the merged list that the adapter is built on and
     * that the filter searches; it is emptied again on cancel.
     */
    public List<Article> Consultdata = new ArrayList<>();
    public List<Article> Consultdata1 = new ArrayList<>();
    public List<Article> ConsultdataAll = new ArrayList<>();
    private List<Fragment> fragments;
    private HealthHomeFragment healthHomeFragment;
    private HomeServiceFragment homeServiceFragment;
    private ConsultPagerAdapter consultPagerAdapter;
    private Animation showAnim = null;
    private Animation hideAnim = null;
    private LinearLayoutManager layoutManager;
    private int top;
    private String[] titles;

    {
        // Instance initializers run before the constructor body, so titles is filled before
        // initView reads index 0 for the health tab and index 1 for the service tab. That order
        // must match the fragments list, where page 0 is health and page 1 is service.
        titles = new String[]{"健康家居", "家居服务"};
    }

    @Override
    public int setLayout() {
        return R.layout.activity_consult;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the news list with whatever ConsultdataAll and the filter hold now; newsAdapter
        // must already exist, so initView has to have run by this point.
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        tabHealth.setText(titles[0]);
        tabService.setText(titles[1]);
        tabHealth.setSelected(true);
        // Page positions come from insertion order: health at 0 and service at 1, the same numbers
        // that chooseTab and the tab clicks use.
        fragments = new ArrayList<>();
        healthHomeFragment = new HealthHomeFragment();
        homeServiceFragment = new HomeServiceFragment();
        fragments.add(healthHomeFragment);
        fragments.add(homeServiceFragment);
        consultPagerAdapter = new ConsultPagerAdapter(getSupportFragmentManager(), fragments);
        viewpagerConsult.setAdapter(consultPagerAdapter);
        // The adapter is built on ConsultdataAll, which stays empty until the search bar is
        // tapped.
        newsAdapter = new ConsultNewsAdapter(this, ConsultdataAll);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(newsAdapter);
        //动画
        showAnim = AnimationUtils.loadAnimation(this, R.anim.search_show);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.search_hide);
        // One manager instance is given both to the RecyclerView and to PullableRecyclerView's own
        // setLinearLayoutManager, so the two share it.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLinearLayoutManager(layoutManager);
    }

    @Override
    protected void setListener() {
        // A swipe lands in onPageSelected, which updates the tab highlight through chooseTab so
        // the tabs and the page stay in step.
        viewpagerConsult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                chooseTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.tab_health, R.id.im_back, R.id.tab_service, R.id.lin_search2, R.id.btn_cancel,
            R.id.seach_canner, R.id.ic_search, R.id.rl_edittext, R.id.search_title_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tab_health:
                // The check skips chooseTab when this tab is already highlighted, so tapping the
                // current tab does nothing.
                if (!tabHealth.isSelected()) {
                    chooseTab(0);
                }
                break;
            case R.id.tab_service:
                if (!tabService.isSelected()) {
                    chooseTab(1);
                }
                break;
            case R.id.seach_canner:
                // Emptying the text fires the watcher with an empty string once init has attached
                // it, which hides data_empty and restores the full ConsultdataAll list.
                searchTitleEt.setText("");
                Utils.hideSoftKeyboard(this.getCurrentFocus());
                break;
            case R.id.lin_search2:
                lTabLayout.setVisibility(View.GONE);
                viewpagerConsult.setVisibility(View.GONE);
                rlEdittext.setVisibility(View.VISIBLE);
                refreshRecyclerview.setVisibility(View.VISIBLE);
                // The merged list holds the service articles first, then the health ones: 3
                // service and 5 health articles give 8 entries, with service at positions 0 to 2.
                // Clearing first keeps a second entry into search from stacking onto the earlier
                // items.
                Consultdata1 = healthHomeFragment.articleList;
                Consultdata = homeServiceFragment.articleList;
                ConsultdataAll.clear();
                ConsultdataAll.addAll(Consultdata);
                ConsultdataAll.addAll(Consultdata1);
                // init runs after the merge, so the keyboard opens with the full list already in
                // place; the adapter is then told that the data changed.
                init();
                newsAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_cancel:
                // Cancel undoes both the ic_search step and search mode. The search bar animates
                // out and hides, the pager and tabs return, and the merged list is emptied.
                // tab_bar is shown again only 200 ms later.
                linSearch2.startAnimation(hideAnim);
                rlEdittext.setVisibility(View.GONE);
                lTabLayout.setVisibility(View.VISIBLE);
                viewpagerConsult.setVisibility(View.VISIBLE);
                linSearch2.setVisibility(View.GONE);
                recyclerView.clearAnimation();
                ConsultdataAll.clear();
                refreshRecyclerview.setVisibility(View.GONE);
                tabBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tabBar.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }, 200);
                btnCancel.setVisibility(View.GONE);
                Utils.hideSoftKeyboard(this.getCurrentFocus());
                break;
            case R.id.ic_search:
                // The search bar slides in with showAnim, the tab bar is hidden and the cancel
                // button appears; the pager stays visible until the bar itself is tapped.
                linSearch2.startAnimation(showAnim);
                linSearch2.setVisibility(View.VISIBLE);
                tabBar.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Focuses the search field and toggles the soft keyboard, then attaches a watcher that
     * refilters the list on every text change.
     */
    private void init() {
        searchTitleEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        searchTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // typed text is matched literally, not as a regular expression
                    Pattern compile = Pattern.compile(Pattern.quote(s.toString()));
                    ArrayList<Article> article = new ArrayList<>();
                    // Each title is tested with find, so the typed text may sit anywhere in it and
                    // case must match. Typing "a.b" keeps a title containing "a.b" but not one
                    // containing "axb".
                    for (Article articles : ConsultdataAll) {
                        String title = articles.getTitle();
                        Matcher matcher = compile.matcher(title);
                        if (matcher.find()) {
                            article.add(articles);
                        }
                    }
                    // The filtered list is a fresh ArrayList on each change, so filtering never
                    // removes anything from ConsultdataAll, and clearing the text can hand the
                    // full list back.
                    newsAdapter.update(ConsultActivity.this, article);
                    // The tip shows while no title matches.
                    dataEmpty.setVisibility(article.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    dataEmpty.setVisibility(View.GONE);
                    newsAdapter.update(ConsultActivity.this, ConsultdataAll);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Only 0 and 1 change the highlight; any other index leaves both tabs as they were but is
     * still passed to the ViewPager.
     */
    private void chooseTab(int index) {
        switch (index) {
            case 0:
                tabHealth.setSelected(true);
                tabService.setSelected(false);
                break;
            case 1:
                tabHealth.setSelected(false);
                tabService.setSelected(true);
                break;
        }
        viewpagerConsult.setCurrentItem(index);
    }
}
