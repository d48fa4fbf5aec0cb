/*
 * Builds a batch-edit header for three SELL orders on one symbol and checks its three labels: the
 * order count, the summed lots and the side's text.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import order.OrderDirection;

/** The batch-edit header counts the batch's orders and sums their lots. */
@RunWith(RobolectricTestRunner.class)
public class BatchOrdersHeadViewTest {

    /**
     * Wraps the application in the app theme, so the header is inflated with that theme and not
     * with the bare application context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.zalnotix.mobile.R.style.AppTheme);

    /**
     * Wraps a SELL order of the given lot size in an OrderDetailsInfo, the type the header takes.
     */
    private static OrderDetailsInfo order(String lots) {
        OrderInfo info = new OrderInfo();
        info.setQuantity(new BigDecimal(lots));
        info.setType(OrderDirection.SELL);
        return OrderDetailsInfo.createOrderDetailsInfo(info);
    }

    @Test
    public void headerShowsCountSummedLotsAndDirection() {
        BatchOrdersHeadView view = new BatchOrdersHeadView(context, null);
        // The lots are 0.50, 1.25 and 2, so the count is 3 and the sum is 3.75.
        view.setOrderDetails("EURUSD", Arrays.asList(order("0.50"), order("1.25"), order("2")), OrderDirection.SELL);

        assertEquals("3", ((TextView) view.findViewById(R.id.tvNums)).getText().toString());
        // compareTo ignores scale, so 3.75 and 3.750 both pass while a wrong sum still fails.
        assertEquals(0, new BigDecimal(((TextView) view.findViewById(R.id.tvSymbolQuantity)).getText().toString())
                .compareTo(new BigDecimal("3.75")));
        // The direction passed in is SELL, so the label shows the all_sell string.
        assertEquals(context.getString(R.string.all_sell),
                ((TextView) view.findViewById(R.id.tvSymbolDirection)).getText().toString());
    }
}
