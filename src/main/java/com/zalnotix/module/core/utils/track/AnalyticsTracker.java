/*
 * Builds analytics payloads and sends them to Firebase, Adjust, Facebook and EventTracker. Most
 * methods fill a Bundle with a timestamp and a few fields and pass it to logFirebaseEvent, which
 * drops any event whose name is not in the fixed allow-list and otherwise adds user and channel
 * fields before logging. trackFinishSignUp and trackFinishOpenPosition also report to Adjust, and
 * trackWebEvent routes events sent from a web page by their eventMethod. User data comes from
 * ServiceLocator2's userProvider, and the device UUID comes from RequestHeaders.
 */
package com.zalnotix.module.core.utils.track;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalnotix.module.base.BaseApplication;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnotix.module.core.constants.DocumentType2;
import com.zalnotix.module.core.model.RegisterParamInfo;
import com.zalnotix.module.core.provider.IUserProvider;

import app.appinfo.RequestHeaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import locator.ServiceLocator2;

import analytics.EventTracker;

import app.util.DateUtils;
import app.util.PackageUtils;

public final class AnalyticsTracker {

    /**
     * Records entry_time when isEntry is true and leave_time otherwise, both from the current
     * formatted time.
     */
    public static void trackPageVisit(final String eventName, boolean isEntry) {
        Bundle bundle = new Bundle();
        if (isEntry) {
            bundle.putString("entry_time", DateUtils.formatNow());
        } else {
            bundle.putString("leave_time", DateUtils.formatNow());
        }
        bundle.toString();
        logFirebaseEvent(bundle, eventName);
    }

    public static void trackPageEntryOrLeave(final String eventName, boolean isEnter) {
        trackPageVisit(eventName, isEnter);
    }

    public static void trackEntry(final String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("entry_time", DateUtils.formatNow());
        bundle.toString();
        logFirebaseEvent(bundle, eventName);
    }

    /**
     * For entry "home" the name is "mt_show_home". No mt_show_ name is in the allow-list, so
     * logFirebaseEvent returns without logging.
     */
    public static void trackShow(final String entry) {
        String eventName = "mt_show_" + entry;
        trackEntry(eventName);
    }

    public static void trackDepositEntrance(final String entry) {
        Bundle bundle = new Bundle();
        bundle.putString("depositentrance", entry);
        // depositfirst is "no" when isRememberMe is true and "yes" otherwise.
        bundle.putString("depositfirst",
                (ServiceLocator2.getInstance().userProvider).isRememberMe() ? "no" : "yes");
        bundle.putString("Triggertime", DateUtils.formatNow());
        bundle.toString();
        // This name is not in the allow-list, so the bundle is built but never logged.
        logFirebaseEvent(bundle, "mt_click_deposit_entrance");
    }

    /**
     * Logs only when eventName is one of the allow-listed names, for example "Apply_Deposit". The
     * bundle then carries Triggertime plus the fields logFirebaseEvent adds.
     */
    public static void trackEvent(final String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("Triggertime", DateUtils.formatNow());
        bundle.toString();
        logFirebaseEvent(bundle, eventName);
    }

    public static void trackSimpleEvent(final String eventName) {
        trackEvent(eventName);
    }

    /**
     * 获取用户唯一标识ID
     */
    public static String getDistinctId() {
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        // Returns an empty string when no user provider is registered.
        return userProvider == null ? "" : userProvider.getUserId();
    }

    public static void trackSymbolEntry(final String eventName, final String entry,
                                        final String type) {

        Bundle bundle = new Bundle();
        bundle.putString("symbol", entry);
        // symboltype is left out when type is null or empty.
        if (!TextUtils.isEmpty(type)) {
            bundle.putString("symboltype", type);
        }
        bundle.putString("entry_time", DateUtils.formatNow());
        bundle.toString();
        logFirebaseEvent(bundle, eventName);
    }

    public static void trackKycUpload(final DocumentType2 type, boolean isEntry) {
        // Only the four listed document types send a page event, and any other value sends
        // nothing.
        switch (type) {
            case TYPE_PASSPORT:
                trackPageVisit("Page_KYCUpload_Passport", isEntry);
                break;
            case TYPE_DL:
                trackPageVisit("Page_KYCUpload_Driver", isEntry);
                break;
            case TYPE_ID:
                trackPageVisit("Page_KYCUpload_ID", isEntry);
                break;
            case TYPE_PA:
                trackPageVisit("Page_KYCUpload_Address", isEntry);
                break;
            default:
                break;
        }
    }

