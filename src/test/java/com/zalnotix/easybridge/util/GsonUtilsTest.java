/*
 * Checks that fromJson2ListIgnoreException parses a JSON array into a list of the given element
 * class, with each field filled by its JSON key.
 */
package com.zalnotix.easybridge.util;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class GsonUtilsTest {

    static class Item {
        String symbol;
    }

    @Test
    public void aListIsParsedIntoItsElementClass() {
        List<Item> items = GsonUtils.INSTANCE.fromJson2ListIgnoreException("[{\"symbol\":\"EURUSD\"}]", Item.class);
        assertEquals("EURUSD", items.get(0).symbol);
    }
}
