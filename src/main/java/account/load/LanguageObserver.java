/*
 * Applies a language change once the request result reports success, then reports back. A failed
 * result or an error is toasted and handed to the listener at once. On success the chosen index is
 * resolved, stored and applied to the application and activity contexts, and the locale header is
 * set. Countries are refetched in the background, and a login runs whose UserModelCallback sets
 * the current locale and passes this result to the listener.
 */
package account.load;

import com.zalnotix.module.core.model.CallBack;
import app.channel.CountryConfigManager;

import android.app.Activity;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.provider.IAppProvider;

import com.zalnotix.module.base.BaseApplication;
import factory.BaseInfoFactory;
import app.countrylist.CountryApi;
import app.appinfo.RequestHeaders;
import app.locale.Language;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import locator.ServiceLocator2;
import app.action.SessionLoader;
import app.util.KeyValueStore;
import app.util.LanguageUtils;
import app.util.ToastUtils;

import java.util.LinkedHashMap;

public final class LanguageObserver extends io.reactivex.observers.DisposableObserver {
    public final Activity activity;
    public final CallBack listener;
    public final Language selector;

    public LanguageObserver(Activity activity, CallBack callback, Language language) {
        this.listener = callback;
        this.selector = language;
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // The listener gets a failed BaseInfo from the factory, not the exception; the exception's
        // message goes only to the toast.
        BaseInfo data = BaseInfoFactory.create(false);
        this.listener.complete(data);
        ToastUtils.show(ThrowableMessages.getMessage(e));
    }

    @Override
    public void onNext(Object o) {
        BaseInfo info = (BaseInfo) o;
        if (!info.isSuccessful()) {
            ToastUtils.show(info.getMessage());
            this.listener.complete(info);
            return;
        }
        int index = this.selector.getIndex();
        int languageCode = index;
        // -1 follows the system locale
        if (languageCode == -1) {
            languageCode = LanguageUtils.getLanguageIndex(activity.getResources().getConfiguration().locale);
        }
        // Stores the resolved index, so a follow-system choice is saved as the index LanguageUtils
        // gives for the system locale rather than as -1.
        KeyValueStore.putInt(languageCode, "language", false);
        LanguageUtils.wrapContextWithLocale(BaseApplication.instance);
        LanguageUtils.wrapContextWithLocale(activity);
        (ServiceLocator2.getInstance().appProvider).initAnalytics(activity);
        LinkedHashMap map = RequestHeaders.headerCache;
        RequestHeaders.headerCache.put("locale", Language.fromTypeName(index).getType());
        // The fetch runs on the io scheduler and delivers on the main thread, and the login below
        // does not wait for it. A failed, null or empty list leaves the stored countries as they
        // were.
        CountryApi.fetchRealCountries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // The country list is fetched again in the new language and kept for the pickers.
                .subscribe(countries -> {
                    if (countries.isSuccessful() && countries.getValue() != null && !countries.getValue().isEmpty()) {
                        CountryConfigManager.getInstance().setRealCountries(countries.getValue());
                    }
                });

        com.google.android.gms.internal.fido.UserManager.getInstance().getClass();
        // The login flag is whether a stored USER_MODEL entry exists, and the listener hears about
        // success only when this login completes.
        SessionLoader.login(KeyValueStore.containsKey("USER_MODEL"), new UserModelCallback(this, info));
    }
}
