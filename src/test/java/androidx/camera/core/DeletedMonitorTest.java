/*
 * Fills TradeDataManager's shared alert cache with three alerts on two symbols, then gives
 * PositiveCallbackDispatcher delete answers and checks the map of alerts by symbol. A refused
 * answer changes nothing. A confirmed answer removes the matching id from its symbol's list,
 * ignoring case. A symbol's key disappears once its last alert is removed. @After empties the
 * shared cache with updateMonitors(null).
 */
package androidx.camera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.alert.model.MonitorInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PositiveCallbackDispatcher(symbol, id), which MonitorPresenter.closeChangeAlert runs on the delete answer: the alert leaves the cache. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMonitorTest {

    /**
     * Only the id and symbol are set, because the cache groups alerts by symbol and the dispatcher
     * looks them up by id.
     */
    private static MonitorInfo monitor(String id, String symbol) {
        MonitorInfo info = new MonitorInfo();
        info.setId(id);
        info.setInstrumentSymbol(symbol);
        return info;
    }

    /**
     * The dispatcher only needs the success flag here, so the value and message stay unset.
     */
    private static BaseInfo<String> answer(boolean ok) {
        BaseInfo<String> info = new BaseInfo<>();
        info.setSuccessful(ok);
        return info;
    }

    @After
    public void clear() {
        // shareManager gives one shared manager, so without this the cached alerts would carry
        // into later tests.
        TradeDataManager.Companion.shareManager().updateMonitors(null);
    }

    @Test
    public void aConfirmedDeleteDropsTheAlertAndASymbolLeftWithoutAlerts() {
        TradeDataManager manager = TradeDataManager.Companion.shareManager();
        manager.updateMonitors(Arrays.asList(monitor("a1", "EURUSD"), monitor("a2", "EURUSD"), monitor("b1", "XAUUSD")));

        // A refused delete changes nothing.
        new PositiveCallbackDispatcher("EURUSD", "a1").accept(answer(false));
        assertEquals(2, manager.getMonitorsBySymbol().get("EURUSD").size());

        // Ids match whatever their case.
        new PositiveCallbackDispatcher("EURUSD", "A1").accept(answer(true));
        List<MonitorInfo> left = manager.getMonitorsBySymbol().get("EURUSD");
        assertEquals(1, left.size());
        // a2 is still there, so only the matching id was removed and not every alert on the
        // symbol.
        assertEquals("a2", left.get(0).getId());

        new PositiveCallbackDispatcher("XAUUSD", "b1").accept(answer(true));
        // b1 was the only XAUUSD alert, so the key itself is gone rather than left with an empty
        // list.
        assertFalse(manager.getMonitorsBySymbol().containsKey("XAUUSD"));
    }
}
