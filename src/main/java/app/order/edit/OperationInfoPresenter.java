package app.order.edit;

import base.RxSchedulers;

public abstract class OperationInfoPresenter extends RxSchedulers<OperationInfoView> {

    /**
     * Takes no input. The result arrives through showOperationInfo.
     */
    public abstract void loadOperationInfo();
}