    public static void trackPopup(int action, String popupId) {
        // 按动作类型打印
        //showPop(show_)   "Buy"(click_)  close mt_Banner_closed
        String eventName = "";
        Bundle bundle = new Bundle();
        // Action 0 or any unknown action gives "mt_show_<id>" with popup_time, 1 gives
        // "mt_click_<id>", and 2 gives "mt_<id>_closed". For popupId "verification_code" with
        // action 1, the name is "mt_click_verification_code", which is allow-listed. Show and
        // close names never match the list.
        switch (action) {
            case 0:  //showPop
                eventName = "show_" + popupId;
                bundle.putString("popup_time", DateUtils.formatNow());
                break;
            case 1: //Buy
                eventName = "click_" + popupId;
                bundle.putString("Triggertime", DateUtils.formatNow());
                break;
            case 2: //close
                eventName = popupId + "_closed";
                bundle.putString("Triggertime", DateUtils.formatNow());
                break;
            default: //show
                eventName = "show_" + popupId;
                bundle.putString("popup_time", DateUtils.formatNow());
                break;
        }
        bundle.toString();
        logFirebaseEvent(bundle, "mt_" + eventName);
    }

    /**
     * Reports sign-up to Firebase, to Adjust with the distinct id, and to EventTracker with
     * registration details. Firebase and Adjust are sent before the JSON is built.
     */
    public static void trackFinishSignUp() {
        Bundle bundle = new Bundle();
        //获取accountId
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        String accountId = userProvider == null ? "" : userProvider.getUserId();
        bundle.putString("sc_distinct_id", accountId);
        bundle.putString("deviceUUID", RequestHeaders.INSTANCE.getHeader("deviceUUID"));
        bundle.putString("Triggertime", DateUtils.formatNow());
        bundle.toString();
        logFirebaseEvent(bundle, "Finish_SignUp");

        // Adjust上报
        HashMap params = new HashMap<>();
        params.put("sc_distinct_id", accountId);
        AdjustTracker.INSTANCE.trackAdjustEvent(EventTracking.Companion.getAdjustFinishSignUp(), params);

        // JSON errors are swallowed, so only the EventTracker report is lost and the two earlier
        // reports stand.
        try {
            JSONObject jsonObject = new JSONObject();
            RegisterParamInfo registerParamInfo = EventTracker.INSTANCE.getRegisterParams();
            // Without registration params, only sc_distinct_id is sent to EventTracker.
            if (null != registerParamInfo) {
                jsonObject.put("register_type", registerParamInfo.getRegisterType());
                String currentInviteCode = registerParamInfo.getInviteCode();
                // The invite code is sent as "none" when it is empty or already "none", or when
                // it is blank.
                if (TextUtils.isEmpty(currentInviteCode)
                        || currentInviteCode.length() == 0
                        || StringsKt.isBlank(currentInviteCode)
                        || currentInviteCode.equals("none")) {
                    currentInviteCode = "none";
                }
                jsonObject.put("invite_code", currentInviteCode);
            }
            jsonObject.put("sc_distinct_id", accountId);
            EventTracker.INSTANCE.sendEvent("FinishSignUp", jsonObject);
        } catch (Exception e) {
        }
    }

    public static void trackFinishOpenPosition() {
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        // Nothing is reported when a provider exists and isSmsVerified is true, so the event goes
        // out only when there is no provider or it is not SMS-verified.
        if (userProvider != null && userProvider.isSmsVerified()) return;
        //获取accountId
        userProvider = ServiceLocator2.getInstance().userProvider;
        String accountId = userProvider == null ? "" : userProvider.getUserId();
        String deviceUuid = RequestHeaders.INSTANCE.getHeader("deviceUUID");

        // Adjust上报
        HashMap params = new HashMap<>();
        params.put("sc_distinct_id", accountId);
        AdjustTracker.INSTANCE.trackAdjustEvent(EventTracking.Companion.getAdjustFinishOpenPosition(), params);

        Bundle bundle = new Bundle();
        bundle.putString("sc_distinct_id", accountId);
        bundle.putString("deviceUUID", deviceUuid);
        // Finish_OpenPosition is allow-listed. Unlike most events here, no Triggertime is added.
        logFirebaseEvent(bundle, "Finish_OpenPosition");

    }

