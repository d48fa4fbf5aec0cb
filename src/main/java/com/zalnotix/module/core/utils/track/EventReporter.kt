/*
 * Builds analytics bundles for app events and sends them to Firebase, and on some paths also to
 * Facebook App Events, Adjust or the EventTracker log. Most public methods stamp a time field into
 * a Bundle and end in logFirebaseEvent, the single gate for Firebase. That gate drops any name not
 * on a fixed allow list, then adds user state and the channel header before logging. trackFromJson
 * routes an event described in JSON to Firebase, Facebook or Adjust according to its eventMethod
 * code. User data comes from the ServiceLocator2 user provider and device data from
 * RequestHeaders.
 */
package com.zalnotix.module.core.utils.track

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import analytics.EventTracker
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnotix.module.base.BaseApplication
import app.util.DateUtils
import app.util.PackageUtils
import com.zalnotix.module.core.constants.DocumentType2
import com.zalnotix.module.core.model.RegisterParamInfo
import app.appinfo.RequestHeaders
import locator.ServiceLocator2
import org.json.JSONObject

object EventReporter {

    // 获取用户唯一标识
    private fun getDistinctId(): String {
        val userProvider = ServiceLocator2.getInstance().userProvider
        // Returns an empty string instead of failing when no user provider is registered.
        return if (userProvider == null) "" else userProvider.getUserId()
    }

    /**
     * Reports a finished sign-up three ways: a Finish_SignUp Firebase event with the user and
     * device ids, an Adjust event whose name comes from EventTracking, and a FinishSignUp log
     * through EventTracker with the register details.
     */
    @JvmStatic
    fun trackFinishSignUp() {
        val bundle = Bundle()
        val distinctId = getDistinctId()
        bundle.putString("sc_distinct_id", distinctId)
        bundle.putString("deviceUUID", RequestHeaders.getHeader("DeviceUUID"))
        // logEvent adds Triggertime before the allow-list check, and Finish_SignUp is on that
        // list.
        EventReporter.logEvent(bundle, "Finish_SignUp")

        val map = HashMap<String?, Any?>()
        map.put("sc_distinct_id", distinctId)
        // AdjustTracker sends this only when an app provider exists and reports isUpgradeRequired;
        // otherwise the event is dropped.
        AdjustTracker.trackAdjustEvent(
            EventTracking.getAdjustFinishSignUp(),
            map
        )

        // Any exception while building or sending the JSON is caught and ignored, so the two
        // events above are still sent.
        try {
            val result = JSONObject()

            val info: RegisterParamInfo? = EventTracker.registerParams
            // Register type and invite code are added only when EventTracker holds register
            // params; the distinct id is added in every case.
            if (info != null) {
                result.put("register_type", info.registerType)
                var inviteCode = info.inviteCode
                // Null, empty and literal "none" invite codes are all reported as "none".
                if (TextUtils.isEmpty(inviteCode) || TextUtils.equals(inviteCode, "none")) {
                    inviteCode = "none"
                }
                result.put("invite_code", inviteCode)
            }
            result.put("sc_distinct_id", distinctId)

            // 上报埋点日志
            EventTracker.sendEvent("FinishSignUp", result)
        } catch (e: Exception) {
        }
    }

    // ******************************* KYC 相关start *******************************/
    // 开始后显示页面的埋点
    @JvmStatic
    fun trackKycUpload(documentType: DocumentType2, isEntry: Boolean) {
        // Maps each KYC document type to its page event name and reports entry or leave; any other
        // type sends nothing.
        when (documentType) {
            DocumentType2.TYPE_PASSPORT -> EventReporter.trackEntryOrLeave(
                "Page_KYCUpload_Passport",
                isEntry
            )

            DocumentType2.TYPE_DL -> EventReporter.trackEntryOrLeave(
                "Page_KYCUpload_Driver",
                isEntry
            )

            DocumentType2.TYPE_ID -> EventReporter.trackEntryOrLeave(
                "Page_KYCUpload_ID",
                isEntry
            )

            DocumentType2.TYPE_PA -> EventReporter.trackEntryOrLeave(
                "Page_KYCUpload_Address",
                isEntry
            )

            else -> {}
        }
    }

    /**
     * Sends Click_buy or Click_sell with the trigger time and an orderfrom of "trade" when
     * fromTrade is true, else "detail".
     */
    @JvmStatic
    fun trackBuySell(isBuy: Boolean, fromTrade: Boolean) {
        // 点了buy、sell立即上报埋点
        val eventName = if (isBuy) "Click_buy" else "Click_sell"
        val bundle = Bundle()
        bundle.putString("Triggertime", DateUtils.formatNow())
        bundle.putString("orderfrom", if (fromTrade) "trade" else "detail")
        EventReporter.logFirebaseEvent(bundle, eventName)
    }

