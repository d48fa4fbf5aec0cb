/*
 * Builds request streams on the AppApi service for country data, a share link and a bind-code
 * status, each subscribing on the IO scheduler and delivering on the Android main thread.
 * preloadCountryList ties the country-list stream to CountryListObserver, which fills
 * CountryConfigManager's liveCountries, and the method only fires while that list is empty.
 * fetchBindCodeStatus gathers parameters from a stored code and the session token header, and
 * returns a locally created observable instead of a request when offline or when neither value
 * exists.
 */
package app.countrylist;

import android.text.TextUtils;

import app.appinfo.RequestHeaders;
import app.channel.CountryConfigManager;
import app.util.KeyValueStore;
import app.util.NetworkUtils;

import com.zalnotix.app.splash.view.CompositeCallbackHandler;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.config.model.QRCodeInfo;
import com.zalnotix.module.core.config.model.RealCountryInfo;

import api.AppApi;
import network.ServiceFactory;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class CountryApi {

    public static Observable<BaseInfo<List<RealCountryInfo>>> fetchRealCountries() {
        return ServiceFactory.INSTANCE.create(AppApi.class).getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<BaseInfo<QRCodeInfo>> shareCountryList(String fitPolicy, String callback) {
        // Unlike the Observable methods, the scheduler switch here is left to
        // UiUtils.subscribeIoObserveMain, and the request always carries the fixed type "share".
        return UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(AppApi.class).postCustomizeUrl(fitPolicy, callback, "share"));
    }

    public static void preloadCountryList() {
        // The observer only replaces the list with a successful non-empty result, so a failed or
        // empty response leaves it empty and the next call requests again.
        if (CountryConfigManager.getInstance().liveCountries.isEmpty()) {
            fetchCountryList().subscribe(new CountryListObserver());
        }
    }

    public static Observable<BaseInfo<List<LiveCountryInfo>>> fetchCountryList() {
        return ServiceFactory.INSTANCE.create(AppApi.class).getMiscConfigs("COUNTRY_LIST")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseInfo<Integer>> fetchBindCodeStatus() {
        // Offline callers get the same local CompositeCallbackHandler observable as the
        // no-parameter case below, so no request is attempted.
        if (!NetworkUtils.isNetworkAvailable()) {
            return Observable.create((io.reactivex.ObservableOnSubscribe) new CompositeCallbackHandler(20));
        }
        HashMap<String, String> paramMap = new HashMap<>();
        String customerServicesCode = KeyValueStore.getString("cs_bind_code", "");
        // A stored literal "undefined" counts as no code and is deleted from the store, so later
        // calls start from an empty value.
        if (customerServicesCode.equalsIgnoreCase("undefined")) {
            customerServicesCode = "";
            KeyValueStore.removeKey("cs_bind_code");
        }
        if (!TextUtils.isEmpty(customerServicesCode)) {
            paramMap.put("code", customerServicesCode);
        }

        LinkedHashMap headers = RequestHeaders.headerCache;
        String authToken = RequestHeaders.getHeader("Session-Token");
        if (!TextUtils.isEmpty(authToken)) {
            paramMap.put("authToken", authToken);
        }

        // With stored code "ABC" and no token, paramMap is {code=ABC} and the request goes out;
        // with neither, nothing identifies the user, so no request is made.
        if (paramMap.isEmpty()) {
            return Observable.create((io.reactivex.ObservableOnSubscribe) new CompositeCallbackHandler(20));
        }

        return ServiceFactory.INSTANCE.create(AppApi.class).getUnreadReplyNum(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
