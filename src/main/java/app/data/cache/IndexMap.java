/*
 * Concurrent map from a key, computed from each Item by the supplied KeyExtractor, to that Item.
 * add replaces any earlier item with an equal key, and a null key makes the put throw
 * NullPointerException.
 */
package app.data.cache;

import java.util.concurrent.ConcurrentHashMap;

import metadata.Item;

public final class IndexMap<T> implements CacheValue {

    public final KeyExtractor<T> keyExtractor;

    public final ConcurrentHashMap<T, Item> entries = new ConcurrentHashMap<>();

    public IndexMap(KeyExtractor<T> keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    public final void add(Item item) {
        final T key = keyExtractor.extract(item);

        entries.put(key, item);
    }

    /**
     * Derives the index key from an Item.
     */
    public interface KeyExtractor<T> {

        T extract(Item item);
    }

}
