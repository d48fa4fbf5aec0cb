/*
 * Holds a target object and an integer id, and when run casts the target to the type that id
 * expects and acts on it: refreshing an activity's menu, closing an image reader proxy, dismissing
 * one of two popups, or sending a quotation message. For id 24 the target is a list of symbol
 * strings, which is merged with related symbols when a user is logged in, joined with commas and
 * sent through the socket manager.
 */
package androidx.activity;

import android.text.TextUtils;
import androidx.camera.core.SafeCloseImageReaderProxy;
import com.zalnotix.module.core.popup.OrderStatePop;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.widgets.LeveragePop;
import locator.ServiceLocator2;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

// Runs one of several deferred actions on the held target, selected by the action id.
public final class DeferredActionRunnable implements Runnable {
    /**
     * Set once by the constructor from its second argument and read only by run() to pick a case.
     */
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object target, int classId) {
        this.kind = classId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each id must be paired with a target of the type its case casts to, or run() throws
        // ClassCastException. Ids without a case do nothing.
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                break;
            case 2:
                ((SafeCloseImageReaderProxy) this.target).safeClose();
                break;
            case 20:
                OrderStatePop orderStatePop = (OrderStatePop) this.target;
                orderStatePop.dismiss();
                break;
            case 22:
                LeveragePop leveragePop = (LeveragePop) this.target;
                leveragePop.dismiss();
                break;
            case 24:
                List newSymbols = (List) this.target;
                // The set drops duplicates, so a symbol in both the list and the related symbols
                // is sent once; its iteration order, not the list's, fixes the order in the
                // message.
                HashSet hashSet = new HashSet(newSymbols);
                if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                    hashSet.addAll(TradeDataManager.Companion.shareManager().computeRelatedSymbols());
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    sb.append((String) it.next());
                    sb.append(",");
                }
                // Every symbol is followed by a comma, so the last one is removed: {"A","B"}
                // builds "A,B," and sends "A,B"; an empty set leaves the builder empty and nothing
                // is sent.
                if (!TextUtils.isEmpty(sb)) {
                    WebSocketManager.getInstance().sendQuotationMsg(sb.deleteCharAt(sb.length() - 1).toString());
                    break;
                }
                break;
        }
    }
}
