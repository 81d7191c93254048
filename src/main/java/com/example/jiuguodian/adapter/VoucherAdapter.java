/*
 * Serves a fixed set of fragments as voucher tabs, counting pages by the fragment list and taking
 * each title from the array at the same index.
 */
package com.example.jiuguodian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the voucher tabs; titles[i] is the title of fragments[i].
 */
public class VoucherAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public VoucherAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or a page past its end throws
        // ArrayIndexOutOfBoundsException here.
        return titles[position];
    }
}
