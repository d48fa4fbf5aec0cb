/*
 * Shows the home screen's economic calendar card, which is a loading layout over a list of feature
 * items, plus a map of marked days. Each time the fragment becomes visible it rereads the
 * calendar-read permission, builds a UTC start and end window once, and asks the presenter to load
 * features. The presenter answers through the view callbacks. showFeatureInfo sets the layout
 * status and hands the built items to CalendarEventsQuery, and showFeatureList turns
 * "year-month-day" strings into marked days in schemeDates. hasCalendarPermission is shared by
 * onVisible, showFeatureInfo and the activity-result callback, so it is only as current as the
 * last onVisible.
 */
package com.zalnotix.app.home.view;

import android.content.Intent;
import com.zalnotix.module.base.widgets.LoadingLayout;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.camera.extensions.ChartCallbackDispatcher;
import androidx.core.content.ContextCompat;

import mvp.PresenterBinding;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.zalnotix.app.home.presenter.HomeCalendarPresenter;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.ui.fragment.MvpVBFragment;
import com.zalnotix.module.base.widgets.WrapContentLinearLayoutManager;
import com.zalnotix.module.information.databinding.FragXCalendarBinding;
import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;
import com.zalnotix.module.information.economics.view.FeatureMultiAdapter;
import com.zalnotix.module.trade.gpt.GptFunction1;
import com.zalnotix.module.user.login.presenter.PresenterCallback;

import java.util.TimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.util.DateUtils;

import app.io.BigDecimalUtils;

import action.CalendarEventsQuery;

import app.listeners.CallbackDispatcher;
import app.listeners.TrackedClickListener;

import economics.EconomicsListPresenter;
import economics.EconomicsListView;


@PresenterBinding(HomeCalendarPresenter.class)
public class HomeCalendarFragment extends MvpVBFragment<FragXCalendarBinding, EconomicsListView, EconomicsListPresenter> implements EconomicsListView {
    /**
     * Batch keys already handled by showFeatureList. A key is added once and nothing in this class
     * removes it, so a repeated batch is ignored for the fragment's lifetime.
     */
    public final ArrayList loadedDates = new ArrayList<>();
    /**
     * Assigned in initView and null before then, which is why the activity-result callback checks
     * it.
     */
    public FeatureMultiAdapter featureAdapter;
    /**
     * Set from the READ_CALENDAR grant on each onVisible and passed to both CalendarEventsQuery
     * calls in this class.
     */
    public boolean hasCalendarPermission;
    /**
     * Marked days are keyed by com.haibin.calendarview.Calendar.toString(). A later entry with an equal key replaces
     * the earlier one.
     */
    public final HashMap<String, com.haibin.calendarview.Calendar> schemeDates = new HashMap<>();
    /**
     * Start and end of the query window as year-MM-ddTHH:mm:ss text. They are rebuilt only while
     * either one is empty, so after the first successful onVisible they keep their first values.
     */
    public String startTime;
    public String endTime;

