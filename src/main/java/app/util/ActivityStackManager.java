/*
 * Keeps a process-wide stack of weak references to live activities, with the newest on top, and
 * offers lookups and bulk finishing over it. The constructor hands this instance to an
 * ActivityLifecycleTracker, and nothing in this class pushes entries itself. init must run before
 * getInstance. Every lookup compares simple class names, and it skips or drops entries whose
 * activity has already been collected.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.zalnotix.module.base.BaseApplication;

import com.zalnotix.module.base.utils.ActivityLifecycleTracker;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class ActivityStackManager {
    public static ActivityStackManager instance;
    /**
     * Index 0 is the bottom of the stack and lastElement is the top; weak references let finished
     * activities be collected while still listed.
     */
    public final Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public ActivityStackManager(BaseApplication context) {
        context.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    public static ActivityStackManager getInstance() {
        if (instance != null) {
            return instance;
        }
        // Thrown when init has not yet been called.
        throw new InvalidParameterException();
    }

    /**
     * Double-checked creation, so later calls keep the first instance and only the first
     * application registers lifecycle callbacks.
     */
    public static void init(BaseApplication baseApplication) {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager(baseApplication);
                }
            }
        }
    }

    /**
     * Only an explicit COMPONENT_ENABLED_STATE_ENABLED counts, so a component left in its default
     * manifest state returns false.
     */
    public static boolean isSplashActivity4ProEnabled(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        ComponentName componentName = new ComponentName(context, "com.zalnotix.app.splash.view.SplashActivity4Pro");
        if (context.getPackageManager().getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return true;
        }
        return false;
    }

    /**
     * Matches on simple name only, so a class with either name in any package also counts.
     */
    public static boolean isSplashActivity(@Nullable Activity activity) {
        return activity != null && (activity.getClass().getSimpleName().equals("SplashActivity") || activity.getClass().getSimpleName().equals("SplashActivity4Pro"));
    }

    public static boolean isActivityAlive(Activity activity) {
        return (activity == null || activity.isDestroyed() || activity.isFinishing()) ? false : true;
    }

    public final void finishActivitiesExceptTrade() {
        ArrayList keepList = new ArrayList();
        keepList.add("MainActivity");
        keepList.add("TradeDetailsActivity");
        keepList.add("TradeFullActivity");
        finishActivitiesExcept(keepList);
    }

    public final void finishActivitiesExceptMain() {
        ArrayList keepList = new ArrayList();
        keepList.add("MainActivity");
        finishActivitiesExcept(keepList);
    }

    // Finishes every activity on the stack (logout, account switch).
    public final void finishAllActivities() {
        finishActivitiesExcept(new ArrayList());
    }

    /**
     * Pops from the top while the top activity's simple name is not in keepList, finishing each
     * popped one, and stops at the first kept activity, so everything below it survives. For the
     * stack Detail, Main, Web (bottom to top) with keep {Main}, Web is finished and Detail stays.
     * Cleared references are popped without finishing anything, and an empty keepList empties the
     * whole stack.
     */
    public final void finishActivitiesExcept(ArrayList keepList) {
        Stack<WeakReference<Activity>> stack = this.activityStack;
        while (!stack.isEmpty()) {
            WeakReference<Activity> top = stack.peek();
            if (top.get() == null) {
                stack.pop();
            } else if (!keepList.contains(top.get().getClass().getSimpleName())) {
                WeakReference<Activity> popped = stack.pop();
                if (popped.get() != null) {
                    popped.get().finish();
                }
            } else {
                return;
            }
        }
    }

    // Drops the entries whose activity has been collected.
    public final void refresh() {
        this.activityStack.removeIf(ref -> ref.get() == null);
    }

    /**
     * Stack iteration runs from index 0 upward, so the bottom-most match is returned; null when
     * none matches.
     */
    public final Activity findActivityByName(String name) {
        Iterator<WeakReference<Activity>> it = this.activityStack.iterator();
        while (it.hasNext()) {
            Activity candidate = it.next().get();
            if (candidate != null && candidate.getClass().getSimpleName().equals(name)) {
                return candidate;
            }
        }
        return null;
    }

    // Returns the activity directly below the topmost one with the given name.
    public final Activity findActivityBeforeName(String name) {
        // Scans from the top down and records the match; the next iteration then reads the entry
        // below it and stops. For A, B, C (bottom to top), the name C yields B. A match at index 0
        // leaves nothing below and gives null, as does a cleared reference below the match.
        boolean hasResult = false;
        Stack<WeakReference<Activity>> stack = this.activityStack;
        int size = stack.size() - 1;
        boolean found = false;
        Activity activity = null;
        while (true) {
            if (size < 0) {
                break;
            }
            activity = stack.get(size).get();
            if (found) {
                hasResult = true;
                break;
            }
            if (activity != null && activity.getClass().getSimpleName().equals(name)) {
                hasResult = false;
                found = true;
            }
            size--;
        }
        if (!hasResult) {
            return null;
        }
        return activity;
    }

    @Nullable
    public final Activity getTopActivity() {
        try {
            // lastElement throws on an empty stack, which is caught here, and get() returns null
            // for a collected top activity.
            return this.activityStack.lastElement().get();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * True only when there are at least two entries and the second from the top is a live
     * TradeDetailsActivity.
     */
    public final boolean isTradeDetailsBelowTop() {
        Activity activity;
        Stack<WeakReference<Activity>> stack = this.activityStack;
        if (stack.isEmpty() || stack.size() - 2 < 0 || (activity = stack.get(stack.size() - 2).get()) == null || !activity.getClass().getSimpleName().equals("TradeDetailsActivity")) {
            return false;
        }
        return true;
    }
}
