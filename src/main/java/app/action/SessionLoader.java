/*
 * Reloads session state after a login attempt. With csrf true, login checks the user status first.
 * On success it clears and refreshes the user and trade providers and then queries the trade
 * status. With csrf false, it skips the user check, starts the onboarding loads and queries the
 * trade status directly. In both paths the caller's CallBack receives a BaseInfo result.
 */
package app.action;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;

import repository.AccountRepository;
import app.util.AppUtils;
import network.ServiceFactory;
import operation.api.OperationApi;
import io.reactivex.schedulers.Schedulers;
import locator.ServiceLocator2;

public final class SessionLoader {

    /**
     * Clears and resets the user provider before asking it to refresh. It then refreshes the trade
     * balance, closes the trade pages and updates the account info, in that order.
     */
    public static void refreshProviders() {
        (ServiceLocator2.getInstance().userProvider).clearUserData();
        (ServiceLocator2.getInstance().userProvider).resetUser();
        (ServiceLocator2.getInstance().userProvider).refreshUser();
        (ServiceLocator2.getInstance().tradeProvider).refreshBalance();
        (ServiceLocator2.getInstance().tradeProvider).closeTradePages();
        AccountRepository.updateAccountInfo();
    }

    /**
     * Neither request's result is used here. The toggle result is discarded, and the ONBOARDING
     * theme response, fetched and observed on IO threads, goes to the AppUtils observer.
     */
    public static void loadOnboarding() {
        AccountRepository.fetchToggle().subscribe();
        ServiceFactory.INSTANCE.create(OperationApi.class).getOperationTheme(AccountRepository.paramsFor("ONBOARDING"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AppUtils(28));
    }

    /**
     * With csrf true, the user-status check runs first and callBack hears of failures directly. On
     * success the trade-status result reaches callBack through a ForwardCallback.
     */
    public static void login(boolean csrf, final CallBack<? super BaseInfo<Boolean>> callBack) {
        // The false branch below never queries user status or clears isLoginPending; it only loads
        // onboarding data and passes the trade-status result on unchanged.
        if (csrf) {
            (ServiceLocator2.getInstance().userProvider).queryUserStatus(new CallBack<BaseInfo<Boolean>>() {
                @Override
                public void complete(BaseInfo<Boolean> info) {
                    // The config fetch and clearing the pending login run on both outcomes of the
                    // user-status check.
                    AccountRepository.fetchToggle().subscribe();
                    AppState.isLoginPending = false;
                    if (info.isSuccessful()) {
                        refreshProviders();
                        (ServiceLocator2.getInstance().tradeProvider).queryTradeStatus(new ForwardCallback(callBack));
                    } else {
                        callBack.complete(info);
                    }
                }
            });
        } else {
            loadOnboarding();
            (ServiceLocator2.getInstance().tradeProvider).queryTradeStatus(new CallBack<BaseInfo<Boolean>>() {
                @Override
                public void complete(BaseInfo<Boolean> info) {
                    callBack.complete(info);
                }
            });
        }
    }
}
