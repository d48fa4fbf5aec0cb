/*
 * Handles the reply to a symbol-info request by updating the favourites watchlist, then reports a
 * new BaseInfo to the callback. On success the symbols either replace the favourites outright or
 * are moved or appended to the end one at a time. On failure the reply's error code is copied. A
 * stream error instead yields a failed BaseInfo carrying the error's message from
 * ThrowableMessages.
 */
package trade.provider;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.CallBack;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.Observer;

import app.camera.upload.FavouriteWatchlist;

import factory.BaseInfoFactory;

public final class SymbolListObserver implements Observer {
    public final boolean replaceAll;
    public final ArrayList symbols;
    public final CallBack callback;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        BaseInfo create = BaseInfoFactory.create(false);
        create.setMessage(ThrowableMessages.getMessage(error));
        this.callback.complete(create);
    }

    @Override
    public final void onNext(Object obj) {
        BaseInfo baseInfo = (BaseInfo) obj;
        BaseInfo baseInfo2 = new BaseInfo();
        // The reply's value is carried over as a String in both the success and the failure case.
        baseInfo2.setValue((String) baseInfo.getValue());
        if (baseInfo.isSuccessful()) {
            if (this.replaceAll) {
                FavouriteWatchlist.getInstance().setFavourites(this.symbols);
            } else {
                // Example: favourites [A, B, C] with symbols [A, D] become [B, C, A, D], saved
                // after each removal and after each add.
                Iterator it = this.symbols.iterator();
                while (it.hasNext()) {
                    String symbol = (String) it.next();
                    FavouriteWatchlist instance = FavouriteWatchlist.getInstance();
                    // move an existing symbol to the end of the list
                    if (instance.favourites.contains(symbol)) {
                        instance.favourites.remove(symbol);
                        instance.saveFavourites();
                    }
                    instance.favourites.add(symbol);
                    instance.saveFavourites();
                }
            }
            baseInfo2.setSuccessful(true);
        } else {
            baseInfo2.setSuccessful(false);
            baseInfo2.setErrCode(baseInfo.getErrCode());
        }
        this.callback.complete(baseInfo2);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    /**
     * The list is stored by reference and read only when onNext runs, so changes made to it before
     * then are seen.
     */
    public SymbolListObserver(CallBack callBack, ArrayList arrayList, boolean replaceAll) {
        this.replaceAll = replaceAll;
        this.symbols = arrayList;
        this.callback = callBack;
    }
}
