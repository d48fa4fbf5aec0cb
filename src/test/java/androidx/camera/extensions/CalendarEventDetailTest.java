/*
 * Puts a HomeCalendarFragment into a Robolectric activity, fills its feature adapter with a title
 * row and an event row, and fires the adapter's item click listener. Clicking the title row starts
 * nothing. Clicking the event row starts WebActivity for a result, with a URL made of the network
 * channel, the economic detail page path, the event's id and type=feature. The domain is set first
 * because this flow needs NetworkConfig to have a host.
 */
package androidx.camera.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;
import app.util.AppUtils;

import com.zalnotix.app.home.view.HomeCalendarFragment;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** ChartCallbackDispatcher kind 22, the row click of the home calendar: an event opens its economic detail page, a title row nothing. */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventDetailTest {

    /**
     * Builds a row of the given type and, for a non-null id, attaches an EconomicsInfo that
     * carries the id. The title row in the test also gets an id, so the row type alone decides
     * whether a page opens.
     */
    private static FeatureMultipleItem item(int type, String id) {
        FeatureMultipleItem item = new FeatureMultipleItem();
        item.itemType = type;
        if (id != null) {
            EconomicsInfo info = new EconomicsInfo();
            info.id = id;
            item.setInfo(info);
        }
        return item;
    }

    @Test
    public void anEventRowOpensItsDetailPage() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeCalendarFragment fragment = new HomeCalendarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.featureAdapter.setNewData(Arrays.asList(
                item(FeatureMultipleItem.FEATURE_TITLE, "t-1"), item(FeatureMultipleItem.EVENT, "e-9")));

        // Each row gets its own view: the one-second click guard is per view id.
        View title = new View(activity), event = new View(activity);
        title.setId(1);
        event.setId(2);
        // The last-click time is shared, so it is reset to keep an earlier click inside the guard
        // window from swallowing this one.
        AppUtils.lastClickTime = 0;
        fragment.featureAdapter.getOnItemClickListener().onItemClick(fragment.featureAdapter, title, 0);
        ShadowActivity shadow = shadowOf(activity);
        assertNull(shadow.getNextStartedActivityForResult());

        fragment.featureAdapter.getOnItemClickListener().onItemClick(fragment.featureAdapter, event, 1);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), started.intent.getComponent().getClassName());
        // The expected URL is the channel, then the fixed detail path, then id=e-9 from the event
        // row's info, then type=feature.
        assertEquals(NetworkConfig.getInstance().channel + "/h5/assist/economic2-detail/index.html?id=e-9&type=feature",
                started.intent.getStringExtra("URL"));
    }
}
