package androidx.activity;

import android.text.TextUtils;
import androidx.camera.core.SafeCloseImageReaderProxy;
import app.util2.ActivityStackManager;
import com.zalnotix.module.core.popup.OrderStatePop;
import com.zalnotix.module.core.socket.WebSocketManager2;
import com.zalnotix.module.information.economics.widget.WeekCalendarView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.view.ChartFragment;
import com.zalnotix.module.trade.widgets.LeveragePop;
import locator.ServiceLocator2;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

// Runs one of several deferred actions on the held target, selected by the action id.
public final class a_2 implements Runnable {
    public final int a;
    public final Object b_4;

    public a_2(Object target, int classId) {
        this.a = classId;
        this.b_4 = target;
    }

    @Override
    public final void run() {
        // Each id must be paired with a target of the type its case casts to, or run() throws
        // ClassCastException. Ids without a case do nothing.
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b_4).invalidateMenu();
                break;
            case 2:
                ((SafeCloseImageReaderProxy) this.b_4).safeClose();
                break;
            case 20:
                OrderStatePop orderStatePop = (OrderStatePop) this.b_4;
                orderStatePop.dismiss();
                break;
            case 21:
                WeekCalendarView weekCalendarView = (WeekCalendarView) this.b_4;
                weekCalendarView.canClick = true;
                break;
            case 22:
                LeveragePop leveragePop = (LeveragePop) this.b_4;
                leveragePop.dismiss();
                break;
            case 24:
                List newSymbols = (List) this.b_4;
                // The set removes duplicates between the given symbols and, when logged in, the
                // trade manager's symbols. Their order is not kept.
                HashSet hashSet = new HashSet(newSymbols);
                if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                    hashSet.addAll(TradeDataManager.Companion.shareManager().computeRelatedSymbols());
                }
                // Builds "X,Y," and then drops the trailing comma, giving "X,Y". An empty set
                // sends nothing.
                StringBuilder sb = new StringBuilder();
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    sb.append((String) it.next());
                    sb.append(",");
                }
                if (!TextUtils.isEmpty(sb)) {
                    WebSocketManager2.getInstance().sendQuotationMsg(sb.deleteCharAt(sb.length() - 1).toString());
                    break;
                }
                break;
            case 25:
                ChartFragment chartFragment = (ChartFragment) this.b_4;
                // Skips all chart work when the host activity is no longer alive.
                if (ActivityStackManager.isActivityAlive(chartFragment.hostActivity)) {
                    QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(chartFragment.symbol);
                    QuotationInfo quotationInfo2 = chartFragment.latestQuotation;
                    BigDecimal bigDecimal = null;
                    // Prefers the latest quote's current price and falls back to the cached sell
                    // price. With neither, the chart is left unchanged, but updatePriceDisplay
                    // still runs.
                    if (quotationInfo2 == null || quotationInfo2.getCurrentPrice() == null) {
                        if (quotationInfo != null) {
                            bigDecimal = quotationInfo.getSellPrice();
                        }
                    } else {
                        bigDecimal = chartFragment.latestQuotation.getCurrentPrice();
                    }
                    if (bigDecimal != null && chartFragment.chartView.getCurrentPaint() != null) {
                        chartFragment.chartView.getCurrentPaint().setCurrentPrice(bigDecimal);
                        chartFragment.chartView.getCurrentPaint().setLineTitle(chartFragment.getString(R.string.chart_tag_price));
                        chartFragment.chartView.notifyChanged();
                    }
                    chartFragment.updatePriceDisplay(true);
                    break;
                }
                break;
        }
    }
}
