package picker;

import com.zalnotix.module.core.config.model.RealCountryInfo;

/**
 * Told which country the user picked in the country picker dialog.
 */
public interface CountrySelectCallback {
    void onCountrySelected(RealCountryInfo selectedCountry);
}
