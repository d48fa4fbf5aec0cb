package androidx.camera.core;

import android.app.Activity;


import app.action.DeepLinkHandler;
import analytics.EventTracker;
import app.util.ActivityLauncher;
import app.util.DialogHelper;

import com.zalnotix.module.core.upgrade.model.UpgradeInfo;
import com.zalnotix.module.user.setting.AboutActivity;


/**
 * One class serves several callback interfaces; field kind selects the branch, and target and payload must hold
 * the types that branch casts to, or a ClassCastException follows.
 */
public final class PositiveActionDispatcher implements DialogHelper.PositiveCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Stores target then payload in argument order; the String constructor below stores them the other way
     * round.
     */
    public PositiveActionDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Values 5 and 6 pick a case (the others are in PositiveActionDispatcherOtherCases.java).
     */
    @Override
    public void onAction() {
        int i = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (i) {
            case 5:
                // Opens the app's settings page, then runs the wrapped callback.
                ActivityLauncher.openSettingPage((Activity) target);
                ((DialogHelper.PositiveCallback) payload).onAction();
                return;
            case 6:
                {
                    UpgradeInfo upgradeInfo = (UpgradeInfo) target;
                    AboutActivity aboutActivity = (AboutActivity) payload;
                    AboutActivity.Companion companion = AboutActivity.Companion;
                    // The event name depends on whether the update is forced; the event is sent
                    // before the store opens.
                    EventTracker.trackEvent(upgradeInfo.isForceUpdate() ? "upgardeForce" : "upgrade", "upgrade", "app", "none");
                    DeepLinkHandler.openAppStore(aboutActivity, upgradeInfo.getDownloadUrl());
                    return;
                }
        }
    }

    /**
     * payload and target are taken in reverse order here; payload is always a String.
     */
    public PositiveActionDispatcher(int i, String str, Object obj) {
        this.kind = i;
        this.payload = str;
        this.target = obj;
    }
}
