/*
 * Click handler for a new-user popup: it navigates to the configured route through
 * PageRouteManager2, logs a click event whose type says whether navigation was native, and then
 * dismisses the popup. The popup id, layout template id, route and source and target pages all go
 * into the event, matching the show event logged by PopupShowListener.
 */
package app.popup;

import android.app.Dialog;
import android.view.View;

import androidx.core.util.Pair;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.popup.model.NewUserActivityInfo;
import analytics.EventTracker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class NewUserPopupClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String route;
    public final NewUserActivityInfo.PopupConfig popupConfig;
    public final String pageSource;
    public final String pageTarget;
    public final Dialog dialog;

    public NewUserPopupClickListener(MainActivity mainActivity, String route, NewUserActivityInfo.PopupConfig popupConfig, String pageSource, String pageTarget, Dialog dialog) {
        this.activity = mainActivity;
        this.route = route;
        this.popupConfig = popupConfig;
        this.pageSource = pageSource;
        this.pageTarget = pageTarget;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        Pair navigateWithSource = PageRouteManager2.Companion.getInstance().navigateWithSource(this.activity, this.route, "", "");
        // Defaults to false, so a null result from navigateWithSource or a null second element is
        // logged as "link"; only a pair holding TRUE gives "native".
        boolean isNative = false;
        if (navigateWithSource != null) {
            Boolean navigatedNatively = (Boolean) navigateWithSource.second;
            if (navigatedNatively == null) {
                navigatedNatively = Boolean.FALSE;
            }
            isNative = navigatedNatively.booleanValue();
        }
        EventTracker.trackEvent(this.popupConfig.getPopupId(), "click", isNative ? "native" : "link", this.route, null, null, null, this.pageSource, this.pageTarget, this.popupConfig.getLayoutTemplateId());
        // The dialog is dismissed only after navigation has been started and the click event sent.
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
