package ixrerex.camerax;

import androidx.camera.core.CameraEffect;

public final class CameraXEffect extends CameraEffect {

    public final FrameProcessorBase processor;

    public final CameraXEffect self;

    public CameraXEffect() {
        this(new CameraSurfaceRenderer());
    }

    private CameraXEffect(CameraSurfaceRenderer renderer) {
        // The renderer's own executor runs it, and errors are only
        // logged.
        super(CameraEffect.PREVIEW, renderer.getExecutor(), renderer, new ThrowableConsumer());
        this.processor = renderer;
        this.self = this;
    }

}
