/*
 * Runs the economic calendar screen, where a radio group chooses one of four types. The feature
 * type asks the presenter for a summary, and the data, event and holiday types ask for a paged
 * list between startDate and endDate. The presenter answers through showEconomicsList,
 * showFeatureInfo, showFeatureList and showError. Before non-holiday results reach the adapter
 * they go through CalendarEventsQuery with the permission flag read in onVisible. page, the date
 * range and onlyImportant are shared by every request, and a new range or a tab change resets page
 * to 1 before loading.
 */
package com.zalnotix.module.information.economics.view;

import android.Manifest;
import com.zalnotix.module.base.widgets.LoadingLayout;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.PresenterBinding;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.databinding.DialogCalendarBinding;
import com.zalnotix.module.base.ui.dialog.CalendarDialog;
import com.zalnotix.module.base.ui.fragment.MvpVBFragment;
import com.zalnotix.module.base.utils.ThemeUtils;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.base.widgets.WrapContentLinearLayoutManager;
import com.zalnotix.module.information.R;
import com.zalnotix.module.information.databinding.ActContentEconomicsBinding;
import com.zalnotix.module.information.databinding.DialogBottomEcoCalendarSubscribeBinding;
import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;
import com.zalnotix.module.information.economics.presenter.EconomicsPresenter;
import com.zalnotix.module.trade.gpt.SwitchCheckListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalnotix.module.base.BaseApplication;
import app.dialog.DialogCloseClickListener;
import action.CalendarEventsQuery;
import app.listeners.CallbackDispatcher;
import app.trade.callbacks.DispatchingListener;
import app.util.DateUtils;
import app.util.DialogUtils;
import app.util.KeyValueStore;
import app.util.LanguageUtils;
import app.util.OrderItemClickListener;

import analytics.EventTracker;

import economics.EconomicsListPresenter;
import economics.EconomicsListView;

import economics.EconomicsClickListener;
import economics.EconomicsRefreshListener;
import economics.FeatureListUpdater;

import subscribe.SubscribeGifListener;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import org.json.JSONObject;

