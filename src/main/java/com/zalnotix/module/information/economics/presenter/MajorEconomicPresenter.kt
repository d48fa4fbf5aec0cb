/*
 * Loads the main economic events for one country over a window of days around today and passes
 * them to the view as list items. A single method builds the query parameters, runs the request on
 * the IO scheduler and delivers the result on the main thread. The callbacks check that mvpView is
 * still attached.
 */
package com.zalnotix.module.information.economics.presenter

import com.zalnotix.module.base.utils.UiUtils
import io.reactivex.SingleObserver
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import app.util.DateUtils
import com.zalnotix.module.information.economics.model.EconomicsInfo
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import io.reactivex.disposables.Disposable
import network.ServiceFactory
import contract.MajorEconomicBasePresenter
import api.EconomicsApiService
import java.util.Calendar
import java.util.LinkedHashMap

class MajorEconomicPresenter : MajorEconomicBasePresenter() {
    override fun loadMajorEconomic(countryCode: String, page: Int) {
        // LinkedHashMap keeps the parameters in the order they are inserted.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // The window starts two days before now and ends at six days ahead as passed through
        // formatIsoPlusOneDay; a fresh Calendar is taken for the end so the earlier add does not
        // shift it.
        var curDate = Calendar.getInstance()
        curDate.add(Calendar.DAY_OF_MONTH, -2)
        val startDatetime = DateUtils.formatIsoString(curDate)

        curDate = Calendar.getInstance()
        curDate.add(Calendar.DAY_OF_MONTH, 6)
        val endDatetime = DateUtils.formatIsoPlusOneDay(curDate)

        // Both bounds go to the service as epoch seconds, and the page size is fixed at 20.
        params["startDatetime"] = DateUtils.parseIsoToMillis(startDatetime) / 1000
        params["endDatetime"] = DateUtils.parseIsoToMillis(endDatetime) / 1000
        params["page"] = page
        params["size"] = 20
        params["countryCode"] = countryCode

        val observable = ServiceFactory.INSTANCE.create(EconomicsApiService::class.java).getMajorEconomic(params)
        UiUtils.subscribeIoObserveMain(observable)
                .subscribe(object : SingleObserver<BaseInfo<List<EconomicsInfo>?>> {
                    override fun onError(e: Throwable) {
                        if (mvpView != null) {
                            mvpView.showError(ErrorMessageUtils.getErrorMessage(e))
                        }
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(info: BaseInfo<List<EconomicsInfo>?>) {
                        if (mvpView == null) return

                        // An unsuccessful answer produces no call to the view, not even an error.
                        if (info.isSuccessful) {
                            // A null or empty list is reported as null; otherwise the entries are
                            // converted by FeatureMultipleItem.getMajorItemList.
                            val items = if (info.value == null || info.value!!.isEmpty())
                                null
                            else
                                FeatureMultipleItem.getMajorItemList(info.value)
                            mvpView.showMajorEconomics(items)
                        }
                    }
                })
    }
}
