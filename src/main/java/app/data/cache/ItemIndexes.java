/*
 * Holds two indexes, one keyed by integer country code and one by string id.
 */
package app.data.cache;

public final class ItemIndexes implements CacheValue {

    public final IndexMap<Integer> byCountry = new IndexMap<>(new CountryCodeKeyExtractor());

    public final IndexMap<String> byId = new IndexMap<>(new IdKeyExtractor());
}
