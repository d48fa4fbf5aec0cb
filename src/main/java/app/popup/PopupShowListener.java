/*
 * Show listener that records a "show" event for a new-user popup as soon as the dialog appears,
 * with "none" as the action type. It logs the same popup id, route, pages and layout template id
 * that NewUserPopupClickListener later logs with "click".
 */
package app.popup;

import android.content.DialogInterface;

import analytics.EventTracker;
import com.zalnotix.module.core.popup.model.NewUserActivityInfo;

public final class PopupShowListener implements DialogInterface.OnShowListener {
    public final NewUserActivityInfo.PopupConfig popupConfig;
    public final String route;
    public final String sourcePage;
    public final String targetPage;

    public PopupShowListener(NewUserActivityInfo.PopupConfig popupConfig, String route, String sourcePage, String targetPage) {
        this.popupConfig = popupConfig;
        this.route = route;
        this.sourcePage = sourcePage;
        this.targetPage = targetPage;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        EventTracker.trackEvent(this.popupConfig.getPopupId(), "show", "none", this.route, null, null, null, this.sourcePage, this.targetPage, this.popupConfig.getLayoutTemplateId());
    }
}
