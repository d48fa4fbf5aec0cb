/*
 * Turns the first order of a successful list response into a local notification that a pending
 * order was cancelled other than manually, carrying the account id given at construction. Only
 * onNext does work; completion, error and subscription callbacks are empty, so a failed request
 * shows nothing.
 */
package app.lambdas;

import android.content.Context;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.util.List;

import com.zalnotix.module.base.BaseApplication;
import app.util.StringUtils;
import app.util.NumberFormatter;
import app.dispatch.SdkInitTask;
import order.OrderDirection;

/** Observer for a pending order cancellation; pushes a notification. */
public final class CancelOrderObserver implements io.reactivex.Observer {
    /**
     * Passed unchanged as the last argument of the cancellation notification.
     */
    public final String accountId;

    public CancelOrderObserver(final String accountId) { this.accountId = accountId; }

    @Override public final void onComplete() {}
    @Override public final void onError(final Throwable e) {}
    @Override public final void onSubscribe(final io.reactivex.disposables.Disposable d) {}

    @Override
    public final void onNext(final Object result) {
        final BaseInfo resp = (BaseInfo) result;
        // Ends on a failed response, a null value or an empty list, so get(0) below always has an
        // element; the value is cast to List, so a non-list value throws ClassCastException.
        if (!resp.isSuccessful() || resp.getValue() == null || ((List) resp.getValue()).isEmpty()) return;

        final OrderInfo orderInfo = (OrderInfo) ((List) resp.getValue()).get(0);
        // Orders for which notManualCancel() is false return here without a notification.
        if (!orderInfo.notManualCancel()) return;

        final Context ctx = BaseApplication.instance;
        final String title = ctx.getString(R.string.pending_order_cancelled);
        final String displayName = (String) TradeDataManager.Companion.shareManager()
                .getDisplayNameAndDescription(orderInfo.getInstrumentSymbol()).getFirst();
        final String typeStr = ctx.getString(orderInfo.getType() == OrderDirection.BUY ? R.string.all_buy : R.string.all_sell);
        final String volStr = NumberFormatter.formatWithDefaults(orderInfo.getQuantity(), false) + " " + ctx.getString(R.string.lots);
        final String msg = SdkInitTask.concat3(typeStr, " ", volStr);
        // The reason line is the revoke-reason label with a colon appended by StringUtils,
        // followed directly by the order's reason text.
        final String reason = StringUtils.appendColon(ctx, ctx.getString(R.string.hint_revoke_reaseon)).concat(orderInfo.getReason());

        LocalPushUtils.Companion.notManualCancel(ctx, title, displayName, msg, reason, orderInfo.getInstrumentSymbol(), accountId);
    }
}
