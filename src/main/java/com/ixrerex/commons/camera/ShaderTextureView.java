/*
 * A TextureView that can place a renderer between the camera and the screen.
 * setSurfaceTextureListener installs the view itself as the platform listener and keeps the
 * caller's listener, so every surface callback passes through here first. With the shader flag
 * off, callbacks are passed on unchanged. With it on, the platform's texture becomes the output
 * surface a RenderExecutor draws into, and the caller's listener is instead handed a
 * SurfaceTexture made by that renderer, on the renderer's executor thread.
 */
package com.ixrerex.commons.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider;

public final class ShaderTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public TextureView.SurfaceTextureListener listener;
    /**
     * Each callback reads this flag at the time it runs, so changing it while a surface exists
     * sends later callbacks down a different path from the one that set the surface up.
     */
    public boolean useShader;
    public RenderExecutor renderer = new RenderExecutor();
    /**
     * The renderer-made texture handed to the listener in shader mode; it is null until the first
     * output surface is set up.
     */
    public SurfaceTexture surfaceTexture;
    private Surface outputSurface;
    private ShaderProvider shaderProvider;

    public ShaderTextureView(Context context) {
        super(context);
    }

    public final boolean getShouldUseShader() {
        return this.useShader;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The old renderer is released and replaced, so each new surface gets a fresh executor,
        // which takes over the shader and frame size; the listener is called later, on that
        // executor's thread.
        if (this.useShader) {
            this.renderer.release();
            RenderExecutor it = new RenderExecutor();
            it.setFrameSize(this.renderer.getFrameSize());
            if (this.shaderProvider != null) {
                it.setShader(this.shaderProvider);
            }
            this.renderer = it;
            it.getExecutor().execute(() -> {
                onOutputSurfaceAvailable(ShaderTextureView.this, surfaceTexture, width, height);
            });
            return;
        }
        TextureView.SurfaceTextureListener listener = this.listener;
        if (listener != null) {
            listener.onSurfaceTextureAvailable(surfaceTexture, width, height);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        
        // Without the shader, this returns the listener's answer on whether the view should
        // release the texture, or false when there is no listener.
        if (!this.useShader) {
            TextureView.SurfaceTextureListener listener = this.listener;
            boolean onSurfaceTextureDestroyed = false;
            if (listener != null) {
                onSurfaceTextureDestroyed = listener.onSurfaceTextureDestroyed(surfaceTexture);
            }
            return onSurfaceTextureDestroyed;
        }
        // Shader mode frees the renderer and the output surface first, then asks the listener
        // about the renderer-made texture rather than the platform one. If no such texture was
        // created yet, it returns false without calling the listener.
        this.renderer.release();
        if (this.outputSurface != null) {
            this.outputSurface.release();
            this.outputSurface = null;
        }
        SurfaceTexture it = this.surfaceTexture;
        if (it == null) {
            return false;
        }
        boolean shouldRelease = false;
        TextureView.SurfaceTextureListener listener2 = this.listener;
        if (listener2 != null) {
            shouldRelease = listener2.onSurfaceTextureDestroyed(it);
        }
        return shouldRelease;
    }


    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            if (this.useShader) {
                // The resize is queued on the renderer's executor, which builds a new output
                // surface and texture for the new size.
                this.renderer.getExecutor().execute(() -> {
                    onOutputSurfaceSizeChanged(ShaderTextureView.this, surfaceTexture, width, height);
                });
                return;
            }
            TextureView.SurfaceTextureListener listener = this.listener;
            if (listener != null) {
                listener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
            }
        }

    /**
     * Applies to the current renderer and to each renderer that shader mode makes when a surface
     * becomes available.
     */
    public final void setShader(ShaderProvider shaderProvider) {
        this.shaderProvider = shaderProvider;
        this.renderer.setShader(shaderProvider);
    }

    public final void setFrameSize(Size size) {
        this.renderer.setFrameSize(size);
    }

    public final void setShouldUseShader(boolean useShader) {
        this.useShader = useShader;
    }

    @Override
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        this.listener = listener;
        super.setSurfaceTextureListener(this);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
          if (this.useShader) {
                // Shader mode reports the renderer-made texture rather than the platform one, and
                // skips the call until that texture exists.
                SurfaceTexture it = this.surfaceTexture;
                if (it != null) {
                    TextureView.SurfaceTextureListener listener2 = this.listener;
                    if (listener2 != null) {
                        listener2.onSurfaceTextureUpdated(it);
                    }
                }
            } else {
                TextureView.SurfaceTextureListener listener = this.listener;
                if (listener != null) {
                    listener.onSurfaceTextureUpdated(surfaceTexture);
                }
            }
        }

    public static final void onOutputSurfaceAvailable(ShaderTextureView view, SurfaceTexture surfaceTexture, int width, int height) {
        Surface outputSurface = new Surface(surfaceTexture);
        // Runs on the renderer's executor thread; the previous output surface is released only
        // after the new one has been registered.
        view.renderer.registerOutputSurface(outputSurface);
        if (view.outputSurface != null) {
            view.outputSurface.release();
        }
        view.outputSurface = outputSurface;
        // The listener gets the renderer-made texture, sized to the view, to feed camera frames
        // into; the field is assigned only after the listener returns.
        SurfaceTexture renderedSurfaceTexture = view.renderer.createSurfaceTexture(width, height);
        TextureView.SurfaceTextureListener listener = view.listener;
        if (listener != null) {
            listener.onSurfaceTextureAvailable(renderedSurfaceTexture, width, height);
        }
        view.surfaceTexture = renderedSurfaceTexture;
    }

    public static final void onOutputSurfaceSizeChanged(ShaderTextureView view, SurfaceTexture surfaceTexture, int width, int height) {
        // Follows the same steps as onOutputSurfaceAvailable: every size change makes a new output
        // surface and a new renderer texture, and the listener learns of it through
        // onSurfaceTextureSizeChanged.
        Surface outputSurface = new Surface(surfaceTexture);
        view.renderer.registerOutputSurface(outputSurface);
        if (view.outputSurface != null) {
            view.outputSurface.release();
        }
        view.outputSurface = outputSurface;
        SurfaceTexture renderedSurfaceTexture = view.renderer.createSurfaceTexture(width, height);
        TextureView.SurfaceTextureListener listener = view.listener;
        if (listener != null) {
            listener.onSurfaceTextureSizeChanged(renderedSurfaceTexture, width, height);
        }
        view.surfaceTexture = renderedSurfaceTexture;
    }
}
