/*
 * Saves CCPAData through CcpaApi into a list that collects each stored string, and parses strings
 * back with fromCCPAString. It checks the round trip and that malformed strings are rejected.
 */
package com.usercentrics.ccpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.usercentrics.sdk.services.ccpa.CcpaDebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The consent SDK's CCPA (US privacy) string: written from the user's choice, stored, and read back. */
public class CcpaApiTest {

    private final List<String> stored = new ArrayList<>();
    /**
     * The writer is the list's add, so every string that save stores lands in stored, in order.
     * The logger overrides nothing.
     */
    private final CcpaApi api = new CcpaApi(stored::add, new CcpaDebugLogger() { });

    @Test
    public void aChoiceIsStoredAsItsStringAndReadsBackTheSame() {
        api.save(new CCPAData(1, true, false, null));
        // Version 1, true and false give "1YN", and the null third flag gives "-".
        assertEquals(List.of("1YN-"), stored);

        CCPAData read = CCPAData.Companion.fromCCPAString(stored.get(0));
        assertEquals(new CCPAData(1, true, false, null), read);
        assertNull(read.getLspact());
    }

    @Test
    public void aStringThatBreaksTheFormatIsNeitherStoredNorRead() {
        // A two-digit version makes a five-character string.
        assertThrows(CCPAException.class, () -> api.save(new CCPAData(12, true, true, true)));
        // The save fails before the writer is called, so the list stays empty.
        assertTrue(stored.isEmpty());

        assertThrows(CCPAException.class, () -> CCPAData.Companion.fromCCPAString("1YN"));
        CCPAException badFlag = assertThrows(CCPAException.class, () -> CCPAData.Companion.fromCCPAString("1YX-"));
        // A bad flag character surfaces as a CCPAException wrapping an IllegalArgumentException.
        assertTrue(badFlag.getCause() instanceof IllegalArgumentException);
    }
}
