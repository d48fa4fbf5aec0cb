/*
 * Key extractor that keys an Item by its integer country code.
 */
package app.data.cache;

import metadata.Item;

public final class CountryCodeKeyExtractor implements IndexMap.KeyExtractor<Integer> {
    @Override
    public final Integer extract(Item item) {
        return item.getCountryCode();
    }
}
