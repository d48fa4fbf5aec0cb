/*
 * Supplies no pages: createFragment and getItemCount each execute throw null, and the constructor
 * hands FragmentStateAdapter a null host fragment.
 */
package com.zalnotix.module.base.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager2Adapter extends FragmentStateAdapter {

    @Override
    @NonNull
    public final Fragment createFragment(int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    protected ViewPager2Adapter() {
        super((Fragment) null);
    }
}
