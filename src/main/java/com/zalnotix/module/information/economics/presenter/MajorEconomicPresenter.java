/*
 * Requests major economic events for one country over a window whose start lies two days before
 * now and whose end lies six days after now, 20 items per page. Both bounds are computed on
 * Calendar objects, adjusted through DateUtils, written as ISO-like strings, parsed back to epoch
 * milliseconds and sent as seconds in an ordered parameter map. A non-empty response is turned
 * into feature items for the view, and an empty one sends null.
 */
package com.zalnotix.module.information.economics.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import java.util.TimeZone;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.DateUtils;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import economics.EconomicFeaturePresenter;

import app.news.api.NewsApi;

import network.ServiceFactory;

public class MajorEconomicPresenter extends EconomicFeaturePresenter {
    @Override
    public void loadMajorEconomic(String country, int pageIndex) {
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, Object> requestMap = new LinkedHashMap<>();
        // start is moved back two days, switched to UTC and only then has its time of day cleared.
        Calendar start = Calendar.getInstance(Locale.US);
        start.add(Calendar.DATE, -2);
        start.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateUtils.clearTimeOfDay(start);

        Date startDate = start.getTime();
        // startCalendar holds the same instant in the device's default zone and is passed with
        // start to DateUtils.addZoneOffset before any field is read.
        Calendar startCalendar = Calendar.getInstance(Locale.US);
        startCalendar.setTime(startDate);
        DateUtils.addZoneOffset(start, startCalendar);
        String sYear = start.get(Calendar.YEAR) + "";
        String sMonth = start.get(Calendar.MONTH) + 1 + "";
        String sDate = start.get(Calendar.DATE) + "";
        String sDateHours = start.get(Calendar.HOUR_OF_DAY) + "";
        String sDateMin = start.get(Calendar.MINUTE) + "";
        String sDateSecond = start.get(Calendar.SECOND) + "";

        // Each field below 10 gets a leading zero, e.g. month 7 becomes "07" and second 5 becomes
        // "05".
        if (Integer.parseInt(sMonth) < 10) {
            sMonth = "0" + sMonth;
        }
        if (Integer.parseInt(sDate) < 10) {
            sDate = "0" + sDate;
        }
        if (Integer.parseInt(sDateHours) < 10) {
            sDateHours = "0" + sDateHours;
        }
        if (Integer.parseInt(sDateMin) < 10) {
            sDateMin = "0" + sDateMin;
        }
        if (Integer.parseInt(sDateSecond) < 10) {
            sDateSecond = "0" + sDateSecond;
        }
        String startDateStr = sYear + "-" + sMonth + "-" + sDate + "T" + sDateHours + ":" + sDateMin + ":" + sDateSecond;

        // For end, the time of day is cleared before the zone is switched to UTC, the reverse of
        // the order used for start.
        Calendar end = Calendar.getInstance(Locale.US);
        end.add(Calendar.DATE, 6);
        DateUtils.clearTimeOfDay(end);

        end.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date endDate = end.getTime();


        Calendar endCalendar = Calendar.getInstance(Locale.US);
        endCalendar.setTime(endDate);
        DateUtils.addZoneOffset(end, endCalendar);
        // The year is read before the shift below, while day, month and time are read after it.
        String eYear = end.get(Calendar.YEAR) + "";

        // Day, month and hour come from the hour before the following day's.
        end.add(Calendar.DATE, 1);
        end.add(Calendar.HOUR_OF_DAY, -1);
        String eDate = end.get(Calendar.DATE) + "";
        String eMonth = end.get(Calendar.MONTH) + 1 + "";
        String eDateHours = end.get(Calendar.HOUR_OF_DAY) + "";
        String eDateMin = end.get(Calendar.MINUTE) + "";
        String eDateSecond = end.get(Calendar.SECOND) + "";

        if (Integer.parseInt(eMonth) < 10) {
            eMonth = "0" + eMonth;
        }
        if (Integer.parseInt(eDate) < 10) {
            eDate = "0" + eDate;
        }
        if (Integer.parseInt(eDateHours) < 10) {
            eDateHours = "0" + eDateHours;
        }
        if (Integer.parseInt(eDateMin) < 10) {
            // Minutes and seconds below 10 are replaced with 59 instead of padded, so 23:00:00
            // becomes 23:59:59 while 23:30:15 stays as it is.
            eDateMin = 59 + "";
        }
        if (Integer.parseInt(eDateSecond) < 10) {
            eDateSecond = 59 + "";
        }
        String endDateStr = eYear + "-" + eMonth + "-" + eDate + "T" + eDateHours + ":" + eDateMin + ":" + eDateSecond;
        // Both strings are parsed back to milliseconds and sent as whole seconds.
        long startTime = DateUtils.parseIsoToMillis(startDateStr);
        long endTime = DateUtils.parseIsoToMillis(endDateStr);

        requestMap.put("startDatetime", startTime / 1000);
        requestMap.put("endDatetime", endTime / 1000);
        requestMap.put("page", pageIndex);
        // Page size is fixed at 20; the page number comes from the caller.
        requestMap.put("size", 20);
        requestMap.put("countryCode", country);

        NewsApi service = ServiceFactory.INSTANCE.create(NewsApi.class);
        UiUtils.subscribeIoObserveMain(service.getCountryCalendar(requestMap))
                .subscribeWith(new SingleObserver<BaseInfo<List<EconomicsInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseInfo<List<EconomicsInfo>> listBaseInfo) {
                        // Nothing happens when the view is gone or the response is not successful;
                        // in the latter case no error is shown.
                        if (null == getMvpView()) return;
                        if (!listBaseInfo.isSuccessful()) return;
                        // A non-empty list is converted to major feature items; a null or empty
                        // list sends null to the view.
                        if (listBaseInfo.getValue() != null && !listBaseInfo.getValue().isEmpty()) {
                            getMvpView().showFeatureItems((FeatureMultipleItem.Companion.getMajorItemList(listBaseInfo.getValue())));
                        } else {
                            getMvpView().showFeatureItems(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors show a message derived from the throwable, provided a
                        // view is still attached.
                        if (null == getMvpView()) return;
                        getMvpView().showError(ThrowableMessages.getMessage(e));
                    }
                });
    }
}
