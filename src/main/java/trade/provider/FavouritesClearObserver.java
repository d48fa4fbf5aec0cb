/*
 * Clears the local favourites once the sync stream emits or fails. This empties both the in-memory
 * list in LocalFavouritesManager and the LOCAL_FAVOURITES entry in Hawk storage. onNext and
 * onError run the same clearing, so the local copy is discarded whether or not the upload
 * succeeded.
 */
package trade.provider;

import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;

import favourites.LocalFavouritesManager;

import io.reactivex.Observer;

public final class FavouritesClearObserver implements Observer {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable error) {
        LocalFavouritesManager.getInstance().symbols.clear();
        Hawk.delete("LOCAL_FAVOURITES");
    }

    @Override
    public final void onNext(Object obj) {
        LocalFavouritesManager.getInstance().symbols.clear();
        Hawk.delete("LOCAL_FAVOURITES");
    }
}
