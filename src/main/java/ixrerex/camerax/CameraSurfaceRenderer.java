/*
 * Feeds CameraX frames through a GL renderer: onInputSurface wraps the renderer's texture in a
 * Surface given to CameraX, onOutputSurface registers the output Surface, and getRenderTransform
 * merges the output's transform with the parent's. The input and output fields are shared with the
 * static callbacks, which unregister them when CameraX is done with the input or asks to close the
 * output. releaseInternal frees both before the parent's release.
 */
package ixrerex.camerax;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import com.ixrerex.commons.camera.renderer.CameraRenderer;

public final class CameraSurfaceRenderer extends CameraRenderer implements FrameProcessorBase {
    public Surface inputSurface;
    public SurfaceOutput outputSurface;
    /**
     * A 4x4 matrix in 16 floats, reused on every call instead of allocating a new array.
     */
    public final float[] renderTransform = new float[16];

    // Called once CameraX no longer uses the provided input surface
    public static final void onInputSurfaceResult(CameraSurfaceRenderer renderer, Surface surface, SurfaceRequest.Result result) {
        // Unregistered before release so the renderer stops sampling a texture whose Surface is
        // being freed.
        renderer.unregisterInputSurface();
        surface.release();
    }

    @Override
    public final float[] getRenderTransform() {
        SurfaceOutput surfaceOutput = this.outputSurface;
        if (surfaceOutput != null) {
            surfaceOutput.updateTransformMatrix(this.renderTransform, super.getRenderTransform());
        }
        return this.renderTransform;
    }

    @Override
    public final void onInputSurface(SurfaceRequest surfaceRequest) {
        // The texture wraps the renderer's own texture name, and the buffer size follows the
        // requested resolution so frames arrive at that size.
        SurfaceTexture surfaceTexture = new SurfaceTexture(getTextureName());
        surfaceTexture.setDefaultBufferSize(surfaceRequest.getResolution().getWidth(), surfaceRequest.getResolution().getHeight());
        Surface surface = new Surface(surfaceTexture);
        this.inputSurface = surface;
        surfaceRequest.provideSurface(surface, getExecutor(), result -> onInputSurfaceResult(this, surface, result));
        registerInputSurface(surfaceTexture);
    }

    @Override
    public final void onOutputSurface(SurfaceOutput surfaceOutput) {
        // After release, a late output is closed straight away so it isn't left open with no
        // renderer using it.
        if (isReleased()) {
            surfaceOutput.close();
            return;
        }
        registerOutputSurface(surfaceOutput.getSurface(getExecutor(), event -> onOutputSurfaceEvent(this, event)));
        this.outputSurface = surfaceOutput;
    }

    @Override
    public final void releaseInternal() {
        Surface surface = this.inputSurface;
        if (surface != null) {
            surface.release();
        }
        this.inputSurface = null;
        SurfaceOutput surfaceOutput = this.outputSurface;
        if (surfaceOutput != null) {
            surfaceOutput.close();
        }
        super.releaseInternal();
    }

    // Called when the output surface is requested to close
    public static final void onOutputSurfaceEvent(CameraSurfaceRenderer renderer, SurfaceOutput.Event event) {
        SurfaceOutput surfaceOutput = event.getSurfaceOutput();
        surfaceOutput.close();
        // An output already replaced by a newer one is closed but not unregistered, so the current
        // output stays registered.
        if (surfaceOutput == renderer.outputSurface) {
            renderer.unregisterOutputSurface();
        }
    }
}
