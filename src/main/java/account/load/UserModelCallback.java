/*
 * Ends the LanguageObserver chain after login. Whatever the login result, it sets the current
 * locale to the selected language and passes on the language request's own result.
 */
package account.load;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

import app.locale.LocalizationManager;

public final class UserModelCallback extends CallBack<BaseInfo> {
    public final LanguageObserver listener;
    public final BaseInfo info;

    public UserModelCallback(LanguageObserver holder, BaseInfo baseInfo) {
        this.listener = holder;
        this.info = baseInfo;
    }

    @Override
    public void complete(BaseInfo baseInfo) {
        LocalizationManager.Companion.setCurrentLocale(listener.selector);
        listener.listener.complete(info);
    }
}
