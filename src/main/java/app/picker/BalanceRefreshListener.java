/*
 * Serves three roles in balance loading, and one isDemo flag chooses the path in each. As an
 * ObservableOnSubscribe it starts the request: a user status query in demo mode, or an onboarding
 * load plus a balance query otherwise, with the emitter wrapped into the query callback. As a
 * Consumer it stores the returned balance in the shared TradeDataManager and posts it on the
 * default EventBus. As a dialog negative callback it calls finishActivitiesExceptMain, in demo
 * mode only.
 */
package app.picker;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.SetAPPUtil;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import app.action.OpenPositionCallback;
import app.action.RequestCallback;
import app.action.SessionLoader;
import app.util.ActivityStackManager;
import app.util.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
import locator.ServiceLocator2;
import io.reactivex.ObservableOnSubscribe;

public final class BalanceRefreshListener implements Consumer, ObservableOnSubscribe, DialogHelper.NegativeCallback {
    /**
     * Fixed at construction and read by all three callbacks.
     */
    public final boolean isDemo;

    public BalanceRefreshListener(boolean isDemo) {
        this.isDemo = isDemo;
    }

    @Override // app.util.DialogHelper.NegativeCallback
    public final void onAction() {
        // Outside demo mode the negative button does nothing here.
        if (this.isDemo) {
            ActivityStackManager.getInstance().finishActivitiesExceptMain();
        }
    }

    @Override // functions.Consumer
    public final void accept(Object value) {
        BaseInfo info = (BaseInfo) value;
        // Failed responses and null values are ignored, leaving the stored balance untouched.
        if (info.isSuccessful() && info.getValue() != null) {
            BalanceInfo balanceInfo = (BalanceInfo) info.getValue();
            // Demo mode copies only the balance figure into the stored info and keeps its other
            // fields; if nothing is stored yet, the response is dropped and nothing is posted.
            if (this.isDemo) {
                TradeDataManager.Companion companion = TradeDataManager.Companion;
                BalanceInfo it = companion.shareManager().getBalanceInfo();
                if (it != null) {
                    it.setBalance(balanceInfo.getBalance());
                    companion.shareManager().setBalanceInfo(it);
                    // Posts the updated stored object, not the response object.
                    EventBus.getDefault().post(it);
                    return;
                }
                return;
            }
            // Live mode folds overnight funding into profit or loss before storing, e.g. 12.50
            // with 1.25 funding becomes 13.75; the whole response then replaces the stored info.
            balanceInfo.setProfitOrLoss(balanceInfo.getProfitOrLoss().add(balanceInfo.getOvernightFunding()));
            TradeDataManager.Companion.shareManager().setBalanceInfo(balanceInfo);
            EventBus.getDefault().post(balanceInfo);
        }
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Wraps the emitter so the query callback can forward its result into the stream; both
        // branches use the same wrapper.
        SetAPPUtil.Companion.StartUpForwardCallBack startUpForwardCallBack = new SetAPPUtil.Companion.StartUpForwardCallBack(emitter);
        if (this.isDemo) {
            (ServiceLocator2.getInstance().userProvider).queryUserStatus(new RequestCallback(startUpForwardCallBack, 0));
        } else {
            // Onboarding loading starts before the balance query, on the live path only.
            SessionLoader.loadOnboarding();
            (ServiceLocator2.getInstance().tradeProvider).queryBalance(new OpenPositionCallback(startUpForwardCallBack, 0));
        }
    }
}
