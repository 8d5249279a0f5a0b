/*
 * Serves a caller-supplied list of fragments to a ViewPager, and takes each tab's title from a
 * fixed array at the same position.
 */
package com.galrenex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the news screen: all news, company news and industry news, in that order.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"全部", "量力新闻", "行业新闻"};

    private List<Fragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        // The fragment list must hold at most three entries, since TITLES is indexed here without
        // a bound check.
        return TITLES[position];
    }
}
