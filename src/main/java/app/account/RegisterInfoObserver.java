package app.account;

import com.zalnotix.module.core.config.model.RegisterDefaultInfo;
import com.zalnotix.module.core.utils.ColorThemeUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Both onNext and onError call initColorMode, so colour mode is set up whether or not the info
 * arrives.
 */
public final class RegisterInfoObserver extends DisposableObserver<RegisterDefaultInfo> {
    @Override
    public void onNext(RegisterDefaultInfo info) {
        info.toString();
        ColorThemeUtils.initColorMode();
    }

    @Override
    public void onError(Throwable error) {
        ColorThemeUtils.initColorMode();
    }

    @Override
    public void onComplete() {

    }
}
