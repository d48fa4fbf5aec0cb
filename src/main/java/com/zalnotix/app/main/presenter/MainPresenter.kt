/*
 * Runs the main screen's startup checks and popups. It calls trade, operation and app services
 * through Rx, delivers results on the main thread and passes them to the view from getMvpView(),
 * doing nothing when no view is attached. One chain starts at queryDormantStatus, goes through
 * checkAccountExceptionInfo, and ends either in the account-exception popups or in
 * checkAndGetAgreementInfo, which keeps the agreement in mAgreementValue for uploadAgreementsInfo
 * to sign later. New-user popups are limited by comma-separated timestamps kept in KeyValueStore.
 * Other methods independently fetch operation configs, server texts, questionnaires and
 * install-referrer data.
 */
package com.zalnotix.app.main.presenter

import android.text.TextUtils
import android.util.Pair
import api.AppApi
import com.zalnotix.module.base.BaseApplication
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.gson.Gson
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.models.ConfigTextsInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.OperationImpressionCache
import com.zalnotix.module.core.model.DormantStatus
import com.zalnotix.module.core.model.EmptyImplSingle
import com.zalnotix.module.core.model.MaterialRequestInfo
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.core.model.QuestionnaireInfo
import com.zalnotix.module.core.popup.model.NewUserActivityInfo
import com.zalnotix.module.core.popup.model.PopupConfigInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.LoginGuideEvent
import com.zalnotix.module.trade.TradeApi
import com.zalnotix.module.trade.agreement.model.AccountCheckInfo
import com.zalnotix.module.trade.agreement.model.AgreementDetailInfo
import com.zalnotix.module.trade.agreement.model.BossAgreement
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.base.language.LanguageManager
import com.tencent.mmkv.MMKV
import events.PopupContentEvent
import event.AccountExceptionEvent
import org.greenrobot.eventbus.EventBus
import app.dispatch.CompatHelper
import app.picker.TradeRequests
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.action.MaterialRequests
import network.ServiceFactory
import operation.api.OperationApi
import app.ui.presenter.MainPresenter2
import repository.AccountRepository
import mvp.RxSchedulers
import locator.ServiceLocator2
import app.lambdas.TradeSocketHandler
import app.util.KeyValueStore
import app.util.NetworkUtils

class MainPresenter : MainPresenter2() {
    /**
     * 24 hours in milliseconds (24 × 60 × 60 × 1000). It is the window used by the new-user popup
     * limits and by both dormant-status checks.
     */
    private val TIME_MILLS_24H = 86400000L

    /**
     * Set only by a successful checkAndGetAgreementInfo response, and serialized by
     * uploadAgreementsInfo. If uploadAgreementsInfo runs before any agreement was received, Gson
     * serializes null.
     */
    private var mAgreementValue: BossAgreement? = null

    /**
     * Becomes true only after the install referrer service answers OK. Later setMarketData calls
     * then skip the referrer lookup and save an empty referrer.
     */
    private var mInstallRefererApiInvoked = false

    /**
     * The dialog constants below are appended to the store key "new_user_activity_show_times_" in
     * canShowNewUserDialogIn24h, so each user state has its own show history.
     */
    companion object {
        /** The MMKV key of the stored server texts (ConfigTextsInfo). */
        private const val CONFIG_TEXTS_KEY = "CONFIG_TEXTS"
        /**
         * 未入金
         */
        private const val DIALOG_NO_DEPOSIT = 1
        /**
         * 游客
         */
        private const val DIALOG_TOURIST = 0

        /**
         * 已入金
         */
        private const val DIALOG_DEPOSITED = 2

        /**
         * 未认证
         */
        private const val DIALOG_NO_KYC = 4
    }

