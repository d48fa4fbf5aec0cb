/*
 * Click listener with two modes picked by type. Type 0 opens the weekly financial calendar web
 * page for a logged-in user or the login page otherwise, doing nothing but tracking when there is
 * no user provider. Any other type opens the fragment's calendar dialog: it creates and caches it
 * on first use, otherwise refreshes its arguments and data, then shows it and turns the selector
 * arrow. Tracking calls bracket every path, so each early exit records the click itself.
 */
package economics;

import app.config.NetworkConfig;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.ui.dialog.CalendarDialog;
import com.zalnotix.module.base.ui.fragment.MvpVBFragment;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.information.economics.view.EconomicsFragment;
import com.zalnotix.module.information.economics.view.DateSelectListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import locator.ServiceLocator2;

import java.util.Calendar;
import java.util.HashMap;

public final class EconomicsClickListener implements View.OnClickListener {
    public final int type;
    public final EconomicsFragment fragment;

    public EconomicsClickListener(EconomicsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FTAutoTrack.trackViewOnClick(view);
        if (type == 0) {
            IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
            if (userProvider == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                boolean loggedIn = userProvider.isLoggedIn();
                MvpVBFragment fragment = this.fragment;
                if (loggedIn) {
                    // The page URL is the configured channel followed by a fixed path.
                    WebActivity.Companion.startActivity(fragment.activity,
                            NetworkConfig.getInstance().channel + "/h5/assist/financial-weekly-calendar/index.html?needTitle=true");
                } else {
                    userProvider.openLoginPage(fragment.activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        } else {
            // The calendar dialog opens only when AppUtils.isDoubleClick returns true for this
            // view.
            if (AppUtils.isDoubleClick(view)) {
                EconomicsFragment fragment = this.fragment;
                // Nothing opens while the fragment is still loading.
                if (!fragment.isLoading) {
                    Calendar calendar = fragment.selectedCalendar;
                    if (calendar == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        // Returning here skips the shared tracking call at the end, so the click
                        // is tracked just before.
                        return;
                    }
                    CalendarDialog dialog = fragment.calendarDialog;
                    // First open builds the dialog from the selected date, month marks and holiday
                    // flag, then caches it on the fragment so later clicks reuse it.
                    if (dialog == null) {
                        HashMap<String, com.haibin.calendarview.Calendar> marks = fragment.monthSchemes;
                        boolean isHoliday = fragment.getSelectedType().equalsIgnoreCase("holiday");
                        (fragment.calendarDialog = CalendarDialog.Companion.getInstance(calendar, marks, isHoliday))
                                .setOnCalendarListener(new DateSelectListener(fragment));
                    } else {
                        boolean isHoliday = fragment.getSelectedType().equalsIgnoreCase("holiday");
                        // A reused dialog gets the new date and holiday flag written into its
                        // arguments; with null arguments those writes are skipped, and initData
                        // then reloads.
                        Bundle arguments = dialog.getArguments();
                        if (arguments != null) {
                            arguments.putSerializable("param_calendar", calendar);
                        }
                        Bundle tabArguments = dialog.getArguments();
                        if (tabArguments != null) {
                            tabArguments.putBoolean("param_tab_position", isHoliday);
                        }
                        dialog.initData();
                    }
                    CalendarDialog calendarDialog = fragment.calendarDialog;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // Drop a still attached instance before showing it again
                    if (calendarDialog.isAdded()) {
                        childFragmentManager.beginTransaction().remove(calendarDialog).commit();
                    }
                    UiUtils.showDialogForced(calendarDialog, childFragmentManager, "calendarDialog");
                    // Turns the selector arrow to show the calendar is open.
                    fragment.binding.selectImage.setRotation(180.0F);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
