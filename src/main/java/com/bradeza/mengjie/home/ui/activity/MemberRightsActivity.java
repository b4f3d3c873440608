/*
 * Shows the logged-in member's profile header (photo, name, tier label and icon, point balance)
 * above a three-page ViewPager, with three tab labels kept in step with the pager. Profile values
 * are read from DataManager's login info in initData, which initView calls before it builds the
 * pager. Tabs and pager drive each other through chooseTab: a tap on a tab calls it directly, and
 * a swipe reaches it through the page listener from setListener. The tab views' selected flags are
 * the only state shared between the two paths, and they mark which page is current.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.ConsultPagerAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.ui.fragment.PointFragment;
import com.bradeza.mengjie.home.ui.fragment.QuanyiFragment;
import com.bradeza.mengjie.home.ui.fragment.TequanFragment;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberRightsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.tab_1)
    TextView tab1;
    @Bind(R.id.tab_2)
    TextView tab2;
    @Bind(R.id.tab_3)
    TextView tab3;
    @Bind(R.id.my_header)
    EaseImageView myHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.viewpager_mem_right)
    ViewPager viewpagerMemRight;
    @Bind(R.id.iv_my_level)
    ImageView ivMyLevel;
    @Bind(R.id.tv_juli)
    TextView tvJuli;
    public int index;
    /**
     * Titles are in the same order as tab1 to tab3 and as the fragments added in initView, so
     * index i names page i.
     */
    private String[] titles = {"我的权益", "会员特权", "会员积分"};
    private List<Fragment> fragments;
    private QuanyiFragment quanyiFragment;
    private TequanFragment tequanFragment;
    private PointFragment pointFragment;
    private ConsultPagerAdapter consultPagerAdapter;
    /**
     * Filled from login info in initData; unknown codes still end up showing the lowest tier.
     */
    public String grade_code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_member_rights;
    }

    @Override
    public void initView() {
        // Runs first because it marks tab1 selected, which matches the pager's starting page 0
        // once the adapter is set.
        initData();
        fragments = new ArrayList<>();
        quanyiFragment = new QuanyiFragment();
        tequanFragment = new TequanFragment();
        pointFragment = new PointFragment();

        fragments.add(quanyiFragment);
        fragments.add(tequanFragment);
        fragments.add(pointFragment);

        // The list order fixes page indices: 0 is QuanyiFragment, 1 is TequanFragment and 2 is
        // PointFragment, matching cases 0 to 2 in chooseTab.
        consultPagerAdapter = new ConsultPagerAdapter(getSupportFragmentManager(), fragments);
        viewpagerMemRight.setAdapter(consultPagerAdapter);
        // The limit counts pages on each side of the current one, so with three pages every
        // fragment stays alive and none is rebuilt on a tab switch.
        viewpagerMemRight.setOffscreenPageLimit(3);
        tvJuli.setVisibility(View.GONE);
    }


    @Override
    public void setListener() {
        viewpagerMemRight.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // chooseTab calls setCurrentItem with the page already shown, which does not fire
                // onPageSelected again, so the two never loop.
                chooseTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public void initData() {
        tvTitle.setText("会员权益");
        tab1.setText(titles[0]);
        tab2.setText(titles[1]);
        tab3.setText(titles[2]);
        tab1.setSelected(true);
        PhotoUtil.setHeaderImg(this, myHeader, DataManager.getInstance().getLoginInfo().getPhoto());
        grade_code = DataManager.getInstance().getLoginInfo().getGradeCode();
        // member level derived from the grade code, -1 for unknown codes
        int level = 0;
        // A switch on a String calls hashCode, so a null grade code throws NullPointerException
        // here. For example, "03" gives level 3, which shows the fourth label and the ic_zs_white
        // icon.
        switch (grade_code) {
            case "00":
                level = 0;
                break;
            case "01":
                level = 1;
                break;
            case "02":
                level = 2;
                break;
            case "03":
                level = 3;
                break;
            case "04":
                level = 4;
                break;
            default:
                // Any code other than "00" to "04" gets level -1, and the second switch's default
                // shows it the same way as level 0.
                level = -1;
                break;
        }
        switch (level) {
            case 0:
                tvUser.setText("注册会员");
                ivMyLevel.setImageResource(R.mipmap.ic_zc_white);
                break;
            case 1:
                tvUser.setText("翡翠会员");
                ivMyLevel.setImageResource(R.mipmap.ic_fc_white);
                break;
            case 2:
                tvUser.setText("白金会员");
                ivMyLevel.setImageResource(R.mipmap.ic_bj_white);
                break;
            case 3:
                tvUser.setText("钻石会员");
                ivMyLevel.setImageResource(R.mipmap.ic_zs_white);
                break;
            case 4:
                tvUser.setText("金钻会员");
                // Level 4 reuses ic_bj_white, the same icon as level 2; only the label differs.
                ivMyLevel.setImageResource(R.mipmap.ic_bj_white);
                break;
            default:
                tvUser.setText("注册会员");
                ivMyLevel.setImageResource(R.mipmap.ic_zc_white);
                break;
        }
        tvName.setText(DataManager.getInstance().getLoginInfo().getName());
        String point = DataManager.getInstance().getLoginInfo().getPoint();
        // An empty point string shows as "0". The equals call is made on the value itself, so a
        // null point throws instead.
        tvPoint.setText(point.equals("") ? "0" : point);

    }


    /**
     * For 0 to 2 exactly one tab ends up selected. Case 3 changes no flags, and every index is
     * still passed on to the pager.
     */
    private void chooseTab(int index) {
        switch (index) {
            case 0:
                tab1.setSelected(true);
                tab2.setSelected(false);
                tab3.setSelected(false);
                break;
            case 1:
                tab1.setSelected(false);
                tab2.setSelected(true);
                tab3.setSelected(false);
                break;
            case 2:
                tab1.setSelected(false);
                tab2.setSelected(false);
                tab3.setSelected(true);
                break;
            case 3:
                break;
        }
        viewpagerMemRight.setCurrentItem(index);
    }


    @OnClick({R.id.tab_1, R.id.tab_2, R.id.tab_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_1:
                // A tap on the tab that is already selected is ignored, so the current page is not
                // set again.
                if (!tab1.isSelected()) {
                    chooseTab(0);
                }
                break;
            case R.id.tab_2:
                if (!tab2.isSelected()) {
                    chooseTab(1);
                }
                break;
            case R.id.tab_3:
                if (!tab3.isSelected()) {
                    chooseTab(2);
                }
                break;
        }
    }

}
