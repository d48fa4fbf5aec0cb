// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a pull-up footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Returns how long (ms) the finished state stays shown. */
    int onFinish(RefreshLayout layout, boolean success);

    void setNoMoreData(boolean noMoreData);
}
