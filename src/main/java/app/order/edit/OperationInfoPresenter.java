/*
 * Abstract presenter that loads operation impression data into an OperationInfoView screen.
 */
package app.order.edit;

import mvp.RxSchedulers;

public abstract class OperationInfoPresenter extends RxSchedulers<OperationInfoView> {

    public abstract void loadOperationInfo();
}
