/*
 * Holds process-wide country and configuration data behind a lazily created singleton and answers
 * region questions from it. Lookups scan the live and real country lists by code. setRealCountries
 * also writes the default country's code to KeyValueStore under ipCountryCode, which isAustralia
 * and getCurrentLiveCountry later read. The app-type checks test prefixes of the appIdentifier
 * request header, and server time is parsed from the stored dateHeader, falling back to the device
 * clock. The fields are public, and apart from creating the instance nothing here synchronizes
 * access to them.
 */
package app.channel;

import android.text.TextUtils;

import app.appinfo.RequestHeaders;
import app.util.KeyValueStore;

import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.config.model.RealCountryInfo;
import com.zalnotix.module.core.config.model.RegisterDefaultInfo;
import com.zalnotix.module.core.config.model.SwitchConfigInfo;
import com.zalnotix.module.core.model.SystemError;
import com.zalnotix.module.core.model.ToggleInfo;
import com.zalnotix.module.core.upgrade.model.UpgradeInfo;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CountryConfigManager {
    public String dateHeader;
    public Boolean flag = false;
    /**
     * Cache for isFeedForYou: -1 means not yet computed, 1 means true and 0 means false.
     */
    public int feedForYouState = -1;
    public RegisterDefaultInfo registerDefaultInfo;
    public SystemError systemError;
    public UpgradeInfo upgradeInfo;
    public List<LiveCountryInfo> liveCountries;
    public List<RealCountryInfo> realCountries;
    public final HashMap extras;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile CountryConfigManager instance;
    public ToggleInfo toggleInfo;
    public SwitchConfigInfo switchConfig;

    public CountryConfigManager() {
        super();
        this.registerDefaultInfo = new RegisterDefaultInfo();
        this.extras = new HashMap();
        this.liveCountries = new ArrayList();
        this.realCountries = new ArrayList();
        this.switchConfig = new SwitchConfigInfo();
        this.toggleInfo = new ToggleInfo();
    }

    public static boolean isAustralia() {
        // The match ignores case, so a stored "au" also counts; an empty or missing value gives
        // false.
        String string = KeyValueStore.getString("ipCountryCode", "");
        return !TextUtils.isEmpty(string) && string.equalsIgnoreCase("AU");
    }

    public static boolean isEuropeanCountry(String code) {
        // Exact, case-sensitive match against 30 codes, so "DE" gives true and "de" gives false;
        // null or empty gives false.
        return TextUtils.isEmpty(code) ? false : Arrays.asList(new String[]{"AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE"}).contains(code);
    }

    public static boolean isEuApp() {
        String header = RequestHeaders.getHeader("appIdentifier");
        // Only the start of the header is compared; the other two app checks below work the same
        // way with different prefixes.
        return TextUtils.isEmpty(header) ? false : header.startsWith("eu.zalnotix.");
    }

    public static boolean isSoutheastAsia(String code) {
        // A substring test on "TH,MY,VN" after upper-casing: "my" gives true, and so does any
        // other piece of that string, such as "H".
        return TextUtils.isEmpty(code) ? false : "TH,MY,VN".contains(code.toUpperCase());
    }

    public static boolean isZalnotixMobileApp() {
        String header = RequestHeaders.getHeader("appIdentifier");
        return TextUtils.isEmpty(header) ? false : header.startsWith("com.zalnotix.mobile");
    }

    public static boolean isZalnotixMobileInEurope(String code) {
        return isZalnotixMobileApp() && isEuropeanCountry(code);
    }

    public static boolean isStockApp() {
        String header = RequestHeaders.getHeader("appIdentifier");
        return TextUtils.isEmpty(header) ? false : header.startsWith("com.zalnotix.stock");
    }

    public static CountryConfigManager getInstance() {
        // The unsynchronized first read skips the lock once the instance exists. The second read
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (CountryConfigManager.instance == null) {
            Class<CountryConfigManager> monitor = CountryConfigManager.class;
            synchronized (monitor) {
                if (CountryConfigManager.instance == null) {
                    CountryConfigManager.instance = new CountryConfigManager();
                }
            }
        }
        return CountryConfigManager.instance;
    }

    public final LiveCountryInfo findLiveCountry(String countryCode) {
        if (this.liveCountries == null) {
            return null;
        }
        for (int i = 0; i < this.liveCountries.size(); i++) {
            LiveCountryInfo info = (LiveCountryInfo) this.liveCountries.get(i);
            // countryCode must not be null once the list has entries, since equalsIgnoreCase is
            // called on it; the first case-insensitive match wins.
            if (countryCode.equalsIgnoreCase(info.countryCode)) {
                return info;
            }
        }
        return null;
    }

    public final String getCurrencyCode() {
        String nationalCode = this.registerDefaultInfo.getNationalCode();
        List<LiveCountryInfo> liveCountries = this.liveCountries;
        LiveCountryInfo info = null;
        if(liveCountries != null){
            // There is no break, so when several entries share the code the last one is used;
            // nationalCode must be non-null because equalsIgnoreCase is called on it.
            for(int i = 0; i < this.liveCountries.size(); ++i) {
                LiveCountryInfo findCurrencyCode = this.liveCountries.get(i) ;
                if(nationalCode.equalsIgnoreCase(findCurrencyCode.countryCode)) {
                    info = findCurrencyCode;
                }
            }
        }

        // Takes the first entry of the comma-separated list, so "EUR,USD" gives EUR; no match or
        // an empty list gives USD.
        return info != null && !TextUtils.isEmpty(info.supportedCurrencies) ? info.supportedCurrencies.split(",")[0] : "USD";
    }

    public final LiveCountryInfo getCurrentLiveCountry() {
        if (this.liveCountries != null) {
            // A stored ipCountryCode takes priority. Only without one does the isCurrentCountry
            // flag decide, and then the first flagged entry wins.
            String countryCode = KeyValueStore.getString("ipCountryCode", "");
            if (TextUtils.isEmpty(countryCode)) {
                Iterator it = this.liveCountries.iterator();
                while (it.hasNext()) {
                    LiveCountryInfo next = (LiveCountryInfo) it.next();
                    if (next.isCurrentCountry) {
                        return next;
                    }
                }
            } else {
                Iterator it = this.liveCountries.iterator();
                while (it.hasNext()) {
                    LiveCountryInfo liveCountry = (LiveCountryInfo) it.next();
                    if (countryCode.equalsIgnoreCase(liveCountry.countryCode)) {
                        return liveCountry;
                    }
                }
            }
        }
        return null;
    }

    public final RealCountryInfo findDialingCountry(String dialingCode) {
        // Empty or null input, a null list and no match all give null; otherwise the first
        // case-insensitive match is returned.
        if (TextUtils.isEmpty(dialingCode)) {
            return null;
        }
        if (this.realCountries == null) {
            return null;
        }
        for (int i = 0; i < this.realCountries.size(); i++) {
            RealCountryInfo realCountry = this.realCountries.get(i);
            if (dialingCode.equalsIgnoreCase(realCountry.dialingCode)) {
                return realCountry;
            }
        }
        return null;
    }

    public final RealCountryInfo findRealCountryByCode(String countryCode) {
        // Same contract as findDialingCountry, matching on countryCode instead of dialingCode.
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        if (this.realCountries == null) {
            return null;
        }
        for (int i = 0; i < this.realCountries.size(); i++) {
            RealCountryInfo realCountry = this.realCountries.get(i);
            if (countryCode.equalsIgnoreCase(realCountry.countryCode)) {
                return realCountry;
            }
        }
        return null;
    }

    public final long getServerTimeMillis() {
        if (TextUtils.isEmpty(this.dateHeader)) {
            return System.currentTimeMillis();
        }
        try {
            Calendar instance = Calendar.getInstance(Locale.US);
            // Locale.ENGLISH lets day and month names parse whatever the device language is. The
            // GMT time zone is set because the quoted GMT suffix is matched as literal text, not
            // read as a zone.
            DateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
            format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            Date parse = format.parse(this.dateHeader);
            if (parse != null) {
                // The Calendar round trip gives the same instant as the parsed Date.
                instance.setTime(parse);
                return instance.getTimeInMillis();
            }
        } catch (Exception e) {
        }
        // Reached when parsing fails or returns null, so callers always get a time: the device
        // clock stands in for the server's.
        return System.currentTimeMillis();
    }

    public final boolean isFeedForYou() {
        // Computed once from toggleInfo; a later change to toggleInfo is not seen unless
        // feedForYouState is set back to -1.
        if (this.feedForYouState == -1) {
            this.feedForYouState = this.toggleInfo.isFeedForYou() ? 1 : 0;
        }
        return this.feedForYouState == 1;
    }

    public final void setRealCountries(List<RealCountryInfo> realCountries) {
        // The list is stored as given, including null, which the lookups above treat as having no
        // countries.
        this.realCountries = realCountries;
        if(realCountries != null){
            String countryCode = "";
            Iterator iterator = realCountries.iterator();
            RealCountryInfo realCountryInfo;
            while(iterator.hasNext()){
                realCountryInfo = (RealCountryInfo)iterator.next();
                // Only the first entry flagged isDefault counts. If none is flagged or its code is
                // empty, the stored ipCountryCode is left unchanged.
                if(realCountryInfo.isDefault){
                    countryCode = realCountryInfo.countryCode;
                    break;
                }
            }
            if(!TextUtils.isEmpty(countryCode)){
                KeyValueStore.putString("ipCountryCode", countryCode);
            }
        }


    }

}
