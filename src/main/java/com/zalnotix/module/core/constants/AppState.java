/*
 * Process-wide mutable state held in static fields, read and written from anywhere in the app.
 * quickCloseKey derives a per-user preference key from the registered user provider.
 */
package com.zalnotix.module.core.constants;

import androidx.annotation.Nullable;

import com.zalnotix.module.core.model.EIDVVerifyStatus;
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo;
import com.zalnotix.module.core.model.NotifyPath;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.model.ProVerifyStatus;
import com.zalnotix.module.core.model.QuizStatus;
import com.zalnotix.module.core.provider.IUserProvider;

import kotlin.Pair;

import locator.ServiceLocator2;

public final class AppState {

    public static EIDVVerifyStatus eidvVerifyStatus;
    public static String accountLabel = "";
    public static boolean isMainReady;
    public static boolean isGuideShown;
    public static boolean isTutorialShown;
    /** Whether the main screen has offered the new-user popup in this run. */
    public static boolean newUserPopupShown;
    public static boolean demoMoneyHandled;
    public static String sessionToken = "";
    public static OperationImpressionInfo operationImpression;
    public static String lastSymbolCode = "";
    public static NotifyPath notifyPathPrimary;
    public static NotifyPath notifyPathSecondary;
    public static int pendingCount = -1;
    public static String pushMessageId = "";
    public static boolean isFirstLaunch = true;
    public static boolean isNetworkReady;
    public static boolean isNotified;
    public static QuizStatus quizStatus;
    @Nullable
    public static ProVerifyStatus proVerifyStatus;
    @Nullable
    public static NewComerActivityDisplayInfo newComerActivityInfo;
    public static int selectedTabIndex;
    public static String pendingKey = "";
    public static boolean isLoginPending;
    public static boolean isKycRequired;
    public static String redirectUrl = "";
    public static boolean isTradeOpen;
    public static boolean isMarketOpen;
    public static Pair<String, String> tradingPairInfo;
    /**
     * Boxed, so it starts as null and can hold three states.
     */
    public static Boolean isAgreed;

    /**
     * Appends the current user id to "quick_close", so user "42" gives "quick_close42"; with no
     * user provider registered, the key is just "quick_close", shared by all users.
     */
    public static String quickCloseKey() {
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        return "quick_close" + (userProvider != null ? userProvider.getUserId() : "");
    }
}
