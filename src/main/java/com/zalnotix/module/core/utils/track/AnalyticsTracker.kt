/*
 * Builds event payloads and sends them to Firebase, Adjust, EventTracker and Facebook app events.
 * Most methods fill a fresh Bundle, stamp DateUtils.currentTime under a key such as Triggertime,
 * entry_time or leave_time, and end in logFirebaseEvent. That method drops names outside its fixed
 * list, then adds user, login and channel fields from ServiceLocator2's userProvider and
 * AppConfig. trackWebEvent instead parses a JSON bridge message and picks the sink from its
 * eventMethod.
 */
package com.zalnotix.module.core.utils.track

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.google.android.gms.internal.measurement.o2_2
import com.google.android.gms.internal.measurement.r1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnotix.module.base.BaseApplication
import app.util.DateUtils
import app.util.PackageUtils
import com.zalnotix.module.core.constants.KycDocumentType
import com.zalnotix.module.core.provider.IUserProvider
import config.AppConfig
import org.json.JSONObject
import locator.ServiceLocator2
import session.SessionId
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * 埋点入口
 */
object AnalyticsTracker {

  /**
   * 获取用户唯一标识ID
   */
  val distinctId: String
    get() = (ServiceLocator2.getInstance().userProvider)?.distinctId ?: ""

  /**
   * 注册完成
   */
  fun trackFinishSignUp() {
    // One signup is reported three ways: a Firebase bundle, an Adjust map and an EventTracker
    // JSON, all carrying the same distinct ID.
    val bundle = Bundle()
    val distinctId: String = this.distinctId
    bundle.putString("sc_distinct_id", distinctId)
    val deviceUUID: String = AppConfig.INSTANCE.getString("DeviceUUID")
    bundle.putString("deviceUUID", deviceUUID)
    logBundleEvent(bundle, "Finish_SignUp")
    val paramMap: MutableMap<String, Any> = HashMap()
    paramMap["sc_distinct_id"] = distinctId
    //注册完成
    AdjustTracker.trackEvent(EventTracking.adjustFinishSignUp, paramMap)
    // An exception here only skips the EventTracker report, because Firebase and Adjust have
    // already been sent.
    try {
      val json = JSONObject()
      val paramInfo = EventTracker.registerParamInfo
      if (paramInfo != null) {
        json.put("register_type", paramInfo.registerType)
        val inviteCode = paramInfo.inviteCode
        // A null, empty or "none" invite code is sent as "none". Without registerParamInfo, the
        // JSON carries only sc_distinct_id.
        if (TextUtils.isEmpty(inviteCode) || "none" == inviteCode) {
          json.put("invite_code", "none")
        } else {
          json.put("invite_code", inviteCode)
        }
      }
      json.put("sc_distinct_id", distinctId)
      EventTracker.trackJson("FinishSignUp", json)
    } catch (ignored: Exception) {
    }
  }

  fun trackKycUpload(type: KycDocumentType, isEnter: Boolean) {
    // Each of the four document types maps to its own page event, and any other type logs nothing.
    when (type) {
      KycDocumentType.TYPE_PASSPORT -> {
        trackPageEntryOrLeave("Page_KYCUpload_Passport", isEnter)
      }

      KycDocumentType.TYPE_DL -> {
        trackPageEntryOrLeave("Page_KYCUpload_Driver", isEnter)
      }

      KycDocumentType.TYPE_ID -> {
        trackPageEntryOrLeave("Page_KYCUpload_ID", isEnter)
      }

      KycDocumentType.TYPE_PA -> {
        trackPageEntryOrLeave("Page_KYCUpload_Address", isEnter)
      }

      else -> {}
    }
  }

  fun trackTradeClick(isBuy: Boolean, isFromTrade: Boolean) {
    trackBuySellClick(if (isBuy) "Click_buy" else "Click_sell", isFromTrade)
  }

