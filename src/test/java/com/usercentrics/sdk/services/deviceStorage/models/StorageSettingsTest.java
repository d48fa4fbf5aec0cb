/*
 * Builds StorageSettings from services whose consent histories mix explicit and implicit entries,
 * and checks which timestamp getGdprServiceLastInteractionTimestamp reports.
 */
package com.usercentrics.sdk.services.deviceStorage.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class StorageSettingsTest {

    private static StorageConsentHistory entry(StorageConsentAction action, StorageConsentType type, long at) {
        // Every entry has status true and language "en", so only action, type and timestamp vary.
        return new StorageConsentHistory(action, true, type, "en", at);
    }

    @Test
    public void lastInteractionSkipsImplicitEntriesExceptNonEuRegion() {
        StorageService first = new StorageService(Arrays.asList(
                entry(StorageConsentAction.ACCEPT_ALL_SERVICES, StorageConsentType.EXPLICIT, 10L),
                entry(StorageConsentAction.INITIAL_PAGE_LOAD, StorageConsentType.IMPLICIT, 50L)), "a", "p1", true);
        StorageService second = new StorageService(Collections.singletonList(
                entry(StorageConsentAction.NON_EU_REGION, StorageConsentType.IMPLICIT, 30L)), "b", "p2", true);
        StorageSettings settings = new StorageSettings("c", "s", "en", Arrays.asList(first, second), "1");
        // The candidates are 10 (explicit) and 30 (implicit, but NON_EU_REGION). The implicit page
        // load at 50 is skipped, so the latest counted is 30, even though it comes from the second
        // service.
        assertEquals(Long.valueOf(30L), settings.getGdprServiceLastInteractionTimestamp());

        StorageService onlyImplicit = new StorageService(Collections.singletonList(
                entry(StorageConsentAction.INITIAL_PAGE_LOAD, StorageConsentType.IMPLICIT, 70L)), "d", "p3", false);
        // With only an implicit page load nothing counts, and the result is null rather than 0.
        assertNull(new StorageSettings("c", "s", "en", Collections.singletonList(onlyImplicit), "1")
                .getGdprServiceLastInteractionTimestamp());
    }
}
