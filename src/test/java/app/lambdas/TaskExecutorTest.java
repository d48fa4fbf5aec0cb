/*
 * Caches a user whose currency is EUR and an instrument GBPJPY quoted in JPY with margin in GBP.
 * It then asks TaskExecutor to subscribe GBPJPY and polls WebSocketManager's quotation symbols
 * until they are non-empty. The expected set adds EURJPY and EURGBP, the pairs linking the account
 * currency to each of the instrument's two currencies.
 */
package app.lambdas;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.fido.UserManager;
import com.google.gson.Gson;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quotation subscription: a symbol a trade dialog opens is subscribed with the pairs that convert it to the account currency. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @After
    public void forgetUser() {
        // Clears the singleton's user so later tests do not run with the EUR account.
        UserManager.getInstance().cachedUser = null;
    }

    @Test
    public void symbolIsSubscribedWithItsConversionPairs() throws Exception {
        UserInfo user = new UserInfo();
        user.setCurrencyCode("EUR");
        UserManager.getInstance().cachedUser = user;
        TradeDataManager.Companion.shareManager().putInstrumentInfo(new Gson().fromJson(
                "{\"symbol\":\"GBPJPY\",\"currencyCode\":\"JPY\",\"marginCurrencyCode\":\"GBP\"}", InstrumentInfo.class));
        WebSocketManager socket = WebSocketManager.getInstance();
        // Empties the symbols first, so the poll below only ends once this subscription has been
        // written.
        socket.sendQuotationMsg("");

        TaskExecutor.instance.subscribe("GBPJPY");

        // The subscription is sent from the executor's thread.
        for (int i = 0; i < 100 && socket.getQuotationSymbols().isEmpty(); i++) {
            // At most 100 sleeps of 20 ms, about two seconds. If nothing arrives, "".split(",")
            // yields a set holding one empty string and the assertion fails.
            Thread.sleep(20);
        }
        // Compared as sets because the order of the comma-separated symbols is not part of the
        // expectation.
        assertEquals(new HashSet<>(Arrays.asList("GBPJPY", "EURJPY", "EURGBP")),
                new HashSet<>(Arrays.asList(socket.getQuotationSymbols().split(","))));
    }
}
