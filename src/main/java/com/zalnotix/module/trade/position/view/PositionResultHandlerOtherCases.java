// PositionResultHandler's other roles from another version: its LoadingLayout.RetryListener / DialogUtils.DialogCallback methods closeTradePages/openTrades and the default of its BiFunction (combineResults): nothing constructs them (TradeAlertUtils constructs types 0 and 1, as Consumers) and they name LoadingLayout.RetryListener, router.ActionRouter and NotificationManagerPresenter.combineResults, which exist nowhere; moved out unchanged so that PositionResultHandler compiles. Not built.
import app.util.ActivityStackManager;
import app.util.DialogUtils;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.user.setting.notifications.presenter.NotificationManagerPresenter;
import router.ActionRouter;

public final class PositionResultHandler implements LoadingLayout.RetryListener, DialogUtils.DialogCallback, fh.h_2, fh.c_2, fh.g_2 {

    @Override
    public void closeTradePages() {
        PositionsOrderInfoFragment.Companion companion = PositionsOrderInfoFragment.Companion;
        ActivityStackManager.getInstance().finishAllActivities();
    }

    @Override
    public void openTrades() {
        OrderFragment.Companion companion = OrderFragment.Companion;
        ActionRouter.switchTab(1);
    }


            default:
                return NotificationManagerPresenter.combineResults(trade, instruments);