@PresenterBinding(EconomicsPresenter.class)
public class EconomicsFragment extends MvpVBFragment<ActContentEconomicsBinding,EconomicsListView,EconomicsListPresenter>
        implements EconomicsListView,RadioGroup.OnCheckedChangeListener {

    /**
     * One-based page of the list request; page 1 replaces the rows and any higher page appends to
     * them.
     */
    public int page = 1;
    /**
     * Sent with every list request; initData reads it from the stored "only_important" flag.
     */
    public boolean onlyImportant = false;
    /**
     * Day bounds formatted by DateUtils; onVisible parses endDate back with the ISO format to find
     * its month.
     */
    public String startDate;
    public String endDate;
    public FeatureMultiAdapter featureAdapter;
    /**
     * Registered in onCreate, and its results go to an EconomicsRefreshListener.
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * The day on display, used for the holiday month request and the device-calendar lookup; it
     * stays null until initData or a date selection sets it.
     */
    public Calendar selectedCalendar;
    /**
     * Months whose holidays are already marked. monthSchemes spans all loaded months and is keyed
     * by com.haibin.calendarview.Calendar.toString(), so a repeated date overwrites its entry instead of adding a
     * second one.
     */
    public final ArrayList<String> loadedMonths = new ArrayList<>();
    public final HashMap<String,com.haibin.calendarview.Calendar> monthSchemes = new HashMap<>();
    /**
     * When set, every newly loaded month's marks are copied into this dialog.
     */
    public CalendarDialog calendarDialog;
    /**
     * Holds the last flag passed to showLoading.
     */
    public boolean isLoading;
    /**
     * Read again each time the fragment becomes visible, so a permission granted meanwhile reaches
     * later calendar queries.
     */
    public boolean hasCalendarPermission;


    /**
     * Runs only for a month not yet recorded; a repeated month changes nothing.
     */
    @Override
    public final void showFeatureList(String month,ArrayList<String> holidays) {
        if(!loadedMonths.contains(month)){
            loadedMonths.add(month);
            // mark every holiday date ("yyyy-MM-dd") on the calendar
            for (String date : holidays) {
                // Entries without a dash are skipped, and each kept entry must split into year,
                // month and day or parseInt throws.
                if (date.contains("-")) {
                    String[] dateArr = date.split("-");
                    int year = Integer.parseInt(dateArr[0]);
                    int monthOfYear = Integer.parseInt(dateArr[1]);
                    int day = Integer.parseInt(dateArr[2]);
                    com.haibin.calendarview.Calendar cal = new com.haibin.calendarview.Calendar();
                    int schemeColor = ContextCompat.getColor(context, R.color.color_B1);
                    cal.setYear(year);
                    // The month is set exactly as parsed, with no shift like the zero-based month
                    // of java.util.Calendar.
                    cal.setMonth(monthOfYear);
                    cal.setDay(day);
                    cal.setSchemeColor(schemeColor);
                    monthSchemes.put(cal.toString(), cal);
                }
            }

            // Without an open dialog the marks stay only in monthSchemes.
            if(calendarDialog!=null) {
                HashMap<String,com.haibin.calendarview.Calendar> dialogSchemes = calendarDialog.getSchemeMap();
                if (dialogSchemes != null) {
                    // Copies the schemes of every loaded month, not just this one, so the dialog's
                    // map catches up with all of them.
                    dialogSchemes.putAll(monthSchemes);
                }
                if (calendarDialog.getSchemeMap() != null && calendarDialog.getViewBinding() != null) {
                    DialogCalendarBinding dialogBinding = calendarDialog.getViewBinding();
                    if (dialogBinding != null) {
                        // Hands the merged map to the dialog's calendar view so the new marks are
                        // applied there.
                        dialogBinding.calendarView.setSchemeDate(calendarDialog.getSchemeMap());
                    }
                }
            }
        }
    }

    @Override
    public final void onVisible() {
        super.onVisible();
        hasCalendarPermission = new RxPermissions(this)
                .isGranted(Manifest.permission.READ_CALENDAR);
        // Shows the dialog only on the feature tab and only until the stored flag is set.
        showSubscribeDialog();
        // With no range yet, no holiday request is made.
        if (!TextUtils.isEmpty(endDate)) {
            // Placeholder that stays when parsing or formatting throws.
            String month = "- -";
            try {
                SimpleDateFormat sdf = DateUtils.createIsoFormat();
                Date date = sdf.parse(endDate);
                sdf.setTimeZone(TimeZone.getDefault());
                // The time is formatted in the device zone and parsed back in that zone, so the
                // millis given to formatDate come from the local reading of endDate.
                long currentTimeInMillis = sdf.parse(sdf.format(date.getTime())).getTime();
                boolean isZh = LanguageUtils.isChineseLanguage(context);
                DateUtils.DatePattern pattern;
                // The month label follows the app language, using the Chinese or English
                // year-month pattern.
                if (isZh) {
                    pattern = DateUtils.DatePattern.CHINA_YM;
                } else {
                    pattern = DateUtils.DatePattern.ENGLISH_YM;
                }
                month = DateUtils.formatDate(currentTimeInMillis, pattern.text);
            } catch (Exception ignore) {
            }
            // Asks for holidays of selectedCalendar's month only when the label is not recorded
            // and a day has been chosen.
            if (!loadedMonths.contains(month)&&selectedCalendar!=null) {
                mvpDelegate.getPresenter().loadMonthHolidayInfo(selectedCalendar);
            }
        }
    }

    public final void loadDateRange(Calendar calendar) {
        // Each formatter gets its own clone, so the caller's Calendar is never passed to
        // DateUtils.
        String start = DateUtils.formatStartOfDay((Calendar) calendar.clone());
        String end = DateUtils.formatEndOfDay((Calendar) calendar.clone());
        startDate = start;
        endDate = end;
        // A new range restarts paging, so the reply replaces the rows instead of appending.
        page = 1;
        binding.loadingLayout.setStatus(LoadingLayout.LOADING);
        mvpDelegate.getPresenter().
                getList(page, start, end, getSelectedType(), onlyImportant);
    }

    /**
     * Checks a call-desc tab as DiscoverFragment numbers them: 0 data, 1 event, 2 holidays, any other
     * index featured. The group's listener (onCheckedChanged) then loads that tab.
     */
    public final void selectTab(int index) {
        int id = index == 0 ? R.id.rbData : index == 1 ? R.id.rbEvent : index == 2 ? R.id.rbHoliday : R.id.rbFeature;
        binding.rgCallDesc.check(id);
    }

    public final String getSelectedType() {
        // When nothing is checked, the id is -1 and the type falls to "holiday", like rbHoliday.
        int checkedId = binding.rgCallDesc.getCheckedRadioButtonId();
        String type;
        if (checkedId == R.id.rbFeature) {
            type = "feature";
        } else if (checkedId == R.id.rbData) {
            type = "data";
        } else if (checkedId == R.id.rbEvent) {
            type = "event";
        } else {
            type = "holiday";
        }
        return type;
    }

    /**
     * Uses the current page and range for list types; the feature request takes neither.
     */
    public final void loadData() {
        binding.loadingLayout.setStatus(LoadingLayout.LOADING);
        if (getSelectedType().equalsIgnoreCase("feature")) {
            mvpDelegate.getPresenter().loadFeature();
        } else {
            mvpDelegate.getPresenter().
                    getList(page, startDate, endDate, getSelectedType(), onlyImportant);
        }
    }

    @Override
    public final void showLoading(boolean isRefresh) {
        isLoading = isRefresh;
        binding.calendarView.setLoadingStatus(isRefresh);
    }

    @Override
    public final void showError(String msg) {
        // Both refresh states are closed so the layout stops its indicators before the error view
        // shows.
        binding.refresh.finishRefresh(true);
        binding.refresh.finishLoadMore(false);
        binding.loadingLayout.setStatus(LoadingLayout.ERROR);
    }

    @SuppressLint("CheckResult")
    @Override
    public final void showEconomicsList(List<EconomicsInfo> data,
                                  boolean isCalendar) {
        binding.refresh.finishRefresh(true);
        binding.refresh.finishLoadMore(true);
        // Only an empty first page shows the empty view; an empty later page goes on to the
        // holiday or updater path.
        if (data.isEmpty() && page == 1) {
            if (getSelectedType().equalsIgnoreCase("data")) {
                binding.loadingLayout.setEmptyText(getString(R.string.today_no_data));
            } else if (getSelectedType().equalsIgnoreCase("event")) {
                binding.loadingLayout.setEmptyText(getString(R.string.today_no_event));
            } else {
                binding.loadingLayout.setEmptyText(getString(R.string.today_no_holyday));
            }
            // Load-more is turned off until a new first page arrives.
            binding.refresh.setNoMoreData(true);
            binding.loadingLayout.setStatus(LoadingLayout.EMPTY);
            return;
        }
        binding.loadingLayout.setStatus(LoadingLayout.SUCCESS);


        // Holidays skip the device calendar lookup. Other types pass through queryCalendarEvents,
        // and EconomicsAddedUpdater receives the data and isCalendar.
        if (getSelectedType().equalsIgnoreCase("holiday")) {
            setHolidayList(data,isCalendar);

        } else {
            // The query uses selectedCalendar and true, and its result goes to an
            // EconomicsAddedUpdater with the data.
            CalendarEventsQuery.query(hasCalendarPermission,
                    selectedCalendar,
                    true,
                    new EconomicsAddedUpdater(this,data,isCalendar));

        }

    }


    public final void setHolidayList(List<EconomicsInfo> data,boolean isCalendar) {
        List<FeatureMultipleItem> items =
                FeatureMultipleItem.Companion.getNoFeatureItemList(
                        getSelectedType(), data);
        // Page 1 replaces the rows. A later page appends them, or calls refresh.setNoMoreData(true) when it is
        // empty.
        if (page == 1) {
            // A fresh first page turns load-more back on after an earlier empty page turned it
            // off.
            binding.refresh.setNoMoreData(false);
            featureAdapter.setNewData(items);

            // Stays -1 when no entry qualifies, and then no scroll happens.
            int firstNullActualIndex = -1;
            if(isCalendar&&!items.isEmpty()){
                // scroll to the first entry that has no actual value yet
                for (int i = 0; i < items.size(); i++) {
                    EconomicsInfo item = items.get(i).getInfo();
                    // Rows without an EconomicsInfo are passed over; for example, if rows 0 and 1
                    // have actual values and row 2 has none, the list scrolls to 2.
                    if(item!=null&& TextUtils.isEmpty(item.actual)){
                        firstNullActualIndex = i;
                        break;
                    }
                }
                if (firstNullActualIndex>=0){
                    binding.recyclerView.scrollToPosition(firstNullActualIndex);
                }
            }
        } else {
            if (data.size() == 0) {
                binding.refresh.setNoMoreData(true);
            } else {
                featureAdapter.addData(items);
            }
        }
    }

    @Override
    public final void showFeatureInfo(EconomicsFeatureInfo featureInfo) {
        binding.refresh.finishRefresh(true);
        binding.refresh.finishLoadMore(true);
        // The empty view shows unless the summary has hot events or main events.
        binding.loadingLayout.setStatus(
                featureInfo.hasHotEvents()||
                        featureInfo.hasMainEvents() ? LoadingLayout.SUCCESS : LoadingLayout.EMPTY);
        List<FeatureMultipleItem> items =
                FeatureMultipleItem.Companion.getFeatureItemList(
                        context,featureInfo ,null,false);


        // The text is set even on success, so it is ready if the empty view shows later.
        binding.loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data));
        // The feature summary is a single result, so load-more stays off.
        binding.refresh.setNoMoreData(true);



        // Queries with today's date in the US locale and false, and FeatureListUpdater then gets
        // the built items.
        CalendarEventsQuery.query(
                hasCalendarPermission,
                Calendar.getInstance(Locale.US),
                false,
                new FeatureListUpdater(this,items)
        );

    }


    public final void showSubscribeDialog(){
        if (getSelectedType().equalsIgnoreCase("feature")) {

            boolean alertShowed = KeyValueStore.getBoolean("subscribe_alert_showed");
            // With no activity the flag stays unset, so the dialog is tried again on the next
            // call.
            if (!alertShowed && activity != null) {
                DialogBottomEcoCalendarSubscribeBinding itemBinding =
                        DialogBottomEcoCalendarSubscribeBinding
                                .inflate(
                                        LayoutInflater.from(activity),
                                        null,
                                        false
                                );
                Dialog dialog =
                        DialogUtils.showBottomDialog(activity,
                                itemBinding.rootView,
                                true);

                // The image is picked by layout direction first and then by night theme, giving
                // one of four drawables.
                int gifRes;
                if(UiUtils.isRtlContext(activity)){
                    gifRes = ThemeUtils
                    .Companion.isNight() ?
                    R.drawable
                    .img_eco_calendar_subscribe_night_rtl
                    : R.drawable
                    .img_eco_calendar_subscribe_rtl;
                }else{
                    gifRes = ThemeUtils
                    .Companion.isNight() ?
                    R.drawable.img_eco_calendar_subscribe_night :
                    R.drawable.img_eco_calendar_subscribe;
                }

                // Loads through the application context, and the same drawable serves as
                // placeholder and source for SubscribeGifListener.
                Glide.with(BaseApplication.instance)
                        .as(GifDrawable.class)
                        .placeholder(gifRes)
                        .load(gifRes)
                        .into(new SubscribeGifListener(itemBinding,dialog));


                itemBinding.negativeButton.setOnClickListener(new DialogCloseClickListener(dialog, 9));
                if (!dialog.isShowing()){
                    dialog.show();
                }

                // The flag is stored after the dialog is shown, which stops the dialog on later
                // calls while the flag stays stored.
                KeyValueStore.putBoolean("subscribe_alert_showed", true, false);
            }
        }
    }


    public final void updateTabVisibility(){
        boolean isFeatureTab = getSelectedType().equalsIgnoreCase("feature");
        // The date strip is hidden on the feature tab because that request takes no date range.
        binding.topCalendarLayout.setVisibility(isFeatureTab ? View.GONE : View.VISIBLE);
        // The important-only switch shows only for the data and event tabs.
        binding.onlyImportantCheckBox.setVisibility(getSelectedType().equalsIgnoreCase("data") ||
                getSelectedType().equalsIgnoreCase("event")
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void initData() {
        boolean onlyImportants = KeyValueStore.getBooleanFlag("only_important", false);
        onlyImportant = onlyImportants;
        binding.onlyImportantCheckBox.setChecked(onlyImportants);
        // An existing range is kept; only when either bound is missing does the screen fall back
        // to today, and only then is selectedCalendar set here.
        if (TextUtils.isEmpty(startDate)||TextUtils.isEmpty(endDate)) {
            selectedCalendar = Calendar.getInstance(Locale.US);

            startDate = DateUtils.formatStartOfDay(selectedCalendar);
            endDate = DateUtils.formatEndOfDay(selectedCalendar);
        }
        page = 1;
        // Runs the first load for whichever tab is checked, starting from page 1.
        loadData();
    }

    @Override
    public final void initListener() {
        binding.calendarBanner.setOnClickListener(new EconomicsClickListener(this, 0));
        binding.refresh.setOnRefreshListener(new EconomicsRefreshListener(this));
        binding.refresh.setOnLoadMoreListener(new CallbackDispatcher(this, 14));
        binding.loadingLayout.retryListener = new DispatchingListener(this, 1);
        binding.onlyImportantCheckBox.setOnCheckedChangeListener(new SwitchCheckListener(this, 2));
        featureAdapter.setOnItemClickListener(new OrderItemClickListener(this, 7));
        // Week-strip taps reach DateSelectListener, which rebuilds the strip and reloads the
        // chosen day.
        binding.calendarView.setOnCalendarSelectListener(new DateSelectListener(this));
        binding.selectImage.setOnClickListener(new EconomicsClickListener(this, 1));

    }

    @Override
    public final void initView() {
        // The adapter is created here, before initListener gives it a click listener and before
        // loads fill it.
        featureAdapter = new FeatureMultiAdapter(FeatureMultiAdapter.Companion.getSCENE_OPPOR());
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false));
        binding.recyclerView.setAdapter(featureAdapter);

        binding.rgCallDesc.setOnCheckedChangeListener(this);
        binding.loadingLayout.setEmptyImage(R.drawable.icon_no_data);


        final LottieAnimationView lottiedrawable =
                binding.loadingLayout.loadingAnimView;
        if(lottiedrawable!=null){
            UiUtils.setThemeAnimation(lottiedrawable);
        }
        // Pull-to-refresh is off and only load-more paging is on.
        binding.refresh.setEnableRefresh(false);
        binding.refresh.setEnableLoadMore(true);
        UiUtils.setLottieRefreshHeader(binding.refresh, context);

        // Applies visibility for the tab that is checked at start.
        updateTabVisibility();
    }


    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(RadioGroup group,  int checkedId) {
        FTAutoTrack.trackRadioGroup(group, checkedId);
        // A new tab starts at page 1 so its first reply replaces the rows.
        page = 1;
        binding.loadingLayout.setStatus(LoadingLayout.LOADING);
        // The type is worked out from checkedId in the same way as getSelectedType, for the
        // tracking event below.
        String type = "";
        if (checkedId == R.id.rbFeature) {
            type="feature";
        } else if (checkedId == R.id.rbData) {
            type="data";
        } else if (checkedId == R.id.rbEvent) {
            type="event";
        } else {
            type="holiday";
        }

        updateTabVisibility();

        // The previous tab's rows are removed before the new request starts.
        featureAdapter.getData().clear();
        featureAdapter.notifyDataSetChanged();
        loadData();
        // Switching to the feature tab may show the one-time subscribe dialog.
        showSubscribeDialog();
        try {
            JSONObject jsonObject = new JSONObject();
            // isBlank("calendar") is false, so the first-level value is always "calendar".
            jsonObject.put("first_level_tab", StringsKt.isBlank("calendar") ? "none" : "calendar");
            // type is one of four non-blank names here, so the second-level value is that name.
            jsonObject.put("second_level_tab",type.length() == 0 || StringsKt.isBlank(type) || type.equals("none") ? "none" : type);
            EventTracker.sendEvent( "NewsTabClick",jsonObject);
        } catch (Exception ignored){

        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered during creation, the stage at which registerForActivityResult
        // accepts it, and results go to a new EconomicsRefreshListener.
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
        new EconomicsRefreshListener(this));
    }

}
