/*
 * Handles a change of the technical-indicator filter radio. The checked button maps to -1 for
 * radioDown, 1 for radioUp and 0 otherwise. That value is stored on the activity, copied to the
 * current page's content fragment, and that fragment reloads its first page. The filter is then
 * reported as a TechIndexClick event. FTAutoTrack and SensorsData tracking calls come first and
 * last.
 */
package com.zalnotix.app.opportunity.view;

import android.widget.RadioGroup;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.mobile.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import analytics.EventTracker;

public final class TecIndicatorRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final TecIndicatorActivity activity;

    public TecIndicatorRadioListener(TecIndicatorActivity tecIndicatorActivity) {
        this.activity = tecIndicatorActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FTAutoTrack.trackRadioGroup(radioGroup, checkedId);
        TecIndicatorActivity tecIndicatorActivity = this.activity;
        tecIndicatorActivity.selectedTabIndex = checkedId == R.id.radioDown ? -1 : checkedId == R.id.radioUp ? 1 : 0;
        int size = tecIndicatorActivity.fragments.size();
        int currentPage = tecIndicatorActivity.currentPage;
        // The bounds check skips the reload when currentPage is negative or past the end, for
        // example when the fragment list is empty.
        if (currentPage >= 0 && currentPage < size) {
            TecIndicatorContentFragment tecIndicatorContentFragment = (TecIndicatorContentFragment) tecIndicatorActivity.fragments.get(currentPage);
            tecIndicatorContentFragment.lastTabSignature = tecIndicatorActivity.selectedTabIndex;
            // pendingLoad is set before requestFirstPage, so that call already sees it when
            // tabCode is empty.
            if (tecIndicatorContentFragment.tabCode.length() == 0) {
                tecIndicatorContentFragment.pendingLoad = true;
            }
            tecIndicatorContentFragment.requestFirstPage();
        }
        int selectedTabIndex = tecIndicatorActivity.selectedTabIndex;
        String clickType = "overall";
        // -1 maps to strong_bearish, 1 to strong_bullish and 0 to overall.
        String filterName = selectedTabIndex != -1 ? selectedTabIndex != 1 ? clickType : "strong_bullish" : "strong_bearish";
        // For each of the three possible names the blank/"none" test fails, so click_type equals
        // the filter name. Any exception from building or sending the event is swallowed, and the
        // page reload above is unaffected.
        try {
            JSONObject properties = new JSONObject();
            if (filterName.length() == 0 || StringsKt.isBlank(filterName) || filterName.equals("none")) {
                clickType = "none";
            } else {
                clickType = filterName;
            }
            properties.put("click_type", clickType);
            EventTracker.sendEvent("TechIndexClick", properties);
        } catch (Exception unused) {
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }
}
