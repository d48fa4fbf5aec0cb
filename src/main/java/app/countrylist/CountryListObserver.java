/*
 * Stores a successful, non-empty country list into CountryConfigManager's liveCountries; failed,
 * null or empty results leave the current list untouched. All other callbacks keep
 * EmptyImplObserver's behaviour.
 */
package app.countrylist;

import app.channel.CountryConfigManager;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.model.EmptyImplObserver;

import java.util.List;

public final class CountryListObserver extends EmptyImplObserver {
    @Override
    public final void onNext(Object value) {
        BaseInfo<List<LiveCountryInfo>> countryResult = (BaseInfo<List<LiveCountryInfo>>) value;
        if (countryResult.isSuccessful() && countryResult.getValue() != null && !countryResult.getValue().isEmpty()) {
            CountryConfigManager.getInstance().liveCountries = countryResult.getValue();
        }
    }
}
