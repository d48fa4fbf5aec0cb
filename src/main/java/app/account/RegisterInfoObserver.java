package app.account;

import com.zalnotix.module.core.config.model.RegisterDefaultInfo;
import com.zalnotix.module.core.utils.ColorThemeUtils;

import io.reactivex.observers.c_2;

/**
 * Both onNext and onError call initColorMode, so colour mode is set up whether or not the info
 * arrives.
 */
public final class RegisterInfoObserver extends c_2<RegisterDefaultInfo> {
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