    public static void trackException(String crashlog) {
        Bundle bundle = new Bundle();
        bundle.putString("upload_time", DateUtils.formatNow());
        bundle.putString("system", "android");
        bundle.putString("version", Build.VERSION.RELEASE);
        bundle.putString("data", crashlog);
        bundle.toString();
        // This name is not in the allow-list, so the crash log is never logged to Firebase.
        logFirebaseEvent(bundle, "ZalnotixException");
    }

    public static void trackDeviceRoot(final long flag, String attrib) {
        Bundle bundle = new Bundle();
        bundle.putString("name", attrib);
        bundle.putString("system", "android");
        bundle.putString("version", Build.VERSION.RELEASE);
        bundle.putString("deviceModel", Build.MODEL);
        // The board string followed by its length, so "msm8998" becomes "msm89987".
        bundle.putString("deviceBoard", Build.BOARD + Build.BOARD.length());
        final List<String> packageNames = PackageUtils.getInstalledPackageNames();
        final List<String> names = new ArrayList<>();
        // Keeps only the part after the last dot, so "com.example.app" becomes "app" and a name
        // without a dot stays whole.
        for (String name : packageNames) {
            if (name.contains(".")) {
                int lastIndex = name.lastIndexOf(".");
                name = name.substring(lastIndex + 1);
            }
            names.add(name);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String name : names) {
            stringBuilder.append(name.charAt(0));
        }
        // More than 100 initials are cut to the first 99, so 150 initials send 99 and exactly 100
        // send all 100.
        if (stringBuilder.length() > 100) {
            bundle.putString("other", stringBuilder.toString().substring(0, 99));
        } else {
            bundle.putString("other", stringBuilder.toString());
        }

        bundle.putLong("time", flag);
        bundle.toString();
        // DeviceRoot_Open is not in the allow-list, so this bundle is not logged.
        logFirebaseEvent(bundle, "DeviceRoot_Open");
    }

    public static void trackWebSocketConnect(final String resultValue) {
        Bundle bundle = new Bundle();
        bundle.putString("http_deviceUUID", RequestHeaders.INSTANCE.getHeader("deviceUUID"));
        //获取accountId
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        if (userProvider != null) {
            // The accountId field holds getLastSyncTime as text, or "none" when it is 0. The field
            // is left out when there is no provider.
            bundle.putString("accountId",
                    userProvider.getLastSyncTime() == 0 ? "none" : String.valueOf(userProvider.getLastSyncTime()));
        }
        //结果
        bundle.putString("result", resultValue);
        bundle.toString();
        // WebSocketConnect is not in the allow-list, so the bundle is not logged.
        logFirebaseEvent(bundle, "WebSocketConnect");
    }

    public static void trackBuySell(boolean isBuy) {
        String eventName;
        if (isBuy) eventName = "Click_buy";
        else eventName = "Click_sell";
        Bundle bundle = new Bundle();
        bundle.putString("Triggertime", DateUtils.formatNow());
        // orderfrom is always "detail" for both buy and sell.
        bundle.putString("orderfrom", "detail");
        logFirebaseEvent(bundle, eventName);
    }

