/*
 * Builds analytics events as JSONObject property sets and sends them through the SensorsData SDK,
 * along with a few user-profile, login and timer calls. Most track methods follow the same path.
 * They put their arguments into a JSONObject, route optional text through none so that missing
 * values read "none", and pass the event name and properties to sendEvent, which calls
 * SensorsDataAPI track. Most of them wrap the build in a try block that discards any exception, so
 * a failed put or parse means the event is silently not sent and the caller never sees an error.
 * The only shared state is the public registerParams cache, written by trackRegisterResult, and
 * the private trackEnabled flag, which gates trackAppLoadFail.
 */
package analytics

import com.zalnotix.module.base.BaseApplication
import app.config.NetworkConfig
import locator.ServiceLocator2
import app.util.KeyValueStore
import app.util.NetworkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.model.RegisterParamInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Locale

/**
 * 埋点事件追踪器
 *
 * 通过 SensorsData SDK 发送埋点事件。
 */
object EventTracker {
    /**
     * Sends IxrerexScan. status_code and remark are sent exactly as given, so an empty remark
     * arrives as an empty string. Only token passes through none, so an empty, blank or null-like
     * token arrives as "none".
     */
    @JvmStatic
    fun trackIxrerexScan(
        statusCode: String,
        remark: String,
        token: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("status_code", statusCode)
                    put("remark", remark)
                    put("token", none(token))
                }

