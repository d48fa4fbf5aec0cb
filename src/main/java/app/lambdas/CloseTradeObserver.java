/*
 * Builds a close-trade notification from the first order of a successful list response: instrument
 * name, closed quantity in lots, and profit or loss plus overnight funding, with the order id
 * passed as a one-element list. Strings come from the top activity's context, so nothing is pushed
 * when there is none; completion and error callbacks are empty.
 */
package app.lambdas;

import android.content.Context;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.CompatHelper;
import app.picker.OrderUtils;
import app.util.ActivityStackManager;
import app.util.NumberFormatter;
import locator.ServiceLocator2;

/** Observer for the close-trade response; pushes a local notification. */
public final class CloseTradeObserver implements io.reactivex.Observer {
    @Override public final void onComplete() {}
    @Override public final void onError(final Throwable e) {}
    @Override public final void onSubscribe(final io.reactivex.disposables.Disposable d) {}

    @Override
    public final void onNext(final Object result) {
        final BaseInfo resp = (BaseInfo) result;
        // Ends on a failed response, a null value or an empty list, so get(0) always has an
        // element.
        if (!resp.isSuccessful() || resp.getValue() == null || ((List) resp.getValue()).isEmpty()) return;

        final OrderInfo orderInfo = (OrderInfo) ((List) resp.getValue()).get(0);
        final Context ctx = ActivityStackManager.getInstance().getTopActivity();
        // Without a top activity there is no context for the strings or the push, so nothing is
        // sent.
        if (ctx == null || orderInfo == null) return;

        final ArrayList<String> orderIds = new ArrayList<>();
        orderIds.add(orderInfo.getOrderId());

        final LocalPushUtils.Companion push = LocalPushUtils.Companion;
        final String title = ctx.getString(R.string.msg_position_close_success);
        final String displayName = (String) TradeDataManager.Companion.shareManager()
                .getDisplayNameAndDescription(orderInfo.getInstrumentSymbol()).getFirst();
        final String closeLabel = ctx.getString(R.string.all_close);
        final String volStr = OrderUtils.formatOrderQuantity(orderInfo.getInstrumentSymbol(), orderInfo.getQuantity()) + " " + ctx.getString(R.string.lots);
        final String plLabel = ctx.getString(R.string.hint_pl);
        // The amount is profit or loss plus overnight funding at two decimals with HALF_DOWN, so
        // 12.345 becomes 12.34 and 12.346 becomes 12.35; the user's region string is prefixed to
        // the formatted number.
        final String sign = (ServiceLocator2.getInstance().userProvider).getRegion()
                + NumberFormatter.formatWithDefaults(orderInfo.getProfitOrLoss().add(orderInfo.getOvernightFunding()).setScale(2, RoundingMode.HALF_DOWN), false);

        // Close label, one space, quantity, two spaces and the P/L label form the first part;
        // appendTwoStrings then receives a single space and the amount.
        final String message = CompatHelper.appendTwoStrings(new StringBuilder().append(closeLabel).append(" ")
                .append(volStr).append("  ").append(plLabel), " ", sign);
        push.pushCloseTrade(ctx, title, displayName, message, orderIds);
    }
}
