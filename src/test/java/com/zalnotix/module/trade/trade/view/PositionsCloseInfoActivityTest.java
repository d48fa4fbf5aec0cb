/*
 * Launches PositionsCloseInfoActivity with order id and symbol extras. It then hands the activity
 * a hand-built OrderDetailsInfo through showOrderDetails, the same entry point the presenter's
 * reply would use. The position is opened and closed two hours apart. The test checks the order id
 * and close-reason views, then reads the activity-scoped PositionsCloseInfoSharedVM for the chart
 * period and series. The controller is driven through pause, stop and destroy at the end, so the
 * activity's teardown callbacks also run.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.config.NetworkConfig;

import chart.ChartEvent;

import com.google.gson.Gson;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.vm.PositionsCloseInfoSharedVM;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;
import order.OrderStatus;

/** Closed position info: shows the position handed to it and picks the review chart's period from how long it was held. */
@RunWith(RobolectricTestRunner.class)
public class PositionsCloseInfoActivityTest {

    @Test
    public void closedPositionShowsItsDetailsAndAnHourlyReviewChart() {
        String host = NetworkConfig.defaultDomain();
        // The app URL is the default domain with an app prefix, passed together with the bare
        // host.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionsCloseInfoActivity.class)
                .putExtra("orderId", "pc-1").putExtra("symbol", "EURUSD");
        ActivityController<PositionsCloseInfoActivity> controller = Robolectric.buildActivity(PositionsCloseInfoActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        PositionsCloseInfoActivity activity = controller.get();

        // The closed position the presenter's request would return: held two hours.
        OrderInfo info = new OrderInfo();
        info.setOrderId("pc-1");
        info.setInstrumentSymbol("EURUSD");
        info.setType(OrderDirection.BUY);
        info.setStatus(OrderStatus.CLOSED);
        info.setQuantity(new BigDecimal("0.10"));
        info.setLeverage(new BigDecimal("100"));
        info.setOpeningPrice(new BigDecimal("1.1500"));
        info.setClosePrice(new BigDecimal("1.1600"));
        info.setOpeningDatetime("2026-12-04T10:00:00");
        // Opening and closing are exactly two hours apart, and the H1 period asserted below is
        // derived from this span.
        info.setCloseDatetime("2026-12-04T12:00:00");
        // createOrderDetailsInfo wraps the order. Only symbol, currency code and lot size are then
        // filled into instrumentInfo by Gson, and the other instrument fields keep their defaults.
        OrderDetailsInfo details = OrderDetailsInfo.createOrderDetailsInfo(info);
        details.instrumentInfo = new Gson().fromJson("{\"symbol\":\"EURUSD\",\"currencyCode\":\"USD\",\"lotSize\":1000}", InstrumentInfo.class);
        activity.showOrderDetails(details);
        // Idling lets any values posted from showOrderDetails reach the views and LiveData before
        // the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals("pc-1", ((TextView) activity.findViewById(R.id.tvOrderId)).getText().toString());
        // No close reason was set on the order, and the view shows the hint string in that case.
        assertEquals(activity.getString(R.string.hint_close_reason),
                ((TextView) activity.findViewById(R.id.tvCloseReasonDesc)).getText().toString());
        // A provider scoped to the activity returns the instance the activity already holds, so
        // the values showOrderDetails posted can be read here.
        PositionsCloseInfoSharedVM shared = new ViewModelProvider(activity).get(PositionsCloseInfoSharedVM.class);
        assertEquals(ChartEvent.H1, shared.getMarketData().getValue());
        assertEquals(2, shared.getChartSeries().getValue().size()); // the open and close points
        controller.pause().stop().destroy();
    }
}
