/*
 * Opens RankDetailActivity with the latest rank type and checks its title, then feeds a rank page
 * straight into the nested content fragment's view model and taps a row. The activity holds
 * RankLatestFragment in flContainer, which holds RankContentFragment in its own flContainer. The
 * test posts a success value to rankPages, idles the main looper so observers run, and expects the
 * tapped row to start TradeDetailsActivity with that row's symbol.
 */
package com.zalnotix.module.trade.search.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.config.NetworkConfig;
import app.util.AppUtils;

import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.search.model.RankPage;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Rank detail: the latest list shows the page it is handed and opens a symbol's details on a tap. */
@RunWith(RobolectricTestRunner.class)
public class RankDetailActivityTest {

    /**
     * Builds a rank item whose name is its symbol; the rank is left unset because rows here are
     * matched only by position and symbol.
     */
    private static RankPage.RankItem item(String symbol) {
        RankPage.RankItem item = new RankPage.RankItem();
        item.setSymbol(symbol);
        item.setName(symbol);
        return item;
    }

    @Test
    public void latestListShowsItsPageAndOpensDetails() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankDetailActivity.class)
                .putExtra(RankDetailActivity.Companion.getARG_RANK_TYPE(), "RANK_TYPE_LATEST");
        ActivityController<RankDetailActivity> controller = Robolectric.buildActivity(RankDetailActivity.class, intent).setup();
        // Idling the main looper runs the work queued during setup before the fragments are looked
        // up.
        ShadowLooper.idleMainLooper();
        RankDetailActivity activity = controller.get();
        TitleView2 title = activity.findViewById(R.id.titleView);
        assertEquals(activity.getString(R.string.rank_latest), title.getTitle().getText().toString());

        RankLatestFragment latest = (RankLatestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        RankContentFragment content = (RankContentFragment) latest.getChildFragmentManager().findFragmentById(R.id.flContainer);
        // The page the rank request would return.
        RankPage page = new RankPage();
        page.setResultList(Arrays.asList(item("EURUSD"), item("XAUUSD")));
        page.setPageCount(1);
        // Posting to rankPages stands in for the network reply; the looper is idled next so the
        // observer fills the list.
        content.getRankVm().getRankPages().postSuccess(page);
        ShadowLooper.idleMainLooper();

        RecyclerView list = content.requireView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Layout creates the row views, so child 1 is the XAUUSD row; lastClickTime is set to zero
        // so a value left from earlier code does not carry into this click.
        AppUtils.lastClickTime = 0;
        list.getChildAt(1).findViewById(R.id.llRank).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("XAUUSD", next.getStringExtra("extra_symbol"));
        // Takes the activity through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
