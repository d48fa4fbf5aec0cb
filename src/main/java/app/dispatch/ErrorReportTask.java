package app.dispatch;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.zalnotix.module.base.models.BaseInfo;

import io.reactivex.functions.Consumer;
import instrument.InstrumentReporter;
import app.camera.upload.FavouriteWatchlist;

public final class ErrorReportTask implements FeatureManager.Callback, Consumer {
    public final String logKey;

    public ErrorReportTask(String logKey) {
        this.logKey = logKey;
    }

    @Override
    public void accept(Object value) {
        BaseInfo remote = (BaseInfo) value;
        // Only a successful result changes favourites. An existing key is removed and saved before
        // it is added and saved again.
        if (remote.isSuccessful()) {
            FavouriteWatchlist watchlist = FavouriteWatchlist.getInstance();
            if (watchlist.favourites.contains(this.logKey)) {
                watchlist.favourites.remove(this.logKey);
                watchlist.saveFavourites();
            }
            watchlist.favourites.add(this.logKey);
            watchlist.saveFavourites();
        }
    }

    @Override
    public void onCompleted(boolean z) {
        // The name uses whole seconds, so 1000500 ms gives "error_log_1000.json", and two reports
        // in the same second share a name. Any exception is swallowed, so a failed write never
        // reaches the caller.
        String str = this.logKey;
        FacebookException.Companion companion = FacebookException.Companion;
        if (z) {
            try {
                ErrorReportData errorReportData = new ErrorReportData();
                long jCurrentTimeMillis = System.currentTimeMillis() / 1000;
                errorReportData.c = jCurrentTimeMillis;
                errorReportData.b = str;
                errorReportData.a = "error_log_" + jCurrentTimeMillis + ".json";
                InstrumentReporter.writeFile(errorReportData.a, errorReportData.toString());
            } catch (Exception unused) {
            }
        }
    }
}
