/*
 * Function2 whose behaviour is chosen by type. The two bridge cases take the page's string and a
 * ResultCallBack and return Unit without answering. The context case merges a coroutine context
 * element, and the remaining case compares two BigDecimals into a string resource id.
 */
package app.web.bridge;

import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.web.WebFragment;
import com.zalnotix.module.trade.R;

import kotlin.Unit;
import locator.ServiceLocator2;

import java.math.BigDecimal;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Type 0 logs a calendar subscription (its call is in WebBridgeFunctionOtherCases.java), 1 clears trade data once the disclaimer is agreed, 2 adds a
 * coroutine context element, and any other value picks an order label from two prices.
 */
public final class WebBridgeFunction implements Function2 {
    public final int type;

    public WebBridgeFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String payload;
        ResultCallBack resultCallBack;
        switch (this.type) {
            case 0: {
                payload = (String)first;
                resultCallBack = (ResultCallBack)second;
                int n = WebFragment.DEFAULT_CODE;
                TrackLog.d("webView", "subscribeCalendar->" + payload);
                // Empty and non-empty payloads both return Unit here; the payload is only logged.
                if (TextUtils.isEmpty(payload)) {
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                payload = (String)first;
                resultCallBack = (ResultCallBack)second;
                int n = WebFragment.DEFAULT_CODE;
                TrackLog.d("webView", "didAgreeTranslateDisclaimer->" + payload);
                ITradeProvider tradeProvider = ServiceLocator2.getInstance().tradeProvider;
                // With no trade provider registered, nothing is cleared.
                if (tradeProvider != null) {
                    tradeProvider.clearTradeData();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Adds an element to a context, keeping the continuation interceptor last
                CoroutineContext coroutineContext = (CoroutineContext) first;
                CoroutineContext.Element left = (CoroutineContext.Element) second;
                CoroutineContext result = left;
                // Any existing element with the same key is removed first, so the new element
                // replaces it rather than appearing twice.
                CoroutineContext remaining = coroutineContext.minusKey(left.getKey());
                // If nothing else remains, the result is just the new element.
                if (remaining != EmptyCoroutineContext.INSTANCE) {
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) remaining.get(ContinuationInterceptor.Key);
                    if (continuationInterceptor == null) {
                        // With no interceptor, the new element is appended to the end.
                        result = new CombinedContext(remaining, left);
                    } else {
                        CoroutineContext withoutInterceptor = remaining.minusKey(ContinuationInterceptor.Key);
                        if (withoutInterceptor == EmptyCoroutineContext.INSTANCE) {
                            // Only the interceptor remained, so it is placed after the new
                            // element.
                            result = new CombinedContext(result, continuationInterceptor);
                        } else {
                            result = new CombinedContext(new CombinedContext(withoutInterceptor, left), continuationInterceptor);
                        }
                    }
                }
                return result;
            }
            default: {
                BigDecimal bigDecimal = (BigDecimal)first;
                BigDecimal bigDecimal2 = (BigDecimal)second;
                // Returns an Integer resource id. A first price equal to or higher than the second
                // picks the stop-loss label (10 vs 9, or 10 vs 10), while 9 vs 10 picks the limit
                // label.
                return bigDecimal.compareTo(bigDecimal2) >= 0 ? R.string.create_stoploss_order : R.string.create_limit_order;
            }
        }
    }
}
