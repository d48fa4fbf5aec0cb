/*
 * Declares a screen's layout resource plus its listener, view and data setup steps.
 */
package base.contract;

import androidx.annotation.LayoutRes;

public interface ActivityContract {
    @LayoutRes
    int getLayout();

    void initListener();

    void initView();

    void initData();
}
