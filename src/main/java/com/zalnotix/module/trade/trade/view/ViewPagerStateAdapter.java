/*
 * Fragment pager adapter that serves pages from a caller-filled fragments list, with titles from
 * tabInfos when that list is set.
 */
package com.zalnotix.module.trade.trade.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.zalnotix.module.trade.trade.model.TradeTabInfo;

import java.util.ArrayList;

public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {

    public ArrayList<TradeTabInfo> tabInfos;
    public ArrayList<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public ViewPagerStateAdapter() {
        super(null);
        throw null;
    }

    public ViewPagerStateAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // fragments must be assigned before the pager queries the adapter; position indexes it
        // directly.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without tab info the title is the page index, "0" for the first page; otherwise tabInfos
        // needs an entry for each position.
        if (tabInfos == null) {
            return String.valueOf(position);
        } else {
            return tabInfos.get(position).getTabName();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager drop and rebuild all pages on
        // each notifyDataSetChanged, so replaced fragments are shown.
        return PagerAdapter.POSITION_NONE;
    }
}
