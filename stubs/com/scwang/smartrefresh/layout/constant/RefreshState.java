// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the states of a refresh layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    PullDownToRefresh(false),
    PullUpToLoad(false),
    ReleaseToRefresh(false),
    ReleaseToLoad(false),
    Refreshing(true),
    Loading(true),
    RefreshFinish(false),
    LoadFinish(false);

    /** True while the header or footer is held open for work in progress. */
    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
