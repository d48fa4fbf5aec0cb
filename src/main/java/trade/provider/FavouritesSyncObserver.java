/*
 * Applies a list of favourite symbols to the watchlist after the server accepts them, then reports
 * the outcome to a CallBack. With replace set, the list overwrites WatchlistFavouritesManager's
 * symbols; otherwise each symbol is moved to the end of the existing list. Both onError and onNext
 * call the callback without a null check, so it must be non-null.
 */
package trade.provider;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.CallBack;

import io.reactivex.disposables.Disposable;

import favourites.WatchlistFavouritesManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

public final class FavouritesSyncObserver implements Observer {
    public final boolean replace;
    public final List favourites;
    public final CallBack callback;

    public FavouritesSyncObserver(boolean replace, ArrayList arrayList, CallBack callBack) {
        this.replace = replace;
        this.favourites = arrayList;
        this.callback = callBack;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable error) {
        BaseInfo errorInfo = android.support.v4.media.e_2.d(false);
        errorInfo.setMessage(ThrowableMessages.getMessage(error));
        this.callback.complete(errorInfo);
    }

    @Override
    public final void onNext(Object obj) {
        BaseInfo baseInfo = (BaseInfo) obj;
        BaseInfo baseInfo2 = new BaseInfo();
        // The server value is copied as a String whatever the outcome.
        baseInfo2.setValue((String) baseInfo.getValue());
        if (baseInfo.isSuccessful()) {
            if (this.replace) {
                WatchlistFavouritesManager.getInstance().setSymbols(this.favourites);
            } else {
                // A symbol that is already present is removed and then appended, so it moves to
                // the end rather than appearing twice. For example, existing [A,B] plus [A] gives
                // [B,A]. Each change is saved right away, so one symbol can trigger two saves.
                for (String symbol : (List<String>) this.favourites) {
                    WatchlistFavouritesManager manager = WatchlistFavouritesManager.getInstance();
                    if (manager.symbols.contains(symbol)) {
                        manager.symbols.remove(symbol);
                        manager.save();
                    }
                    manager.symbols.add(symbol);
                    manager.save();
                }
            }
            baseInfo2.setSuccessful(true);
        } else {
            // On failure the watchlist is left untouched and the server errCode is passed on.
            baseInfo2.setSuccessful(false);
            baseInfo2.setErrCode(baseInfo.getErrCode());
        }
        this.callback.complete(baseInfo2);
    }
}
