/*
 * Tracks live activities for the app by keeping weak references to them in the shared registry's
 * activity stack, and styles each activity as it is created. On creation it applies the locale,
 * sets the status bar for matching screens and adds the activity; on destruction it removes the
 * first entry whose referent is that same instance. Pause and resume are forwarded to Adjust, and
 * a restored activity may rerun the application's pending feature setup.
 */
package com.zalnotix.module.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import com.zalnotix.module.base.BaseApplication;
import app.util.ActivityStackManager;
import app.util.LanguageUtils;
import app.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.Iterator;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final ActivityStackManager registry;

    public ActivityLifecycleTracker(ActivityStackManager registry) {
        this.registry = registry;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AbstractCollection activityStack = this.registry.activityStack;
        LanguageUtils.wrapContextWithLocale(activity);
        String name = activity.getClass().getName();
        // Only these two class-name matches get status bar styling: ixrerex screens always use
        // light, sumsub screens use light unless night mode is on.
        if (name.contains("ixrerex")) {
            ViewUtils.setLightStatusBar(activity, true);
        } else {
            if (name.contains("sumsub")) {
                boolean isNight = ThemeUtils.Companion.isNight();
                ViewUtils.setLightStatusBar(activity, !isNight);
            }
        }

        // Weak references let the registry hold activities without itself keeping a destroyed
        // activity reachable.
        activityStack.add(new WeakReference<>(activity));
        // Restored after process death: rerun the pending app-ready step once
        if (savedInstanceState != null && BaseApplication.instance.loaded) {
            BaseApplication.instance.initFeatures();
            // Cleared only after initFeatures returns, so a throw leaves the flag set.
            BaseApplication.instance.loaded = false;
        }
        activityStack.size();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityStackManager registry = this.registry;
        Iterator iterator = registry.activityStack.iterator();
        while (iterator.hasNext()) {
            // Matches by identity; entries whose referent was already cleared return null and
            // never match, so they stay in the stack.
            if (((WeakReference) iterator.next()).get() == activity) {
                iterator.remove();
                // Stops at the first match, so if the same activity was added twice only one entry
                // is removed.
                break;
            }
        }
        registry.activityStack.size();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Each activity pause is reported to Adjust, so its session tracking follows the app
        // leaving the foreground.
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The paired resume call reports the app returning to the foreground.
        Adjust.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

}
