package com.galrenex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments. Only the gate-pass record screen shows tabs, so the titles are
 * its four statuses; pages past them have no title.
 */
public class TabRecordPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"全部", "已出场", "未出场", "已过期"};

    private List<Fragment> fragments;

    public TabRecordPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
        return position < TITLES.length ? TITLES[position] : null;
    }
}
