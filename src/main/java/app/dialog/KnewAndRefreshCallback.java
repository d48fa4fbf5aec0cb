/*
 * Serves as both a dialog negative callback and an RxJava Consumer of a request result, and both
 * roles share page and tag. onAction records a knew click tagged with tag. accept, on a successful
 * BaseInfo, asks the shared TradeDataManager to remove alerts for the page, using an
 * AlertFilterTask built from that manager, page and tag.
 */
package app.dialog;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import analytics.EventTracker;
import io.reactivex.functions.Consumer;
import app.lambdas.AlertFilterTask;
import app.util.DialogHelper;

/** Tracks the "knew" click, and removes the alerts once the request succeeded. */
public final class KnewAndRefreshCallback implements DialogHelper.NegativeCallback, Consumer {

    public final String page;
    public final String tag;

    public KnewAndRefreshCallback(
        String page,
        String tag
    ) {
        this.page = page;
        this.tag = tag;
    }

    @Override
    public void accept(Object value) {
        // The value must be a BaseInfo or the cast throws. An unsuccessful result removes nothing.
        if (((BaseInfo) value).isSuccessful()) {
            TradeDataManager manager = TradeDataManager.Companion.shareManager();
            String page = this.page;
            String tag = this.tag;
            AlertFilterTask alertFilterTaskInvoke = new AlertFilterTask(manager, 0, page, tag);
            manager.removeAlerts(page, alertFilterTaskInvoke);
        }
    }

    @Override
    public void onAction() {
        EventTracker.trackEvent(page, "click", "none", "knew", tag);
    }
}
