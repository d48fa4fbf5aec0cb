/*
 * Two tests of SwipeIndicator's attach and detach cycle. One builds it in a context whose
 * application info names a foreign package: there isFunctional() is false, yet adding and removing
 * it still works. The other builds it in the activity itself: it stays functional after being
 * detached, re-attached and started, and gets a nonzero width once the looper runs.
 */
package com.zalnotix.app.main.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.app.main.widgets.SwipeIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeIndicatorTest {

    @Test
    public void withoutItsDrawablesTheIndicatorIsShownAndRemoved() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // a package that holds none of the tab drawables, as a build without them
        Context noTabArt = new ContextWrapper(activity) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                // Copies the activity's real application info and changes only the package name.
                ApplicationInfo info = new ApplicationInfo(super.getApplicationInfo());
                info.packageName = "com.example.notabart";
                return info;
            }
        };
        SwipeIndicator indicator = new SwipeIndicator(noTabArt);
        assertFalse(indicator.isFunctional());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Adding and then removing the non-functional indicator must not throw. A null parent
        // confirms it was removed.
        root.addView(indicator);
        root.removeView(indicator);
        assertNull(indicator.getParent());
    }

    @Test
    public void reattachedIndicatorWorksAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwipeIndicator indicator = new SwipeIndicator(activity);
        assertTrue(indicator.isFunctional());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(indicator);
        // Runs the work posted on attach before the indicator is detached.
        shadowOf(Looper.getMainLooper()).idle();
        root.removeView(indicator);
        root.addView(indicator);
        // After re-attaching, start(true) and another idle must lay it out to a positive width
        // while it stays functional.
        indicator.start(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(indicator.getWidth() > 0);
        assertTrue(indicator.isFunctional());
    }
}
