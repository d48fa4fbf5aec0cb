/*
 * Rx function whose behaviour is chosen by the mode fixed at construction. Mode 0 merges the
 * server watchlist with the locally stored favourites and saves the merged list in
 * WatchlistFavouritesManager. It then returns an Observable that uploads the local-only symbols,
 * or Observable.just of an empty BaseInfo when there are none. Every other mode maps a Throwable
 * to a failed BaseInfo with an error code and message. TradeProvider uses mode 0 inside flatMap,
 * so the result must be an Observable there.
 */
package trade.provider;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.ParamUtils;
import com.zalnotix.module.trade.trade.utils.TradeRepository;

import favourites.LocalFavouritesManager;
import favourites.WatchlistFavouritesManager;

import functions.Function;

import java.util.Iterator;
import java.util.List;

import network.NetworkErrorChecker;

import io.reactivex.Observable;

public final class FavouriteSyncMapper implements Function {
    public final int mode;

    public FavouriteSyncMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        // 404 is kept only for network errors; any other throwable gets errCode 0.
        int errCode = 404;
        switch (mode) {
            case 0:
                BaseInfo baseInfo = (BaseInfo) obj;
                List list = (List) baseInfo.getValue();
                List localSymbols = LocalFavouritesManager.getInstance().getSymbols();
                // Local symbols already on the server are removed in place, so localSymbols ends
                // up holding only the ones the server lacks. For example, server [A,B] and local
                // [B,C] leaves local [C].
                if (baseInfo.isSuccessful() && list != null && list.size() > 0) {
                    Iterator it = localSymbols.iterator();
                    while (it.hasNext()) {
                        if (list.contains((String) it.next())) {
                            it.remove();
                        }
                    }
                }
                if (list != null) {
                    // The server list is extended with the remaining local symbols and stored as
                    // the watchlist, giving [A,B,C] in the example above.
                    list.addAll(localSymbols);
                    WatchlistFavouritesManager.getInstance().setSymbols(list);
                } else {
                    WatchlistFavouritesManager.getInstance().setSymbols(localSymbols);
                }
                // Only the local-only symbols, joined by ParamUtils, are sent. A null or empty
                // remainder skips the network call.
                return (localSymbols == null || localSymbols.isEmpty()) ? Observable.just(new BaseInfo()) : TradeRepository.fetchTradeInfo(ParamUtils.join(localSymbols), false);
            case 1:
                Throwable error = (Throwable) obj;
                BaseInfo errorInfo = android.support.v4.media.e_2.d(false);
                if (!NetworkErrorChecker.isNetworkError(error)) {
                    errCode = 0;
                }
                errorInfo.setErrCode(errCode);
                errorInfo.setMessage(ThrowableMessages.getMessage(error));
                return errorInfo;
            // The default branch repeats mode 1 exactly, so any mode other than 0 acts as the
            // error mapper.
            default:
                Throwable otherError = (Throwable) obj;
                BaseInfo otherInfo = android.support.v4.media.e_2.d(false);
                if (!NetworkErrorChecker.isNetworkError(otherError)) {
                    errCode = 0;
                }
                otherInfo.setErrCode(errCode);
                otherInfo.setMessage(ThrowableMessages.getMessage(otherError));
                return otherInfo;
        }
    }
}
