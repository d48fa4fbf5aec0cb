/*
 * Feeds a view pager pages from a public list that callers must assign before the pager asks for
 * its count, items or titles.
 */
package com.zalnotix.module.base.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    /**
     * Null until assigned, so getCount would throw if the pager queried it first.
     */
    public List<Fragment> fragments;

    public ViewPagerStateAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The title is just the index, so the first page reads "0".
        return String.valueOf(position);
    }
}
