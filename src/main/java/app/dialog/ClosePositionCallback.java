/*
 * Receives the result of a single close-position request for a dialog and turns it into UI, cache
 * and analytics updates. onSubscribe stores the subscription on the dialog. onError, and a failed
 * result in onSuccess, both hide the loading state, toast a message and clear the dialog's
 * ignoreEvents flag. A successful result records the closed order, then either resubmits at once
 * or, when a result body is present, schedules a delayed follow-up. Every outcome ends with one
 * close-finish tracking event tagged with the start timestamp and the order id.
 */
package app.dialog;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.dialog.ClosePositionDialog;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.ClosePositionResultInfo;
import com.zalnotix.module.trade.widgets.QuickCloseView;

import java.util.ArrayList;

import analytics.EventTracker;
import io.reactivex.disposables.Disposable;
import handlers.ResultHandler;
import app.picker.PickerCache;
import app.picker.TradeActions;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;
import app.util.KeyValueStore;
import app.util.ToastUtils;

public final class ClosePositionCallback implements SingleObserver {
    public final ClosePositionDialog dialog;
    public final String orderId;
    public final long timestamp;

    public ClosePositionCallback(ClosePositionDialog dialog, String orderId, long timestamp) {
        this.dialog = dialog;
        this.orderId = orderId;
        this.timestamp = timestamp;
    }

    @Override
    public final void onError(Throwable error) {
        ClosePositionDialog closePositionDialog = this.dialog;
        ClosePositionDialog.dismissLoading(closePositionDialog);
        ToastUtils.show(ThrowableMessages.getMessage(error));
        closePositionDialog.ignoreEvents = false;
        closePositionDialog.getClass();
        String instrumentType = TradeDataManager.Companion.shareManager().getInstrumentType(closePositionDialog.symbol);
        // Here the finish time is read after the toast, while onSuccess captures it before
        // handling the result.
        EventTracker.trackCloseOrderFinish(this.timestamp, closePositionDialog.symbol, instrumentType, System.currentTimeMillis(), error.getMessage(), this.orderId);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ClosePositionDialog closePositionDialog = this.dialog;
        closePositionDialog.disposable = disposable;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseInfo baseInfo = (BaseInfo) result;
        ClosePositionDialog closePositionDialog = this.dialog;
        // Set before the result is checked, so ignoreEvents stays true on the success path; a
        // business error resets it below, as a thrown error does.
        closePositionDialog.ignoreEvents = true;
        // Captured before any handling, so the tracked finish time leaves out the work below.
        long currentTimeMillis = System.currentTimeMillis();
        String instrumentType = TradeDataManager.Companion.shareManager().getInstrumentType(this.dialog.symbol);
        if (baseInfo.isSuccessful()) {
            QuickCloseView quickCloseView = closePositionDialog.quickCloseView;
            // The quick-close preference is persisted and tracked only when the view's saved flag
            // is set, so this method never writes it as off.
            if (quickCloseView.getSavedFlag()) {
                KeyValueStore.putBoolean(AppState.quickCloseKey(), quickCloseView.getSavedFlag(), false);
                ClosePositionDialog closePositionDialog2 = this.dialog;
                EventTracker.trackActionEventByPage(closePositionDialog2.pendingState, "quick_close_switch", "quick_close_on", "none");
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.orderId);
            // The closed order id is added to the symbol's close list as a one-element list.
            TradeActions.updateCloseList(this.dialog.symbol, arrayList);
            PickerCache.cachedTime += 3;
            // With no result body the dialog goes straight to submitCloseOrder. With a body, the
            // executed order id is cached and, after an 800 ms delay on the io scheduler, a
            // ResultHandler built from mode 2, the dialog and the result takes over.
            if (baseInfo.getValue() == null) {
                ClosePositionDialog.dismissLoading(this.dialog);
                ClosePositionDialog.submitCloseOrder(this.dialog);
            } else {
                LocalPushUtils.Companion.saveExecutedId2Cache(((ClosePositionResultInfo) baseInfo.getValue()).orderId);
                ClosePositionResultInfo closePositionResultInfo = (ClosePositionResultInfo) baseInfo.getValue();
                Single.just("").delay(800L, java.util.concurrent.TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new ResultHandler(2, this.dialog, closePositionResultInfo));
            }
            EventTracker.trackCloseOrderFinish(this.timestamp, this.dialog.symbol, instrumentType, currentTimeMillis, "success", this.orderId);
            return;
        }
        ClosePositionDialog.dismissLoading(this.dialog);
        closePositionDialog.ignoreEvents = false;
        // Error code -1013 replaces the server message with a local string resource; every other
        // code shows the server message as is.
        ToastUtils.show(baseInfo.getErrCode() == -1013 ? this.dialog.getString(R.string.create_order_notick) : baseInfo.getMessage());
        // Only code -1014 also closes the dialog; other failures leave it open.
        if (baseInfo.getErrCode() == -1014) {
            this.dialog.dismissAllowingStateLoss();
        }
        EventTracker.trackCloseOrderFinish(this.timestamp, this.dialog.symbol, instrumentType, currentTimeMillis, String.valueOf(baseInfo.getErrCode()), this.orderId);
    }
}
