/*
 * Serves the economics fragment as both pull-to-refresh listener and activity result callback. A
 * refresh resets paging to the first page, sets the loading layout status and reloads. An activity
 * result starts a calendar events query on every tab except holiday. The feature tab queries from
 * today's date and the others from the selected date, with the result going to a
 * PresenterCallback.
 */
package economics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import action.CalendarEventsQuery;

import com.zalnotix.module.information.economics.view.EconomicsFragment;
import com.zalnotix.module.user.login.presenter.PresenterCallback;

import java.util.Calendar;
import java.util.Locale;

public final class EconomicsRefreshListener implements OnRefreshListener, ActivityResultCallback {
    public final EconomicsFragment fragment;

    public EconomicsRefreshListener(EconomicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        EconomicsFragment fragment = this.fragment;
        // Paging restarts at 1 so loadData fetches the first page again.
        fragment.page = 1;
        fragment.binding.loadingLayout.setStatus(4);
        fragment.loadData();
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        EconomicsFragment fragment = this.fragment;
        boolean isFeature = fragment.getSelectedType().equalsIgnoreCase("feature");
        // The holiday tab has no calendar entries to check
        if (!fragment.getSelectedType().equalsIgnoreCase("holiday") || isFeature) {
            Calendar calendar;
            if (isFeature) {
                calendar = Calendar.getInstance(Locale.US);
            } else {
                calendar = fragment.selectedCalendar;
            }
            // With no selected date on a non-feature tab, no query is made.
            if (calendar != null) {
                CalendarEventsQuery.query(fragment.hasCalendarPermission, calendar, !isFeature,
                        new PresenterCallback(7, fragment, result));
            }
        }
    }
}