    /**
     * 处理网页传来的埋点: eventMethod 0 为 Firebase, 2 为 Facebook, 4 为 Adjust, 1 不上报.
     */
    public static void trackWebEvent(final String message) {
        // The message needs both substrings before any parsing. Its "msg" field must be a string
        // containing JSON, for example
        // {"msg":"{\"eventName\":\"Apply_Deposit\",\"eventMethod\":\"0\"}"}.
        if (!TextUtils.isEmpty(message) && message.contains("eventName") && message.contains("eventMethod")) {
            try {
                Bundle bundle = new Bundle();
                IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
                String accountId = userProvider == null ? "" : userProvider.getUserId();
                String deviceUuid = RequestHeaders.INSTANCE.getHeader("deviceUUID");
                // These two fields go into every Firebase or Facebook bundle, and the Adjust map
                // always carries sc_distinct_id.
                bundle.putString("sc_distinct_id", accountId);
                bundle.putString("deviceUUID", deviceUuid);
                HashMap params = new HashMap<>();
                params.put("sc_distinct_id", accountId);
                String msg = new JSONObject(message).getString("msg");
                JSONObject msgObject = new JSONObject(msg);
                String eventName = msgObject.getString("eventName");
                String eventMethod = msgObject.getString("eventMethod");
                if (msgObject.has("param")) {
                    JSONObject paramObject = msgObject.getJSONObject("param");
                    Iterator<String> keys = paramObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = paramObject.get(key);
                        // Methods 0 and 2 copy params into the bundle with their JSON types, 1 and
                        // 4 copy them into the Adjust map, and any other method ignores them.
                        if ("0".equals(eventMethod) || "2".equals(eventMethod)) {
                            if (value instanceof Boolean) {
                                bundle.putBoolean(key, paramObject.getBoolean(key));
                            } else if (value instanceof Double) {
                                bundle.putDouble(key, paramObject.getDouble(key));
                            } else if (value instanceof Long) {
                                // Long values are stored as long.
                                bundle.putLong(key, paramObject.getLong(key));
                            } else if (value instanceof Integer) {
                                bundle.putInt(key, paramObject.getInt(key));
                            } else {
                                // Strings and any other values, such as nested objects or arrays,
                                // are stored as strings.
                                bundle.putString(key, paramObject.getString(key));
                            }
                        } else if ("1".equals(eventMethod) || "4".equals(eventMethod)) {
                            params.put(key, value);
                        }
                    }
                }
                // Method 1 and unknown methods send nothing, even though method 1 has filled the
                // Adjust map. Method 0 still passes through the allow-list in logFirebaseEvent.
                switch (eventMethod) {
                    case "0":
                        logFirebaseEvent(bundle, eventName);
                        break;
                    case "1":
                        break;
                    case "2":
                        if (bundle.containsKey("valueToSum")) {
                            // Any numeric valueToSum is read as a double. Other types give 0.0.
                            Object rawValueToSum = bundle.get("valueToSum");
                            double valueToSum = rawValueToSum instanceof Number
                                    ? ((Number) rawValueToSum).doubleValue() : 0.0;
                            // The bundle, including valueToSum itself, is sent to Facebook along
                            // with the numeric value.
                            AppEventsLogger.newLogger(BaseApplication.instance).logEvent(eventName, valueToSum, bundle);
                        } else {
                            AppEventsLogger.newLogger(BaseApplication.instance).logEvent(eventName, bundle);
                        }
                        break;
                    case "4":
                        AdjustTracker.INSTANCE.trackAdjustEvent(eventName, params);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // A missing msg, eventName or eventMethod, or malformed JSON, ends here, and
                // nothing is sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * This is plain text joined by commas, not a regex. Each name is matched whole.
     */
    private static final String FIREBASE_EVENT_REGEX = "Finish_SignUp,"
            + "Finish_Information,"
            + "Finish_RiskAssessment,"
            + "Finish_SubmitKYC,"
            + "Finish_SuccessKYC,"
            + "Apply_FirstDeposit,"
            + "Finish_SuccessFirstDeposit,"
            + "Apply_Deposit,"
            + "Finish_SuccessDeposit,"
            + "Finish_OpenPosition,"
            + "mt_click_verification_code,"
            + "s2s_kycsuccess,"
            + "s2s_first_depositapply,"
            + "s2s_first_depositapply_30d,"
            + "s2s_first_depositapply_normal,"
            + "first_purchase,"
            + "ecommerce_purchase";


    /**
     * Adds user and channel fields to the caller's bundle before logging, so the bundle passed in
     * is changed.
     */
    public static void logFirebaseEvent(Bundle bundle, String eventName) {
        // Null and empty names return without doing anything.
        if (TextUtils.isEmpty(eventName)) return;
        // Each listed name is compared whole, so a part of one, such as "Finish_Sign" or
        // "Deposit", does not pass. Names not in the list, like Click_buy or the
        // Page_KYCUpload_* names, are never logged.
        if (!Arrays.asList(FIREBASE_EVENT_REGEX.split(",")).contains(eventName)) {
            return;
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.instance);
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        if (userProvider != null) {
            String loginType = "tourist";
            // A logged-in user adds country and license, and gets loginType "demo" when
            // isSmsVerified is true and "live" otherwise. A user who is not logged in stays
            // "tourist".
            if (userProvider.isLoggedIn()) {
                bundle.putString("country", userProvider.getUserToken2());
                bundle.putString("license", userProvider.getAccountName());
                loginType = userProvider.isSmsVerified() ? "demo" : "live";
            }
            bundle.putString("loginType", loginType);

            // account30D is "yes" when isTourist is true, and userstatus comes from
            // getDeviceToken. Without a provider, none of these user fields are added.
            bundle.putString("account30D", userProvider.isTourist() ? "yes" : "no");
            bundle.putString("userstatus", userProvider.getDeviceToken());
        }
        // The channel header is added whether or not there is a user provider.
        bundle.putString("channel", RequestHeaders.INSTANCE.getHeader("channel"));


        bundle.toString();
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }
}
