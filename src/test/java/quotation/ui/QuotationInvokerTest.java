/*
 * Passes one QuotationInfo through QuotationInvoker to a hot-list row's trend, percent and price
 * views. It checks the signed percentage, the price in plain decimal digits, and that the trend
 * view ends up hidden for this symbol.
 */
package quotation.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.zalnotix.app.home.model.HotPopularInfo;
import com.zalnotix.app.widgets.QuotationTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuotationInvokerTest {

    @Test
    public void liveQuoteShowsPercentAndPlainPriceAndHidesAnEmptyTrend() {
        Context context = RuntimeEnvironment.getApplication();
        HotPopularInfo row = new HotPopularInfo();
        row.setSymbol("NOTRENDSYMBOL");
        MiTrendView trend = new MiTrendView(context);
        ColorTradeTextView percent = new ColorTradeTextView(context);
        QuotationTextView price = new QuotationTextView(context, null);
        QuotationInfo quote = new QuotationInfo();
        // both price sides and both change fields, so either K-line direction reads the same
        quote.setSellPrice(new BigDecimal("1E-5"));
        quote.setBuyPrice(new BigDecimal("1E-5"));
        // 0.0125 is a fraction that is shown multiplied by 100, giving +1.25% with a plus sign for
        // a rise.
        quote.setDailyChangeInPercentage(new BigDecimal("0.0125"));
        quote.setDailyChangeInPercentage2(new BigDecimal("0.0125"));

        new QuotationInvoker(row, trend, percent, price).invoke(quote);

        assertEquals("+1.25%", percent.getText().toString());
        assertEquals("0.00001", price.getText().toString());
        assertEquals(View.GONE, trend.getVisibility());
    }
}
