/*
 * Callbacks for page scroll state, scroll position and offset, page selection, and a reset.
 */
package ui.pager;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageReset();
}
