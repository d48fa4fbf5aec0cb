/*
 * Observes register default info and reloads the market colour mode from preferences both on a
 * value and on an error; completion does nothing.
 */
package app.account;

import com.zalnotix.module.core.config.model.RegisterDefaultInfo;
import app.action.MarketColorUtils;

import io.reactivex.observers.DisposableObserver;

public final class RegisterInfoObserver extends DisposableObserver<RegisterDefaultInfo> {
    @Override
    public void onNext(RegisterDefaultInfo info) {
        info.toString();
        MarketColorUtils.loadColorModeFromPrefs();
    }

    @Override
    public void onError(Throwable error) {
        MarketColorUtils.loadColorModeFromPrefs();
    }

    @Override
    public void onComplete() {

    }
}
