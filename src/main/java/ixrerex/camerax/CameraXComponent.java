package ixrerex.camerax;

import kotlinx.coroutines.CoroutineScope;

public final class CameraXComponent implements CameraComponent {
    public CameraLifecycleOwner manager;

    /**
     * Each component builds its own lifecycle owner from the scope passed in.
     */
    public CameraXComponent(CoroutineScope lifecycleScope) {
        manager = new CameraLifecycleOwner(lifecycleScope);
    }
}
