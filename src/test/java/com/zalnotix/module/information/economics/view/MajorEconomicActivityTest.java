/*
 * Exercises the single-country major-events activity in Robolectric with no server, so its first
 * page fails and the loading layout must reach ERROR. After that, pages are handed straight to
 * showFeatureItems. The test checks that a first page fills the list and a later page is appended.
 * It checks that an empty page switches the footer to its no-more-data text, and that a pull-down
 * refresh replaces the list and resets the footer. It also checks that a row tap opens WebActivity
 * with the event's detail URL under the configured channel.
 */
package com.zalnotix.module.information.economics.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import app.config.NetworkConfig;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Major events of one country: a failed first page shows the error state; pages fill and append; an event opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class MajorEconomicActivityTest {

    /**
     * Turns bare ids into adapter items through the model's major-item mapper, using each id as
     * the title as well; the mapper's output is copied into a fresh ArrayList on each call.
     */
    private static List<FeatureMultipleItem> page(String... ids) {
        List<EconomicsInfo> infos = new ArrayList<>();
        for (String id : ids) {
            EconomicsInfo info = new EconomicsInfo();
            info.id = id;
            info.title = id;
            infos.add(info);
        }
        return new ArrayList<>(FeatureMultipleItem.Companion.getMajorItemList(infos));
    }

    @Test
    public void pagesOfACountrysEvents() throws InterruptedException {
        String host = NetworkConfig.defaultDomain();
        // The domain is set before the activity starts, because its requests and the detail link
        // built on tap read this config.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorEconomicActivity.class).putExtra("country_code", "US");
        MajorEconomicActivity activity = Robolectric.buildActivity(MajorEconomicActivity.class, intent).setup().get();
        LoadingLayout loading = activity.binding.loadingLayout;
        // no server here: the first page fails
        for (int i = 0; i < 500 && loading.getStatus() != LoadingLayout.ERROR; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(LoadingLayout.ERROR, loading.getStatus());

        activity.showFeatureItems(page("nfp", "cpi"));
        assertEquals(LoadingLayout.SUCCESS, loading.getStatus());
        assertEquals(2, activity.getAdapter().getData().size());
        // the footer shows the list's no-more-data state
        ClassicsFooter footer = new ClassicsFooter(activity);
        activity.binding.refresh.setRefreshFooter(footer);
        // the next page is appended; an empty one adds nothing
        activity.loadPage(false);
        activity.showFeatureItems(page("fomc"));
        // A null page stands for an empty one: the three rows stay and the footer switches to its
        // no-more-data text.
        activity.showFeatureItems(null);
        assertEquals(Arrays.asList("nfp", "cpi", "fomc"), ids(activity.getAdapter().getData()));
        assertEquals("No more data", footer.getText().toString());
        // a pull-down replaces the list, and pulling up asks for its next page again
        activity.binding.refresh.autoRefresh();
        activity.showFeatureItems(page("gdp"));
        assertEquals(Arrays.asList("gdp"), ids(activity.getAdapter().getData()));
        assertEquals("Pull up to load more", footer.getText().toString());

        AppUtils.lastClickTime = 0L; // taps are throttled app-wide
        // Position 0 is the "gdp" row left by the refresh, so its id goes into the detail URL with
        // type=feature.
        activity.getAdapter().getOnItemClickListener().onItemClick(activity.getAdapter(), activity.binding.recyclerView, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(NetworkConfig.getInstance().channel + "/h5/assist/economic2-detail/index.html?id=gdp&type=feature",
                opened.getStringExtra("URL"));
    }

    /**
     * Collects each row's event id in adapter order, so whole lists can be compared at once.
     */
    private static List<String> ids(List<FeatureMultipleItem> items) {
        List<String> out = new ArrayList<>();
        for (FeatureMultipleItem item : items) out.add(item.getInfo().id);
        return out;
    }
}
