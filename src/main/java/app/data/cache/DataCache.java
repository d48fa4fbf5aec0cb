/*
 * Loads each item file from an AssetSource at most once, parses it with an ItemParser and adds the
 * items to a shared ItemIndexes. loadedFiles records finished paths; the check is repeated inside
 * a lock on this cache, so concurrent callers asking for the same new path parse it only once.
 */
package app.data.cache;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import metadata.AssetSource;
import metadata.Item;
import parsing.ItemParser;

public final class DataCache<T extends CacheValue> {

    public final AssetSource source;
    public final ItemParser parser;
    public final ConcurrentHashMap<String, String> loadedFiles;
    public final ItemIndexes index;

    public DataCache(AssetSource source, ItemParser itemParser, ItemIndexes cache) {
        this.source = source;
        this.parser = itemParser;
        this.index = cache;

        loadedFiles = new ConcurrentHashMap<>();
    }

    public final T loadFile(String filePath) {
        if (!loadedFiles.containsKey(filePath)) {
            synchronized (this) {
                if (!loadedFiles.containsKey(filePath)) {
                    Collection<Item> items;
                    try (InputStream inputStream = source.open(filePath)) {
                        items = parser.parse(inputStream);
                    } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                        throw new IllegalStateException("Failed to read file " + filePath, e);
                    }

                    for (Item item : items) {
                        IndexMap<String> byId = index.byId;
                        // An item whose id equals "001" goes into the country-code index and any
                        // other item into the id index; an item with an equal key replaces the
                        // earlier one.
                        if (!byId.keyExtractor.extract(item).equals("001")) {
                            byId.add(item);
                        } else {
                            index.byCountry.add(item);
                        }
                    }
                    // Recorded only after every item has been indexed.
                    loadedFiles.put(filePath, filePath);
                }
            }
        }
        return (T) index;
    }
}
