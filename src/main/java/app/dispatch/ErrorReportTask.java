/*
 * Consumer that, on a successful BaseInfo response, stores logKey in the FavouriteWatchlist
 * singleton's favourites and saves them. It ignores unsuccessful responses.
 */
package app.dispatch;

import com.zalnotix.module.base.models.BaseInfo;

import io.reactivex.functions.Consumer;
import app.camera.upload.FavouriteWatchlist;

public final class ErrorReportTask implements Consumer {
    public final String logKey;

    public ErrorReportTask(String logKey) {
        this.logKey = logKey;
    }

    @Override
    public void accept(Object value) {
        BaseInfo remote = (BaseInfo) value;
        if (remote.isSuccessful()) {
            FavouriteWatchlist watchlist = FavouriteWatchlist.getInstance();
            // An existing entry is removed and saved before the add, so the key is not stored
            // twice.
            if (watchlist.favourites.contains(this.logKey)) {
                watchlist.favourites.remove(this.logKey);
                watchlist.saveFavourites();
            }
            watchlist.favourites.add(this.logKey);
            watchlist.saveFavourites();
        }
    }
}
