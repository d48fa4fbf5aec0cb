/*
 * Calls ShortcutHelper against the Robolectric application and checks the results through
 * ShortcutManagerCompat and the shadow of a started activity. The first test expects three dynamic
 * shortcuts, each starting SplashActivity with a shortcut_target_page extra. It also expects a
 * second createShortcuts call to add nothing after they were removed. The second test sets the
 * static pendingAction and expects handlePendingAction to start SearchActivity after a delay. It
 * then expects the action to be used up.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import app.util.ActivityStackManager;

import com.zalnotix.app.splash.view.SplashActivity;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.trade.search.view.SearchActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launcher shortcuts the splash registers, and the pending shortcut the main screen then opens. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {

    @Test
    public void theShortcutsAreRegisteredOnceAndStartTheSplash() {
        Context app = RuntimeEnvironment.getApplication();
        ShortcutHelper.createShortcuts(app);
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app);
        Set<String> pages = new HashSet<>();
        for (ShortcutInfoCompat shortcut : shortcuts) {
            // Every shortcut targets the splash screen; only the extra tells which page is wanted.
            assertEquals(SplashActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
            pages.add(shortcut.getIntent().getStringExtra("shortcut_target_page"));
        }
        assertEquals(new HashSet<>(Arrays.asList("short_to_search", "short_to_news", "short_to_about")), pages);

        // once set, a user's removal of a shortcut is not undone
        ShortcutManagerCompat.removeAllDynamicShortcuts(app);
        // Expected to register nothing this time, because the shortcuts were already set once.
        ShortcutHelper.createShortcuts(app);
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty());
    }

    @Test
    public void aPendingSearchShortcutOpensSearch() {
        // Resets the static instance so init runs again for this test's application, instead of
        // reusing state left by another test.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ShortcutHelper.pendingAction = "short_to_search";

        assertTrue(ShortcutHelper.handlePendingAction());
        // Advances the main looper by 150 ms, so a start posted with a delay up to that long has
        // run before the check.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);

        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Returning false on the second call shows the pending action is handled only once.
        assertFalse(ShortcutHelper.handlePendingAction());
    }
}
