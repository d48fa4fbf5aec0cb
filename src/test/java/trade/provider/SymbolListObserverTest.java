/*
 * Tests SymbolListObserver by passing a hand-built server answer to its onNext, then checking the
 * shared FavouriteWatchlist singleton and the result handed to the callback. Each test resets the
 * singleton's list first, because its contents would otherwise carry over between tests.
 */
package trade.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.camera.upload.FavouriteWatchlist;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding symbols to the favourites (TradeProviderImpl.submitBatchRequest): the list changes only once the server knows the symbols. */
@RunWith(RobolectricTestRunner.class)
public class SymbolListObserverTest {

    /**
     * This one-slot array lets the anonymous callback record the last result it received. The
     * assertions read it straight after onNext, so they rely on the callback having already run by
     * then.
     */
    private final BaseInfo<?>[] reported = new BaseInfo<?>[1];
    private final CallBack<BaseInfo<?>> callback = new CallBack<BaseInfo<?>>() {
        @Override
        public void complete(BaseInfo<?> result) {
            reported[0] = result;
        }
    };

    private static BaseInfo<Object> serverAnswer(boolean successful, int errCode) {
        BaseInfo<Object> info = new BaseInfo<>();
        info.setSuccessful(successful);
        info.setErrCode(errCode);
        info.setValue("");
        return info;
    }

    private static FavouriteWatchlist favourites(String... symbols) {
        FavouriteWatchlist watchlist = FavouriteWatchlist.getInstance();
        // The list is cleared before it is refilled so that symbols left by an earlier test cannot
        // affect the expected order.
        watchlist.favourites.clear();
        watchlist.favourites.addAll(Arrays.asList(symbols));
        return watchlist;
    }

    @Test
    public void knownSymbolsMoveToTheEndOrReplaceTheList() {
        FavouriteWatchlist watchlist = favourites("BTCUSD", "XAUUSD");
        // Favourites [BTCUSD, XAUUSD] plus added [EURUSD, BTCUSD] with false give [XAUUSD, EURUSD,
        // BTCUSD]. The duplicate BTCUSD leaves its old place, and the added symbols are appended
        // in the order given.
        new SymbolListObserver(callback, new ArrayList<>(Arrays.asList("EURUSD", "BTCUSD")), false).onNext(serverAnswer(true, 0));
        assertEquals(Arrays.asList("XAUUSD", "EURUSD", "BTCUSD"), watchlist.favourites);
        assertTrue(reported[0].isSuccessful());

        // When the third argument is true, the added symbols replace the whole list instead of
        // being appended.
        new SymbolListObserver(callback, new ArrayList<>(Arrays.asList("GBPUSD")), true).onNext(serverAnswer(true, 0));
        assertEquals(Arrays.asList("GBPUSD"), watchlist.favourites);
    }

    @Test
    public void aRefusalLeavesTheFavouritesAndPassesItsCodeOn() {
        FavouriteWatchlist watchlist = favourites("XAUUSD");
        // A refused answer must leave the list untouched. The callback should get the answer's
        // error code unchanged.
        new SymbolListObserver(callback, new ArrayList<>(Arrays.asList("EURUSD")), false).onNext(serverAnswer(false, 20011));
        assertEquals(Arrays.asList("XAUUSD"), watchlist.favourites);
        assertFalse(reported[0].isSuccessful());
        assertEquals(20011, reported[0].getErrCode());
    }
}
