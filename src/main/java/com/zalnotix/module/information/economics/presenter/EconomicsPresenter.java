/*
 * Loads economic calendar data from NewsApi on an IO thread and delivers results to the attached
 * view on the main thread. getList fetches a page for a time range and type, optionally keeps only
 * high-impact items and flags whether the range starts today; loadFeature fetches feature info;
 * loadMonthHolidayInfo collects distinct holiday days for a month. Every callback first checks
 * that a view is still attached, since a response may arrive after it has gone. getList and
 * loadFeature turn loading on before the request and off after success or error, while the holiday
 * path never touches loading.
 */
package com.zalnotix.module.information.economics.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.EconomicsPage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.DateUtils;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import economics.EconomicsListPresenter;

import app.news.api.NewsApi;

import network.ServiceFactory;

public class EconomicsPresenter extends EconomicsListPresenter {
    @Override
    public void getList(final int pageIndex, final String startDatetime, final String endDatetime, final String type, final boolean onlyImportant) {
        // Loading is turned on only when a view is attached; both callbacks below turn it off
        // again.
        if (null != getMvpView()) getMvpView().showLoading(true);

        // The ISO range bounds become epoch milliseconds and are sent as whole seconds, e.g.
        // 1700000000123 ms becomes "1700000000".
        long startDate = DateUtils.parseIsoToMillis(startDatetime);
        long endDate = DateUtils.parseIsoToMillis(endDatetime);

        NewsApi service = ServiceFactory.INSTANCE.create(NewsApi.class);
        UiUtils.subscribeIoObserveMain(service.getEconomicsPage(150, pageIndex,
                startDate / 1000 + "",
                endDate / 1000 + "", type, 0)
        )
                .subscribeWith(new SingleObserver<BaseInfo<EconomicsPage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseInfo<EconomicsPage> baseInfo) {
                        // If the view has gone, the response is dropped without touching loading
                        // state or showing anything.
                        if (null != getMvpView()) {
                            EconomicsPage economicsPage = baseInfo.getValue();
                            if (baseInfo.isSuccessful() && economicsPage != null) {
                                // isToday needs the start date formatted with the NORMAL pattern
                                // to equal today's device-local date written as yyyy-MM-dd, so
                                // both sides must produce the same text for the flag to be true.
                                String date = DateUtils.formatIsoAs(startDatetime, DateUtils.DatePattern.NORMAL);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                String currentDate = simpleDateFormat.format(new Date());

                                List<EconomicsInfo> lists = economicsPage.getResultList();
                                // Type is matched case-insensitively and a null type throws here;
                                // only "data" and "event" can be filtered, and only "data" can be
                                // marked as today.
                                if (type.equalsIgnoreCase("data") || type.equalsIgnoreCase("event")) {
                                    boolean isToday = date.equals(currentDate) && type.equalsIgnoreCase("data");
                                    // Without filtering, the server list is passed on as received,
                                    // which may be null.
                                    if (onlyImportant) {
                                        List<EconomicsInfo> result = new ArrayList<EconomicsInfo>();
                                        // A null or empty server list yields an empty result
                                        // rather than null.
                                        if (null != lists && !lists.isEmpty()) {
                                            for (EconomicsInfo item : lists) {
                                                // Only items with impactLevel 3 or more are kept: an
                                                // item at 2 is skipped, one at 3 is shown.
                                                if (item.impactLevel < 3) continue;
                                                result.add(item);
                                            }
                                        }
                                        getMvpView().showEconomicsList(result, isToday);
                                    } else {
                                        //全部事件
                                        getMvpView().showEconomicsList(lists, isToday);
                                    }

                                } else {
                                    //其他事件
                                    getMvpView().showEconomicsList(lists, false);
                                }
                            } else {
                                // A failed response or a missing page shows the server's message
                                // instead of a list.
                                getMvpView().showError(baseInfo.getMessage());
                            }
                            // Reached after either branch, so loading ends whether or not a list
                            // was shown.
                            getMvpView().showLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getMvpView()) {
                            // Network or parsing failures end loading first and then show a
                            // message derived from the throwable.
                            getMvpView().showLoading(false);
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }
                });
    }

    @Override
    public void loadFeature() {
        // Same pattern as getList: loading on, fetch, then the feature info or the server message,
        // then loading off.
        if (null != getMvpView()) {
            getMvpView().showLoading(true);
        }
        NewsApi service = ServiceFactory.INSTANCE.create(NewsApi.class);
        UiUtils.subscribeIoObserveMain(service.getEconomicsFeature())
                .subscribeWith(new SingleObserver<BaseInfo<EconomicsFeatureInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseInfo<EconomicsFeatureInfo> baseInfo) {
                        if (null != getMvpView()) {
                            EconomicsFeatureInfo economicsFeatureInfo = baseInfo.getValue();
                            if (baseInfo.isSuccessful() && economicsFeatureInfo != null) {
                                getMvpView().showFeatureInfo(economicsFeatureInfo);
                            } else {
                                getMvpView().showError(baseInfo.getMessage());
                            }
                            getMvpView().showLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getMvpView()) {
                            getMvpView().showLoading(false);
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }
                });
    }

    @Override
    public void loadMonthHolidayInfo(Calendar calendar) {
        // Calendar.MONTH counts from 0, so March yields 2 and becomes 3; maxDate is the month's
        // real length, e.g. 29 for February in a leap year.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int maxDate = calendar.getActualMaximum(Calendar.DATE);


        // Month is zero-padded to two digits, e.g. 3 becomes "03"; the last day needs no padding
        // since it is always at least 28.
        String monthString = month >= 10 ? month + "" : "0" + month;
        String startDateStr = year + "-" + monthString + "-01T00:00:00";
        // For March the range runs from "-03-01T00:00:00" to "-03-31T23:59:59", each prefixed by
        // the year.
        String endDateStr = year + "-" + monthString + "-" + maxDate + "T23:59:59";

        long startDate = DateUtils.parseIsoToMillis(startDateStr);
        long endDate = DateUtils.parseIsoToMillis(endDateStr);

        NewsApi service = ServiceFactory.INSTANCE.create(NewsApi.class);
        // the range starts one day before the first of the month
        UiUtils.subscribeIoObserveMain(service.getEconomicsPage(100, 1,
                (startDate / 1000 - 24 * 3600) + "",
                endDate / 1000 + "", "holiday", 0))
                .subscribeWith(new SingleObserver<BaseInfo<EconomicsPage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseInfo<EconomicsPage> baseInfo) {
                        if (null != getMvpView()) {
                            // The holiday list is built even when the request is not successful,
                            // so the view then receives an empty list.
                            ArrayList<String> holidays = new ArrayList<>();
                            EconomicsPage economicsPage = baseInfo.getValue();
                            if (baseInfo.isSuccessful() && economicsPage != null) {
                                List<EconomicsInfo> lists = economicsPage.getResultList();
                                if (lists != null && !lists.isEmpty()) {
                                    for (EconomicsInfo item : lists) {
                                        // datetime holds epoch seconds as text; it becomes ISO
                                        // text and then a day string, and contains() drops repeats
                                        // so each day appears once, in first-seen order.
                                        String iso = DateUtils.formatUnixSeconds(Long.parseLong(item.datetime));
                                        String date = DateUtils.formatIsoAs(iso, DateUtils.DatePattern.NORMAL);
                                        if (!holidays.contains(date)) {
                                            holidays.add(date);
                                        }
                                    }
                                }
                            }
                            // The key is the year followed by the two-digit month, e.g. month 3
                            // appends "03".
                            getMvpView().showFeatureList(year + "" + (month >= 10 ? month : "0" + month), holidays);
                        }
                    }

                    // Failures are ignored: the view receives no holiday list and no error.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
