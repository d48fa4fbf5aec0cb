package com.zalnotix.app.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.camera.extensions.e_2;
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

import java.util.TimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.util2.DateUtils;

import app.io.BigDecimalUtils;

import action.CalendarEventsQuery;

import app.listeners.CallbackDispatcher;
import app.listeners.TrackedClickListener;

import economics.EconomicsListPresenter;
import economics.EconomicsListView;


/**
 * Home screen list of economic feature events. startTime and endTime stay empty until the first
 * visit fills them.
 */
@PresenterBinding(HomeCalendarPresenter.class)
public class HomeCalendarFragment extends MvpVBFragment<FragXCalendarBinding, EconomicsListView, EconomicsListPresenter> implements EconomicsListView {
    /**
     * Holds the keys showFeatureList has already handled. A repeated key is ignored, so each key's
     * dates are added once.
     */
    public final ArrayList loadedDates = new ArrayList<>();
    public FeatureMultiAdapter featureAdapter;
    public boolean hasCalendarPermission;
    /**
     * Marked days are keyed by com.haibin.calendarview.Calendar.toString(). A later entry with an equal key replaces
     * the earlier one.
     */
    public final HashMap<String, com.haibin.calendarview.Calendar> schemeDates = new HashMap<>();
    public String startTime;
    public String endTime;

    /**
     * Registered in onCreate because the Activity Result API only accepts registration before the
     * fragment reaches the created state.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        ((FragXCalendarBinding) this.binding).loadingLayout.retryListener = new CallbackDispatcher(this, 0);
        // featureAdapter is built in initView, so initView has to run before this or the call
        // fails on null.
        this.featureAdapter.setOnItemClickListener(new e_2(this, 22));
        ((FragXCalendarBinding) this.binding).tvViewMore.setVisibility(View.VISIBLE);
        ((FragXCalendarBinding) this.binding).tvViewMore.setOnClickListener(new TrackedClickListener(0));
    }

    @Override
    public final void initView() {
        // initListener needs this adapter. The layout manager uses orientation 1, which is
        // vertical, and is not reversed.
        this.featureAdapter = new FeatureMultiAdapter(FeatureMultiAdapter.Companion.getSCENE_HOME());
        ((FragXCalendarBinding) this.binding).recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), 1, false));
        ((FragXCalendarBinding) this.binding).recyclerView.setAdapter(this.featureAdapter);
        ((FragXCalendarBinding) this.binding).loadingLayout.setEmptyImage(R.drawable.icon_no_data);
        BigDecimalUtils.setViewId(((FragXCalendarBinding) this.binding).tvViewMore, "viewmore_selected");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must stay in onCreate. Registering later throws IllegalStateException.
        // The economic detail page may have added its event to the calendar: the shown list's
        // marks are queried again, as MajorEconomicActivity does for its detail page.
        this.settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                if (data != null && data.getStringExtra("id") != null && this.featureAdapter != null) {
                    CalendarEventsQuery.query(this.hasCalendarPermission, Calendar.getInstance(Locale.US), false,
                        new GptFunction1(1, this, this.featureAdapter.getData()));
                }
            }
        );
    }

    @Override
    public final void showLoading(boolean z) {
    }

    /**
     * Error status is 2. The message string is not shown.
     */
    @Override
    public final void showError(String str) {
        ((FragXCalendarBinding) this.binding).loadingLayout.setStatus(2);
    }

