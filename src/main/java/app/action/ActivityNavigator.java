/*
 * Routes an integer navigation code to a screen, web page or event for the given activity. The
 * user and app providers come from ServiceLocator2, and web pages open through WebActivity. Two
 * static fields carry one-shot input between calls: pendingPath here and AppState.sessionToken,
 * and each is cleared once it has been used. A code that matches no branch does nothing.
 */
package app.action;

import android.app.Activity;
import android.text.TextUtils;

import app.channel.CountryConfigManager;
import locator.ServiceLocator2;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;
import event.EventMessage;

public final class ActivityNavigator {

    /**
     * Extra query text for the next code-10 call. It is added to the URL once and then reset to
     * empty, so a later call does not reuse it.
     */
    public static String pendingPath = "";

    public static void navigate(Activity activity, int type) {
        if (type == 0) {
            (ServiceLocator2.getInstance().userProvider).openSettingsPage(activity);
            return;
        }
        if (type == 15) {
            (ServiceLocator2.getInstance().appProvider).handleNotifyPath(AppState.notifyPathSecondary, activity);
            return;
        }
        // Code 3 only acts for a logged-in user on first launch who has not passed SMS
        // verification. Every other case returns without doing anything.
        if (type == 3) {
            if (!ActivityStackManager.isActivityAlive(activity)) {
                return;
            }

            IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
            if (userProvider.isLoggedIn()) {
                if (userProvider.isSmsVerified() || !userProvider.isFirstLaunch()) {
                    return;
                }
                // Example: a tourist gives false. A non-tourist on the "FSCA" account with the
                // deposit limit on and SMS disabled gives false || false || false, which is also
                // false. Any other non-tourist gives true.
                boolean forceKyc = (!userProvider.isTourist() && (!userProvider.getAccountName().equalsIgnoreCase("FSCA") || !CountryConfigManager.getInstance().toggleInfo.isDepositLimit() || userProvider.isSmsEnabled()));
                // When forceKyc is false, or SMS is enabled and the server logged the user out,
                // the deposit web page opens. Otherwise the deposit dialog opens.
                if (!forceKyc || (userProvider.isSmsEnabled() && userProvider.isLoggedOutByServer())) {
                    WebActivity.Companion.startActivity(activity, WebUrls.getDepositChannelUrl(), true);
                } else {
                    new OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT).show();
                }
                return;
            }
            return;
        }

        if (type == 4) {
            WebActivity.Companion.startActivity(activity, WebUrls.getBonusUrl());
            return;
        }

        switch (type) {
            case 10: {
                // If pendingPath is set, it is appended to the open-account URL and then cleared.
                String url = WebUrls.getOpenAccountUrl();
                if (!TextUtils.isEmpty(pendingPath)) {
                    url = WebUrls.appendQuery(url, pendingPath);
                    pendingPath = "";
                }
                WebActivity.Companion.startOpenLiveActivity(activity, url);
                break;
            }
            case 11: {
                if (ActivityStackManager.isActivityAlive(activity))
                    new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                break;
            }
            case 12: {
                // The session token is used as the URL. It is cleared even when it was empty.
                if (!TextUtils.isEmpty(AppState.sessionToken))
                    WebActivity.Companion.startActivity(activity, AppState.sessionToken);
                AppState.sessionToken = "";
                break;
            }
            case 13: {
                EventMessage.postEvent(1);
                break;
            }
        }
    }
}
