/*
 * Checks which quote symbols buildConversionSymbols returns for converting one currency to
 * another. It expects none for the same currency, the direct pair where one exists, and otherwise
 * two legs through USD.
 */
package servicelocator;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void aCurrencyConvertsByItsDirectPairOrElseThroughTheDollar() {
        AppUtils.Companion utils = AppUtils.Companion;
        assertEquals(Collections.emptyList(), utils.buildConversionSymbols("EUR", "EUR"));
        // Either order of the two codes is looked up.
        assertEquals(Collections.singletonList("EURJPY"), utils.buildConversionSymbols("JPY", "EUR"));
        // TRY and SGD have no direct pair here, so the result is USDTRY followed by USDSGD.
        assertEquals(Arrays.asList("USDTRY", "USDSGD"), utils.buildConversionSymbols("TRY", "SGD"));
    }
}
