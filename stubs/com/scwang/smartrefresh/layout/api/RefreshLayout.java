// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the refresh layout as its parts see it.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshState getState();
}
