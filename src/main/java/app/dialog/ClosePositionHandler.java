/*
 * Observer shared by two flows, chosen by mode. Mode 0 holds a ResultHandler whose first value is
 * the close-position dialog and whose second is the close result. Whether the fetched order list
 * arrives or the request fails, it hides loading and calls submitCloseOrder; it stores the order
 * and posts an executed event only for a successful, non-empty list. Any other mode holds a
 * demo-funds listener and completes it with the response's success flag, or with false on error.
 */
package app.dialog;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.dialog.ClosePositionDialog;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.ClosePositionResultInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.user.mine.view.DemoFundsActivity.DemoFundsListener;

import java.util.List;

import io.reactivex.disposables.Disposable;
import trade.event.OrderEvent;
import handlers.ResultHandler;
import order.OrderStatus;
import io.reactivex.Observer;

public final class ClosePositionHandler implements Observer {
    public final int mode;
    public final Object target;

    public ClosePositionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void bindDisposable(Disposable disposable) {
    }

    private void releaseState() {
    }

    private void resetState() {
    }

    private void unbindDisposable(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
        // onComplete and onSubscribe take no action in either mode.
        int i = mode;
    }

    @Override
    public final void onError(Throwable error) {
        switch (mode) {
            case 0: {
                ResultHandler holder = (ResultHandler) target;
                ClosePositionDialog.dismissLoading((ClosePositionDialog) holder.first);
                ((ClosePositionDialog) holder.first).getClass();
                ClosePositionDialog.submitCloseOrder((ClosePositionDialog) holder.first);
                return;
            }
            default: {
                ((DemoFundsListener) target).complete(Boolean.FALSE);
                return;
            }
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (mode) {
            case 0: {
                // The null and size checks guard get(0): a null or empty value skips the store and
                // the event but still reaches submitCloseOrder.
                BaseInfo baseInfo = (BaseInfo) value;
                ResultHandler resultHandler = (ResultHandler) target;
                ClosePositionDialog closePositionDialog = (ClosePositionDialog) resultHandler.first;
                ClosePositionDialog.dismissLoading(closePositionDialog);
                if (baseInfo.isSuccessful() && baseInfo.getValue() != null && ((List) baseInfo.getValue()).size() > 0) {
                    OrderDetailsInfo orderDetailsInfo = new OrderDetailsInfo();
                    // The new details reuse the dialog's instrument info and pair it with the
                    // first order in the list; any later entries are ignored.
                    orderDetailsInfo.instrumentInfo = closePositionDialog.orderDetails.instrumentInfo;
                    orderDetailsInfo.orderInfo = (OrderInfo) ((List) baseInfo.getValue()).get(0);
                    // Stored with upsertOrder's defaults (margin recalculated, data not ignored).
                    TradeDataManager.Companion.shareManager().upsertOrder(orderDetailsInfo, true, false);
                    ClosePositionResultInfo closePositionResultInfo = (ClosePositionResultInfo) resultHandler.second;
                    // The event uses the close result's order id and symbol, not those of the
                    // fetched order.
                    OrderEvent.postCreate(closePositionResultInfo.orderId, closePositionResultInfo.instrumentSymbol, OrderStatus.EXECUTED);
                }
                ClosePositionDialog.submitCloseOrder(closePositionDialog);
                return;
            }
            // Only isSuccessful decides the completion value; the response body is not read.
            default: {
                ((DemoFundsListener) target).complete(Boolean.valueOf(((BaseInfo) value).isSuccessful()));
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        int i = mode;
    }
}
