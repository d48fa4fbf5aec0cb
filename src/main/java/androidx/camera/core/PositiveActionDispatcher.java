package androidx.camera.core;

import android.app.Activity;


import app.action.DeepLinkHandler;
import analytics.EventTracker;
import app.util.ActivityLauncher;
import app.util.DialogHelper;

import com.zalnotix.module.core.upgrade.model.UpgradeInfo;
import com.zalnotix.module.user.setting.AboutActivity;


/**
 * One class serves several callback interfaces; field a selects the branch, and b and c must hold
 * the types that branch casts to, or a ClassCastException follows.
 */
public final class PositiveActionDispatcher implements DialogHelper.PositiveCallback {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Stores b then c in argument order; the String constructor below stores them the other way
     * round.
     */
    public PositiveActionDispatcher(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    /**
     * Values 5 and 6 pick a case (the others are in p0_2OtherCases.java).
     */
    @Override
    public void onAction() {
        int i = this.a;
        Object payload = this.c;
        Object target = this.b;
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
     * c and b are taken in reverse order here; c is always a String.
     */
    public PositiveActionDispatcher(int i, String str, Object obj) {
        this.a = i;
        this.c = str;
        this.b = obj;
    }
}
