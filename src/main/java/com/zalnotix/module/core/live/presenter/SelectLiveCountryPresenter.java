/*
 * Loads the real-country list for the live-country picker and reconciles it with the saved live
 * country. loadRealCountries uses the list cached in AppSettings when it is non-empty. Otherwise
 * it shows a progress dialog and fetches the list from CountryApi. A successful, non-empty result
 * is stored in AppSettings and then goes through the same merge step. Every view call first checks
 * getMvpView() for null.
 */
package com.zalnotix.module.core.live.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ErrorMessageUtils;
import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.config.model.RealCountryInfo;

import io.reactivex.internal.observers.d_2;

import java.util.List;

import api.CountryApi;

import mvp.BaseSelectLiveCountryPresenter;

import settings.AppSettings;

public class SelectLiveCountryPresenter extends BaseSelectLiveCountryPresenter {

    /**
     * Static bridge that lets the anonymous subscriber below reach the private merge step on a
     * given presenter instance.
     */
    public static void mergeCountries(SelectLiveCountryPresenter selectLiveCountryPresenter, List<RealCountryInfo> countryInfo) {
        selectLiveCountryPresenter.mergeDefaultCountry(countryInfo);
    }

    /**
     * Both branches end by telling the view the countries are ready; only a saved live country
     * triggers the name lookup.
     */
    private void mergeDefaultCountry(List<RealCountryInfo> countryInfo) {
        LiveCountryInfo liveCountry = AppSettings.getInstance().getLiveCountry();
        if (liveCountry != null) {
            // Linear scan with case-insensitive matching, so a saved code "us" matches an entry
            // "US"; the first match wins.
            for (int i = 0; i < countryInfo.size(); i++) {
                RealCountryInfo realCountry = countryInfo.get(i);
                if (realCountry.countryCode.equalsIgnoreCase(liveCountry.countryCode)) {
                    // Overwrites the name on the object returned by getLiveCountry, so its code
                    // stays the same while its name follows the server list.
                    liveCountry.countryName = realCountry.countryName;
                    break;
                }
            }
            if (getMvpView() != null) {
                getMvpView().onRealCountriesLoaded();
            }
        } else {
            if (getMvpView() != null) {
                getMvpView().onRealCountriesLoaded();
            }
        }
    }

    @Override
    public void loadRealCountries() {
        List<RealCountryInfo> countryInfo = AppSettings.getInstance().realCountries;
        if (countryInfo != null && countryInfo.size() > 0) {
            mergeDefaultCountry(countryInfo);
        } else {
            if (getMvpView() != null) {
                getMvpView().showProgressDialog();
            }
            CountryApi.getRealCountries().subscribe(new d_2<BaseInfo<List<RealCountryInfo>>>() {
                @Override
                public void onError(Throwable e) {
                    if (getMvpView() != null) {
                        getMvpView().hideProgressDialog();
                        getMvpView().showError(ErrorMessageUtils.getErrorMessage(e));
                    }
                }

                @Override
                public void onNext(BaseInfo<List<RealCountryInfo>> listBaseInfo) {
                    if (getMvpView() != null) {
                        getMvpView().hideProgressDialog();
                        if (!listBaseInfo.isSuccessful()) {
                            getMvpView().showError(listBaseInfo.getMessage());
                        } else {
                            if (listBaseInfo.getValue() != null && listBaseInfo.getValue().size() > 0) {
                                // The list is cached before merging, so a later call takes the
                                // non-empty cache branch and skips the network.
                                AppSettings.getInstance().setRealCountries(listBaseInfo.getValue());
                                mergeCountries(SelectLiveCountryPresenter.this, listBaseInfo.getValue());
                            }
                        }
                    }
                }
            });
        }
    }
}
