/*
 * Binds a quotation update to one HotPopularInfo item. The item and its three views are captured
 * at construction, and each invoke converts the update's change and price and passes them with
 * those views to RiserFallerAdapter.bindQuotation.
 */
package quotation.ui;

import com.zalnotix.app.home.adapter.RiserFallerAdapter;
import com.zalnotix.app.home.model.HotPopularInfo;
import com.zalnotix.app.widgets.QuotationTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class QuotationInvoker implements Function1 {

    public final HotPopularInfo hotPopular;
    public final MiTrendView trendView;
    public final ColorTradeTextView priceView;
    public final QuotationTextView quotationView;

    public QuotationInvoker(HotPopularInfo hotPopularInfo, MiTrendView miTrendView, ColorTradeTextView colorTradeTextView, QuotationTextView quotationTextView) {
        this.hotPopular = hotPopularInfo;
        this.trendView = miTrendView;
        this.priceView = colorTradeTextView;
        this.quotationView = quotationTextView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a QuotationInfo, or the cast throws ClassCastException.
        QuotationInfo quotationInfo = (QuotationInfo) obj;
        // The daily change comes as a fraction and is shown in percent
        double dailyChange = quotationInfo.getDailyChangeInPercentageValue().doubleValue() * 100;
        // toPlainString avoids exponent notation; for example, 1E-7 becomes "0.0000001".
        String price = quotationInfo.getCurrentPrice().toPlainString();
        if (price == null) {
            price = "--";
        }
        RiserFallerAdapter.bindQuotation(this.hotPopular, this.trendView, this.priceView, this.quotationView, dailyChange, price);
        // Unit is returned as the Kotlin function result.
        return Unit.INSTANCE;
    }
}