    public ActivityResultLauncher<Intent> settingsLauncher;

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        // Retry taps on the loading layout and item clicks are routed through dispatchers built
        // with this fragment and a kind number.
        this.binding.loadingLayout.retryListener = new CallbackDispatcher(this, 0);
        // featureAdapter is assigned in initView. If this ran before initView, it would throw
        // NullPointerException.
        this.featureAdapter.setOnItemClickListener(new ChartCallbackDispatcher(this, 22));
        this.binding.tvViewMore.setVisibility(View.VISIBLE);
        this.binding.tvViewMore.setOnClickListener(new TrackedClickListener(0));
    }

    @Override
    public final void initView() {
        this.featureAdapter = new FeatureMultiAdapter(FeatureMultiAdapter.Companion.getSCENE_HOME());
        this.binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), 1, false));
        this.binding.recyclerView.setAdapter(this.featureAdapter);
        this.binding.loadingLayout.setEmptyImage(R.drawable.icon_no_data);
        BigDecimalUtils.setViewId(this.binding.tvViewMore, "viewmore_selected");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must stay in onCreate. Registering later throws IllegalStateException.
        // The economic detail page may have added or removed its event in the calendar: the
        // row's mark is queried again, as MajorEconomicActivity does for its detail page.
        this.settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                // A result with no data or no id extra is ignored. So is any result that arrives
                // before initView has created featureAdapter.
                if (data != null && data.getStringExtra("id") != null && this.featureAdapter != null) {
                    // A fresh US-locale Calendar is passed on each call, and the callback is given
                    // this fragment and the activity result.
                    CalendarEventsQuery.query(this.hasCalendarPermission, Calendar.getInstance(Locale.US), false,
                        new PresenterCallback(2, this, result));
                }
            }
        );
    }

    @Override
    public final void showLoading(boolean show) {
    }

    @Override
    public final void showError(String message) {
        // Only the loading layout's status changes here, and the adapter is not touched.
        this.binding.loadingLayout.setStatus(LoadingLayout.ERROR);
    }

    @Override
    public final void showFeatureInfo(EconomicsFeatureInfo economicsFeatureInfo) {
        // SUCCESS when either hot or main events exist, EMPTY only when neither does. For example,
        // hot events with no main events still gives SUCCESS.
        this.binding.loadingLayout.setStatus(economicsFeatureInfo.hasHotEvents() || economicsFeatureInfo.hasMainEvents() ? LoadingLayout.SUCCESS : LoadingLayout.EMPTY);
        List<FeatureMultipleItem> featureItemList = FeatureMultipleItem.Companion.getFeatureItemList(this.context, economicsFeatureInfo, null, true);
        this.binding.loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data));
        // The built items are not set on featureAdapter in this method. They go to the
        // GptFunction1 callback, together with this fragment, once the calendar query answers.
        CalendarEventsQuery.query(this.hasCalendarPermission, Calendar.getInstance(Locale.US), false, new GptFunction1(1, this, featureItemList));
    }

    @Override
    public final void showEconomicsList(List<EconomicsInfo> list, boolean animate) {
    }

    /**
     * batchKey is the batch key. Entries are "year-month-day" strings. Entries without a hyphen are
     * skipped. An entry with a hyphen must split into at least three integer parts, or parsing
     * throws.
     */
    @Override
    public final void showFeatureList(String batchKey, ArrayList dates) {
        // Duplicate-batch guard: a batchKey seen before returns at once, even if this call carries
        // different dates.
        if (!this.loadedDates.contains(batchKey)) {
            this.loadedDates.add(batchKey);
            int size = dates.size();
            int i = 0;
            while (i < size) {
                // Each element is cast to String, so a non-String element throws
                // ClassCastException.
                String date = (String) dates.get(i);
                i++;
                if (date.contains("-")) {
                    // Leading zeros parse away, so "03" gives 3. Parts after the third are
                    // ignored.
                    String[] split = date.split("-");
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    int day = Integer.parseInt(split[2]);
                    // The color is looked up again for every entry, and every marked day gets the
                    // same color.
                    int color = ContextCompat.getColor(this.context, R.color.color_B1);
                    com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
                    calendarDate.setYear(year);
                    calendarDate.setMonth(month);
                    calendarDate.setDay(day);
                    calendarDate.setSchemeColor(color);
                    this.schemeDates.put(calendarDate.toString(), calendarDate);
                }
            }
        }
    }

    @Override
    public final void onVisible() {
        super.onVisible();
        // Read on every visibility change, so a permission granted or revoked in settings takes
        // effect the next time the fragment is shown.
        this.hasCalendarPermission = new RxPermissions(this).isGranted("android.permission.READ_CALENDAR");
        // The window is computed only when startTime or endTime is empty. Later visits reuse it
        // even if the day has changed.
        if (TextUtils.isEmpty(this.startTime) || TextUtils.isEmpty(this.endTime)) {
            String startMonthText;
            String startDayText;
            String startHourText;
            String startMinuteText;
            String startSecondText;
            String endDayText;
            String endMonthText;
            String endHourText;
            String endMinuteText;
            String endSecondText;
            Locale locale = Locale.US;
            Calendar startCalendar = Calendar.getInstance(locale);
            // The zone is switched to UTC before the time of day is cleared.
            // DateUtils.addZoneOffset is then given a second, default-zone US-locale Calendar, and
            // every field read below comes from this UTC calendar.
            startCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateUtils.clearTimeOfDay(startCalendar);
            DateUtils.addZoneOffset(startCalendar, Calendar.getInstance(locale));
            // MONTH is zero-based, hence +1.
            int startYear = startCalendar.get(Calendar.YEAR);
            int startMonth = startCalendar.get(Calendar.MONTH);
            int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            StringBuilder startMonthBuilder = new StringBuilder();
            startMonthBuilder.append(startMonth + 1);
            String rawStartMonth = startMonthBuilder.toString();
            StringBuilder startDayBuilder = new StringBuilder();
            startDayBuilder.append(startDay);
            String rawStartDay = startDayBuilder.toString();
            StringBuilder startHourBuilder = new StringBuilder();
            startHourBuilder.append(startCalendar.get(Calendar.HOUR_OF_DAY));
            String rawStartHour = startHourBuilder.toString();
            StringBuilder startMinuteBuilder = new StringBuilder();
            startMinuteBuilder.append(startCalendar.get(Calendar.MINUTE));
            String rawStartMinute = startMinuteBuilder.toString();
            StringBuilder startSecondBuilder = new StringBuilder();
            startSecondBuilder.append(startCalendar.get(Calendar.SECOND));
            String rawStartSecond = startSecondBuilder.toString();
            // Each field under 10 gets one leading zero. For example, month field 2 becomes raw
            // "3" and then "03", while day 12 stays "12".
            if (Integer.parseInt(rawStartMonth) < 10) {
                startMonthText = "0" + rawStartMonth;
            } else {
                startMonthText = rawStartMonth;
            }
            if (Integer.parseInt(rawStartDay) < 10) {
                startDayText = "0" + rawStartDay;
            } else {
                startDayText = rawStartDay;
            }
            if (Integer.parseInt(rawStartHour) < 10) {
                startHourText = "0" + rawStartHour;
            } else {
                startHourText = rawStartHour;
            }
            if (Integer.parseInt(rawStartMinute) < 10) {
                startMinuteText = "0" + rawStartMinute;
            } else {
                startMinuteText = rawStartMinute;
            }
            if (Integer.parseInt(rawStartSecond) < 10) {
                startSecondText = "0" + rawStartSecond;
            } else {
                startSecondText = rawStartSecond;
            }
            // Joined as year-MM-ddTHH:mm:ss. The year is not padded, and there is no zone suffix
            // or fraction of a second.
            StringBuilder startBuilder = new StringBuilder();
            startBuilder.append(startYear);
            startBuilder.append("-");
            startBuilder.append(startMonthText);
            startBuilder.append("-");
            startBuilder.append(startDayText);
            startBuilder.append("T");
            startBuilder.append(startHourText);
            startBuilder.append(":");
            startBuilder.append(startMinuteText);
            startBuilder.append(":");
            startBuilder.append(startSecondText);
            String startText = startBuilder.toString();
            Calendar endCalendar = Calendar.getInstance(locale);
            DateUtils.clearTimeOfDay(endCalendar);
            endCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateUtils.addZoneOffset(endCalendar, Calendar.getInstance(locale));
            // The end bound is the following day, with the hour field lowered by one. Adding a day
            // also moves the month and year fields when the day rolls over.
            endCalendar.add(Calendar.DAY_OF_MONTH, 1);
            int endYear = endCalendar.get(Calendar.YEAR);
            int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
            int endMonth = endCalendar.get(Calendar.MONTH);
            // For example, an hour field of 5 gives endHour 4, which is written as "04".
            int endHour = endCalendar.get(Calendar.HOUR_OF_DAY) - 1;
            int endMinute = endCalendar.get(Calendar.MINUTE);
            int endSecond = endCalendar.get(Calendar.SECOND);
            StringBuilder endDayBuilder = new StringBuilder();
            endDayBuilder.append(endDay);
            String rawEndDay = endDayBuilder.toString();
            StringBuilder endMonthBuilder = new StringBuilder();
            endMonthBuilder.append(endMonth + 1);
            String rawEndMonth = endMonthBuilder.toString();
            StringBuilder endHourBuilder = new StringBuilder();
            endHourBuilder.append(endHour);
            String rawEndHour = endHourBuilder.toString();
            StringBuilder endMinuteBuilder = new StringBuilder();
            endMinuteBuilder.append(endMinute);
            String rawEndMinute = endMinuteBuilder.toString();
            StringBuilder endSecondBuilder = new StringBuilder();
            endSecondBuilder.append(endSecond);
            String rawEndSecond = endSecondBuilder.toString();
            // Day, month and hour are zero-padded the same way as the start fields.
            if (Integer.parseInt(rawEndDay) < 10) {
                endDayText = "0" + rawEndDay;
            } else {
                endDayText = rawEndDay;
            }
            if (Integer.parseInt(rawEndMonth) < 10) {
                endMonthText = "0" + rawEndMonth;
            } else {
                endMonthText = rawEndMonth;
            }
            if (Integer.parseInt(rawEndHour) < 10) {
                endHourText = "0" + rawEndHour;
            } else {
                endHourText = rawEndHour;
            }
            // Minute and second values below 10 are not padded but replaced by "59". Minute 0 and
            // second 0 give ":59:59", while minute 12 stays "12".
            if (Integer.parseInt(rawEndMinute) < 10) {
                endMinuteText = "59";
            } else {
                endMinuteText = rawEndMinute;
            }
            if (Integer.parseInt(rawEndSecond) < 10) {
                endSecondText = "59";
            } else {
                endSecondText = rawEndSecond;
            }
            // Same layout as startText. For example, hour 4, minute 0 and second 0 end the text in
            // "T04:59:59".
            StringBuilder endBuilder = new StringBuilder();
            endBuilder.append(endYear);
            endBuilder.append("-");
            endBuilder.append(endMonthText);
            endBuilder.append("-");
            endBuilder.append(endDayText);
            endBuilder.append("T");
            endBuilder.append(endHourText);
            endBuilder.append(":");
            endBuilder.append(endMinuteText);
            endBuilder.append(":");
            endBuilder.append(endSecondText);
            String endText = endBuilder.toString();
            // Both fields are assigned together only at the end, so a throw anywhere above leaves
            // them empty and the window is rebuilt on the next onVisible.
            this.startTime = startText;
            this.endTime = endText;
        }
        // Runs on every onVisible, whether or not the window was just built.
        this.mvpDelegate.getPresenter().loadFeature();
    }
}
