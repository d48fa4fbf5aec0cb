/*
 * Sends analytics events for the restrictions screen. Each event is tagged with
 * Screen.RestrictionsScreen and the screen name given at construction. Each one carries the
 * restriction code under the key restrictionCode. trackEvent sends a plain event, and
 * trackControlEvent also records which Control was used. Both build a new AnalyticsEvent per call
 * through createEvent.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import com.ixrevan.sns.internal.core.analytics.AnalyticsEvent;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.analytics.Screen;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class RestrictionsAnalytics {

    @NotNull
    public final String screenName;

    public RestrictionsAnalytics(@NotNull String screenName) {
        this.screenName = screenName;
    }

    public final AnalyticsEvent createEvent() {
        return new AnalyticsEvent(Screen.RestrictionsScreen, this.screenName, null, 4, null);
    }

    public final void trackEvent(@NotNull String str) {
        createEvent().send(Screen.RestrictionsScreen, this.screenName, buildParams(str));
    }

    public final void trackControlEvent(@NotNull String str, @NotNull Control control) {
        createEvent().sendControl(Screen.RestrictionsScreen, this.screenName, control, buildParams(str));
    }

    /**
     * The parameter map comes from a_2.n with the single key restrictionCode, and the code passed
     * in is its value.
     */
    public final Map<String, Object> buildParams(String restrictionCode) {
        return android.support.v4.media.a_2.n("restrictionCode", restrictionCode);
    }
}
