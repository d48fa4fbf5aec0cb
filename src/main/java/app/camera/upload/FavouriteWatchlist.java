/*
 * Keeps one process-wide list of favourite symbols. It is loaded once from KeyValueStore and
 * written back as a single string, with each entry followed by "__". Changes made through the list
 * returned by loadFavourites stay in memory until saveFavourites or setFavourites persists them.
 */
package app.camera.upload;

import android.text.TextUtils;

import app.util.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

public final class FavouriteWatchlist {
    public static volatile FavouriteWatchlist instance;
    public List<String> favourites;

    public FavouriteWatchlist() {
        loadFavourites();
    }

    public static FavouriteWatchlist getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (FavouriteWatchlist.class) {
                if (instance == null) {
                    instance = new FavouriteWatchlist();
                }
            }
        }
        return instance;
    }

    public final void clear() {
        this.favourites.clear();
        KeyValueStore.removeKey("WATCHLIST_FAVOURITES");
    }

    public final List<String> loadFavourites() {
        if (this.favourites == null) {
            this.favourites = new ArrayList();
            String string = KeyValueStore.getString("WATCHLIST_FAVOURITES", "");
            if (!TextUtils.isEmpty(string)) {
                // A stored "AAA__BBB__" splits into AAA and BBB; empty pieces are skipped.
                for (String symbol : string.split("__")) {
                    if (!TextUtils.isEmpty(symbol)) {
                        this.favourites.add(symbol);
                    }
                }
            }
        }
        return this.favourites;
    }

    public final void saveFavourites() {
        List<String> list = this.favourites;
        // An empty or null list removes the key rather than storing an empty string.
        if (list == null || list.isEmpty()) {
            KeyValueStore.removeKey("WATCHLIST_FAVOURITES");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String append : this.favourites) {
            sb.append(append);
            sb.append("__");
        }
        KeyValueStore.putString("WATCHLIST_FAVOURITES", sb.toString());
    }

    public final void setFavourites(List<String> list) {
        this.favourites = list;
        saveFavourites();
    }
}
