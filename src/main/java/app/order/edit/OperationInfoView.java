/*
 * Screen callback that displays one OperationImpressionInfo loaded by its presenter.
 */
package app.order.edit;

import com.zalnotix.module.core.model.OperationImpressionInfo;

import mvp.BaseView;

public interface OperationInfoView extends BaseView {

    void showOperationInfo(OperationImpressionInfo info);
}
