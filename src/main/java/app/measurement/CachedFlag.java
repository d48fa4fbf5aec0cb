package app.measurement;

import androidx.annotation.GuardedBy;

import java.util.List;

/**
 * Wrapper for a flag that caches the value resolved from its source, and if it
 * can't be retrieved, falls back to the cached or default value.
 */
public final class CachedFlag {
    public final String flagName;
    public final Object defaultValue;
    public final ValueSource valueSource;

    @GuardedBy("cachingLock")
    public volatile Object cachedValue = null;
    public final Object cachingLock = new Object();

    // Guards the cached values of all flags.
    public static final Object staticLock = new Object();

    public CachedFlag(String name, Object defaultValue, ValueSource source) {
        this.flagName = name;
        this.defaultValue = defaultValue;
        this.valueSource = source;
    }

    /**
     * Resolves the flag's value.
     *
     * @param buildInfoValue A value that is returned as is when it is not null.
     * @return The flag's value.
     */
    public Object resolve(Object buildInfoValue) {
        synchronized(cachingLock) {
            // A non-null value passed in wins over the cache, the source and the default.
            if (buildInfoValue != null) {
                return buildInfoValue;
            }
        }

        // Without BuildInfo.instance nothing is read or cached, so the default is returned.
        if (BuildInfo.instance == null) {
            return defaultValue;
        }

        synchronized (staticLock) {
            // The main thread only reads the cache and never a source; with nothing cached yet it
            // gets the default.
            if (ThreadChecker.isMainThread()) {
                return cachedValue == null ? defaultValue : cachedValue;
            }
        }

        try {
            // Refreshes the cache of every registered flag, not just this one. A SecurityException
            // ends the loop and leaves the remaining flags' caches unchanged.
            for (final CachedFlag flag : (List<CachedFlag>) FlagRegistry.flags) {
                // Refreshing is not allowed on the main thread.
                if (ThreadChecker.isMainThread()) {
                    throw new IllegalStateException(
                            "Refreshing flag cache must be done on a worker thread.");
                }

                Object value = null;
                try {
                    if (flag.valueSource != null) {
                        value = flag.valueSource.readValue();
                    }
                } catch (IllegalStateException e) {
                    // Unable to read the value
                }

                synchronized (staticLock) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException e) {
            // Unable to read the flag values
        }

        // The return value comes from a fresh read of this flag's source, not from the cache just
        // refreshed.
        if (valueSource != null) {
            // Read the flag's current value from its source.
            try {
                return valueSource.readValue();
            } catch (SecurityException | IllegalStateException e) {
                // Unable to read the flag value
            }
        }
        return defaultValue;
    }
}
