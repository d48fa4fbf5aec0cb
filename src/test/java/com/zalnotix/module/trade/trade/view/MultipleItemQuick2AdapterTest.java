/*
 * Builds one simple-style quote row, binds MultipleItemQuick2Adapter to a RecyclerView in a
 * Robolectric activity, and lays the list out so the row view exists. It then posts quotes on the
 * default EventBus the way the trade socket does. A quote for another symbol must leave the row's
 * price text alone. A quote for the row's symbol updates the item's buy price, keeps the previous
 * buy price as the old one and reaches the price text.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.KeyValueStore;

import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The market quote list: a row in the chosen style shows its quote and follows the prices the trade socket pushes for its symbol. */
@RunWith(RobolectricTestRunner.class)
public class MultipleItemQuick2AdapterTest {

    /**
     * Kept in a field so the activity can be destroyed after the test.
     */
    private ActivityController<FragmentActivity> screen;

    @After
    public void close() {
        if (screen != null) screen.destroy(); // the rows leave the event bus
    }

    private static QuotationInfo quote(String symbol, String sell, String buy, long time) {
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol(symbol);
        quote.setSellPrice(new BigDecimal(sell));
        quote.setBuyPrice(new BigDecimal(buy));
        quote.setUpdateTimestamp(time);
        return quote;
    }

    @Test
    public void aSimpleRowFollowsItsSymbolsPushedPrice() {
        KeyValueStore.putInt(1, "trade_item_flag", false); // the simple list style
        // With the flag at 1, toItem gives the SIMPLE row type.
        CategoriesMultipleItem item = CategoriesMultipleItem.toItem(quote("QLTEST", "1.1002", "1.1002", 1L), new ArrayList<>());
        assertEquals(CategoriesMultipleItem.SIMPLE, item.getItemType());
        List<CategoriesMultipleItem> items = new ArrayList<>();
        items.add(item);

        screen = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = screen.setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        IUserProvider user = ServiceLocator2.getInstance().userProvider;
        new MultipleItemQuick2Adapter(items, user).bindToRecyclerView(list);
        list.measure(0, 0);
        // A measure and layout pass makes the RecyclerView create and bind its first row; without
        // it getChildAt(0) would have no view to return.
        list.layout(0, 0, 1080, 1920);
        TextView price = list.getChildAt(0).findViewById(R.id.tv_latest_price);
        assertNotNull(price);
        // The text shown before any push, used for the unrelated-symbol check.
        String before = price.getText().toString();

        // As TradeSocketHandler posts a quote.
        EventBus.getDefault().post(quote("OTHER", "9.0", "9.1", 2L));
        ShadowLooper.idleMainLooper();
        assertEquals(before, price.getText().toString());

        // both sides alike: the row shows the chart's price side, which the application's start sets on another thread
        EventBus.getDefault().post(quote("QLTEST", "1.2002", "1.2002", 3L));
        ShadowLooper.idleMainLooper();
        assertEquals(new BigDecimal("1.2002"), item.mQuotationInfo.getBuyPrice());
        // 1.1002 was the buy price before the push and is now kept as the old buy price.
        assertEquals(new BigDecimal("1.1002"), item.mQuotationInfo.getOldBuyPrice());
        // Grouping commas are stripped so the comparison does not depend on number formatting.
        assertEquals("1.2002", price.getText().toString().replace(",", ""));
    }
}
