package ixrerex.camerax;

import androidx.lifecycle.Lifecycle;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CameraXComponent implements CameraComponent {
    public CameraLifecycleOwner manager;

    /**
     * Each component builds its own lifecycle owner from the scope passed in.
     */
    public CameraXComponent(CoroutineScope lifecycleScope) {
        manager = new CameraLifecycleOwner(lifecycleScope);
    }

    /**
     * The registry is moved on the owner's scope, since LifecycleRegistry must be driven from the
     * main thread.
     */
    @Override
    public void onState(Lifecycle.State state) {
        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetLifecycleStateContinuation(manager, state, null));
    }
}