    /**
     * Status is 0 when either hot or main events exist, and 1 otherwise. The calendar query uses
     * hasCalendarPermission as last read in onVisible.
     */
    @Override
    public final void showFeatureInfo(EconomicsFeatureInfo economicsFeatureInfo) {
        ((FragXCalendarBinding) this.binding).loadingLayout.setStatus(economicsFeatureInfo.hasHotEvents() || economicsFeatureInfo.hasMainEvents() ? 0 : 1);
        List<FeatureMultipleItem> featureItemList = FeatureMultipleItem.Companion.getFeatureItemList(this.context, economicsFeatureInfo, null, true);
        ((FragXCalendarBinding) this.binding).loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data));
        CalendarEventsQuery.query(this.hasCalendarPermission, Calendar.getInstance(Locale.US), false, new GptFunction1(1, this, featureItemList));
    }

    @Override
    public final void showEconomicsList(List<EconomicsInfo> list, boolean z) {
    }

    /**
     * str is the batch key. Entries are "year-month-day" strings. Entries without a hyphen are
     * skipped. An entry with a hyphen must split into at least three integer parts, or parsing
     * throws.
     */
    @Override
    public final void showFeatureList(String str, ArrayList arrayList) {
        if (!this.loadedDates.contains(str)) {
            this.loadedDates.add(str);
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                String str3 = (String) obj;
                if (str3.contains("-")) {
                    String[] split = str3.split("-");
                    int parseInt = Integer.parseInt(split[0]);
                    int parseInt2 = Integer.parseInt(split[1]);
                    int parseInt3 = Integer.parseInt(split[2]);
                    // Every marked day gets the same colour, color_B1.
                    int color = ContextCompat.getColor(this.context, R.color.color_B1);
                    com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
                    calendarDate.setYear(parseInt);
                    calendarDate.setMonth(parseInt2);
                    calendarDate.setDay(parseInt3);
                    calendarDate.setSchemeColor(color);
                    this.schemeDates.put(calendarDate.toString(), calendarDate);
                }
            }
        }
    }

    @Override
    public final void onVisible() {
        super.onVisible();
        // Read on every visit, because the permission can be granted or revoked in system settings
        // while the fragment is hidden.
        this.hasCalendarPermission = new RxPermissions(this).isGranted("android.permission.READ_CALENDAR");
        // The window is built only while either bound is empty. Later visits reuse the first one.
        if (TextUtils.isEmpty(this.startTime) || TextUtils.isEmpty(this.endTime)) {
            String str;
            String str2;
            String str3;
            String str4;
            String str5;
            String str6;
            String str7;
            String str8;
            String str9;
            String str10;
            Locale locale = Locale.US;
            Calendar calendarInstance = Calendar.getInstance(locale);
            // The start is midnight after DateUtils.clearTimeOfDay. It is read through a UTC
            // calendar adjusted by DateUtils.addZoneOffset against a default-zone calendar.
            calendarInstance.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateUtils.clearTimeOfDay(calendarInstance);
            DateUtils.addZoneOffset(calendarInstance, Calendar.getInstance(locale));
            // Field numbers are Calendar constants: 1 YEAR, 2 MONTH (zero-based, hence +1), 5
            // DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND.
            int i = calendarInstance.get(1);
            int i2 = calendarInstance.get(2);
            int i3 = calendarInstance.get(5);
            StringBuilder sb = new StringBuilder();
            sb.append(i2 + 1);
            String sb2 = sb.toString();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(i3);
            String sb4 = sb3.toString();
            StringBuilder sb5 = new StringBuilder();
            sb5.append(calendarInstance.get(11));
            String sb6 = sb5.toString();
            StringBuilder sb7 = new StringBuilder();
            sb7.append(calendarInstance.get(12));
            String sb8 = sb7.toString();
            StringBuilder sb9 = new StringBuilder();
            sb9.append(calendarInstance.get(13));
            String sb10 = sb9.toString();
            // Values below 10 get a leading zero. For example, MONTH 2 gives "03" and day 7 gives
            // "07".
            if (Integer.parseInt(sb2) < 10) {
                str = "0" + sb2;
            } else {
                str = sb2;
            }
            if (Integer.parseInt(sb4) < 10) {
                str2 = "0" + sb4;
            } else {
                str2 = sb4;
            }
            if (Integer.parseInt(sb6) < 10) {
                str3 = "0" + sb6;
            } else {
                str3 = sb6;
            }
            if (Integer.parseInt(sb8) < 10) {
                str4 = "0" + sb8;
            } else {
                str4 = sb8;
            }
            if (Integer.parseInt(sb10) < 10) {
                str5 = "0" + sb10;
            } else {
                str5 = sb10;
            }
            StringBuilder sb11 = new StringBuilder();
            sb11.append(i);
            sb11.append("-");
            sb11.append(str);
            sb11.append("-");
            sb11.append(str2);
            sb11.append("T");
            sb11.append(str3);
            sb11.append(":");
            sb11.append(str4);
            sb11.append(":");
            sb11.append(str5);
            // Produces yyyy-MM-ddTHH:mm:ss with no zone suffix.
            String string = sb11.toString();
            Calendar calendarInstance2 = Calendar.getInstance(locale);
            DateUtils.clearTimeOfDay(calendarInstance2);
            calendarInstance2.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateUtils.addZoneOffset(calendarInstance2, Calendar.getInstance(locale));
            int i4 = calendarInstance2.get(1);
            // The end bound is the following day, with the hour field lowered by one. add(5, 1)
            // also moves the month field when the day rolls over.
            calendarInstance2.add(5, 1);
            int i5 = calendarInstance2.get(5);
            int i6 = calendarInstance2.get(2);
            int i7 = calendarInstance2.get(11) - 1;
            int i8 = calendarInstance2.get(12);
            int i9 = calendarInstance2.get(13);
            StringBuilder sb12 = new StringBuilder();
            sb12.append(i5);
            String sb13 = sb12.toString();
            StringBuilder sb14 = new StringBuilder();
            sb14.append(i6 + 1);
            String sb15 = sb14.toString();
            StringBuilder sb16 = new StringBuilder();
            sb16.append(i7);
            String sb17 = sb16.toString();
            StringBuilder sb18 = new StringBuilder();
            sb18.append(i8);
            String sb19 = sb18.toString();
            StringBuilder sb20 = new StringBuilder();
            sb20.append(i9);
            String sb21 = sb20.toString();
            if (Integer.parseInt(sb13) < 10) {
                str6 = "0" + sb13;
            } else {
                str6 = sb13;
            }
            if (Integer.parseInt(sb15) < 10) {
                str7 = "0" + sb15;
            } else {
                str7 = sb15;
            }
            if (Integer.parseInt(sb17) < 10) {
                str8 = "0" + sb17;
            } else {
                str8 = sb17;
            }
            if (Integer.parseInt(sb19) < 10) {
                str9 = "59";
            } else {
                str9 = sb19;
            }
            if (Integer.parseInt(sb21) < 10) {
                str10 = "59";
            } else {
                str10 = sb21;
            }
            StringBuilder sb22 = new StringBuilder();
            sb22.append(i4);
            sb22.append("-");
            sb22.append(str7);
            sb22.append("-");
            // Month comes before day here, the same order as the start string.
            sb22.append(str6);
            sb22.append("T");
            sb22.append(str8);
            sb22.append(":");
            sb22.append(str9);
            sb22.append(":");
            sb22.append(str10);
            String string2 = sb22.toString();
            this.startTime = string;
            this.endTime = string2;
        }
        // Reloads on every visit, even when the window was already set.
        this.mvpDelegate.getPresenter().loadFeature();
    }
}
