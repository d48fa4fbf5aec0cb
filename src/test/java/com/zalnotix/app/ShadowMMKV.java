package com.zalnotix.app;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's side of MMKV on this JVM (robolectric.properties): libmmkv is built for Android devices only, so
 * here each MMKV instance's values live in a map by its native handle. The members the app calls run MMKV's own
 * Java code down to the native calls below (a null value removes its key, as libmmkv does).
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /** The handle of the default MMKV id ("mmkv.default"); other ids (the per-user store) get the next ones. */
    private static final long DEFAULT_HANDLE = 1;
    // thread-safe, as libmmkv is: the app's start-up work writes from a worker while the main thread does
    private static final Map<Long, Map<String, Object>> STORES = Collections.synchronizedMap(new HashMap<>());
    private static final Map<String, Long> HANDLES = Collections.synchronizedMap(new HashMap<>());

    @Implementation
    protected static String initialize(Context context, MMKV.LibLoader loader) {
        // Robolectric calls no @Resetter of a shadow named in robolectric.properties; every test's application
        // initialises MMKV first, so each test starts on an empty store, as a fresh install does
        STORES.clear();
        HANDLES.clear();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        // the private constructor only keeps the handle that the native calls get back
        return ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, DEFAULT_HANDLE));
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        long handle = HANDLES.computeIfAbsent(id, i -> DEFAULT_HANDLE + 1 + HANDLES.size());
        return ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, handle));
    }

    private static boolean put(long handle, String key, Object value) {
        Map<String, Object> values = STORES.computeIfAbsent(handle, h -> Collections.synchronizedMap(new HashMap<>()));
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    private static <T> T get(long handle, String key, Class<T> type, T defaultValue) {
        Object value = STORES.getOrDefault(handle, Map.of()).get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object value = STORES.getOrDefault(handle, Map.of()).get(key);
        // libmmkv keeps no type with a value: a bool read of a string or bytes reads their length prefix
        if (value instanceof String || value instanceof byte[]) {
            return value instanceof String ? !((String) value).isEmpty() : ((byte[]) value).length != 0;
        }
        return get(handle, key, Boolean.class, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, Integer.class, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, Long.class, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, Float.class, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, String.class, defaultValue);
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        return get(handle, key, String[].class, null);
    }

    /** Parcelables: MMKV's Java code marshals them through a Parcel to these bytes and back. */
    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        return put(handle, key, value);
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        return get(handle, key, byte[].class, null);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return get(handle, key, Object.class, null) != null;
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        put(handle, key, null);
    }
}
