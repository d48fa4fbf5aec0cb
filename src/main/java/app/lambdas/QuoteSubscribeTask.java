package app.lambdas;

import android.text.TextUtils;

import com.facebook.appevents.ml.ModelManager;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.socket.WebSocketManager2;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.HashSet;
import java.util.Iterator;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import locator.ServiceLocator2;

/**
 * Runnable whose work is picked by kind: 0 resends the quote subscription, any other value runs a
 * guarded call.
 */
public final class QuoteSubscribeTask implements Runnable {
    public final int kind;

    public QuoteSubscribeTask(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // A set, so a symbol listed more than once is sent only once.
                HashSet hashSet = new HashSet();
                if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                    hashSet.addAll(TradeDataManager.Companion.shareManager().computeRelatedSymbols());
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = ((HashSet) hashSet).iterator();
                while (it.hasNext()) {
                    sb.append((String) it.next());
                    sb.append(",");
                }
                // Trailing comma stripped: symbols A and B build "A,B," and send "A,B". An empty
                // builder sends nothing, which also keeps deleteCharAt off index -1.
                if (!TextUtils.isEmpty(sb)) {
                    WebSocketManager2.getInstance().sendQuotationMsg(sb.deleteCharAt(sb.length() - 1).toString());
                    return;
                }
                return;
            default:
                // Skipped while ModelManager is in crashingObjects; any throwable goes to
                // handleThrowable instead of escaping the executor thread.
                if (CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    return;
                }
                try {
                    com.facebook.appevents.suggestedevents.a_2.a();
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, ModelManager.class);
                    return;
                }
        }
    }
}