    /**
     * 通用打点方法
     *
     */
    @JvmStatic
    fun logEvent(bundle: Bundle, eventName: String) {
        // This mutates the caller's bundle, and any Triggertime it already holds is overwritten.
        bundle.putString("Triggertime", DateUtils.formatNow())
        bundle.toString()

        EventReporter.logFirebaseEvent(bundle, eventName)
    }

    @JvmStatic
    fun trackSimpleEvent(eventName: String) {
        val bundle = Bundle()
        bundle.putString("Triggertime", DateUtils.formatNow())
        bundle.toString()

        EventReporter.logFirebaseEvent(bundle, eventName)
    }

    @JvmStatic
    fun trackDepositEntrance(cardName: String) {
        val bundle = Bundle()
        bundle.putString("depositentrance", cardName)
        // depositfirst is "no" when the user provider reports isRememberMe, and "yes" otherwise.
        bundle.putString(
            "depositfirst",
            if (ServiceLocator2.getInstance().userProvider.isRememberMe) "no" else "yes"
        )

        EventReporter.logEvent(bundle, "mt_click_deposit_entrance")
    }

    @JvmStatic
    fun trackEntry(eventName: String) {
        val bundle = Bundle()
        bundle.putString("entry_time", DateUtils.formatNow())
        bundle.toString()

        EventReporter.logFirebaseEvent(bundle, eventName)
    }

    /**
     * Sends either entry_time or leave_time, never both, depending on isEntry.
     */
    @JvmStatic
    fun trackEntryOrLeave(eventName: String, isEntry: Boolean) {
        val bundle = Bundle()
        if (isEntry) {
            bundle.putString("entry_time", DateUtils.formatNow())
        } else {
            bundle.putString("leave_time", DateUtils.formatNow())
        }
        bundle.toString()

        EventReporter.logFirebaseEvent(bundle, eventName)
    }

    @JvmStatic
    fun trackShow(eventName: String) {
        // Prefixes the name, so "deposit" becomes the event mt_show_deposit with an entry_time
        // field.
        EventReporter.trackEntry("mt_show_" + eventName)
    }

