/*
 * Screen callbacks that receive loaded list items and turn load-more paging on or off.
 */
package app.order.edit;

import java.util.List;

import mvp.BaseView;

public interface MoreListView extends BaseView {

    void showOperationList(List list, boolean isClear);

    void setLoadMoreEnabled(boolean isEnable);
}
