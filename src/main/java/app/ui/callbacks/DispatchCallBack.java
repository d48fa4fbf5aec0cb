/*
 * Routes a result on to the next step, choosing the branch by type. Type 0 reads the presenter and
 * action from a CheckStatusCallBack. Any other type treats the result as a boolean and may open
 * the about page. The target is cast to the class its type implies, so a mismatched pair throws
 * ClassCastException in complete.
 */
package app.ui.callbacks;


import app.action.WebUrls;
import app.camera.upload.FavouriteWatchlist;
import app.channel.CountryConfigManager;
import locator.ServiceLocator2;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.web.WebActivity;

public final class DispatchCallBack extends CallBack {

    // target is CheckStatusCallBack when type==0
    // target is SearchHotAdapter otherwise
    public final Object target;
    public final int type;

    public DispatchCallBack(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void complete(Object i) {
        switch (type) {
            case 0:
                BaseInfo<?> result = (BaseInfo<?>) i;
                CheckStatusCallBack cb = (CheckStatusCallBack) target;
                OpenStreamDialog p = cb.presenter;
                NavigationTarget action = cb.action;
                // The branches are tested in order. A presenter opened from a push is dismissed
                // before any account-name, deposit-limit, SMS or mode check runs.
                if (p.userProvider.isOpenedFromPush(p.activity)) {
                    p.dismiss();
                } else if ("FSCA".equalsIgnoreCase(p.userProvider.getAccountName()) && CountryConfigManager.getInstance().toggleInfo.isDepositLimit()
                        && !p.userProvider.isSmsEnabled()) {
                    p.onConfirm();
                } else if (p.mode == 3) {
                    WebActivity.Companion.startActivity(p.activity, WebUrls.getDepositChannelUrl(), true);
                    // The page starts at once, and the presenter is dismissed 300 ms later through
                    // the loading animation view.
                    p.loadingAnimation.postDelayed(p::dismiss, 300);
                } else {
                    // In this branch the presenter stays open. The ErrorHandlingCallBack set as
                    // trade listener later confirms or dismisses it.
                    p.tradeProvider.setTradeListener(new ErrorHandlingCallBack(p, action));
                }
                break;
            default:
                boolean hasNextPage = (boolean) i;
                // Seven or more favourites set the pending key before the about page is opened, so
                // the key is already in AppState when the page opens.
                if (FavouriteWatchlist.getInstance().loadFavourites().size() > 6) {
                    AppState.pendingKey = "share_favourite";
                    (ServiceLocator2.getInstance().appProvider).openAboutPage(null);
                }
                break;
        }
    }

}
