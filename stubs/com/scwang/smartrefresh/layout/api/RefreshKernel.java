// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the handle a header gets when it is attached.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
