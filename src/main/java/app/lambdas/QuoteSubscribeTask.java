/*
 * Runnable that, for kind 0, resends one quotation subscription over the shared WebSocketManager.
 * The subscription covers the symbols TradeDataManager computes as related, added only when the
 * user provider reports a logged-in user. Other kinds do nothing.
 */
package app.lambdas;

import android.text.TextUtils;

import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.HashSet;
import java.util.Iterator;

import locator.ServiceLocator2;

/**
 * Runnable whose work is picked by kind: 0 resends the quote subscription (the other version's
 * default is in QuoteSubscribeTaskOtherCases.java, not built).
 */
public final class QuoteSubscribeTask implements Runnable {
    public final int kind;

    public QuoteSubscribeTask(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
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
                // The trailing comma is removed before sending, e.g. symbols A and B give "A,B".
                // An empty set leaves the builder empty, so no message is sent. HashSet gives no
                // fixed symbol order in the message.
                if (!TextUtils.isEmpty(sb)) {
                    WebSocketManager.getInstance().sendQuotationMsg(sb.deleteCharAt(sb.length() - 1).toString());
                    return;
                }
                return;
        }
    }
}
