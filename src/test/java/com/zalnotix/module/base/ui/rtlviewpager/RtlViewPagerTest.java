/*
 * Checks that RtlViewPager mirrors page indexes under a right-to-left default locale.
 * getCurrentItem and page listeners see the logical position, while the ViewPager's private
 * mCurItem holds count - 1 - position. Under a left-to-right locale the two indexes agree. The
 * default locale is saved when the test object is built and restored after each test, because each
 * test changes the process-wide default.
 */
package com.zalnotix.module.base.ui.rtlviewpager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RtlViewPagerTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    /**
     * The adapter shows count plain views, adding each to the container and removing it again, and
     * matches a page by identity.
     */
    private static PagerAdapter pages(int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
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
        };
    }

    /** The page index the ViewPager itself holds. */
    private static int pagerIndex(ViewPager pager) throws Exception {
        // Reads the private field through reflection, so the result bypasses RtlViewPager's own
        // getCurrentItem.
        Field field = ViewPager.class.getDeclaredField("mCurItem");
        field.setAccessible(true);
        return field.getInt(pager);
    }

    @Test
    public void rightToLeftLocaleRunsPagesFromTheRight() throws Exception {
        Locale.setDefault(new Locale("ar"));
        RtlViewPager pager = new RtlViewPager(RuntimeEnvironment.getApplication());
        int[] selected = {-1};
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected[0] = position;
            }
        });
        pager.setAdapter(pages(3));

        assertEquals(0, pager.getCurrentItem());
        // With 3 pages, logical page 0 is stored as 3 - 1 - 0 = 2.
        assertEquals(2, pagerIndex(pager));

        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        // Logical page 2 is stored as 3 - 1 - 2 = 0.
        assertEquals(0, pagerIndex(pager));
        // The listener receives the logical 2, not the stored 0, so selection callbacks are
        // translated as well.
        assertEquals(2, selected[0]);
    }

    @Test
    public void leftToRightLocaleKeepsThePagerOrder() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        RtlViewPager pager = new RtlViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(pages(3));
        pager.setCurrentItem(1, false);

        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, pagerIndex(pager));
    }
}
