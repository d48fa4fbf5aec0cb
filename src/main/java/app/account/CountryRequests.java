/*
 * Builds reactive requests to the account API for the live and real country lists, a share call
 * and bind info. Each method gets the API from ServiceFactory and returns the stream to the
 * caller, who must subscribe to it. fetchBindInfo builds its request map from a stored bind code
 * and the session token header. When neither is present, it returns a locally created stream and
 * makes no API call.
 */
package app.account;

import com.zalnotix.module.base.utils.UiUtils;
import android.text.TextUtils;

import androidx.constraintlayout.core.state.RxCallbackDispatcher;

import reactive.ApiObservable;

import com.orhanobut.hawk.Hawk;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.config.model.RealCountryInfo;

import app.appinfo.RequestHeaders;

import api.AccountApi;

import network.ServiceFactory;

import io.reactivex.internal.operators.single.g_2;

import java.util.HashMap;
import java.util.List;

public final class CountryRequests {
    public static ApiObservable<BaseInfo<List<LiveCountryInfo>>> fetchLiveCountries() {
        return ServiceFactory.INSTANCE.create(AccountApi.class)
                .getCountryList("COUNTRY_LIST")
                .subscribeOn(kh.a_2.b)
                .observeOn(ch.a_2.a());
    }

    public static g_2 share(String share, String language) {
        // Scheduling here is left to UiUtils.subscribeIoObserveMain rather than the explicit
        // subscribeOn/observeOn pair used by the other requests.
        return UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(AccountApi.class).share(share, language, "share"));
    }

    public static ApiObservable<BaseInfo<List<RealCountryInfo>>> fetchRealCountries() {
        return ServiceFactory.INSTANCE.create(AccountApi.class).getCountries()
                .subscribeOn(kh.a_2.b)
                .observeOn(ch.a_2.a());
    }

    public static ApiObservable<BaseInfo<Integer>> fetchBindInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Hawk returns the empty-string default when no code has been stored.
        String bindCode = Hawk.get("cs_bind_code", "");
        // A stored "undefined", in any letter case, counts as no code. It is deleted from Hawk so
        // later calls skip it too, and the local is cleared so it is not sent now.
        if (bindCode.equalsIgnoreCase("undefined")) {
            Hawk.delete("cs_bind_code");
            bindCode = "";
        }

        if (!TextUtils.isEmpty(bindCode)) {
            map.put("code", bindCode);
        }

        String authToken = RequestHeaders.INSTANCE.getHeader("Session-Token");
        if (!TextUtils.isEmpty(authToken)) {
            map.put("authToken", authToken);
        }

        // With no stored code and no session token, no network request is made.
        if (map.isEmpty()) {
            return ApiObservable.create(new RxCallbackDispatcher(23));
        }

        return ServiceFactory.INSTANCE.create(AccountApi.class)
                .bindInfo(map)
                .subscribeOn(kh.a_2.b)
                .observeOn(ch.a_2.a());
    }
}
