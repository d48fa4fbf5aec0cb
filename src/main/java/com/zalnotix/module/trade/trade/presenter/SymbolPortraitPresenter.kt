/*
 * Builds the notice overlay for the instrument detail screen and loads side content for it: a QR
 * share link, marketing material, an operation impression and the strategy period.
 * generateNoticeData merges the instrument's own notice with notices generated from company
 * events, and chooses a head item plus a short list for the view. Each loader sends one request
 * and hands its result to mvpView in the callback. The view may be detached by then, so every
 * callback reads mvpView through a safe call.
 */
package com.zalnotix.module.trade.trade.presenter

import repository.AccountRepository
import android.content.Context
import app.action.MaterialRequests
import app.countrylist.CountryApi
import app.util.RequestThrottle
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.config.model.QRCodeInfo
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.InstrumentNoticeInfo
import com.zalnotix.module.core.model.MaterialRequestInfo
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.trade.TradeApi
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CompanyEventInfo
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo
import com.zalnotix.module.trade.trade.model.StrategyPeriodInfo
import mvp.RxSchedulers
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlin.math.min
import network.ServiceFactory
import notice.NoticePresenter
import operation.api.OperationApi

class SymbolPortraitPresenter : NoticePresenter() {
    override fun generateNoticeData(context: Context, detailInfo: InstrumentDetailInfo) {
        // The view is captured once at the start; if none is attached, nothing is built.
        val mvpView = mvpView ?: return

        val instrumentNoticeInfo = detailInfo.noticeInfo

        // Stays empty when instrumentInfo is null, so in that case only the instrument notice can
        // be shown.
        var companyEventInfo: List<CompanyEventInfo> = ArrayList()
        detailInfo.instrumentInfo?.apply {
            val nameAndDescription = TradeDataManager.shareManager().getDisplayNameAndDescription(symbol)
            val displayName = nameAndDescription.first

            // The events are labelled with the first element of the cached name/description pair
            // for this symbol.
            companyEventInfo = assembleCompanyEvents(0, displayName)
        }

        val isInstrumentNoticeInfoNone = (instrumentNoticeInfo == null)
        val isCompanyEventInfoNone = (companyEventInfo.isEmpty())

        // Neither source has content, so the view is told explicitly to show no head and an empty
        // list.
        if (isInstrumentNoticeInfoNone && isCompanyEventInfoNone) {
            // 股详页“事务弹窗”：个股无事务时不展示浮层
            mvpView.showNotices(null, ArrayList())
            return
        }

        if (!isInstrumentNoticeInfoNone) {
            instrumentNoticeInfo?.apply {
                // The instrument's own notice is flagged as the head item before it is passed to
                // the view.
                isHeadInfo = true
            }

            val list = ArrayList<InstrumentNoticeInfo>()

            if (!isCompanyEventInfoNone) {
                // The loop variable shadows the outer list of the same name. Each event can yield
                // several notices, and they are appended in event order.
                for (companyEventInfo in companyEventInfo) {
                    list.addAll(companyEventInfo.generateNoticeInfo(context))
                }
            }

            // With an instrument notice as head, at most three event notices follow. For example,
            // 5 generated notices are cut to the first 3, and 2 notices are passed whole.
            mvpView.showNotices(instrumentNoticeInfo, list.subList(0, min(3, list.size)))
        } else {
            // 这种情况下，把第一个公司事件展示在头部
            val list = ArrayList<InstrumentNoticeInfo>()

            for (companyEventInfo in companyEventInfo) {
                list.addAll(companyEventInfo.generateNoticeInfo(context))
            }

            // Events can exist yet generate no notices, so the list can still be empty here.
            if (list.isEmpty()) {
                mvpView.showNotices(null, ArrayList())
            } else if (list.size > 1) {
                // The first event notice becomes the head and at most two more follow. For
                // example, with 4 notices, list[0] is the head and items 1 and 2 form the list.
                mvpView.showNotices(list[0], list.subList(1, min(3, list.size)))
            } else {
                // A single notice is shown only as the head, with an empty list.
                mvpView.showNotices(list[0], ArrayList())
            }
        }
    }

    /**
     * 获取二维码链接
     */
    override fun getQRCodeUrl(symbol: String, type: String) {
        // Loading is shown here and hidden on both success and error, so the view always receives
        // a showQrCode call.
        mvpView?.showLoading()
        CountryApi.shareCountryList(symbol, "instrument_detail")
            .subscribe(object : SingleObserver<BaseInfo<QRCodeInfo>> {
                // On failure the view still gets the symbol and type, with a null URL.
                override fun onError(e: Throwable) {
                    mvpView?.hideLoading()
                    mvpView?.showQrCode(symbol, type, null)
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(result: BaseInfo<QRCodeInfo>) {
                    mvpView?.hideLoading()
                    val value = result.value
                    if (value != null) {
                        // Only the presence of a value is checked here, not isSuccessful.
                        mvpView?.showQrCode(symbol, type, value.durl)
                    } else {
                        mvpView?.showQrCode(symbol, type, null)
                    }
                }
            })

    }

    override fun loadMaterialContent() {
        val material = ArrayList<MaterialRequestInfo.Position>()
        material.add(MaterialRequestInfo.Position("symbol_details_page", "page_send"))
        // Asks for material for a single position on the symbol details page, under the
        // "user_behavior" request type.
        val body = MaterialRequests.buildMaterialRequestBody("user_behavior", material)
        UiUtils.subscribeIoObserveMain(
            ServiceFactory.INSTANCE.create(
                OperationApi::class.java
            ).postMaterial(body)
        )
            .subscribe(object : SingleObserver<BaseInfo<MaterialResponseInfo>> {
                override fun onSuccess(result: BaseInfo<MaterialResponseInfo>) {
                    // Material is shown only for a successful response with a value. Unsuccessful
                    // responses and errors leave the view unchanged.
                    if (result.isSuccessful) {
                        val value = result.value
                        if (value != null) {
                            // 展示营销内容
                            mvpView?.showMaterial(value)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun loadOperationImpression(symbol: String) {
        // Returns without requesting when RequestThrottle reports the "loadOperationImpression"
        // key as throttled for a 500 ms window.
        if (RequestThrottle.isThrottled(500L, "loadOperationImpression")) {
            return
        }

        AccountRepository.getOperationImpression(symbol, object :
            CallBack<OperationImpressionInfo?>() {
            override fun complete(data: OperationImpressionInfo?) {
                // The result may be null and is passed to the view as is.
                mvpView?.showOperationImpression(data)
            }
        })
    }

    override fun loadStrategyDetail(symbol: String) {
        ServiceFactory.INSTANCE.create(TradeApi::class.java).getStrategyPeriod(symbol)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : Observer<BaseInfo<StrategyPeriodInfo>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(strategyResult: BaseInfo<StrategyPeriodInfo>) {
                    val value = strategyResult.value
                    // Unsuccessful or empty responses update nothing; only a transport error
                    // clears the view with null.
                    if (strategyResult.isSuccessful && value != null) {
                        mvpView?.showStrategyDetail(value)
                    }
                }

                override fun onError(e: Throwable) {
                    mvpView?.showStrategyDetail(null)
                }

                override fun onComplete() {}
            })
    }
}
