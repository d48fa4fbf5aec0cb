/*
 * Supplies a lifecycle owner backed by its own registry, so camera use can follow a lifecycle
 * whose state is set directly (as SetLifecycleStateContinuation does), with a coroutine scope kept
 * alongside.
 */
package ixrerex.camerax;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlinx.coroutines.CoroutineScope;

public final class CameraLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry;
    public final CoroutineScope scope;

    public CameraLifecycleOwner(CoroutineScope scope) {
        this.scope = scope;
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
