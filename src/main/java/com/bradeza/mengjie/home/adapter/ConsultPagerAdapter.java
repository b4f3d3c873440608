/*
 * Feeds a ViewPager from a fixed list of fragments, one page per entry. Both the page count and
 * the page lookup read the list given to the constructor, so its order is the page order.
 */
package com.bradeza.mengjie.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager中的Fragment页
 */
public class ConsultPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ConsultPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
