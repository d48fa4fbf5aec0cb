package app.util;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalnotix.module.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackManagerTest {

    @Test
    public void finishAllActivitiesFinishesEveryOpenScreen() {
        // The manager is a process-wide singleton: tie it to this test's application, whose
        // lifecycle tracker then puts each created activity on the stack.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityStackManager.getInstance().finishAllActivities();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertTrue(ActivityStackManager.getInstance().activityStack.isEmpty());
    }
}
