/*
 * Static helpers that build web page URLs from NetworkConfig's channel or apiHost, read a query
 * parameter and classify URLs by substring. Parameter values are inserted as given, without
 * encoding. getCurrentWebUrl searches ActivityStackManager's stack for an open web page showing an
 * account URL.
 */
package app.action;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.appinfo.RequestHeaders;
import com.zalnotix.module.base.BaseApplication;
import app.config.NetworkConfig;
import app.channel.CountryConfigManager;
import locator.ServiceLocator2;
import app.util.ActivityStackManager;
import analytics.EventTracker;
import com.zalnotix.module.base.utils.ThemeUtils;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class WebUrls {

    /**
     * An empty or null query returns domain unchanged. The separator depends on whether domain
     * already has "?". For example ("a/b","x=1") gives "a/b?x=1" and ("a/b?y=2","x=1") gives
     * "a/b?y=2&x=1". The query must not start with its own separator.
     */
    public static String appendQuery(@NonNull String domain, @Nullable String query) {
        if (TextUtils.isEmpty(query)) {
            return domain;
        }
        if (!domain.contains("?")) {
            return domain + "?" + query;
        } else {
            return domain + "&" + query;
        }
    }
    public static String buildAwardUrl(String symbol, String lots, String volume, String spread, String bindCode) {
        String concat = NetworkConfig.getInstance().channel + "/zephyr/award";
        // Parameter order follows HashMap iteration, not put order. Empty or null values are
        // dropped, and if all are empty the base URL is passed on without a query.
        HashMap<String, String> newTwoEntryMap = new HashMap<>();
        newTwoEntryMap.put("symbol", symbol);
        newTwoEntryMap.put("lots", lots);
        newTwoEntryMap.put("volume", volume);
        newTwoEntryMap.put("spread", spread);
        newTwoEntryMap.put("bindCode", bindCode);
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : newTwoEntryMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(key).append("=").append(value);
            }
        }
        String appendQuery = appendQuery(concat, stringBuilder.toString());
        LinkedHashMap linkedHashMap = RequestHeaders.headerCache;
        // The built URL is passed, both parsed and as text, to RequestHeaders.appendCommonParams,
        // whose result is returned.
        return RequestHeaders.appendCommonParams(Uri.parse(appendQuery), appendQuery);
    }
    public static String buildEconomicDetailUrl(String id, String type) {
        StringBuilder sb = new StringBuilder();
        // id and type are appended raw after the fixed path.
        sb.append(NetworkConfig.getInstance().channel).append("/h5/assist/economic2-detail/index.html?id=").append(id).append("&type=");
        sb.append(type);
        return sb.toString();
    }
    public static String buildNewsDetailUrl(String route) {
        LinkedHashMap linkedHashMap = RequestHeaders.headerCache;
        String locale = RequestHeaders.resolveHeader("locale");
        // When the locale header is unresolved, "en-US" is used. For example, night mode with no
        // header ends in "&lang=en-US&theme=dark".
        if (locale == null) {
            locale = "en-US";
        }
        String theme = ThemeUtils.Companion.isNight() ? "dark" : "light";
        StringBuilder sb = new StringBuilder();
        sb.append(NetworkConfig.getInstance().channel).append("/h5/assist-ssr/news-detail?route=").append(route).append("&lang=");
        return sb.append(locale).append("&theme=").append(theme).toString();
    }
    public static String replaceHost(String url) {
        // Both the fixed placeholder host and every occurrence of the configured sessionId text
        // are replaced with the configured domain.
        return url.replace("broker.example", NetworkConfig.getInstance().domain).replace(NetworkConfig.getInstance().sessionId, NetworkConfig.getInstance().domain);
    }
    public static String getQueryParam(String url, String name) {
        // Returns "" rather than null when url is empty, lacks the name, or parsing throws. It can
        // still return null when the name occurs only outside the query.
        if (!TextUtils.isEmpty(url) && url.contains(name)) {
            // The contains check scans the whole string as a quick filter before parsing.
            try {
                Uri parse = Uri.parse(url);
                if (parse != null) {
                    return parse.getQueryParameter(name);
                }
            } catch (Exception e) {
            }
        }
        return "";
    }
    public static String getBonusUrl() {
        return NetworkConfig.getInstance().channel + "/h5/activity/bonus";
    }
    public static String getPaymentManagementUrl() {
        return NetworkConfig.getInstance().channel + "/h5/payment/manager/management";
    }
    public static String getSuggestionUrl() {
        return NetworkConfig.getInstance().channel + "/h5/assist/suggestion/index.html";
    }
    public static String getOnlineChatUrl() {
        return NetworkConfig.getInstance().channel + "/h5/assist/chat-online/index.html?needTitle=true";
    }
    public static String getDepositChannelUrl() {
        return NetworkConfig.getInstance().channel + "/h5/payment/deposit/channel";
    }
    public static String getOpenAccountUrl() {
        // The tracking event is sent only when the SDK is unsupported, and any failure while
        // sending it is ignored.
        boolean ixrerexSupported = BaseApplication.instance.isIxrerexSupported();
        if (!ixrerexSupported) {
            try {
                EventTracker.sendEvent("IxrerexSupport", new JSONObject());
            } catch (Exception e) {
            }
        }
        String verifySdk = ixrerexSupported ? "ixrerex" : "";
        IUserProvider iUserProvider = ServiceLocator2.getInstance().userProvider;
        // With no user provider, the nationality is empty and real_money is 0.
        String nationalityCode = iUserProvider == null ? "" : iUserProvider.getUserInfo().getNationalityCode();
        // For example, a real account with support and code X gives "?real_money=1", the verifier
        // list with the extra SDK after a comma, and "&nationalityCode=X". An empty code leaves
        // that parameter out.
        String query = "?real_money=" + (iUserProvider != null && iUserProvider.isRealAccount() ? 1 : 0)
                + (TextUtils.isEmpty(verifySdk) ? "&supportVerifySdk=sumsub" : "&supportVerifySdk=sumsub,".concat(verifySdk))
                + (!TextUtils.isEmpty(nationalityCode) ? "&nationalityCode=" + nationalityCode : "");
        // The path prefix depends on isTestMode; the query always starts with "?".
        return NetworkConfig.getInstance().channel
                + (BaseApplication.instance.isTestMode() ? "/mobile/open/account/" : "/h5/account/") + query;
    }
    public static String getDepositEnterUrl() {
        // This relies on getOpenAccountUrl always having a "?", so "&" is a valid separator.
        return getOpenAccountUrl() + "&isDepositEnter=true";
    }
    public static String getPrivacyPolicyUrl(String type) {
        IUserProvider iUserProvider = ServiceLocator2.getInstance().userProvider;
        // The file name is the prefix, type and account name joined by dashes, plus ".pdf". A
        // fixed name replaces the account name in the EU app or when no provider exists. The
        // millisecond timestamp makes each returned URL differ.
        String n = iUserProvider == null ? "CIMA" : iUserProvider.getAccountName();
        String fileName = "Example_PrivacyPolicy-" + type + "-" + (CountryConfigManager.isEuApp() ? "CySEC" : n) + ".pdf";
        return NetworkConfig.getInstance().apiHost + fileName + "?t=" + System.currentTimeMillis();
    }
    public static String getLeaderBoardUrl(boolean rise) {
        // true selects "risers" and false selects "fallers".
        String dataType = "&dataType=".concat(rise ? "risers" : "fallers");
        return NetworkConfig.getInstance().channel
                + "/h5/assist/leader-board/index.html?v=1&needTitle=true" + dataType;
    }
    public static boolean isDocumentUrl(String url) {
        // Extensions match anywhere in the URL, including paths and queries, not only at the end.
        return url.contains(".pdf")
                || url.contains(".xlsx")
                || url.contains(".xls")
                || url.contains(".doc")
                || url.contains(".docx")
                || url.contains(".mp4");
    }
    public static boolean isAccountUrl(@Nullable String url) {
        // Either account path matches, unless the URL also contains "-tin".
        return url != null
                && (url.contains("/mobile/open/account") || url.contains("/h5/account/"))
                && !url.contains("-tin");
    }
    /**
     * Returns the account page URL of the first open WebActivity in the stack, or an empty string.
     */
    @NonNull
    public static String getCurrentWebUrl() {
        AbstractCollection stack = ActivityStackManager.getInstance().activityStack;
        Activity webActivity = null;
        // Stack entries are visited in iterator order. Cleared references are skipped, and the
        // first activity whose simple class name is "WebActivity" is chosen.
        if (!stack.isEmpty()) {
            Iterator iterator = stack.iterator();
            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                Activity activity = (Activity) reference.get();
                if (activity != null && "WebActivity".equals(activity.getClass().getSimpleName())) {
                    webActivity = activity;
                    break;
                }
            }
        }
        // The instanceof test also rules out another class with the same simple name. A URL is
        // returned only when it is non-empty and passes isAccountUrl.
        if (webActivity != null && webActivity instanceof WebActivity) {
            String currentUrl = ((WebActivity) webActivity).getCurrentUrl();
            if (!TextUtils.isEmpty(currentUrl) && isAccountUrl(currentUrl)) {
                return currentUrl;
            }
        }
        return "";
    }
}
