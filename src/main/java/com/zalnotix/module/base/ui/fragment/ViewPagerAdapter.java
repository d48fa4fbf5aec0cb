/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, one page per
 * element in list order.
 */
package com.zalnotix.module.base.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter  extends FragmentPagerAdapter {
    /**
     * Stored as given and not copied, so getCount and getItem reflect later changes to the
     * caller's list.
     */
    public final List<Fragment> fragments;
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The title is the zero-based position as text, for example position 2 gives "2".
        return String.valueOf(position);
    }

}