            sendEvent("IxrerexScan", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 登录后设置用户ID
     */
    @JvmStatic
    fun loginUser() {
        // The user provider is looked up from ServiceLocator2 once for the null check and again
        // for the userId. When the provider is null, neither SDK is told about a login. There is
        // no try block here, so an exception from either SDK call propagates to the caller.
        if ((ServiceLocator2.getInstance().userProvider) != null) {
            val userId = (ServiceLocator2.getInstance().userProvider).userId
            // 支持 Sensors Data 的登录
            SensorsDataAPI.sharedInstance().login(userId)

            // Firebase receives the same userId that SensorsData just got.
            // BaseApplication.instance is used as the context for getInstance.
            FirebaseAnalytics
                .getInstance(BaseApplication.instance)
                .setUserId(userId)
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // 注册 / 登录
    // ══════════════════════════════════════════════════════════════════

    /** 注册事件缓存 */
    @JvmStatic
    var registerParams: RegisterParamInfo? = null

    /**
     * 注册结果
     * @param registerType 注册类型
     */
    @JvmStatic
    fun trackRegisterResult(
        registerType: String,
        stateCode: Int,
        vcodeSendType: String,
        isSuccess: Boolean,
        isVerifyCode: Boolean,
    ) {
        // registerParams is replaced with a fresh RegisterParamInfo for this registerType before
        // the properties are built. The cache therefore changes even if building or sending the
        // event later fails. Because the property is public and @JvmStatic, Java and Kotlin
        // callers can also read or overwrite it directly.
        try {
            // 销毁上一次注册缓存，重新赋值
            registerParams = RegisterParamInfo(registerType, "")

            val params =
                JSONObject().apply {
                    put("register_type", registerType)
                    put("is_success", isSuccess)
                    // On success, status_code is the literal "success". On failure, it is the
                    // numeric stateCode as text; for example, stateCode 1003 gives "1003".
                    // invite_code on the next line always reports "none", because none("") returns
                    // "none".
                    put("status_code", if (isSuccess) "success" else "$stateCode")
                    // 邀请码
                    put("invite_code", none(""))
                    // is_verify_code is sent as a JSON boolean. otp_type passes through none, so
                    // an empty vcodeSendType reports "none".
                    put("is_verify_code", isVerifyCode)
                    // 验证码获取类型
                    put("otp_type", none(vcodeSendType))
                }
            // The event name is RegisterResult. Any exception while building or sending is
            // swallowed by the surrounding catch.
            sendEvent("RegisterResult", params)
        } catch (_: Exception) {
        }
    }

    /**
     * 登录结果
     *
     * @param loginType 登录类型
     * @param stateCode 失败时上报的状态码，成功时上报 success
     */
    @JvmStatic
    fun trackLoginResult(
        loginType: String,
        stateCode: Int,
        isSuccess: Boolean,
        isVerifyCode: Boolean,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("login_type", loginType)
                    put("is_success", isSuccess)
                    // This uses the same success rule as trackRegisterResult. For example,
                    // isSuccess false with stateCode 401 reports "401", while isSuccess true
                    // ignores stateCode completely.
                    put("status_code", if (isSuccess) "success" else "$stateCode")
                    put("is_verify_code", isVerifyCode)
                }

            // Unlike trackRegisterResult, the login path touches no cached state; it only sends
            // the LoginResult event.
            sendEvent("LoginResult", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // 导航相关
    // ══════════════════════════════════════════════════════════════════

    /**
     * 模块展示埋点（ModuleShow）
     *
     * @param sourceModule 模块类型
     */
    @JvmStatic
    fun trackModuleShow(sourceModule: String) {
        try {
            val properties =
                JSONObject().apply {
                    // ModuleShow carries a single source_module property. trackModuleView builds
                    // the identical property set; the two differ only in the event name.
                    put("source_module", none(sourceModule))
                }
            sendEvent("ModuleShow", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 隐私设置埋点（PrivacySetting）：同意弹窗的展示、点击与提交
     *
     * @param type show / click / submit
     * @param content 用户的选择或提交的同意记录
     * @param client 来源
     */
    @JvmStatic
    fun trackPrivacySetting(type: String, content: String?, client: String?) {
        try {
            val properties =
                JSONObject().apply {
                    // type is sent unchanged. content and client pass through none, so a null
                    // consent record or source reports "none" instead of dropping the key.
                    put("type", type)
                    put("content", none(content))
                    put("client", none(client))
                }
            sendEvent("PrivacySetting", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 模块可视埋点（ModuleView）
     *
     * @param sourceModule 模块类型
     */
    @JvmStatic
    fun trackModuleView(sourceModule: String) {
        try {
            val properties =
                JSONObject().apply {
                    // This uses the same single-property shape as trackModuleShow, but is reported
                    // under ModuleView.
                    put("source_module", none(sourceModule))
                }
            sendEvent("ModuleView", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 资讯 tab 点击埋点（NewsTabClick）
     *
     * @param firstLevelTab 一级 tab
     * @param secondLevelTab 二级 tab
     */
    @JvmStatic
    fun trackNewsTabClick(firstLevelTab: String?, secondLevelTab: String?) {
        try {
            val properties =
                JSONObject().apply {
                    // Each tab level is normalised independently. A click on a first-level tab
                    // with no second level reports second_level_tab "none".
                    put("first_level_tab", none(firstLevelTab))
                    put("second_level_tab", none(secondLevelTab))
                }
            sendEvent("NewsTabClick", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // Onboarding 相关
    // ══════════════════════════════════════════════════════════════════

    /**
     * Onboarding页面展示埋点
     * @param obType 段落类型
     */
    @JvmStatic
    fun trackOnBoardingPageView(obType: String) {
        try {
            val properties =
                JSONObject().apply {
                    // ob_type passes through none, so an empty obType still sends an
                    // OnBoardingPageView event, with "none" as its value.
                    put("ob_type", none(obType))
                }

            sendEvent("OnBoardingPageView", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // OneDollarUSVersion
    // ══════════════════════════════════════════════════════════════════

    /**
     * OneDollarUSVersion页面推荐标的曝光
     *
     * @param instrumentSymbol 标的代码
     * @param instrumentType   标的类型
     * @param symbolLabel1     标的标签1
     * @param symbolLabel2     标的标签2
     */
    @JvmStatic
    fun trackOneDollarRecommendView(
        instrumentSymbol: String,
        instrumentType: String,
        symbolLabel1: String,
        symbolLabel2: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // All four recommendation fields pass through none, so each missing symbol or
                    // label becomes "none" on its own without affecting the others.
                    put("instrument_symbol", none(instrumentSymbol))
                    put("instrument_type", none(instrumentType))
                    put("symbol_label_1", none(symbolLabel1))
                    put("symbol_label_2", none(symbolLabel2))
                }
            sendEvent("OneDollarRecommendView", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 一键快捷选项按钮点击
     *
     * @param clickType 点击内容（上报为 click_content）
     * @param jumpUrl   点击类型（上报为 click_type）
     */
    @JvmStatic
    fun trackOneClick(
        clickType: Int,
        jumpUrl: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // The value passed as jumpUrl is reported under click_type, and the Int
                    // clickType is sent as text under click_content. For example, clickType 2 with
                    // jumpUrl "deposit" gives click_type "deposit" and click_content "2". Neither
                    // value passes through none.
                    put("click_type", jumpUrl)
                    put("click_content", clickType.toString())
                }
            sendEvent("OneClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 开户按钮点击
     */
    @JvmStatic
    fun trackOpenAccountClick(clickType: String?) {
        try {
            val properties =
                JSONObject().apply {
                    // A null or blank clickType reports click_type "none".
                    put("click_type", none(clickType))
                }
            sendEvent("OpenAccountClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 开户弹窗 简洁调用，只需传 4 个基础参数
     */
    @JvmStatic
    fun trackOpenAccountModalBasic(
        modalName: String?,
        clickType: String?,
        jumpType: String?,
        JumpUrl: String,
    ) {
        // 直接复用原方法，但只传部分参数
        trackOpenAccountModal(
            modalName = modalName,
            clickType = clickType,
            jumpType = jumpType,
            jumpUrl = JumpUrl,
        )
    }

    /**
     * 完整版开户弹窗
     */
    @JvmStatic
    @JvmOverloads
    fun trackOpenAccountModal(
        modalName: String?,
        clickType: String?,
        jumpType: String? = null,
        jumpUrl: String?,
        modalSize: String? = null,
        statusCode: String? = "",
        isNoShowAgain: Boolean? = null,
        eventName: String? = null,
        position: String? = null,
        modalStyle: String? = null,
        pageName: String? = null,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // modal_name is put without none. With org.json, putting a null value removes
                    // the key, so a null modalName leaves modal_name out of the event entirely
                    // instead of sending "none".
                    put("modal_name", modalName)
                    // modal_type is always the literal "app", whatever the caller passes.
                    put("modal_type", "app")
                    put("click_type", none(clickType))
                    put("jump_type", none(jumpType))
                    put("jump_url", none(jumpUrl))
                    put("modal_size", none(modalSize))
                    // statusCode defaults to "", which none turns into "none". An explicit null
                    // gives the same result.
                    put("status_code", none(statusCode))
                    // is_no_show_again is added only when a Boolean is supplied. The default null
                    // omits the key rather than reporting false.
                    isNoShowAgain?.let { put("is_no_show_again", it) }

                    put("event_name", none(eventName))
                    put("position", none(position))
                    put("modal_style", none(modalStyle))
                    put("page_name", none(pageName))
                }
            // trackOpenAccountModalBasic reaches this method with only the four basic arguments,
            // so for such calls every other optional field reports "none" and is_no_show_again is
            // absent.
            sendEvent("OpenAccountModal", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // 礼券结果页埋点
    @JvmStatic
    fun trackOpenOrderVoucherResult(
        orderNo: String,
        instrumentSymbol: String,
        instrumentType: String,
        statusCode: String,
        voucherId: String,
        voucherType: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("order_no", orderNo)
                    // instrument_type passes through none first and is then lowercased. For
                    // example, "Forex" gives "forex", and "" gives "none".
                    put("instrument_type", none(instrumentType).lowercase())
                    put("instrument_symbol", none(instrumentSymbol))
                    put("status_code", none(statusCode))
                    // order_no and voucher_id are sent as given, without none, so an empty id
                    // arrives as an empty string.
                    put("voucher_id", voucherId)
                    // voucher_type is mapped by normalizeVoucherType. "combined_bonus" becomes
                    // "bonus", "spread_deduction" becomes "spread_rebate", and any value not
                    // listed, such as "cash", passes through unchanged.
                    put("voucher_type", normalizeVoucherType(voucherType))
                }

            sendEvent("OpenOrderVoucherResult", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 礼券选择
     */
    @JvmStatic
    fun trackVoucherSelect(
        voucherId: String,
        voucherType: String,
        clickType: String,
        isDefault: Boolean,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("voucher_id", voucherId)
                    // This uses the same voucher_type mapping as the voucher result event, so both
                    // events report the same value for a given backend type.
                    put("voucher_type", normalizeVoucherType(voucherType))
                    put("click_type", clickType)
                    // is_default is sent as a JSON boolean. click_type is sent unchanged.
                    put("is_default", isDefault)
                }

            sendEvent("VoucherSelect", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * Sends OrderRewardsModule. Every one of its five fields passes through none, so any empty
     * argument reports "none".
     */
    @JvmStatic
    fun trackOrderRewardsModule(
        instrumentSymbol: String,
        orderType: String,
        activityId: String,
        clickType: String,
        elementName: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("instrument_symbol", none(instrumentSymbol))
                    put("order_type", none(orderType))
                    put("activity_id", none(activityId))
                    put("click_type", none(clickType))
                    put("element_name", none(elementName))
                }

            sendEvent("OrderRewardsModule", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * Sends OrderShare. isOpen selects source_module "Open" or "History". shareStep values 1 to 3
     * map to named steps, and any other value, such as 0 or 4, reports "none". The remaining six
     * strings are sent unchanged, without none normalisation.
     */
    @JvmStatic
    fun trackOrderShare(
        isOpen: Boolean,
        shareStep: Int,
        sharePosition: String,
        shareType: String,
        shareForm: String,
        shareContent: String,
        instrumentType: String,
        instrumentSymbol: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("source_module", if (isOpen) "Open" else "History")
                    // shareStep:1==ListExtend 2==shareButton 3==shareConfirm
                    val shareStepValue =
                        when (shareStep) {
                            1 -> "ListExtend"
                            2 -> "shareButton"
                            3 -> "shareConfirm"
                            else -> "none"
                        }
                    // The shareStep mapping is computed inside the apply block, so the mapped name
                    // is what gets reported, never the raw integer.
                    put("share_step", shareStepValue)
                    put("share_position", sharePosition)
                    put("share_type", shareType)
                    put("share_form", shareForm)
                    put("share_content", shareContent)
                    put("instrument_type", instrumentType)
                    put("instrument_symbol", instrumentSymbol)
                }

            sendEvent("OrderShare", properties)
        } catch (_: Exception) {
        }
    }
    // ══════════════════════════════════════════════════════════════════
    // 持仓页卡片点击埋点

    /**
     * 持仓页卡片点击
     *
     * @param modalType  弹窗类型
     * @param clickType  点击类型
     * @param jumpType   跳转类型
     * @param jumpUrl    跳转url
     */

    @JvmStatic
    fun trackPositionPageCard(
        modalType: String,
        clickType: String,
        jumpType: String,
        jumpUrl: String?,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // modal_type is sent unchanged. The click and jump fields pass through none,
                    // so a null jumpUrl reports jump_url "none".
                    put("modal_type", modalType)
                    put("click_type", none(clickType))
                    put("jump_type", none(jumpType))
                    put("jump_url", none(jumpUrl))
                }
            sendEvent("PositionPageCard", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // 推送 点击链接 埋点
    // ══════════════════════════════════════════════════════════════════
    @JvmStatic
    fun trackPushClick(
        pushType: String,
        pushId: String,
        jumpType: String,
        jumpUrl: String,
        pushParams: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // Every push field passes through none. push_name uses an empty input, so it
                    // always reports "none".
                    put("push_type", none(pushType))
                    put("push_name", none("")) // Android端没有这个push_name
                    put("push_id", none(pushId))
                    put("jump_type", none(jumpType))
                    put("jump_url", none(jumpUrl))
                    put("push_params", none(pushParams))
                }

            sendEvent("PushClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 按页面类型映射 actionEvent 的 source_page
     *
     * 0：trade_list_page；1：instrument_detail_page；2：positions_page；3：order_detail_page；其它：none
     * instrument_symbol 与 jump_url 固定为 none
     *
     * @param pageType 页面类型
     * @param clickType 点击类型
     * @param elementName 元素名
     * @param elementSize 元素尺寸或数量
     */
    @JvmStatic
    fun trackActionEventByPage(
        pageType: Int,
        clickType: String,
        elementName: String,
        elementSize: String,
    ) {
        // flags is 48, which is 0x30. 48 and 0x10 is 16, and 48 and 0x20 is 32; both are non-zero,
        // so trackActionEvent forces instrument_symbol and jump_url to "none", and the two
        // trailing nulls never reach the event. For example, pageType 2 gives source_page
        // "positions_page", and pageType 7 gives "none".
        trackActionEvent(
            48,
            when (pageType) {
                0 -> "trade_list_page"
                1 -> "instrument_detail_page"
                2 -> "positions_page"
                3 -> "order_detail_page"
                else -> "none"
            },
            clickType,
            elementName,
            elementSize,
            null,
            null,
        )
    }

    /**
     * ai推荐反馈
     *
     * @param recommendRank 推荐下标
     * @param feedbackType 反馈类型
     * @param recommendType AI推荐类型
     * @param instrumentId 推荐id
     */
    @JvmStatic
    fun trackRecommendFeedbackClick(
        recommendRank: Int,
        feedbackType: String,
        recommendType: String,
        instrumentId: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // The feedback and recommendation fields are sent unchanged. instrumentId is
                    // reported under recommend_id.
                    put("feedback_type", feedbackType)
                    put("recommend_type", recommendType)
                    put("recommend_id", instrumentId)
                    // recommend_rank is sent as a JSON number, not text.
                    put("recommend_rank", recommendRank)
                }

            // The event name is sent exactly as spelled here, RecommandFeedbackClick.
            sendEvent("RecommandFeedbackClick", properties)
        } catch (_: Exception) {
        }
    }

    /** 列表页 Banner 曝光/点击 */
    @JvmStatic
    fun trackSearchListBanner(
        templateId: String,
        materialId: String,
        clickType: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // All three banner fields pass through none. An exposure call with an empty
                    // clickType therefore reports click_type "none".
                    put("template_id", none(templateId))
                    put("material_id", none(materialId))
                    put("click_type", none(clickType))
                }
            sendEvent("SearchListBanner", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // 福利类型映射（后端旧值 → 埋点新值）
    // ══════════════════════════════════════════════════════════════════

    @JvmStatic
    fun normalizeVoucherType(voucherType: String): String =
        when (voucherType) {
            "bonus" -> "bonus"
            "combined_bonus" -> "bonus"
            "spread_discount" -> "spread_discount"
            "spread_deduction" -> "spread_rebate"
            else -> voucherType
        }

    // ══════════════════════════════════════════════════════════════════
    // 活动链接打开类事件
    // ══════════════════════════════════════════════════════════════════

    /**
     * 活动链接打开/点击类事件。eventName 为空时不上报；
     * eventJson 中的 eventParam 作为基础参数，activityId 作为 activity_id。
     */
    @JvmStatic
    fun trackActivityEvent(
        eventName: String?,
        eventJson: String,
        inviteWay: String,
        statusCode: String,
        isSuccess: Boolean,
    ) {
        // A null or empty eventName returns before any parsing, so nothing is sent. No exception
        // is raised in that case.
        if (eventName.isNullOrEmpty()) return
        try {
            // If eventJson is not valid JSON, a JSONException is thrown here. The catch below
            // swallows it, so no event is sent.
            val eventObj = JSONObject(eventJson)
            // eventParam is read as a string and parsed again as its own JSON object in the next
            // steps; its keys become the base event properties. A missing eventParam leaves an
            // empty object.
            val eventParam = if (eventObj.has("eventParam")) eventObj.getString("eventParam") else ""
            val activityId = if (eventObj.has("activityId")) eventObj.getString("activityId") else ""
            // An empty eventParam string starts from an empty JSONObject. A non-empty string that
            // is not a valid object throws and cancels the event.
            val innerObj = if (eventParam.isNotEmpty()) JSONObject(eventParam) else JSONObject()
            // The four fixed keys are put after the eventParam keys, so they overwrite any
            // same-named keys. For example, eventParam {"a":"1"} with activityId "7" yields a,
            // activity_id "7", invite_way, is_success and status_code.
            innerObj.put("activity_id", none(activityId))
            innerObj.put("invite_way", inviteWay)
            innerObj.put("is_success", isSuccess)
            innerObj.put("status_code", statusCode)
            sendEvent(eventName, innerObj)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // actionEvent
    // ══════════════════════════════════════════════════════════════════

    /**
     * 通用页面 / 模块事件曝光、点击
     *
     * @param flags 位标记：0x10 时 instrument_symbol 固定为 none，0x20 时 jump_url 固定为 none
     */
    @JvmStatic
    fun trackActionEvent(
        flags: Int,
        sourcePage: String,
        clickType: String?,
        elementName: String?,
        elementSize: String?,
        instrumentSymbol: String?,
        jumpUrl: String?,
    ) {
        try {
            // Bit 0x10 forces instrument_symbol to "none", and bit 0x20 forces jump_url to "none";
            // each bit is tested separately. For example, flags 0x10 keeps jumpUrl and drops the
            // symbol, and flags 0 keeps both.
            val instrumentOut = if (flags and 0x10 != 0) "none" else instrumentSymbol
            val jumpUrlOut = if (flags and 0x20 != 0) "none" else jumpUrl
            val properties =
                JSONObject().apply {
                    put("source_page", sourcePage)
                    // click_type is put without none. A null clickType therefore removes the key
                    // from the event, unlike the other fields, which report "none".
                    put("click_type", clickType)
                    put("element_name", none(elementName))
                    put("element_size", none(elementSize))
                    // The already-masked values still pass through none, so an unmasked null
                    // symbol or URL also reports "none".
                    put("instrument_symbol", none(instrumentOut))
                    put("jump_url", none(jumpUrlOut))
                }
            sendEvent("actionEvent", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 通用弹窗 / 按钮事件：eventName 为事件名，action 为动作（show、click、close ...）
     * 其余参数只在传入时上报
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        action: String,
        label: String? = null,
        source: String? = null,
        pageName: String? = null,
        content: String? = null,
        tab: String? = null,
        selectCode: String? = null,
        previousCode: String? = null,
        extra: String? = null,
        elementId: String? = null,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // action is always sent. Each other key is added only when its argument is
                    // non-null, so trackEvent("X", "show") sends only action. A non-null blank
                    // value reports "none".
                    put("action", action)
                    label?.let { put("label", none(it)) }
                    source?.let { put("source", none(it)) }
                    pageName?.let { put("page_name", none(it)) }
                    content?.let { put("content", none(it)) }
                    tab?.let { put("tab", none(it)) }
                    selectCode?.let { put("select_code", none(it)) }
                    previousCode?.let { put("previous_code", none(it)) }
                    extra?.let { put("extra", none(it)) }
                    elementId?.let { put("element_id", none(it)) }
                }
            sendEvent(eventName, properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // 通用 Map 埋点
    // ══════════════════════════════════════════════════════════════════

    /**
     * 通用 Map 埋点
     *
     * @param eventName 事件名
     * @param parameters 参数Map
     */
    @JvmStatic
    fun trackMapEvent(
        eventName: String,
        parameters: HashMap<String, Any?>,
    ) {
        try {
            val properties = JSONObject()
            // Entries are copied in the map's iteration order. A LinkedHashMap, as built by
            // trackEditOrderPage, keeps insertion order here.
            for ((key, value) in parameters) {
                // status_code 特殊处理：isSuccess=true 时返回 "success"
                val actualValue =
                    when {
                        // status_code becomes "success" only when is_success maps to the Boolean
                        // true. A String "true", a false value or a missing is_success keeps the
                        // original status_code value.
                        key == "status_code" && parameters["is_success"] == true -> "success"
                        // Strings and nulls pass through none, so a null value reports "none"
                        // instead of dropping the key. Other types, such as Boolean, BigDecimal or
                        // lists, are put as they are.
                        value is String || value == null -> none(value as? String)
                        else -> value
                    }
                properties.put(key, actualValue)
            }
            // This sends under the caller's eventName. Any exception from the loop or the puts
            // cancels the whole event.
            sendEvent(eventName, properties)
        } catch (_: Exception) {
        }
    }

    /**
     * NPS 事件埋点
     *
     * @param type 动作类型
     * @param score 评分
     * @param labelPosition 评分对应label位置
     * @param label 用户评分选择
     * @param isConnect 是否拉起了系统提示框
     */
    @JvmStatic
    fun trackNps(
        type: String,
        score: String,
        labelPosition: String,
        label: String,
        isConnect: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // type is sent unchanged. The score, label position, label and connect flag
                    // all pass through none, so an unanswered score reports "none".
                    put("type", type)
                    put("score", none(score))
                    put("label_position", none(labelPosition))
                    put("label", none(label))
                    put("is_connect", none(isConnect))
                }

            sendEvent("NPS", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // ZalnotixGPT 专项埋点
    // ══════════════════════════════════════════════════════════════════

    /**
     * ZalnotixGPT 图标点击
     * @param clickType   点击入口
     * @param instrumentSymbol  标的代码
     */
    @JvmStatic
    fun trackZalnotixGptClick(
        clickType: String,
        instrumentSymbol: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // click_type is sent unchanged, while instrument_symbol passes through none,
                    // so a click from an entry point without an instrument reports "none".
                    put("click_type", clickType)
                    put("instrument_symbol", none(instrumentSymbol))
                }

            sendEvent("ZalnotixGPTClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * ZalnotixGPT 页面展示
     * @param showType   展示类型
     * @param instrumentSymbol  标的代码
     */
    @JvmStatic
    fun trackZalnotixGptShow(
        showType: String,
        instrumentSymbol: String?,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // instrumentSymbol is nullable here. A null value reports "none", and
                    // show_type is sent unchanged.
                    put("show_type", showType)
                    put("instrument_symbol", none(instrumentSymbol))
                }

            sendEvent("ZalnotixGPTShow", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * NewGPT 入口点击
     *
     * @param instrumentSymbol 标的代码
     * @param instrumentType   标的类型
     * @param clickType        点击类型
     * @param elementName      元素名称
     */
    @JvmStatic
    fun trackNewGpt(
        instrumentSymbol: String,
        instrumentType: String,
        clickType: String,
        elementName: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // The instrument, click and element fields all pass through none. source_page
                    // is a constant that none leaves intact, because it is non-blank.
                    put("instrument_symbol", none(instrumentSymbol))
                    put("instrument_type", none(instrumentType))
                    put("click_type", none(clickType))
                    put("element_name", none(elementName))
                    put("source_page", none("instrument_detail")) // 固定值
                }
            sendEvent("NewGPT", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 资讯详情页
     *
     * @param instrumentType 标的类型
     * @param instrumentSymbol 标的编号
     * @param newsId 资讯 id
     * @param eventDuration 停留时间
     */
    @JvmStatic
    fun trackNewsDetailPage(
        firstLevelTab: String,
        instrumentType: String,
        instrumentSymbol: String,
        newsId: String,
        eventDuration: Long,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("first_level_tab", none(firstLevelTab))
                    // Lowercasing happens before none. For example, "FOREX" gives "forex", and ""
                    // gives "none".
                    put("instrument_type", none(instrumentType.lowercase()))
                    put("instrument_symbol", none(instrumentSymbol))
                    put("news_id", none(newsId))
                    // event_duration is sent as a JSON number. Its unit is whatever the caller
                    // measured.
                    put("event_duration", eventDuration)
                }
            sendEvent("NewsDetailPage", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 切换价格显示按钮点击
     *
     * @param changeType 点击类型
     * @param sourceModule 来源页面
     */
    @JvmStatic
    fun trackChangePrice(
        changeType: String,
        sourceModule: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // changeType is reported as click_type and sourceModule as source_page.
                    // Neither is normalised, so empty strings arrive as empty strings.
                    put("click_type", changeType)
                    put("source_page", sourceModule)
                }

            sendEvent("ChangePrice", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // app 各模块异常打点
    // ══════════════════════════════════════════════════════════════════

    /**
     * 各模块异常打点
     *
     * @param clickType 点击类型
     */
    @JvmStatic
    fun trackDataReview(
        eventName: String,
        clickType: String,
        statusCode: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // eventName is sent as a property named event_name under the fixed event
                    // DataReview, not as the event name itself. All three fields are sent
                    // unchanged.
                    put("event_name", eventName)
                    put("click_type", clickType)
                    put("status_code", statusCode)
                }

            sendEvent("DataReview", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * This convenience form of trackDataReview always reports status_code "none". Its click_type
     * parameter becomes clickType.
     */
    @JvmStatic
    fun trackDataReviewSimple(
        eventName: String,
        click_type: String,
    ) {
        trackDataReview(
            eventName = eventName,
            clickType = click_type,
            statusCode = "none", // 简单版固定 none
        )
    }

    /**
     * trackChangeCycleTime  ChangeCycleTime事件
     * @param cycleTime 切换类型
     * @param sourceModule 切换源
     */
    @JvmStatic
    fun trackChangeCycleTime(
        cycleTime: String?,
        sourceModule: String?,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // none runs first and the result is then uppercased with Locale.ROOT, so the
                    // result does not depend on the device language. For example, null gives
                    // "NONE", and "1h" gives "1H".
                    put("cycle_time", none(cycleTime).uppercase(Locale.ROOT))
                    put("source_module", none(sourceModule))
                }

            sendEvent("ChangeCycleTime", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 身份验证方式事件
     *
     * @param status 验证类型
     * @param fromWhichPage 步骤
     */
    @JvmStatic
    fun trackVerifyMethod(
        status: String,
        fromWhichPage: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // status is reported as verify_type and fromWhichPage as step. Both are sent
                    // unchanged.
                    put("verify_type", status)
                    put("step", fromWhichPage)
                }
            sendEvent("VerifyMethod", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * BindSuccess 事件（绑定成功）
     * @param bindType 绑定结果：phone、email_phone
     * @param verifyType 刚验证的方式
     */
    @JvmStatic
    fun trackBindSuccess(bindType: String, verifyType: String) {
        try {
            val properties =
                JSONObject().apply {
                    // Both values are sent as given. For example, bindType "email_phone" with
                    // verifyType "email" sends exactly those strings.
                    put("bind_type", bindType)
                    put("verify_type", verifyType)
                }
            sendEvent("BindSuccess", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * EditOrderPage 事件（止盈止损和挂单量价编辑页）
     * @param orderId 订单号
     * @param instrumentType 标的类型
     * @param instrumentSymbol 标的代码
     * @param orderType 订单类型
     * @param tradeDirection 交易方向
     * @param openCurrency 开仓币种
     * @param takeProfitPrice 止盈价格
     * @param stopLossPrice 止损价格
     * @param trailLossPrice 跟踪止损价格
     * @param orderLot 下单量，为空时不上报
     * @param orderPrice 编辑的价格，为空时不上报
     * @param statusCodeList 状态码列表
     */
    @JvmStatic
    fun trackEditOrderPage(
        orderId: String?,
        instrumentType: String?,
        instrumentSymbol: String?,
        orderType: String?,
        tradeDirection: String?,
        openCurrency: String?,
        takeProfitPrice: BigDecimal?,
        stopLossPrice: BigDecimal?,
        trailLossPrice: BigDecimal?,
        orderLot: BigDecimal?,
        orderPrice: BigDecimal?,
        statusCodeList: ArrayList<Any>,
    ) {
        // Each price contributes a boolean flag plus a value. A null price gives false and 0. For
        // example, stopLossPrice 1.2345 gives is_stop_loss true and stop_loss_price 1.2345, while
        // a null takeProfitPrice gives is_take_profit false and take_profit_price 0. Null strings
        // later become "none" in trackMapEvent.
        val params =
            linkedMapOf<String, Any?>(
                "order_id" to orderId,
                "instrument_type" to instrumentType,
                "instrument_symbol" to instrumentSymbol,
                "order_type" to orderType,
                "trade_direction" to tradeDirection,
                "open_currency" to openCurrency,
                "is_take_profit" to (takeProfitPrice != null),
                "take_profit_price" to (takeProfitPrice ?: 0),
                "is_stop_loss" to (stopLossPrice != null),
                "stop_loss_price" to (stopLossPrice ?: 0),
                "is_trail_loss" to (trailLossPrice != null),
                "trail_loss_price" to (trailLossPrice ?: 0),
            )
        // order_lot and order_price are added only when non-null, so a missing lot or price is
        // absent from the event rather than reported as 0.
        if (orderLot != null) {
            params["order_lot"] = orderLot
        }
        if (orderPrice != null) {
            params["order_price"] = orderPrice
        }
        // There is no is_success key, and the list is stored under status_code_list rather than
        // status_code, so trackMapEvent's success override never applies to this event.
        params["status_code_list"] = statusCodeList
        // There is no try block in this method itself. trackMapEvent catches any failure while
        // building or sending the event.
        trackMapEvent("EditOrderPage", params)
    }

    // ══════════════════════════════════════════════════════════════════
    // 广告弹窗
    //   曝光：AdvertiseImpression
    //   点击：AdvertiseClick
    // ══════════════════════════════════════════════════════════════════

    /**
     * 弹窗点击
     *
     * @param index                广告素材序号
     * @param advertiseType        广告类型
     * @param advertisePosition    广告位位置
     * @param jumpType             跳转类型
     * @param jumpUrl              跳转地址
     * @param adType               上报为 event_name
     * @param clickType            点击类型
     */
    @JvmStatic
    fun trackAdvertiseClick(
        index: Int,
        advertiseType: String,
        advertisePosition: String,
        jumpType: String,
        jumpUrl: String,
        adType: String,
        clickType: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("advertise_type", advertiseType)
                    // advertise_position is lowercased here, while trackAdvertiseImpression sends
                    // it unchanged. adType is reported as event_name.
                    put("advertise_position", advertisePosition.lowercase())
                    put("jump_type", jumpType)
                    put("jump_url", jumpUrl)
                    put("event_name", adType)
                    put("click_type", clickType)
                    // The index is sent as text, so index 0 reports "0" rather than a number.
                    put("advertise_index", index.toString())
                }

            sendEvent("AdvertiseClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 弹窗展示曝光
     *
     * @param advertiseType        广告类型
     * @param advertisePosition    广告位位置
     * @param adType               上报为 event_name
     */
    @JvmStatic
    fun trackAdvertiseImpression(
        advertiseType: String,
        advertisePosition: String,
        adType: String?,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("advertise_type", advertiseType)
                    put("advertise_position", advertisePosition)
                    // A null or blank adType reports event_name "none". advertise_type and
                    // advertise_position are sent unchanged.
                    put("event_name", none(adType))
                }

            sendEvent("AdvertiseImpression", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // strategyFill 事件
    // ══════════════════════════════════════════════════════════════════

    /**
     * strategyFill 事件
     *
     * @param orderType 挂单类型
     * @param isTakeProfit 是否有止盈
     * @param isStopLoss 是否有止损
     * @param isBuy 交易方向
     * @param instrumentType 标的类型
     * @param instrumentSymbol 标的名称
     * @param strategyId 策略ID
     * @param sourcePage 来源页面
     */
    @JvmStatic
    fun trackStrategyFill(
        orderType: String,
        isTakeProfit: Boolean,
        isStopLoss: Boolean,
        isBuy: Boolean,
        instrumentType: String,
        instrumentSymbol: String,
        strategyId: Long?,
        sourcePage: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("order_type", none(orderType))
                    put("is_take_profit", isTakeProfit)
                    put("is_stop_loss", isStopLoss)
                    // isBuy selects "buy" or "sell". strategy_id on the following line passes
                    // through none, so a null strategyId reports "none" and 12 reports "12".
                    put("trade_direction", if (isBuy) "buy" else "sell")
                    put("instrument_type", none(instrumentType))
                    put("instrument_symbol", none(instrumentSymbol))
                    // 添加策略id
                    put("strategy_id", none(strategyId?.toString()))
                    put("source_page", none(sourcePage))
                }

            sendEvent("StrategyFill", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 更新交易列表展示style 的用户属性
     *
     */
    @JvmStatic
    fun setTradeStyleProfile() {
        // Flags 0 to 3 map to style names, and any other flag, such as 4 or -1, sets trade_style
        // to an empty string. This updates a user profile property, not an event. There is no try
        // block, so SDK exceptions reach the caller.
        val style =
            when (CommonFlagManager.getTradeItemFlag()) {
                0 -> "trend_list"
                1 -> "trade_list"
                2 -> "card_list"
                3 -> "spread_list"
                else -> ""
            }

        SensorsDataAPI.sharedInstance().profileSet("trade_style", style)
    }

    /**
     * 切换演示资金点击埋点
     *
     * @param type 点击类型
     */
    @JvmStatic
    fun trackChangeDemoFunds(type: String) {
        try {
            val properties =
                JSONObject().apply {
                    // type is reported as click_type without normalisation.
                    put("click_type", type)
                }

            sendEvent("ChangeDemoFunds", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * AppLock 事件埋点
     * @param sourcePage          来源页面
     * @param clickType           点击类型
     * @param elementName         元素名称
     * @param jumpUrl             跳转地址
     * @param elementSize         元素尺寸
     * @param statusCode          状态码
     */
    @JvmStatic
    fun trackAppLock(
        sourcePage: String,
        clickType: String,
        elementName: String,
        jumpUrl: String?,
        elementSize: String,
        statusCode: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // All six values are sent unchanged. A null jumpUrl removes jump_url from the
                    // event rather than reporting "none".
                    put("source_page", sourcePage)
                    put("click_type", clickType)
                    put("element_name", elementName)
                    put("jump_url", jumpUrl)
                    put("element_size", elementSize)
                    put("status_code", statusCode)
                }

            sendEvent("AppLock", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 开仓点击，无论开仓是否成功/失败，均触发
     *
     * @param instrumentId 订单号（上报为 order_id）
     */
    @JvmStatic
    fun trackCreateOrderClick(
        instrumentType: String,
        instrumentSymbol: String,
        sourceModule: String,
        tradeDirection: String,
        statusCode: String,
        instrumentId: String,
        openClickTime: Long,
        openSuccessTime: Long,
        activityId: String,
        isAuto: Boolean,
        isSelectQuick: Boolean,
        isTimeInForce: Boolean,
        isAutoClose: Boolean,
        strategyId: Long?,
        pageType: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // instrumentType is lowercased without none, so "" stays "". The source,
                    // direction and status fields are sent unchanged.
                    put("instrument_type", instrumentType.lowercase())
                    put("instrument_symbol", instrumentSymbol)
                    put("source_module", sourceModule)
                    put("trade_direction", tradeDirection)
                    put("status_code", statusCode)
                    // instrumentId is reported under the order_id key.
                    put("order_id", instrumentId)

                    // is_quick is not a parameter. It is read from KeyValueStore under
                    // "quick_open" at the time of the call, so it reflects the stored setting, not
                    // isSelectQuick.
                    put("is_quick", KeyValueStore.getBooleanOr("quick_open", false, true))
                    // The click and success times are sent as JSON numbers, exactly as the caller
                    // measured them.
                    put("open_click_time", openClickTime)
                    put("open_success_time", openSuccessTime)
                    put("activity_id", activityId)
                    put("is_auto", isAuto)
                    put("is_select_quick", isSelectQuick)
                    put("is_time_in_force", isTimeInForce)
                    put("is_auto_close", isAutoClose)
                    // strategy_id is put without none. A null strategyId therefore removes the
                    // key, whereas trackStrategyFill reports "none" for the same input.
                    put("strategy_id", strategyId?.toString())
                    put("page_type", none(pageType))
                }

            sendEvent("CreateOrderClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 平仓完成
     *
     * @param closeClickTime   平仓点击时间
     * @param instrumentSymbol 标的代码
     * @param instrumentType   标的类型
     * @param closeSuccessTime 平仓成功时间
     * @param statusCode       状态码
     * @param orderId          订单号
     */
    @JvmStatic
    fun trackCloseOrderFinish(
        closeClickTime: Long,
        instrumentSymbol: String,
        instrumentType: String,
        closeSuccessTime: Long,
        statusCode: String,
        orderId: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // Every field passes through none. The text fields report "none" when empty.
                    put("instrument_symbol", none(instrumentSymbol))
                    put("instrument_type", none(instrumentType))
                    put("status_code", none(statusCode))
                    put("order_id", none(orderId))
                    // The times are converted to text before none, so a 0 time reports "0", never
                    // "none", and the values arrive as strings, not numbers.
                    put("close_click_time", none(closeClickTime.toString()))
                    put("close_success_time", none(closeSuccessTime.toString()))
                }
            sendEvent("CloseOrderFinish", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 平仓点击，无论平仓是否成功/失败，均触发
     *
     * @param instrumentType   标的类型
     * @param instrumentSymbol 标的代码
     * @param clickType        点击类型
     *                         is_quick 取快速平仓开关的值
     */
    @JvmStatic
    fun trackCloseOrderBegin(
        instrumentType: String?,
        instrumentSymbol: String,
        clickType: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // none runs before lowercasing, so a null instrumentType reports "none" and
                    // "Stock" reports "stock".
                    put("instrument_type", none(instrumentType).lowercase())
                    put("instrument_symbol", instrumentSymbol)
                    put("click_type", clickType)
                    // is_quick reads the quick-close flag from KeyValueStore under the key
                    // returned by AppState.quickCloseKey(), with false when nothing is stored.
                    put("is_quick", KeyValueStore.getBooleanFlag(AppState.quickCloseKey(), false))
                }
            sendEvent("CloseOrderBegin", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 十字光标展示
     *
     * @param isKline 是否为K线图（否则为分时图）
     */
    @JvmStatic
    fun trackCrosshairView(
        instrumentType: String,
        instrumentSymbol: String,
        isKline: Boolean,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("instrument_type", none(instrumentType).lowercase())
                    put("instrument_symbol", none(instrumentSymbol))
                    // isKline true reports chart_type "Kline", and false reports "Timer".
                    put("chart_type", if (isKline) "Kline" else "Timer")
                }
            sendEvent("CrosshairView", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 深链启动
     *
     * @param deeplinkUrl 跳转的deeplink
     * @param sourceModule 来源
     */
    @JvmStatic
    fun trackDeeplinkLaunch(
        deeplinkUrl: String,
        sourceModule: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("deeplink_url", deeplinkUrl)

                    // channel and campaign are added only for the two deferred source modules, and
                    // are read from AdjustTrackingInfo at call time. Any other sourceModule omits
                    // both keys.
                    if (sourceModule == "adjust_deferred" || sourceModule == "ad_deferred") {
                        put("channel", none(AdjustTrackingInfo.channel))
                        put("campaign", none(AdjustTrackingInfo.campaign))
                    }
                    put("source_module", none(sourceModule))
                }

            sendEvent("DeeplinkLaunch", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 设备管理点击
     * @param iClickType 点击类型
     */
    @JvmStatic
    fun trackDeviceManagement(iClickType: String) {
        try {
            val properties =
                JSONObject().apply {
                    // iClickType is reported as click_type, unchanged.
                    put("click_type", iClickType)
                }
            sendEvent("DeviceManagement", properties)
        } catch (_: Exception) {
        }
    }

    // ══════════════════════════
    // 收藏列表
    // ══════════════════════════

    /**
     * 收藏按钮点击
     * @param instrumentType 标的类型
     * @param instrumentSymbol 选中标的
     * @param sourceModule 来源模块
     */
    @JvmStatic
    fun trackFavoriteButtonClick(
        instrumentType: String,
        instrumentSymbol: String,
        sourceModule: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // instrumentType is lowercased without none, so an empty type stays empty. The
                    // symbol and module are sent unchanged.
                    put("instrument_type", instrumentType.lowercase())
                    put("instrument_symbol", instrumentSymbol)
                    put("source_module", sourceModule)
                }
            sendEvent("FavoriteButtonClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 挂单页面修改资金量
     * @param fundContent 资金显示类型
     */
    @JvmStatic
    fun trackFundSelect(fundContent: String) {
        try {
            val properties =
                JSONObject().apply {
                    // A null or blank fundContent reports fund_content "none".
                    put("fund_content", none(fundContent))
                }
            sendEvent("FundSelect", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * GPTSum 模块点击
     * @param instrumentSymbol 标的代码
     * @param instrumentType 标的类型
     * @param clickType 点击类型
     */
    @JvmStatic
    fun trackGptSumClick(
        instrumentSymbol: String,
        instrumentType: String,
        clickType: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("instrument_symbol", none(instrumentSymbol))
                    // none runs before lowercasing, matching trackCloseOrderBegin. The symbol and
                    // click type also pass through none.
                    put("instrument_type", none(instrumentType).lowercase())
                    put("click_type", none(clickType))
                }
            sendEvent("GPTSumClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 收到的各类公告点击时
     * @param noticeType   公告的业务类型
     * @param jumpUrl       公告跳转的地址，无则 none
     * @param instrumentSymbol 公告标的
     */
    @JvmStatic
    fun trackInstrumentNotice(
        noticeType: String,
        jumpUrl: String?,
        instrumentSymbol: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("notice_type", noticeType)
                    // jumpUrl passes through none, so a notice without a link reports "none".
                    // notice_type and instrument_symbol are sent unchanged.
                    put("jump_url", none(jumpUrl))
                    put("instrument_symbol", instrumentSymbol)
                }
            sendEvent("InstrumentNotice", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * ALERT按钮点击
     * @param instrumentType 标的类型
     * @param instrumentSymbol 标的名称
     * @param sourceModule 触发埋点模块
     */
    @JvmStatic
    fun trackAlertButtonClick(
        instrumentType: String,
        instrumentSymbol: String,
        sourceModule: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // Only instrument_type is normalised and lowercased. The symbol and source
                    // module are sent as given.
                    put("instrument_type", none(instrumentType).lowercase())
                    put("instrument_symbol", instrumentSymbol)
                    put("source_module", sourceModule)
                }
            sendEvent("AlertButtonClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * ALERT设置按钮点击
     * @param instrumentType 标的类型
     * @param instrumentSymbol 标的名称
     * @param tradeDirection 交易方向
     * @param alertFrequency 提醒频率
     * @param sourceModule 触发埋点模块
     */
    @JvmStatic
    fun trackAlertSettingButtonClick(
        instrumentType: String?,
        instrumentSymbol: String,
        tradeDirection: String,
        alertFrequency: String,
        sourceModule: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // Lowercasing happens before none through a safe call, so a null
                    // instrumentType reports "none".
                    put("instrument_type", none(instrumentType?.lowercase()))
                    put("instrument_symbol", instrumentSymbol)
                    // The direction and frequency are lowercased but not normalised. For example,
                    // "Daily" reports "daily", and "" stays "".
                    put("trade_direction", tradeDirection.lowercase())
                    put("alert_frequency", alertFrequency.lowercase())
                    put("source_module", sourceModule)
                }
            sendEvent("AlertSettingButtonClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 行情提醒点击
     * @param instrumentType 标的类型
     * @param instrumentSymbol 标的名称
     * @param clickType 点击类型
     * @param alertType 提醒类型
     * @param isBuy 交易方向
     * @param alertFrequency 提醒频率，为空时不上报；非 daily 时上报 unlimit
     */
    @JvmStatic
    fun trackMarketAlertClick(
        instrumentType: String?,
        instrumentSymbol: String,
        clickType: String,
        alertType: String,
        isBuy: Boolean,
        alertFrequency: String?,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("instrument_type", none(instrumentType?.lowercase()))
                    put("instrument_symbol", instrumentSymbol)
                    put("click_type", clickType)
                    put("alert_type", alertType)
                    // The direction is always "buy" or "sell". none leaves both unchanged, because
                    // they are non-blank.
                    put("trade_direction", none(if (isBuy) "buy" else "sell"))
                    // The frequency is collapsed to two values, compared case-insensitively. For
                    // example, "DAILY" reports "daily", "weekly" reports "unlimit", and null or ""
                    // omits alert_frequency.
                    if (!alertFrequency.isNullOrEmpty()) {
                        put("alert_frequency", if (alertFrequency.equals("daily", ignoreCase = true)) "daily" else "unlimit")
                    }
                }
            sendEvent("MarketAlertClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 交易列表停留
     * @param secondLevelTab   交易列表二级 Tab
     * @param eventDuration            交易列表页面停留时间
     */
    @JvmStatic
    fun trackViewTradeList(
        eventDuration: Long,
        secondLevelTab: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // first_level_tab is always "market". Only the second-level tab and the
                    // duration come from the caller.
                    put("first_level_tab", none("market"))
                    put("second_level_tab", none(secondLevelTab))
                    put("event_duration", eventDuration)
                }
            sendEvent("ViewTradeList", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 趋势标的点击
     * @param tabName 所在 Tab
     * @param instrumentSymbol 标的代码
     * @param instrumentType 标的类型
     * @param clickType 点击类型
     * @param sourcePage 来源页面
     */
    @JvmStatic
    fun trackTrendInstrumentClick(
        tabName: String,
        instrumentSymbol: String,
        instrumentType: String,
        clickType: String,
        sourcePage: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    // All five fields pass through none, so any empty argument reports "none".
                    put("tab_name", none(tabName))
                    put("instrument_symbol", none(instrumentSymbol))
                    put("instrument_type", none(instrumentType))
                    put("click_type", none(clickType))
                    put("source_page", none(sourcePage))
                }
            sendEvent("TrendInstrumentClick", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 启动加载失败上报
     */
    /** Whether app-load failures are still tracked; MainActivity turns it off once the app has loaded. */
    private var trackEnabled = true

    /**
     * setTrackEnabled(false) makes every later trackAppLoadFail return early, until it is set back
     * to true. No other method reads this flag.
     */
    @JvmStatic
    fun setTrackEnabled(enabled: Boolean) {
        trackEnabled = enabled
    }

    /**
     * Sends AppLoadFail, unless trackEnabled is false. The VPN state and the host domain are read
     * at call time. The numeric statusCode is sent as text; for example, 502 reports "502".
     */
    @JvmStatic
    fun trackAppLoadFail(
        statusCode: Int,
        apiPath: String,
        statusDesc: String,
    ) {
        // This check is outside the try block, so a disabled tracker skips the network and config
        // lookups entirely.
        if (!trackEnabled) return
        try {
            val properties =
                JSONObject().apply {
                    put("api_name", apiPath)
                    put("vpn", NetworkUtils.isVpnConnected())
                    put("status_code", statusCode.toString())
                    put("status_desc", statusDesc)
                    put("host", NetworkConfig.instance.domain)
                }
            sendEvent("AppLoadFail", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 启动时已登录用户开始拉取用户信息
     */
    @JvmStatic
    fun trackSignInStart() {
        try {
            // The only property is the current NetworkConfig domain. If reading it throws, the
            // event is dropped.
            sendEvent("SignInStart", JSONObject().apply { put("host", NetworkConfig.instance.domain) })
        } catch (_: Exception) {
        }
    }

    /**
     * 启动加载状态上报 (status e.g. "loadFail", action "show", loadType "app")
     */
    @JvmStatic
    fun trackLoadStatus(
        status: String,
        action: String,
        loadType: String,
        statusCode: String,
        message: String,
    ) {
        try {
            val properties =
                JSONObject().apply {
                    put("status", status)
                    put("action", action)
                    put("load_type", loadType)
                    put("status_code", statusCode)
                    put("message", message)
                    // vpn is read through NetworkUtils for each call. The other five values are
                    // sent as given.
                    put("vpn", NetworkUtils.isVpnConnected())
                }
            sendEvent("AppLoadStatus", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * 主机连通检测失败上报 (result "disconnect", "block" or "block:<reason>")
     */
    @JvmStatic
    fun trackNetCheck(host: String, checkType: String, result: String) {
        try {
            val properties =
                JSONObject().apply {
                    // host, check type and result are sent unchanged. For example, a blocked
                    // result with a reason reports the whole "block:<reason>" string.
                    put("host", host)
                    put("check_type", checkType)
                    put("result", result)
                }
            sendEvent("NetCheck", properties)
        } catch (_: Exception) {
        }
    }

    /**
     * Sets the color_up and color_kline user profile properties in one profileSet call, rather
     * than tracking an event. Unlike the track methods, it prints failures instead of discarding
     * them silently.
     */
    @JvmStatic
    fun setColorProfile(
        colorUp: String,
        colorKline: String,
    ) {
        try {
           val  properties = JSONObject().apply {
                put("color_up", colorUp)
                put("color_kline", colorKline)
            }
            SensorsDataAPI.sharedInstance().profileSet(properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * trackAppLoadTimer  启动计时
     * @param bIsBegin 是否为计时开始
     */
    @JvmStatic
    fun trackAppLoadTimer(bIsBegin: Boolean) {
        try {
            // A true argument starts the AppLoad timer. A later false call ends it under the same
            // name and attaches the current domain, so the elapsed time is measured only when a
            // start call comes first.
            if (bIsBegin) {
                // 埋点用于记录到闪屏完成耗时
                SensorsDataAPI.sharedInstance().trackTimerStart("AppLoad")
            } else {
                // 埋点用于记录到闪屏完成耗时
                val properties =
                    JSONObject().apply {
                        put("domain", NetworkConfig.instance.domain)
                    }
                // The timer name must match the name in trackTimerStart, or the end call has no
                // start to measure from.
                SensorsDataAPI.sharedInstance().trackTimerEnd("AppLoad", properties)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 空值、空白或 "none" 统一上报为 "none"
     */
    @JvmStatic
    fun none(value: String?): String {
        // null, "", whitespace-only text and the exact string "none" all return "none". Other
        // values come back untrimmed and case-preserved; for example, " a " stays " a ", and
        // "NONE" stays "NONE".
        if (!value.isNullOrEmpty() && !value.isBlank() && value != "none") {
            return value
        }
        return "none"
    }

    /**
     * 发送埋点事件
     */
    @JvmStatic
    fun sendEvent(
        eventName: String,
        properties: JSONObject,
    ) {
        try {
            // Every track method that reports an event, rather than a profile, login or timer,
            // ends here. Exceptions from the SDK are printed rather than rethrown.
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
