/*
 * Loads economic calendar entries, the calendar feature and a month's holiday dates, and passes
 * each result to the attached view. Each public method starts one request and handles the answer
 * in an anonymous SingleObserver. Each callback checks that mvpView is still set before touching
 * it, so a detached view simply drops the result. Times given as ISO strings are converted to
 * epoch seconds before being sent.
 */
package com.zalnotix.module.information.economics.presenter

import com.zalnotix.module.base.utils.UiUtils
import io.reactivex.SingleObserver
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import app.util.DateUtils
import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo
import com.zalnotix.module.information.economics.model.EconomicsInfo
import io.reactivex.disposables.Disposable
import network.ServiceFactory
import contract.EconomicsBasePresenter
import api.EconomicsApiService
import api.EconomicsRequests
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EconomicsPresenter : EconomicsBasePresenter() {
    /**
     * Both datetimes are ISO strings, turned into epoch seconds by dividing the parsed
     * milliseconds by 1000; page size is fixed at 150.
     */
    override fun getList(page: Int, startDatetime: String, endDatetime: String, type: String) {
        mvpView?.showLoading(true)
        val startSeconds = (DateUtils.parseIsoToMillis(startDatetime) / 1000).toString()
        val endSeconds = (DateUtils.parseIsoToMillis(endDatetime) / 1000).toString()
        EconomicsRequests.getEconomicsList(150, page, startSeconds, endSeconds, type)
            .subscribe(object : SingleObserver<BaseInfo<List<EconomicsInfo>>> {
                // Hides the loading indicator before showing the error so it does not stay visible
                // after a failure.
                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        mvpView.showLoading(false)
                        mvpView.showError(ErrorMessageUtils.getErrorMessage(e))
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(info: BaseInfo<List<EconomicsInfo>>) {
                    if (mvpView != null) {
                        // An answer that is not successful, or one with no value, goes to
                        // showError with the server's message instead of a list.
                        if (info.isSuccessful && info.value != null) {
                            // The second argument to showEconomicsList is true only when the
                            // requested start falls on the device's current date and the type is
                            // "data", ignoring case; "DATA" on today's date gives true, "data" on
                            // another day gives false.
                            val startDate =
                                DateUtils.formatIsoWithPattern(startDatetime, DateUtils.DateFormatPattern.NORMAL)
                            val sdFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val curDate = sdFormat.format(Date())
                            val isSameDate = startDate == curDate
                            mvpView.showEconomicsList(
                                info.value!!,
                                isSameDate && type.equals("data", ignoreCase = true)
                            )
                        } else {
                            mvpView.showError(info.message)
                        }
                        // Runs after both branches, so loading is hidden for a success as well as
                        // for a server-side failure.
                        mvpView.showLoading(false)
                    }
                }
            })
    }


    /**
     * Fetches the feature block, subscribing on the IO scheduler and observing on the main thread,
     * with the same loading and error handling as getList.
     */
    override fun loadFeature() {
        mvpView?.showLoading(true)
        val observable = ServiceFactory.INSTANCE.create(EconomicsApiService::class.java).calendarFeature
        UiUtils.subscribeIoObserveMain(observable)
            .subscribe(object : SingleObserver<BaseInfo<EconomicsFeatureInfo>> {
                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        mvpView.showLoading(false)
                        mvpView.showError(ErrorMessageUtils.getErrorMessage(e))
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(info: BaseInfo<EconomicsFeatureInfo>) {
                    if (mvpView != null) {
                        if (info.isSuccessful && info.value != null) {
                            mvpView.showFeature(info.value!!)
                        } else {
                            mvpView.showError(info.message)
                        }
                        mvpView.showLoading(false)
                    }
                }
            })
    }

    /**
     * Requests every holiday entry in the calendar's month, using size 999 and page 0. For
     * February 2024 the month becomes "02" and days becomes 29, giving "2024-02-01T00:00:00" to
     * "2024-02-29T23:59:59".
     */
    override fun loadMonthHolidayInfo(calendar: Calendar) {
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val monthStr = if (month >= 10) month.toString() else "0$month"

        val startDatetime = "$year-$monthStr-01T00:00:00"
        val endDatetime = "$year-$monthStr-$days" + "T23:59:59"
        // Subtracts 24 * 3600 seconds, so the query also covers the last day of the previous
        // month.
        val startSeconds = (DateUtils.parseIsoToMillis(startDatetime) / 1000 - 24 * 3600).toString()
        val endSeconds = (DateUtils.parseIsoToMillis(endDatetime) / 1000).toString()
        EconomicsRequests.getEconomicsList(999, 0, startSeconds, endSeconds, "holiday")
            .subscribe(object : SingleObserver<BaseInfo<List<EconomicsInfo>>> {
                // Failures are ignored here: there is no error message, and showHolidays is not
                // called.
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(info: BaseInfo<List<EconomicsInfo>>) {
                    if (mvpView != null) {
                        // Stays empty when the answer is unsuccessful, so the view still receives
                        // the month key along with an empty list.
                        val dates: MutableList<String> = ArrayList()
                        if (info.isSuccessful && info.value != null) {
                            for (item in info.value!!) {
                                // Each item's datetime is in epoch seconds; it is turned into a
                                // UTC ISO string and then formatted with the NORMAL pattern.
                                val format = DateUtils.formatIsoWithPattern(
                                    DateUtils.toUtcIsoStringFromSeconds(item.datetime.toLong()),
                                    DateUtils.DateFormatPattern.NORMAL
                                )
                                // Several holidays on one day produce a single date, and
                                // first-seen order is kept.
                                if (!dates.contains(format)) {
                                    dates.add(format)
                                }
                            }
                        }
                        // The month key is year followed by the two-digit month, for example
                        // "202402".
                        mvpView.showHolidays("$year${if (month >= 10) month.toString() else "0$month"}", dates)
                    }
                }

            })
    }
}
