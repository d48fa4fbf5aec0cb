/*
 * Callback contract for pager scroll progress, page selection, scroll-state changes, and page
 * ready and hidden notifications.
 */
package app.ui.pager;

public interface PageScrollListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPageReady();

    void onPageHidden();
}
