/*
 * Runnable whose work depends on kind. Kind 0 sends one quotation subscription for the symbols
 * related to code, plus the computed related symbols when a user is logged in. Any other kind
 * reads code as a URL and posts its numeric "tab" query parameter in an event.
 */
package app.lambdas;

import android.text.TextUtils;

import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import app.action.WebUrls;
import event.EventMessage;
import locator.ServiceLocator2;

import java.util.HashSet;
import java.util.Iterator;

public final class SymbolSubscribeTask implements Runnable {
    public final int kind;
    public final String code;

    public SymbolSubscribeTask(String code, int kind) {
        this.kind = kind;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int tab = 0;
        switch (this.kind) {
            case 0:
                TradeDataManager.Companion companion = TradeDataManager.Companion;
                // Both sources go into one HashSet, so a symbol found in both is sent only once.
                // The joined message drops its trailing comma, e.g. {"X","Y"} sends "X,Y", and an
                // empty set sends nothing.
                HashSet<String> related = companion.shareManager().getRelatedSymbols(this.code);
                if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                    related.addAll(companion.shareManager().computeRelatedSymbols());
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = related.iterator();
                while (it.hasNext()) {
                    sb.append((String) it.next());
                    sb.append(",");
                }
                if (!TextUtils.isEmpty(sb)) {
                    WebSocketManager.getInstance().sendQuotationMsg(sb.deleteCharAt(sb.length() - 1).toString());
                    return;
                }
                return;
            default:
                String url = this.code;
                try {
                    // A missing or non-numeric "tab" throws inside parseInt and is swallowed, so tab
                    // stays 0 and tab 0 is posted.
                    tab = Integer.parseInt(WebUrls.getQueryParam(url, "tab"));
                } catch (Exception unused2) {
                }
                EventMessage.postEventWithParams(1, tab);
                return;
        }
    }
}
