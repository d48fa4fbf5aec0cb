/*
 * Checks under Robolectric that SearchHotAdapter turns one hot symbol into a first row that is a
 * SearchItemHotView. The list is hosted in a bare activity and measured and laid out by hand so
 * the row exists when it is checked.
 */
package com.zalnotix.module.trade.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;
import com.zalnotix.module.trade.widgets.SearchItemHotView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hot list shows a row per hot symbol. */
@RunWith(RobolectricTestRunner.class)
public class SearchHotAdapterTest {

    @Test
    public void aHotSymbolGetsItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CategoriesMultipleItem> items = new ArrayList<>();
        CategoriesMultipleItem gold = new CategoriesMultipleItem();
        gold.mSymbol = "XAUUSD";
        gold.mSymbolName = "Gold";
        items.add(gold);
        SearchHotAdapter adapter = new SearchHotAdapter();
        // This adapter is built empty and gets its data through setNewData, unlike RankAdapter,
        // which takes its items in the constructor.
        adapter.setNewData(items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(720, 1280));
        // Without this explicit measure and layout the RecyclerView holds no children,
        // getChildAt(0) returns null and the assertion fails.
        list.measure(720, 1280);
        list.layout(0, 0, 720, 1280);
        assertTrue(list.getChildAt(0) instanceof SearchItemHotView);
    }
}
