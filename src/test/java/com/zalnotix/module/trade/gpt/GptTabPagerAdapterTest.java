/*
 * Checks that GptTabPagerAdapter's title views switch the pager they were built with. An
 * RtlViewPager gets a bare three-page PagerAdapter, and clicking the third title must make the
 * pager's current item 2.
 */
package com.zalnotix.module.trade.gpt;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalnotix.module.base.ui.rtlviewpager.RtlViewPager;
import com.zalnotix.module.trade.gpt.model.GptTab;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GptTabPagerAdapterTest {

    @Test
    public void tappingATitleShowsItsPage() {
        Context context = RuntimeEnvironment.getApplication();
        RtlViewPager pager = new RtlViewPager(context);
        // Three plain views, added to and removed from the container and matched to their page by
        // identity; they only give the pager three pages to move between.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // The adapter is given three tabs and the same pager, which is what a title click
        // switches.
        GptTabPagerAdapter adapter = new GptTabPagerAdapter(new ArrayList<>(Arrays.asList(
                new GptTab("", "All", 1000), new GptTab("FX", "Forex", 1), new GptTab("SHARE", "Shares", 2))), pager);

        ((View) adapter.getTitleView(context, 2)).performClick();

        // Index 2 is the title that was clicked, so the pager followed the tap.
        assertEquals(2, pager.getCurrentItem());
    }
}
