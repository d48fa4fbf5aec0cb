/*
 * Checks how ErrorReportTask applies a server result for a symbol to the shared
 * FavouriteWatchlist. A successful result puts the symbol at the end without duplicating it, and a
 * failed result changes nothing.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import app.camera.upload.FavouriteWatchlist;
import com.zalnotix.module.base.models.BaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportTaskTest {

    /**
     * The watchlist is a singleton, so its favourites are cleared and refilled to start each test
     * from a known list.
     */
    private static FavouriteWatchlist watchlistOf(String... symbols) {
        FavouriteWatchlist watchlist = FavouriteWatchlist.getInstance();
        watchlist.favourites.clear();
        watchlist.favourites.addAll(Arrays.asList(symbols));
        return watchlist;
    }

    private static BaseInfo<Object> result(boolean successful) {
        BaseInfo<Object> info = new BaseInfo<>();
        info.setSuccessful(successful);
        return info;
    }

    @Test
    public void successfulResultAddsTheSymbolOnceAtTheEnd() {
        FavouriteWatchlist watchlist = watchlistOf("EURUSD", "XAUUSD");
        new ErrorReportTask("EURUSD").accept(result(true));
        new ErrorReportTask("BTCUSD").accept(result(true));
        // EURUSD was already present, so it moves behind XAUUSD instead of appearing twice; BTCUSD
        // is new and goes last.
        assertEquals(Arrays.asList("XAUUSD", "EURUSD", "BTCUSD"), watchlist.favourites);
    }

    @Test
    public void failedResultLeavesTheFavouritesAlone() {
        FavouriteWatchlist watchlist = watchlistOf("EURUSD");
        new ErrorReportTask("BTCUSD").accept(result(false));
        assertEquals(Arrays.asList("EURUSD"), watchlist.favourites);
    }
}
