package app.data.cache;

import metadata.Item;

/**
 * Keys items by getId(); DataCache compares this key against "001".
 */
public final class IdKeyExtractor implements IndexMap.KeyExtractor<String> {
    @Override
    public final String extract(Item item) {
        return item.getId();
    }
}
