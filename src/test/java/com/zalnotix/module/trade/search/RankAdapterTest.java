/*
 * Checks under Robolectric that RankAdapter, given the item_search_rank layout and one ranked
 * item, makes its first row a SearchItemRankView. A bare activity hosts a RecyclerView with a
 * linear layout manager, and the list is measured and laid out by hand so the adapter creates its
 * rows before the check.
 */
package com.zalnotix.module.trade.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.search.model.RankPage;
import com.zalnotix.module.trade.widgets.SearchItemRankView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search page's rank list shows a row per ranked symbol. */
@RunWith(RobolectricTestRunner.class)
public class RankAdapterTest {

    @Test
    public void aRankedSymbolGetsItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<RankPage.RankItem> items = new ArrayList<>();
        RankPage.RankItem gold = new RankPage.RankItem();
        gold.setSymbol("XAUUSD");
        gold.setName("Gold");
        gold.setRank(1);
        items.add(gold);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter takes the row layout id and the item list together in its constructor.
        list.setAdapter(new RankAdapter(R.layout.item_search_rank, items));
        activity.setContentView(list, new FrameLayout.LayoutParams(720, 1280));
        // Measuring and laying out by hand creates the rows; without it getChildAt(0) returns null
        // and the instanceof check fails.
        list.measure(720, 1280);
        list.layout(0, 0, 720, 1280);
        assertTrue(list.getChildAt(0) instanceof SearchItemRankView);
    }
}
