/*
 * Mirrors a ViewPager's page order in right-to-left locales by wrapping the caller's adapter in
 * ReversingAdapter, which maps pager position p to adapter position count-1-p. Every public
 * position (getCurrentItem, setCurrentItem, listener callbacks) goes through reverse, so callers
 * keep the adapter's numbering. getAdapter returns the unwrapped adapter. Listeners are wrapped in
 * ReversingListener and kept in a map so that removal can find the wrapper. The locale is checked
 * only in setAdapter, so a later direction change takes effect at the next setAdapter call.
 */
package com.zalnotix.module.base.ui.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A ViewPager whose pages run from right to left in right-to-left locales: the adapter's first page
 * is the rightmost one. Callers keep the adapter's positions; the pager turns them around.
 */
public class RtlViewPager extends ViewPager {
    /**
     * Maps each caller's listener to the wrapper registered with ViewPager; removal needs this
     * because ViewPager only knows the wrapper.
     */
    private final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();
    /**
     * The adapter as the caller passed it, returned by getAdapter even when the pager holds a
     * ReversingAdapter.
     */
    private PagerAdapter original;
    /**
     * True while ViewPager's own key or arrow paging runs; its setCurrentItem calls then carry
     * pager positions that must not be reversed again.
     */
    private boolean internalPaging;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Maps a pager position to an adapter position and back, since the mapping is its own inverse;
     * it is the identity when no ReversingAdapter is installed. With 5 pages, 1 maps to 3. The max
     * keeps an empty adapter at 0 instead of -1.
     */
    private int reverse(int position) {
        PagerAdapter adapter = super.getAdapter();
        if (!(adapter instanceof ReversingAdapter)) return position;
        return Math.max(0, adapter.getCount() - 1 - position);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        original = adapter;
        // The old wrapper stops observing its delegate so that it no longer forwards that
        // adapter's changes.
        PagerAdapter previous = super.getAdapter();
        if (previous instanceof ReversingAdapter) ((ReversingAdapter) previous).release();
        super.setAdapter(adapter != null && isRtl() ? new ReversingAdapter(adapter) : adapter);
        // reverse(0) is the last pager position, so the adapter's first page is shown first, at
        // the right; calling super skips the override's second reverse.
        if (adapter != null && isRtl()) super.setCurrentItem(reverse(0), false);
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        return original;
    }

    @Override
    public int getCurrentItem() {
        return reverse(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(reverse(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Callers pass adapter positions; during key paging ViewPager passes its own, which are
        // already in pager order.
        super.setCurrentItem(internalPaging ? item : reverse(item), smoothScroll);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        // The previous flag is restored rather than cleared because executeKeyEvent can reach
        // arrowScroll, which sets it again; the finally block restores it even when paging throws.
        boolean was = internalPaging;
        internalPaging = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            internalPaging = was;
        }
    }

    @Override
    public boolean arrowScroll(int direction) {
        boolean was = internalPaging;
        internalPaging = true;
        try {
            return super.arrowScroll(direction);
        } finally {
            internalPaging = was;
        }
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener reversing = new ReversingListener(listener);
        listeners.put(listener, reversing);
        super.addOnPageChangeListener(reversing);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener reversing = listeners.remove(listener);
        if (reversing != null) super.removeOnPageChangeListener(reversing);
    }

    /** Hands on page events with the adapter's positions. */
    private class ReversingListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ReversingListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Without the wrapper, or when settled exactly on a page, the position only needs
            // reversing. Otherwise, with 5 pages: pager position 1 at offset 0.25 lies between
            // adapter pages 3 and 2, so it is reported as position 2 at offset 0.75, with the
            // pixels mirrored against the pager's width.
            if (!(RtlViewPager.super.getAdapter() instanceof ReversingAdapter) || positionOffset == 0f) {
                listener.onPageScrolled(reverse(position), positionOffset, positionOffsetPixels);
            } else {
                // Between pages p and p+1 of the pager lie the adapter's pages reverse(p)-1 and reverse(p).
                listener.onPageScrolled(reverse(position) - 1, 1f - positionOffset, getWidth() - positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(reverse(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** The caller's adapter with its pages in reverse order. */
    private static class ReversingAdapter extends PagerAdapter {
        private final PagerAdapter delegate;

        /**
         * Forwards the delegate's notifyDataSetChanged so that ViewPager, which observes only the
         * wrapper, recounts and repositions its pages.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                ReversingAdapter.this.notifyDataSetChanged();
            }
        };

        ReversingAdapter(PagerAdapter delegate) {
            this.delegate = delegate;
            delegate.registerDataSetObserver(observer);
        }

        private void release() {
            delegate.unregisterDataSetObserver(observer);
        }

        /**
         * The same count-1-p mirror as the pager's reverse, applied to every position-based call
         * the delegate receives.
         */
        private int reverse(int position) {
            return getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return delegate.instantiateItem(container, reverse(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            delegate.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            delegate.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return delegate.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Negative results are ViewPager's POSITION_UNCHANGED and POSITION_NONE markers, which
            // pass through; real positions are mirrored.
            int position = delegate.getItemPosition(object);
            return position >= 0 ? reverse(position) : position;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return delegate.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return delegate.getPageWidth(reverse(position));
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // State is kept by the delegate itself and passed through without mapping.
            return delegate.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            delegate.restoreState(state, loader);
        }
    }
}