    /**
     * Expects an outer JSON object whose msg field is itself a JSON string holding eventName,
     * eventMethod and an optional param object; for example, eventMethod "4" sends the params to
     * Adjust.
     */
    @JvmStatic
    fun trackFromJson(json: String) {
        // Cheap substring checks reject input before any parsing: empty text, or text lacking
        // eventName or eventMethod, returns without reporting.
        if (TextUtils.isEmpty(json)) {
            return
        }
        if (!json.contains("eventName")) {
            return
        }
        // True whenever the text mentions eventMethod anywhere, whatever its code; only text
        // without it stops here.
        val isFacebook = json.contains("eventMethod")
        if (!isFacebook) {
            return
        }
        try {
            val eventJson = JSONObject(json)

            val bundle = Bundle()
            val distinctId = getDistinctId()
            val deviceUUID = RequestHeaders.getHeader("DeviceUUID")
            // The user and device ids go into both carriers: the bundle for Firebase and Facebook,
            // and the map for Adjust.
            bundle.putString("sc_distinct_id", distinctId)
            bundle.putString("deviceUUID", deviceUUID)

            val map = HashMap<String?, Any?>()
            map.put("sc_distinct_id", distinctId)

            // msg is parsed again as its own JSON object. A missing key or malformed text throws
            // and is caught below, so nothing is sent.
            val msg = eventJson.getString("msg")
            val event = JSONObject(msg)
            val eventName = event.getString("eventName")
            val eventMethod = event.getString("eventMethod")

            if (event.has("param")) {
                val param = event.getJSONObject("param")
                val iterator: MutableIterator<*> = param.keys()

                // 按值的类型写入 bundle
                while (iterator.hasNext()) {
                    val key = iterator.next() as String

                    val value = param.get(key)
                    // Params are copied only into the carrier that the method uses: the bundle for
                    // "0" and "2", the map for "1" and "4". Any other code copies nothing.
                    when (eventMethod) {
                        "0", "2" -> {
                            // Values keep their JSON type. For example, {"amount": 9.5, "n": 3}
                            // stores a double and an int, while strings, nested objects and arrays
                            // are stored through getString.
                            if (value is Boolean) {
                                bundle.putBoolean(key, param.getBoolean(key))
                            } else if (value is Double) {
                                bundle.putDouble(key, param.getDouble(key))
                            } else if (value is Long) {
                                bundle.putLong(key, param.getLong(key))
                            } else if (value is Int) {
                                bundle.putInt(key, param.getInt(key))
                            } else {
                                bundle.putString(key, param.getString(key))
                            }
                        }

                        "1", "4" -> {
                            map.put(key, value)
                        }
                    }
                }
            }
            // Dispatches by method code: "0" goes through the Firebase allow list, "2" goes to
            // Facebook and "4" goes to Adjust. "1" or any other code sends nothing.
            when (eventMethod) {
                // Firebase
                "0" -> logFirebaseEvent(bundle, eventName)

                // Facebook
                "2" -> if (bundle.containsKey("valueToSum")) {
                    // valueToSum is read back as any number type and passed to Facebook as the
                    // value to sum, while also staying in the parameter bundle; a non-numeric
                    // value becomes 0.0.
                    val valueToSum = (bundle.get("valueToSum") as? Number)?.toDouble() ?: 0.0
                    AppEventsLogger.newLogger(BaseApplication.instance).logEvent(eventName, valueToSum, bundle)
                } else {
                    AppEventsLogger.newLogger(BaseApplication.instance).logEvent(eventName, bundle)
                }

                // Adjust
                "4" -> AdjustTracker.trackAdjustEvent(eventName, map)

                "1" -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun trackSymbolEvent(id: String?, symbolid: String, symboltype: String?) {
        val bundle = Bundle()
        bundle.putString("symbol", symbolid)
        // symboltype is left out when it is null or empty.
        if (!TextUtils.isEmpty(symboltype)) {
            bundle.putString("symboltype", symboltype)
        }
        bundle.putString("entry_time", DateUtils.formatNow())
        bundle.toString()

        // A null id becomes an empty name, which logFirebaseEvent rejects without sending.
        EventReporter.logFirebaseEvent(bundle, id ?: "")
    }

    @JvmStatic
    fun trackNotInstalled(packageName: String?) {
        val bundle = Bundle()
        bundle.putString("notinstalled", packageName)

        EventReporter.logEvent(bundle, "mt_show_not_installed")
    }

    // 打开、关闭、点击 都要埋点
    @JvmStatic
    fun trackPopupAction(type: Int, popUpName: String?) {
        var eventName: String? = null
        val bundle = Bundle()
        // Type 1 gives mt_click_<name> and type 2 gives mt_<name>_closed, both with Triggertime;
        // any other type gives mt_show_<name> with popup_time. For example, type 2 with "promo"
        // yields mt_promo_closed, and a null name appears as the text null.
        when (type) {
            1 -> {
                eventName = "click_" + popUpName // 点击
                bundle.putString("Triggertime", DateUtils.formatNow())
            }
            2 -> {
                eventName = popUpName + "_closed" // 关闭
                bundle.putString("Triggertime", DateUtils.formatNow())
            }
            else -> {
                eventName = "show_" + popUpName // 显示弹窗
                bundle.putString("popup_time", DateUtils.formatNow())
            }
        }
        bundle.toString()

        EventReporter.logFirebaseEvent(bundle, "mt_$eventName")
    }

    @JvmStatic
    fun trackDeviceRootOpen(openTime: Long, rootType: String?) {
        val bundle = Bundle()
        bundle.putString("name", rootType)
        bundle.putString("system", "android")
        bundle.putString("version", Build.VERSION.RELEASE)
        bundle.putString("deviceModel", Build.MODEL)

        val board = Build.BOARD
        // The board name is followed by its own length, so a board "abc" is sent as "abc3".
        bundle.putString("deviceBoard", board + board.length)

        // Each installed package is cut to the segment after its last dot, so com.example.app
        // becomes app; names without a dot are kept whole.
        val allInstalledPackages: MutableList<String?> =
            PackageUtils.getInstalledPackageNames() as MutableList<String?>
        val array: MutableList<String?> =
            ArrayList<String?>()
        for (packageName in allInstalledPackages) {
            if (packageName!!.contains(".")) {
                array.add(packageName.substring(packageName.lastIndexOf(".") + 1))
            } else {
                array.add(packageName)
            }
        }

        val stringBuilder = StringBuilder()
        // Only the first character of each segment is kept, giving one letter per installed
        // package in list order.
        for (str in array) {
            stringBuilder.append(str!![0])
        }

        var otherApps = ""
        // Strings longer than 100 characters are cut to their first 99, while a string of exactly
        // 100 is sent whole.
        if (stringBuilder.length > 100) {
            otherApps = stringBuilder.toString().substring(0, 99)
        } else {
            otherApps = stringBuilder.toString()
        }
        bundle.putString("other", otherApps)

        bundle.putLong("time", openTime)
        bundle.toString()

        EventReporter.logFirebaseEvent(bundle, "DeviceRoot_Open")
    }

    @JvmStatic
    fun trackWebSocketConnect(result: String) {
        val bundle = Bundle()

        bundle.putString("http_deviceUUID", RequestHeaders.getHeader("DeviceUUID"))

        // accountId carries the provider's lastSyncTime, with 0 reported as "none". When no user
        // provider is registered, the key is left out.
        ServiceLocator2.getInstance().userProvider?.also { userProvider ->
            val longId = userProvider.lastSyncTime

            bundle.putString("accountId", if (longId == 0L) "none" else "" + longId)
        }

        bundle.putString("result", result)
        bundle.toString()

        EventReporter.logFirebaseEvent(bundle, "WebSocketConnect")
    }

    /**
     * 上报捕获的异常: ZalnotixException
     *
     */
    @JvmStatic
    fun trackException(data: String) {
        val bundle = Bundle()
        bundle.putString("upload_time", DateUtils.formatNow())
        bundle.putString("system", "android")
        bundle.putString("version", Build.VERSION.RELEASE)
        bundle.putString("data", data)
        bundle.toString()

        EventReporter.logFirebaseEvent(bundle, "ZalnotixException")
    }

    // 单独处理 firebase 打点：
    //  - 增加 channel 参数
    @JvmStatic
    fun logFirebaseEvent(bundle: Bundle, eventName: String) {
        // Empty names are rejected before the allow list is built.
        if (TextUtils.isEmpty(eventName)) {
            return
        }

        // 特殊打点白名单，其他均不上报
        val specialEvents = StringBuilder()
        // Entries are joined with trailing commas so that splitting yields exact names. Each
        // appended chunk except the last must end in a comma, or two names would merge into one
        // entry.
        specialEvents.append(
            "Finish_SignUp,Finish_Information,Finish_RiskAssessment,Finish_SubmitKYC,Finish_SuccessKYC,"
        )
        specialEvents.append(
            "Apply_FirstDeposit,Finish_SuccessFirstDeposit,"
        )
        specialEvents.append("Apply_Deposit,Finish_SuccessDeposit,")
        specialEvents.append("Finish_OpenPosition,")
        specialEvents.append("mt_click_verification_code,")
        specialEvents.append("s2s_kycsuccess,")
        specialEvents.append("s2s_first_depositapply,s2s_first_depositapply_30d,s2s_first_depositapply_normal,")
        specialEvents.append("first_purchase")

        // Matching compares the name against each entry of the comma-joined list.
        if (!specialEvents.toString().split(",").contains(eventName)) {
            // Fixed names such as Page_KYCUpload_*, Click_buy, DeviceRoot_Open, WebSocketConnect
            // and ZalnotixException are not listed and stop here.
            return
        }

        val firebaseAnalytics =
            FirebaseAnalytics.getInstance(BaseApplication.instance)

        // With no user provider registered the event still goes out, only without loginType,
        // account30D and userstatus.
        val userProvider = ServiceLocator2.getInstance().userProvider
        if (userProvider != null) {
            var loginType: String

            // Logged-out users are tagged tourist with no country or license. Logged-in users get
            // country from getUserToken2 and license from getAccountName, plus demo when
            // isSmsVerified is true and live otherwise.
            if (userProvider.isLoggedIn()==false) {
                loginType = "tourist"
            } else {
                val countryCode = userProvider.getUserToken2()

                bundle.putString("country", countryCode)
                bundle.putString("license", userProvider.getAccountName())
                loginType = if (userProvider.isSmsVerified()) "demo" else "live"
            }

            bundle.putString("loginType", loginType)
            // Only a true result counts as "yes"; false or null gives "no".
            bundle.putString(
                "account30D",
                if (java.lang.Boolean.TRUE == userProvider.isAgreementSigned()) "yes" else "no"
            )
            bundle.putString("userstatus", userProvider.deviceToken)
        }

        // channel is added to every event that passes the allow list, after the user fields.
        bundle.putString("channel", RequestHeaders.getHeader("channel"))
        bundle.toString()

        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
