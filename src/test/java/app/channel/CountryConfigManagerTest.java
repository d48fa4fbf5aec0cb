/*
 * Checks which country codes count as European: the match is exact and case-sensitive, so
 * lower-case "de" fails, and empty or null input gives false rather than an error.
 */
package app.channel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryConfigManagerTest {

    @Test
    public void europeanCountryIsAnExactUpperCaseCodeMatch() {
        assertTrue(CountryConfigManager.isEuropeanCountry("DE"));
        // NO passes although Norway is outside the EU, so the set is wider than EU membership.
        assertTrue(CountryConfigManager.isEuropeanCountry("NO"));
        assertFalse(CountryConfigManager.isEuropeanCountry("de"));
        assertFalse(CountryConfigManager.isEuropeanCountry("GB"));
        assertFalse(CountryConfigManager.isEuropeanCountry(""));
        assertFalse(CountryConfigManager.isEuropeanCountry(null));
    }

    @Test
    public void belgiumIsEuropean() {
        assertTrue(CountryConfigManager.isEuropeanCountry("BE"));
    }
}