  /**
   * 买卖点击事件
   *
   * @param action      Click_buy/Click_sell
   * @param isFromTrade 区分交易页和详情页  true:trade  false:detail
   */
  private fun trackBuySellClick(action: String, isFromTrade: Boolean) {
    val bundle = Bundle()
    // orderfrom is "trade" when the click came from the trade page and "detail" otherwise.
    bundle.putString("Triggertime", DateUtils.currentTime())
    bundle.putString("orderfrom", if (isFromTrade) "trade" else "detail")
    logFirebaseEvent(bundle, action)
  }

  fun logBundleEvent(bundle: Bundle, eventName: String) {
    // This overwrites any Triggertime the caller already put in the bundle.
    bundle.putString("Triggertime", DateUtils.currentTime())
    bundle.toString()
    logFirebaseEvent(bundle, eventName)
  }

  fun trackSimpleEvent(eventName: String) {
    val bundle = Bundle()
    bundle.putString("Triggertime", DateUtils.currentTime())
    bundle.toString()
    logFirebaseEvent(bundle, eventName)
  }

  fun trackDepositEntrance(entrance: String) {
    val bundle = Bundle()
    bundle.putString("depositentrance", entrance)
    // depositfirst is "yes" while the user has not deposited, and "no" afterwards.
    val isFirst = if ((ServiceLocator2.getInstance().userProvider).isDeposit) "no" else "yes"
    bundle.putString("depositfirst", isFirst)
    logBundleEvent(bundle, "mt_click_deposit_entrance")
  }


  /**
   * 页面进入，添加进入时间
   */
  fun trackPageEntry(eventName: String) {
    val bundle = Bundle()
    bundle.putString("entry_time", DateUtils.currentTime())
    bundle.toString()
    logFirebaseEvent(bundle, eventName)
  }

  /**
   * 页面进入和离开，进入添加进入时间，离开添加离开时间
   */
  fun trackPageEntryOrLeave(eventName: String, isEnter: Boolean) {
    val bundle = Bundle()
    // The same event name carries entry_time on enter and leave_time on leave, never both.
    if (isEnter) {
      bundle.putString("entry_time", DateUtils.currentTime())
    } else {
      bundle.putString("leave_time", DateUtils.currentTime())
    }
    bundle.toString()
    logFirebaseEvent(bundle, eventName)
  }

  fun trackShow(pageName: String) {
    // For example, "home" becomes "mt_show_home" with an entry_time stamp.
    val eventName = "mt_show_" + pageName
    trackPageEntry(eventName)
  }

