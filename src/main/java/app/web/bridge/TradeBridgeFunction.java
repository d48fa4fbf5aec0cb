/*
 * One Function2 whose behaviour is fixed by type. Type 0 answers a bridge call with the request
 * headers as JSON, and type 1 logs and forwards a tracking event. Any other value folds a
 * coroutine context element into a ContextSnapshot. Cases 0 and 1 take the page's string and a
 * ResultCallBack and return Unit. The fold case returns the snapshot so it can be passed back in
 * for the next element.
 */
package app.web.bridge;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebFragment;

import app.appinfo.RequestHeaders;
import kotlin.Unit;
import locator.ServiceLocator2;

import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;
import coroutine.util.ContextSnapshot;

public final class TradeBridgeFunction implements Function2 {
    public final int type;

    public TradeBridgeFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0: {
                String data = (String)first;
                ResultCallBack resultCallBack = (ResultCallBack)second;
                int n = WebFragment.DEFAULT_CODE;
                LinkedHashMap headerMap = RequestHeaders.headerCache;
                // Headers are built with a null first argument and the trade provider from
                // ServiceLocator2, and the JSON goes straight to the callback.
                resultCallBack.onResult(RequestHeaders.buildHeadersJson(null, ServiceLocator2.getInstance().tradeProvider));
                return Unit.INSTANCE;
            }
            case 1: {
                String data = (String)first;
                ResultCallBack resultCallBack = (ResultCallBack)second;
                int n = WebFragment.DEFAULT_CODE;
                TrackLog.d("webView", "sendTrackingEvent->" + data);
                // No answer is sent back; the callback is left uncalled.
                AnalyticsTracker.trackWebEvent(data);
                return Unit.INSTANCE;
            }
            default: {
                // Saves the previous state of each thread context element so it can be restored later
                ContextSnapshot threadContextElements = (ContextSnapshot) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement<Object> threadElement = (ThreadContextElement<Object>) element;
                    Object oldState = threadElement.updateThreadContext(threadContextElements.context);
                    // values and elements share index, so slot i holds the prior state of element
                    // i before index moves on. Both arrays need room for every thread context
                    // element folded in.
                    threadContextElements.values[threadContextElements.index] = oldState;
                    threadContextElements.elements[threadContextElements.index++] = threadElement;
                }
                return threadContextElements;
            }
        }
    }
}
