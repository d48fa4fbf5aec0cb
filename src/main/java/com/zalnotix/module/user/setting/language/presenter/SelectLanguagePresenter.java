/*
 * Drives language selection for the view: builds the list of supported languages with the current
 * one checked, asks the server to set a chosen language, and restarts the app flow afterwards.
 * changeLocale reports success through showLocaleChanged, which in turn calls restart. restart
 * refreshes country data in the background, logs in again, then applies the new locale and opens a
 * page through the app provider. Calls on the view are skipped when none is attached.
 */
package com.zalnotix.module.user.setting.language.presenter;

import android.app.Activity;

import com.zalnotix.module.base.BaseApplication;

import app.util.KeyValueStore;
import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.config.model.RealCountryInfo;
import com.zalnotix.module.core.config.model.RegisterDefaultInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.user.setting.language.model.LanguageInfo;

import app.action.AppUtils;
import app.action.SessionLoader;

import app.channel.CountryConfigManager;

import app.countrylist.CountryApi;

import io.reactivex.disposables.Disposable;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import api.LanguageApi;

import language.LanguagePresenter;
import language.LanguageView;

import app.locale.Language;

import app.locale.LocalizationManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ServiceFactory;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import locator.ServiceLocator2;

import app.util.ActivityStackManager;
import app.util.LanguageUtils;
import app.util.ToastUtils;

public class SelectLanguagePresenter extends LanguagePresenter {
    /**
     * Sends index to the server; position is only handed back to the view on success so it can
     * mark that row.
     */
    @Override
    public void changeLocale(final int position, String index) {
        ServiceFactory.INSTANCE.create(LanguageApi.class).setLanguage(index).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseInfo<JsonObject>>() {
                    // The error toast shows whenever an activity is on top, even if this
                    // presenter's view has detached; loading is dismissed only while the view is
                    // attached.
                    @Override
                     public void onError(Throwable e) {
                        if (ActivityStackManager.getInstance().getTopActivity() != null) {
                            ToastUtils.show(ThrowableMessages.getMessage(e));
                        }
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().dismissLoading();

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseInfo<JsonObject> baseInfo) {
                        // A detached view drops the response, including any failure message.
                        if (SelectLanguagePresenter.this.getMvpView() == null) {
                            return;
                        }
                        getMvpView().dismissLoading();

                        if (baseInfo.isSuccessful()) {
                            getMvpView().showLocaleChanged(position);
                        } else {
                            ToastUtils.show(baseInfo.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getData(Language language) {
        ArrayList<LanguageInfo> list = new ArrayList<>();
        for (Language type : LanguageUtils.getSupportedLanguages()) {
            LanguageInfo info = new LanguageInfo(type, false);
            if (language.getTypeName().equals(type.getTypeName())) {
                info.setChecked(true);
            }
            list.add(info);
        }
        if (getMvpView() != null) {
            ((LanguageView) getMvpView()).showLanguages(list);
        }
    }

    /**
     * Failures leave the stored country data unchanged.
     */
    private static void updateCountryInfo() {
        CountryApi.fetchRealCountries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<List<RealCountryInfo>>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseInfo<List<RealCountryInfo>> listBaseInfo) {
                // Only a successful reply with a non-null list replaces the stored countries,
                // after which the default registration info's national name is recomputed from its
                // calling code.
                if (listBaseInfo.isSuccessful() && listBaseInfo.getValue() != null) {
                    CountryConfigManager.getInstance().setRealCountries(listBaseInfo.getValue());
                    RegisterDefaultInfo registerDefaultInfo = CountryConfigManager.getInstance().registerDefaultInfo;
                    registerDefaultInfo.setNationalName(AppUtils.getCountryCodeFor(registerDefaultInfo.getCallingCode()));
                    CountryConfigManager.getInstance().registerDefaultInfo = registerDefaultInfo;
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void restart(Activity activity, Language language) {
        // The country refresh is not awaited, so it may finish after the login callback has opened
        // the page.
        updateCountryInfo();
        // Login is told whether a stored "USER_MODEL" entry exists; everything below waits for its
        // callback.
        SessionLoader.login(KeyValueStore.containsKey("USER_MODEL"), new CallBack<BaseInfo<Boolean>>() {
            @Override
            public void complete(BaseInfo<Boolean> baseInfo) {
                // The locale is set before the loading layout and page are opened, so both run
                // with it already current.
                LocalizationManager.Companion.setCurrentLocale(language);
                BaseApplication.configureLoadingLayout(activity);
                (ServiceLocator2.getInstance().appProvider).openPage(activity, null, null);
            }
        });
    }
}
