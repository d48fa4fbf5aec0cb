/*
 * Fragment that keeps LifecycleCallback objects by string tag and passes each of its own lifecycle
 * events to every one of them. j holds the last stage reached, and k keeps the bundle given to
 * onCreate. Saved state is split per tag: onSaveInstanceState writes each callback's state to a
 * sub-bundle under its tag, and onCreate hands back the sub-bundle with the same key. A callback
 * added after creation is handed to the main thread in an i1_2 task holding this fragment, the
 * callback and its tag.
 */
package com.google.android.gms.common.api.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class zzd extends Fragment implements h_2 {
    public static final WeakHashMap l = new WeakHashMap<>();

    /**
     * Maps each tag to its callback; the wrapper synchronizes each single get, put or containsKey
     * call.
     */
    public final Map i;

    @Nullable
    public Bundle k;
    /**
     * Stage marker: 0 until onCreate, then 1 to 5 for create, start, resume, stop and destroy; B
     * treats any value above 0 as already created.
     */
    public int j;

    public zzd() {
        i = Collections.synchronizedMap(new ArrayMap());
        j = 0;
    }

    @Override
    public final void B(String tag, @NonNull LifecycleCallback callback) {
        // Tags must be unique; a second callback under an existing tag is rejected before the map
        // changes, so the first one stays registered.
        if (this.i.containsKey(tag)) {
            throw new IllegalArgumentException(android.support.v4.media.b.d("LifecycleCallback with tag ", tag, " already added to this fragment."));
        }
        this.i.put(tag, callback);
        int state = this.j;
        int kind = 0;
        // Once the fragment has been created, the new callback is handed to the main thread
        if (state > 0) {
            new t4.d_2(Looper.getMainLooper()).post(new i1_2(this, kind, callback, tag));
        }
    }
    @Override
    @Nullable
    public final LifecycleCallback X(Class clazz, String tag) {
        // Returns null when no callback has this tag; a callback of a different class makes cast
        // throw ClassCastException.
        return (LifecycleCallback)clazz.cast(i.get(tag));
    }

    @Override
    public final void dump(String prefix, @Nullable FileDescriptor descriptor, PrintWriter writer, @Nullable String[] args) {
        super.dump(prefix, descriptor, writer, args);
        Iterator it = i.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).dump(prefix, descriptor, writer, args);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Iterator it = i.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // j is set before the callbacks run, so a callback added through B during this loop is
        // treated as added after creation.
        j = 1;
        k = bundle;
        for (Map.Entry entry : (Set<Map.Entry>) i.entrySet()) {
            LifecycleCallback lifecycleCallback = (LifecycleCallback) entry.getValue();
            Bundle bundle2 = null;
            // On first creation bundle is null and every callback receives null; otherwise each
            // gets only the sub-bundle saved under its own tag, or null if none was saved.
            if (bundle != null) 
                bundle2 = bundle.getBundle((String) entry.getKey());
            lifecycleCallback.onCreate(bundle2);
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        j = 5;
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) i.values()) {
            lifecycleCallback.onDestroy();
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        j = 3;
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) i.values()) {
            lifecycleCallback.onResume();
        }
    }
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            Set set = i.entrySet();
            for (Map.Entry entry : (Set<Map.Entry>) set) {
                Bundle bundle2 = new Bundle();
                ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle2);
                // Each callback writes into a fresh bundle stored under its tag, e.g. tag "t" is
                // saved as bundle.putBundle("t", ...) and read back in onCreate through
                // bundle.getBundle("t").
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }
    @Override
    public final void onStart() {
        super.onStart();
        j = 2;
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) i.values()) {
            lifecycleCallback.onStart();
        }
    }
    @Override
    public final void onStop() {
        super.onStop();
        j = 4;
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) i.values()) {
            lifecycleCallback.onStop();
        }
    }

}
