/*
 * Builds notify paths with NotifyPathHelper.create and opens them on a bare Robolectric activity.
 * The test then reads the next started intent from that activity's shadow to see which
 * notifications screen was chosen and with what extra.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalnotix.module.user.message.notifications.view.NotificationDetailsActivity;
import com.zalnotix.module.user.message.notifications.view.NotificationsActivity;

import notifypath.NotifyPathHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped notification routed in the running app (NotifyPathHelper.open, through the app provider). */
@RunWith(RobolectricTestRunner.class)
public class NotifyPathHandlerTest {

    /**
     * A plain activity that has been set up is enough as the launching context. JUnit creates an
     * instance per test method, so each test gets a fresh one.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aMessageIdOpensThatMessage() {
        NotifyPathHelper.open(NotifyPathHelper.create("m-17", "", "", "", ""), activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m-17", next.getStringExtra("EXTRA_ID"));
    }

    @Test
    public void withoutIdOrUrlTheMessageListOpens() {
        // Every field is null here, so with neither a message id nor a URL the message list is
        // expected to open.
        NotifyPathHelper.open(NotifyPathHelper.create(null, null, null, null, null), activity);
        assertEquals(NotificationsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
