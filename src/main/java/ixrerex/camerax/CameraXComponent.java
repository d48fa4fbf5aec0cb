package ixrerex.camerax;

import kotlinx.coroutines.d0_2;

public final class CameraXComponent implements CameraComponent {
    public CameraLifecycleOwner manager;

    /**
     * Each component builds its own lifecycle owner from the scope passed in.
     */
    public CameraXComponent(d0_2 lifecycleScope) {
        manager = new CameraLifecycleOwner(lifecycleScope);
    }
}