  /**
   * web事件
   *
   * @param msg 数据
   */
  fun trackWebEvent(msg: String) {
    // The message must be an outer JSON whose "msg" string is itself JSON with eventName,
    // eventMethod and an optional param object. These text checks only filter early, and parse
    // failures are caught below.
    if (TextUtils.isEmpty(msg) || !msg.contains("eventName")) return
    //区分web方法，获取不同的参数
    if (!msg.contains("eventMethod")) return
    try {
      val bundle = Bundle()
      val distinctId: String = this.distinctId
      val deviceUUID: String = AppConfig.INSTANCE.getString("DeviceUUID")
      bundle.putString("sc_distinct_id", distinctId)
      bundle.putString("deviceUUID", deviceUUID)
      val paramMap: MutableMap<String, Any> = HashMap()
      paramMap["sc_distinct_id"] = distinctId
      //获取埋点数据
      val jBridge = JSONObject(msg)
      val s: String = jBridge.getString("msg")
      val jData = JSONObject(s)
      val eventName: String = jData.getString("eventName")
      val eventMethod: String = jData.getString("eventMethod")
      if (jData.has("param")) {
        //获取参数
        val jParam = jData.getJSONObject("param")
        val iterator = jParam.keys()
        while (iterator.hasNext()) {
          val key = iterator.next()
          val valueObj = jParam[key]
          // Methods 0 and 2 put typed values into the bundle, and 1 and 4 put them into paramMap.
          // Any other value type is stored as a string.
          when (eventMethod) {
            "0", "2" -> {
              // Each JSON value type gets the matching Bundle type. For example, true goes to
              // putBoolean and 3 to putInt, and anything else, such as a string or a nested
              // object, goes in as text from getString.
              if (valueObj is Boolean) {
                bundle.putBoolean(key, jParam.getBoolean(key))
              } else if (valueObj is Double) {
                bundle.putDouble(key, jParam.getDouble(key))
              } else if (valueObj is Long) {
                bundle.putLong(key, jParam.getLong(key))
              } else if (valueObj is Int) {
                bundle.putInt(key, jParam.getInt(key))
              } else {
                bundle.putString(key, jParam.getString(key))
              }
            }

            "1", "4" -> {
              // Here raw values go into the map unconverted.
              paramMap[key] = valueObj
            }
          }
        }
      }
      // Method 0 sends to Firebase, 4 to Adjust and 2 to Facebook app events. Any other method is
      // parsed but not sent from here.
      when (eventMethod) {
        "0" -> logFirebaseEvent(bundle, eventName)
        "4" -> AdjustTracker.trackEvent(eventName, paramMap)
        "2" -> if (bundle.containsKey("valueToSum")) {
          // A numeric valueToSum becomes the summed value, and a string such as "12.5" yields 0.0.
          // The key also stays in the bundle as a parameter.
          val value = (bundle.get("valueToSum") as? Number)?.toDouble() ?: 0.0
          val instance: AppEventsLoggerImpl = AppEventsLogger.newLogger(BaseApplication.instance).a
          // When CrashShieldHandler reports the logger as disabled, the method returns without logging.
          if (CrashShieldHandler.isObjectCrashing(instance)) return
          try {
            // Throwables from this call go to CrashShieldHandler instead of the outer catch.
            instance.f(eventName, value, bundle, false, SessionId.current())
          } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(instance, t)
          }
        } else {
          // Without valueToSum, the event goes out through the logger's other call, with only the
          // bundle and name.
          AppEventsLogger.newLogger(BaseApplication.instance).a.e(bundle, eventName)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }


  fun trackSymbolEntry(eventName: String, symbol: String?, type: String?) {
    val bundle = Bundle()
    // symbol may be null, and symboltype is added only when it is non-empty.
    bundle.putString("symbol", symbol)
    if (!TextUtils.isEmpty(type)) {
      bundle.putString("symboltype", type)
    }
    bundle.putString("entry_time", DateUtils.currentTime())
    bundle.toString()
    logFirebaseEvent(bundle, eventName)
  }

  /**
   * 未安装
   */
  fun trackNotInstalled(module: String) {
    val bundle = Bundle()
    bundle.putString("notinstalled", module)
    logBundleEvent(bundle, "mt_show_not_installed")
  }

  /**
   * @param type 1：点击弹窗；2：关闭弹窗；其他：显示弹窗
   * @param name 弹窗名称
   */
  fun trackPopup(type: Int, name: String) {
    val bundle = Bundle()
    var eventName: String = name
    // For example, the name "promo" yields mt_click_promo for type 1 and mt_promo_closed for type
    // 2, both with Triggertime. Any other type yields mt_show_promo with popup_time.
    when (type) {
      1 -> {
        eventName = "click_$name"
        bundle.putString("Triggertime", DateUtils.currentTime())
      }
      2 -> {
        eventName = "${name}_closed"
        bundle.putString("Triggertime", DateUtils.currentTime())
      }
      else -> {
        eventName = "show_$name"
        bundle.putString("popup_time", DateUtils.currentTime())
      }
    }
    bundle.toString()
    logFirebaseEvent(bundle, "mt_" + eventName)
  }

  /**
   * root上报
   */
  fun trackDeviceRootOpen(enable: Long, tag: String) {
    val bundle = Bundle()
    bundle.putString("name", tag)
    bundle.putString("system", "android")
    bundle.putString("version", Build.VERSION.RELEASE)
    bundle.putString("deviceModel", Build.MODEL)
    // This appends the board name's length to the name itself. For example, "msm8998" becomes
    // "msm89987".
    bundle.putString("deviceBoard", Build.BOARD + Build.BOARD.length)
    val packages = PackageUtils.getInstalledPackageNames()
    val appList: MutableList<String> = ArrayList()
    // Only the segment after the last dot is kept, so "com.example.maps" gives "maps".
    for (pkg in packages) {
      if (pkg.contains(".")) {
        appList.add(pkg.substring(pkg.lastIndexOf(".") + 1))
      } else {
        appList.add(pkg)
      }
    }
    val logBuilder = StringBuilder()
    for (app in appList) {
      // The summary is the first character of each kept segment, in the order PackageUtils returns
      // them.
      logBuilder.append(app[0])
    }
    // Over 100 characters keeps the first 99, so 150 becomes 99, while exactly 100 stays whole.
    if (logBuilder.length > 100) {
      val logSecond = logBuilder.toString()
      val logCut = logSecond.substring(0, 99)
      bundle.putString("other", logCut)
    } else {
      bundle.putString("other", logBuilder.toString())
    }
    // The enable argument is stored as a long under "time".
    bundle.putLong("time", enable)
    bundle.toString()
    logFirebaseEvent(bundle, "DeviceRoot_Open")
  }

  /**
   * websocket连接结果
   */
  fun trackWebSocketConnect(type: String) {
    val bundle = Bundle()
    val deviceUUID: String = AppConfig.INSTANCE.getString("DeviceUUID")
    bundle.putString("http_deviceUUID", deviceUUID)
    val userProvider = ServiceLocator2.getInstance().userProvider
    // A zero accountId is sent as "none". With no userProvider, the accountId key is left out.
    userProvider?.let {
      //账户id(没有账户id字段为none)
      bundle.putString(
        "accountId",
        if (userProvider.accountId != 0L) "" + userProvider.accountId else "none"
      )
    }
    bundle.putString("result", type)
    bundle.toString()
    logFirebaseEvent(bundle, "WebSocketConnect")
  }

  fun trackException(data: String) {
    val bundle = Bundle()
    bundle.putString("upload_time", DateUtils.currentTime())
    bundle.putString("system", "android")
    bundle.putString("version", Build.VERSION.RELEASE)
    bundle.putString("data", data)
    bundle.toString()
    logFirebaseEvent(bundle, "ZalnotixException")
  }

  fun logFirebaseEvent(bundle: Bundle, eventName: String) {
    // Only empty names return here, since null cannot be passed.
    if (TextUtils.isEmpty(eventName)) return
    // 只上报列表中包含的事件
    if (!"Finish_SignUp,Finish_Information,Finish_RiskAssessment,Finish_SubmitKYC,Finish_SuccessKYC,Apply_FirstDeposit,Finish_SuccessFirstDeposit,Apply_Deposit,Finish_SuccessDeposit,Finish_OpenPosition,mt_click_verification_code,s2s_kycsuccess,s2s_first_depositapply,s2s_first_depositapply_30d,s2s_first_depositapply_normal,first_purchase"
        .split(",").contains(eventName)
    ) {
      return
    }
    val instance = FirebaseAnalytics.getInstance(BaseApplication.instance)
    val userProvider = ServiceLocator2.getInstance().userProvider
    // Tourists get loginType "tourist" without country or license. Logged-in users get "demo" or
    // "live". account30D and userstatus are added whenever a provider exists.
    if (userProvider != null) {
      val loginType: String
      if (!userProvider.isLogin) {
        loginType = "tourist"
      } else {
        bundle.putString("country", userProvider.country)
        bundle.putString("license", userProvider.license)
        loginType = if (userProvider.isDemo) "demo" else "live"
      }
      bundle.putString("loginType", loginType)
      bundle.putString("account30D", if (userProvider.isAccount30D) "yes" else "no")
      bundle.putString("userstatus", userProvider.userStatus)
    }
    // channel is added even when no userProvider is registered.
    bundle.putString("channel", AppConfig.INSTANCE.getString("channel"))
    bundle.toString()
    val delegate: r1_2 = instance.a
    delegate.e(o2_2(delegate, null, eventName, bundle, false))
  }
}
