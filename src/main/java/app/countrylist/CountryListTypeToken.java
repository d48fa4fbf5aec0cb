/*
 * Captures List<LiveCountryInfo> so Gson keeps the element type when deserializing.
 */
package app.countrylist;

import com.google.gson.reflect.TypeToken;
import com.zalnotix.module.core.config.model.LiveCountryInfo;

import java.util.List;

class CountryListTypeToken extends TypeToken<List<LiveCountryInfo>> {
}