    /**
     * 获取popup信息
     */
    private fun getAccountExceptionInfo(code: String) {
        // The request map carries the status code from the account check together with two values
        // from the user provider.
        val map = HashMap<String, String>()
        map["code"] = code
        map["nationalityCode"] = ServiceLocator2.getInstance().userProvider.userToken2
        map["license"] = ServiceLocator2.getInstance().userProvider.deviceToken
        // subscribeIoObserveMain runs the request off the main thread and delivers the result on
        // it, so the view calls below run on the UI thread.
        UiUtils.subscribeIoObserveMain(
            ServiceFactory.INSTANCE.create(TradeApi::class.java)
                .getPopupConfig(map)
        )
            .subscribe(object : io.reactivex.observers.DisposableObserver<BaseInfo<List<PopupConfigInfo>>>() {
                override fun onComplete() {

                }

                // A failed popup lookup does not stop the startup chain; it continues with the
                // agreement check.
                override fun onError(e: Throwable) {
                    if (getMvpView() != null) {
                        checkAndGetAgreementInfo()
                    }
                }

                override fun onNext(t: BaseInfo<List<PopupConfigInfo>>) {
                    if (getMvpView() != null) {
                        // An unsuccessful, null or empty answer also continues with the agreement
                        // check. A non-empty list where no entry matches either type shows nothing
                        // and does not reach the agreement check.
                        if (!t.isSuccessful || t.value == null || t.value!!.isEmpty()) {
                            checkAndGetAgreementInfo()
                        } else {
                            // Entries are handled in server order, so several popups or banners
                            // can be shown. Any type other than the two below is skipped.
                            for (info in t.value!!) {
                                if (info.type.equals("popup", ignoreCase = true)) {
                                    getMvpView()!!.showPopupWithUrl(info, code)
                                } else if (info.type.equals("market_page_banner", ignoreCase = true)) {
                                    getMvpView()!!.showPopup(info)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * 获取协议详情
     */
    private fun getAgreementDetail(data: String) {
        // The map is typed Any because it mixes the serialized agreement with strings. The
        // nationality entry is added only when the provider value is not empty.
        val map = HashMap<String, Any>()
        map["data"] = data
        if (!TextUtils.isEmpty(ServiceLocator2.getInstance().userProvider.userToken2)) {
            map["nationalityCode"] = ServiceLocator2.getInstance().userProvider.userToken2
        }
        map["accountLevel"] = if (ServiceLocator2.getInstance().userProvider.isDeviceTrusted) "pro" else "normal"
        ServiceFactory.INSTANCE.create(TradeApi::class.java).getAgreementDetail(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseInfo<AgreementDetailInfo>> {
                // Any failure to load the detail falls back to the exit dialog, as
                // checkAndGetAgreementInfo does.
                override fun onError(e: Throwable) {
                    if (getMvpView() != null) {
                        getMvpView()!!.showExitDialog()
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: BaseInfo<AgreementDetailInfo>) {
                    if (getMvpView() != null) {
                        // The detail is shown only for a successful, non-null answer; every other
                        // outcome shows the exit dialog.
                        if (!t.isSuccessful || t.value == null) {
                            getMvpView()!!.showExitDialog()
                        } else {
                            getMvpView()!!.showAgreementDetail(t.value!!)
                        }
                    }
                }
            })
    }

    /**
     * 获取新用户活动
     */
    private fun getNewUserActivities(activityName: String, key: String, value: String) {
        // Both Singles must succeed for zip to emit, so a failure of either request lands in
        // onError, and the view gets null there.
        val memberZip = AccountRepository.loadMemberInfo()

        val newUserActivity =
            ServiceFactory.INSTANCE.create(OperationApi::class.java)
                .getNewUserActivity(activityName)

        // 合并两个请求的结果: the member info is loaded for its side effects, the activities are the result
        val zipper = io.reactivex.functions.BiFunction<Any, BaseInfo<List<NewUserActivityInfo.PopupConfig>>, BaseInfo<List<NewUserActivityInfo.PopupConfig>>> { _, activities -> activities }

        // The key and value come from canShowNewUserDialogIn24h. The value is saved only after the
        // view reports that the popup was actually shown.
        Single.zip(memberZip, newUserActivity, zipper)
            .compose(RxSchedulers.rxSingleSchedulerHelper())
            .compose(RxSchedulers.rxSingleSchedulerHelper())
            .subscribe(object : EmptyImplSingle<BaseInfo<List<NewUserActivityInfo.PopupConfig>>>() {
                override fun onError(e: Throwable) {
                    if (getMvpView() != null) {
                        getMvpView()!!.shouldShowNewUserPopup(null)
                    }
                }

                override fun onSuccess(t: BaseInfo<List<NewUserActivityInfo.PopupConfig>>) {
                    // Only the first entry of the list is offered to the view. A missing, empty or
                    // null-headed list falls through to the null call below.
                    if (t.isSuccessful && t.value != null && !t.value!!.isEmpty() && t.value!![0] != null) {
                        if (getMvpView() != null) {
                            // shouldShowNewUserPopup returns whether the popup was shown. Only a
                            // true answer records the new timestamp string under the key. For
                            // example, with key type 1 and value "1000,3601000", a shown popup
                            // uses up the second slot of that 24h window.
                            if (getMvpView()!!.shouldShowNewUserPopup(t.value!![0]))
                                KeyValueStore.putString(key, value)
                            // This return keeps the null call below from running after a popup was
                            // offered.
                            return
                        }
                    }
                    if (getMvpView() != null) {
                        getMvpView()!!.shouldShowNewUserPopup(null)
                    }
                }
            })
    }

    /**
     * 后台控制异常
     */
    override fun checkAccountExceptionInfo() {
        // This is the entry to the account chain. A normal status, or a failed or empty answer,
        // leads to the agreement check; an abnormal status leads to the popup config lookup for
        // its status code.
        UiUtils.subscribeIoObserveMain(
            ServiceFactory.INSTANCE.create(TradeApi::class.java)
                .getAccountCheckStatus()
        )
            .subscribe(object : io.reactivex.observers.DisposableObserver<BaseInfo<AccountCheckInfo>>() {
                override fun onComplete() {

                }

                // Unlike the other handlers, this one does not check for a view first, so the
                // agreement check still runs with no view attached.
                override fun onError(e: Throwable) {
                    checkAndGetAgreementInfo()
                }

                override fun onNext(t: BaseInfo<AccountCheckInfo>) {
                    if (getMvpView() != null) {
                        if (!t.isSuccessful || t.value == null || t.value!!.isNormal()) {
                            // The normal path posts both events with empty strings before moving
                            // on to the agreement check.
                            EventBus.getDefault().post(PopupContentEvent("", ""))
                            EventBus.getDefault().post(AccountExceptionEvent("", "", ""))
                            checkAndGetAgreementInfo()
                        } else {
                            getAccountExceptionInfo(t.value!!.statusCode)
                        }
                    }
                }
            })
    }

    /**
     * 检测老板协议更新
     */
    override fun checkAndGetAgreementInfo() {
        // In the state where USER_MODEL is false, no agreement request is made and the view gets
        // no exit dialog from here.
        if (!KeyValueStore.getBoolean("USER_MODEL")) {
            return
        }

        UiUtils.subscribeIoObserveMain(
            ServiceFactory.INSTANCE.create(
                TradeApi::class.java
            ).getBossAgreement()
        )
            .subscribe(object : SingleObserver<BaseInfo<BossAgreement>> {
                override fun onError(e: Throwable) {
                    if (getMvpView() != null) {
                        getMvpView()!!.showExitDialog()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: BaseInfo<BossAgreement>) {
                    if (getMvpView() != null) {
                        val value = t.value
                        if (!t.isSuccessful || value == null) {
                            getMvpView()!!.showExitDialog()
                            return
                        }

                        // Stored before the action is inspected, so even a non-UPDATE agreement is
                        // what uploadAgreementsInfo would later sign.
                        mAgreementValue = value
                        val action = value.action
                        if (TextUtils.isEmpty(action)) {
                            getMvpView()!!.showExitDialog()
                            return
                        }
                        // Only UPDATE, in any letter case, loads the agreement detail. An empty
                        // action or any other action goes straight to the exit dialog.
                        if (action.equals("UPDATE", ignoreCase = true)) {
                            // The whole agreement object is sent back as JSON in the "data" field
                            // of the detail request.
                            getAgreementDetail(Gson().toJson(value))
                        } else {
                            getMvpView()!!.showExitDialog()
                        }
                    }
                }
            })
    }

    override fun checkAutoCloseAgreement() {
        ServiceLocator2.getInstance()
            .tradeProvider.resetTrade()
    }

    /**
     * 检测交易品种类型
     */
    override fun checkInstrumentTypeAfterSkipOb() {
        // If the trade data manager already holds key pairs, the guide is shown at once. Otherwise
        // the instrument types are fetched first.
        val tradeDataManager = TradeDataManager.shareManager()
        if (tradeDataManager.keyPairs.isNotEmpty()) {
            if (getMvpView() != null) {
                getMvpView()!!.showBottomGuide()
            }
        } else {
            // Only getInstance is called here, and its result is not used.
            TradeSocketHandler.getInstance()
            UiUtils.subscribeIoObserveMain(
                TradeRequests.fetchInstrumentTypes()
                    .map(CompatHelper(28))
                    .subscribeOn(Schedulers.io())
            )
                .subscribe(object : io.reactivex.observers.DisposableObserver<Any>() {
                    // The guide is shown whether the fetch emits or fails, so the fetch only
                    // delays it. A stream that completes without emitting shows nothing.
                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        if (getMvpView() != null) {
                            getMvpView()!!.showBottomGuide()
                        }
                    }

                    override fun onNext(t: Any) {
                        if (getMvpView() != null) {
                            getMvpView()!!.showBottomGuide()
                        }
                    }
                })
        }
    }

    /**
     * 获取首页底部引导信息
     */
    override fun getBottomGuideInfo() {
        // Errors and empty answers are ignored, so the cache keeps its previous value.
        AccountRepository.getOperationInfo("HOME_BUTTOM_GUIDE", null)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : Observer<BaseInfo<OperationInfo>> {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseInfo<OperationInfo>) {
                    if (getMvpView() != null && t.isSuccessful && t.value != null && t.value!!.textBanners != null
                        && !t.value!!.textBanners!!.isEmpty()
                    ) {
                        // Only the first text banner is cached, and LoginGuideEvent is posted
                        // after the cache is set so listeners can read the new value.
                        OperationImpressionCache.impression = t.value!!.textBanners!![0]
                        LoginGuideEvent.post()
                    }
                }
            })
    }

    /**
     * 获取退出弹窗数据
     */
    override fun getExitDialogInfo() {
        AccountRepository.getOperationInfo("EXIT", null)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : Observer<BaseInfo<OperationInfo>> {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseInfo<OperationInfo>) {
                    // Only isSuccessful is checked, so the view can receive a null OperationInfo.
                    if (getMvpView() != null && t.isSuccessful) {
                        getMvpView()!!.showOperation(t.value)
                    }
                }
            })
    }

    /**
     * 获取宣发
     */
    override fun getMaterialContent() {
        val positions = ArrayList<MaterialRequestInfo.Position>()

        // Whether this position is added depends only on f0_2.isTradeTab().
        if (app.measurement.f0_2.isTradeTab()) {
            positions.add(
                MaterialRequestInfo.Position(
                    "trade_list_page",
                    "page_send"
                )
            )
        }

        // Only one position exists, and it depends on f0_2.isTradeTab(). With no positions, no request is
        // made.
        if (positions.isEmpty()) {
            return
        }

        val body =
            MaterialRequests.buildMaterialRequestBody(
                "user_behavior",
                positions
            )
        UiUtils.subscribeIoObserveMain(
            ServiceFactory.INSTANCE.create(OperationApi::class.java)
                .postMaterial(body)
        ).subscribe(object : SingleObserver<BaseInfo<MaterialResponseInfo>> {
            override fun onError(e: Throwable) {

            }

            override fun onSubscribe(d: Disposable) {

            }

            // Errors are ignored. Only the first content of a successful, non-empty answer is
            // shown.
            override fun onSuccess(t: BaseInfo<MaterialResponseInfo>) {
                val responseInfo = t.value
                if (t.isSuccessful && getMvpView() != null && responseInfo != null) {
                    val contents = responseInfo.contents
                    if (contents != null && !contents.isEmpty()) {
                        getMvpView()!!.showMaterialContent(contents[0])
                    }
                }
            }
        })
    }

    /**
     * 获取新用户活动数据
     */
    override fun getNewUserActivityInfo() {
        // Only tab 0 or the trade tab may show the popup. On any other tab the view is told at
        // once that there is nothing to show.
        if (app.measurement.f0_2.currentTab != 0 && !app.measurement.f0_2.isTradeTab()) {
            if (getMvpView() != null) {
                getMvpView()!!.shouldShowNewUserPopup(null)
            }
            return
        }

        var showTimes: Pair<String, String>? = null
        var saveValue = ""
        var imgName = ""
        // With USER_MODEL false the tourist history is used, unless both login_type and
        // isDeviceDeposited are true, which ends with no popup.
        if (!KeyValueStore.getBoolean("USER_MODEL")) {
            if (KeyValueStore.getBoolean("login_type") && KeyValueStore.getBoolean("isDeviceDeposited")) {
                if (getMvpView() != null) {
                    getMvpView()!!.shouldShowNewUserPopup(null)
                }
                return
            }

            //如果在登陆之前接口没有返回用户相关信息
            showTimes = canShowNewUserDialogIn24h(DIALOG_TOURIST)
            imgName = "xinrenweidenglutanchuang"
        } else {
            // With USER_MODEL true, isRememberMe selects the deposited history. Otherwise
            // isSmsEnabled chooses between the no-KYC history (type 4) and the no-deposit history
            // (type 1).
            if (!ServiceLocator2.getInstance().userProvider.isRememberMe) {
                if (!ServiceLocator2.getInstance().userProvider.isSmsEnabled) {
                    //未入金未认证
                    showTimes = canShowNewUserDialogIn24h(DIALOG_NO_KYC)
                    imgName = "xinrenweikyctanchuang"
                } else {
                    //未入金已认证
                    showTimes = canShowNewUserDialogIn24h(DIALOG_NO_DEPOSIT)
                    imgName = "xinrenweirujintanchuang"
                }
            } else {
                //已入金
                showTimes = canShowNewUserDialogIn24h(DIALOG_DEPOSITED)
                imgName = "xinrenyirujintanchuang"
            }
        }

        // A null result means the 24h limit for that dialog type is used up. The view is then told
        // there is nothing to show, and no request is made.
        if (showTimes != null && !imgName.isEmpty()) {
            saveValue = showTimes.second
            getNewUserActivities(imgName, showTimes.first, saveValue)
        } else {
            if (getMvpView() != null) {
                getMvpView()!!.shouldShowNewUserPopup(null)
            }
        }
    }

    /**
     * ob返回弹窗文字获取
     */
    override fun getObSkipInfo() {
        AccountRepository.getOperationInfo("ONBOARDING_SKIP", null)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : Observer<BaseInfo<OperationInfo>> {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseInfo<OperationInfo>) {
                    // Only the first pop of a successful answer is shown. Failures and empty lists
                    // are ignored.
                    if (getMvpView() != null && t.isSuccessful && t.value != null && t.value!!.pops != null && !t.value!!.pops!!.isEmpty()) {
                        getMvpView()!!.showOperationImpression(t.value!!.pops!![0])
                    }
                }
            })
    }

    /**
     * 获取服务器文本配置
     */
    override fun getTextsConfig() {
        // The cached texts' version is sent with the request. With no cache, or no main store, the
        // version is null.
        val appApi = ServiceFactory.INSTANCE.create(AppApi::class.java)
        val mmkv: MMKV? = KeyValueStore.mainStore
        val cachedInfo = mmkv?.decodeParcelable(CONFIG_TEXTS_KEY, ConfigTextsInfo::class.java)
        appApi.updateLanguage(
            cachedInfo?.version
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { info ->
                // A successful answer with texts is stored for the next start and applied.
                val texts = info.value
                // doOnSuccess runs before the empty observer, on the main thread after observeOn.
                // An unsuccessful or empty answer leaves the cached texts unchanged.
                if (info.isSuccessful && texts != null) {
                    mmkv?.encode(CONFIG_TEXTS_KEY, texts)
                    LanguageManager.loadTexts(texts)
                }
            }
            .subscribe(object : SingleObserver<BaseInfo<ConfigTextsInfo>> {
                // Errors are swallowed, so the app keeps whatever texts it already loaded.
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: BaseInfo<ConfigTextsInfo>) {
                }
            })
    }

    /**
     * 获取调查问卷详情
     */
    override fun loadVoteDetail(voteId: String) {
        UiUtils.subscribeIoObserveMain(
            ServiceFactory.INSTANCE.create(OperationApi::class.java)
                .getQuestionnaire(voteId)
        )
            .subscribe(object : SingleObserver<BaseInfo<QuestionnaireInfo>> {
                // The view always gets a callback when attached: null with the voteId on failure,
                // so it can handle the missing questionnaire.
                override fun onError(e: Throwable) {
                    if (getMvpView() != null) {
                        getMvpView()!!.showQuestionnaire(null, voteId)
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: BaseInfo<QuestionnaireInfo>) {
                    if (getMvpView() != null) {
                        if (t.isSuccessful && t.value != null) {
                            getMvpView()!!.showQuestionnaire(t.value, voteId)
                        } else {
                            getMvpView()!!.showQuestionnaire(null, voteId)
                        }
                    }
                }
            })
    }

    override fun queryDormantStatus() {
        // Without a network connection, none of the checks below start.
        if (!NetworkUtils.isNetworkAvailable()) return
        if (ServiceLocator2.getInstance().userProvider.isKycPending
        ) {
            val closeTimeMillis =
                KeyValueStore.getLongValue(0L, "dormantCloseTimeMillis", true)
            // This branch shows the new-user activity only when AppState.isNotified is set or the
            // last close was at most 24h ago. For example, a close 25 hours ago with isNotified
            // false returns with nothing shown.
            if (!AppState.isNotified && System.currentTimeMillis() - closeTimeMillis > TIME_MILLS_24H) {
                return
            }
            if (getMvpView() != null) getMvpView()!!.showNewUserActivity()
            return
        }

        // Status 0 or 2 goes to the account chain, -1 shows the onboarding skip, and 1 may query
        // the server. Any other value does nothing.
        val status = ServiceLocator2.getInstance().userProvider.userInfo.dormantStatus
        if (status == 0 || status == 2) {
            checkAccountExceptionInfo()
            return
        }
        if (status == -1) {
            if (getMvpView() != null) getMvpView()!!.showObSkip()
            return
        }

        if (status != 1) return
        val userService = ServiceLocator2.getInstance()
            .userProvider as IUserProvider
        val showTimeMillis = KeyValueStore.getLongValue(0L, "dormantTimeMillis", true)
        // A status of 1 skips the server query only when SMS is verified and the last dormant
        // display was within 24h. In that case the account chain runs instead.
        if (userService.isSmsVerified && System.currentTimeMillis() - showTimeMillis <= TIME_MILLS_24H) {
            checkAccountExceptionInfo()
            return
        }
        if (getMvpView() != null) getMvpView()!!.showLoading()
        // The loading indicator is shown before the query and hidden in both callbacks, but only
        // when a view is still attached.
        userService.fetchDormantStatus().subscribe(object : EmptyImplSingle<BaseInfo<DormantStatus>>() {
            override fun onSuccess(result: BaseInfo<DormantStatus>) {
                if (getMvpView() != null) {
                    getMvpView()!!.hideLoading()
                    val dormantStatus = result.value
                    // An unusable answer continues with the account chain, while a network error
                    // shows the onboarding skip instead.
                    if (!result.isSuccessful || dormantStatus == null) {
                        checkAccountExceptionInfo()
                        return
                    }
                    getMvpView()!!.showDormantStatus(dormantStatus)
                }
            }

            override fun onError(t: Throwable) {
                if (getMvpView() != null) {
                    getMvpView()!!.hideLoading()
                    getMvpView()!!.showObSkip()
                }
            }
        })
    }

    /**
     * 获取归因信息
     */
    override fun setMarketData(fbLoginId: String) {
        // After one successful referrer read, later calls save the market data with an empty
        // referrer.
        if (mInstallRefererApiInvoked) {

            AccountRepository.saveMarketData(fbLoginId, "")
        } else {
            val referrerClient =
                InstallReferrerClient.newBuilder(BaseApplication.instance).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // On a non-OK response the flag stays false, so the next call tries the
                    // referrer service again.
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                        return
                    }
                    try {
                        // Connection established

                        mInstallRefererApiInvoked = true
                        // The flag is set before the read, so a failing read still marks the
                        // lookup as done. The exception is only printed.
                        val response = referrerClient.getInstallReferrer()
                        val ref = response.installReferrer
                        AccountRepository.saveMarketData(fbLoginId, ref)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    referrerClient
                        .endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {}
            })
        }
    }

    /**
     * 老板协议弹窗处理完后上传信息
     */
    override fun uploadAgreementsInfo() {
        // mAgreementValue must come from an earlier checkAndGetAgreementInfo. This call sends that
        // same object back as JSON.
        val json = Gson().toJson(mAgreementValue)
        UiUtils.subscribeIoObserveMain(
            ServiceFactory.INSTANCE.create(TradeApi::class.java)
                .signAgreement(json)
        )
            .subscribe(object : SingleObserver<BaseInfo<Any>> {
                override fun onError(e: Throwable) {
                    if (getMvpView() != null) {
                        getMvpView()!!.showError(ThrowableMessages.getMessage(e))
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                // A successful but rejected answer shows the server message. A transport error
                // shows a message derived from the throwable.
                override fun onSuccess(t: BaseInfo<Any>) {
                    if (getMvpView() != null) {
                        if (t.isSuccessful) {
                            getMvpView()!!.onAgreementsUploaded()
                        } else {
                            getMvpView()!!.showError(t.message)
                        }
                    }
                }
            })
    }

    /**
     * 检查新用户弹窗在24h内是否可以弹出
     */
    private fun canShowNewUserDialogIn24h(dialogType: Int): Pair<String, String>? {
        // The stored value is one or two comma-separated millisecond timestamps, and the first one
        // opens the current 24h window.
        val key = "new_user_activity_show_times_$dialogType"
        val keyValue = KeyValueStore.getString(key, "")

        val timeValues = if (keyValue.isEmpty()) {
            arrayOf()
        } else {
            if (keyValue.contains(",")) {
                // dropLastWhile removes trailing empty pieces, so a value ending in a comma still
                // parses.
                keyValue.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            } else {
                arrayOf(keyValue)
            }
        }
        val currentTime = System.currentTimeMillis()

        if (timeValues.isNotEmpty()) {
            // Type 1 allows two shows per window. For example, stored "1000" with now 3601000
            // returns "1000,3601000". A third try within the window, with size 2, returns null.
            // After 24h the window restarts with only the current time.
            if (dialogType == DIALOG_NO_DEPOSIT) {
                if (currentTime - java.lang.Long.valueOf(timeValues[0]) > TIME_MILLS_24H) {
                    return Pair(key, "" + currentTime)
                } else if (timeValues.size < 2) {
                    return Pair(key, "$keyValue,$currentTime")
                }
            } else {
                // Every other type allows one show per 24h. The value is replaced, never appended.
                if (currentTime - java.lang.Long.valueOf(timeValues[0]) > TIME_MILLS_24H) {
                    return Pair(key, "" + currentTime)
                }
            }
        } else {
            //第一次弹出需要保存时间
            return Pair(key, "" + currentTime)
        }

        // Null means no further show is allowed in the current window.
        return null
    }
}
