package app.ui.pager;

/**
 * All five callbacks must be implemented; none has a default body.
 */
public interface PageScrollListener {
    void onPageScrolled(int i, float f, int i1);

    void onPageSelected(int i);

    void onPageScrollStateChanged(int i);

    void onPageReady();

    void onPageHidden();
}
