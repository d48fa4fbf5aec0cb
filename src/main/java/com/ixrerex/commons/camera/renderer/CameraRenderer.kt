/*
 * Drives a camera preview through OpenGL on a dedicated looper thread. Each frame arriving on a
 * registered SurfaceTexture is latched into the GL texture. When an output Surface is registered,
 * the frame is also drawn to it through OpenGlRenderer, optionally with a shader program. The
 * constructor starts the thread and queues GL initialisation as its first task, so later posts run
 * after it. Surfaces, the shader flag and the render callback are mostly changed by tasks posted
 * to that thread. The register methods check that they are called there.
 */
package com.ixrerex.commons.camera.renderer

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import androidx.annotation.CallSuper
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.renderer.executor.HandlerScheduledExecutorService
import com.ixrerex.commons.camera.renderer.graphics.DynamicRange
import com.ixrerex.commons.camera.renderer.opengl.GlProgram
import com.ixrerex.commons.camera.renderer.opengl.OpenGlRenderer
import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider
import com.ixrerex.commons.camera.renderer.opengl.ShaderSlot
import com.ixrerex.commons.log.Log
import java.util.concurrent.ExecutorService

abstract class CameraRenderer :
    SurfaceTexture.OnFrameAvailableListener {

    /**
     * The thread name is what assertOnRenderThread compares against, so renaming it makes every
     * thread check fail.
     */
    private val renderThread = HandlerThread("CameraRenderer")
    private val glRenderer: OpenGlRenderer = OpenGlRenderer()
    /**
     * A 4x4 matrix, overwritten in place by getTransformMatrix on each frame.
     */
    private val transformMatrix = FloatArray(16)
    /**
     * Open so a subclass can change the matrix passed to render; by default it returns the same
     * array that each frame updates.
     */
    open val renderTransform: FloatArray
        get() = transformMatrix
    /**
     * Read only when a shader program is created, to set its resolution; changing it later does
     * not reach an existing program.
     */
    var frameSize: Size = Size(1080, 1920)
    private val renderHandler: Handler
    val executor: ExecutorService

    private var inputSurfaceTexture: SurfaceTexture? = null
    private var outputSurface: Surface? = null

    private var shaderProvider: ShaderProvider? = null
    private var shaderEnabled = false
    /**
     * Passed to every render call; each enableShader task replaces it, even when the enabled state
     * is unchanged.
     */
    private var renderCallback: Function1<GlProgram?, Unit>? = null
    var isReleased = false
        private set

    init {
        renderThread.start()

        // getLooper waits for the started thread's looper, so the thread must be started before
        // the handler is built.
        renderHandler = Handler(renderThread.getLooper())
        executor = HandlerScheduledExecutorService(renderHandler)

        // First task on the new thread, so GL initialisation runs before any shader or frame work
        // posted afterwards.
        executor.execute { initOnThread(this) }
    }

    fun getTextureName(): Int {
        return glRenderer.getTextureName()
    }

    /**
     * Synchronization covers only the post; the state change itself happens later on the render
     * thread.
     */
    @Synchronized
    fun enableShader(
        enable: Boolean,
        onCreated: Function1<GlProgram?, Unit>?,
        onRender: Function1<GlProgram?, Unit>?
    ) {
        renderHandler.post { enableProgramOnThread(this, onRender, enable, onCreated) }
    }

    /**
     * Runs on the render thread because registerInputSurface attaches this listener with
     * renderHandler.
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        assertOnRenderThread()
        if (isReleased) {
            return
        }
        try {
            // Latches the newest camera frame into the GL texture; this has to happen on the
            // render thread.
            surfaceTexture.updateTexImage()
            surfaceTexture.getTransformMatrix(transformMatrix)

            if (outputSurface != null) { // Without an output surface the texture is still updated
                glRenderer.render(
                    surfaceTexture.getTimestamp(),
                    renderTransform,
                    outputSurface!!,
                    renderCallback
                )
            }
        } catch (e: Exception) {
            // Logging instead of rethrowing keeps one failed frame from ending the render thread's
            // looper.
            Log.printStackTrace(e)
        }
    }

    fun registerInputSurface(inputSurfaceTexture: SurfaceTexture) {
        assertOnRenderThread()
        // The previous texture has its listener removed and is released before the new one takes
        // its place.
        unregisterInputSurface()
        this.inputSurfaceTexture = inputSurfaceTexture
        // Supplying renderHandler makes frame callbacks arrive on the render thread, which
        // onFrameAvailable asserts.
        inputSurfaceTexture.setOnFrameAvailableListener(this, renderHandler)
    }

    fun registerOutputSurface(outputSurface: Surface) {
        assertOnRenderThread()
        unregisterOutputSurface()
        this.outputSurface = outputSurface
        glRenderer.registerOutputSurface(outputSurface)
    }

    fun release() {
        // Can be called from any thread; teardown is queued behind work already posted.
        executor.execute(this::releaseInternal)
    }

    /**
     * Also releases the SurfaceTexture, so callers must not use a texture after unregistering it.
     */
    fun unregisterInputSurface() {
        if (inputSurfaceTexture != null) {
            inputSurfaceTexture!!.setOnFrameAvailableListener(null)
            inputSurfaceTexture!!.release()
        }
        inputSurfaceTexture = null
    }

    fun unregisterOutputSurface() {
        if (outputSurface != null) {
            glRenderer.unregisterOutputSurface(outputSurface!!)
        }
    }

    @CallSuper
    open fun releaseInternal() {
        // A second release does nothing.
        if (isReleased) {
            return
        }
        assertOnRenderThread()

        unregisterInputSurface()
        unregisterOutputSurface()
        glRenderer.release()

        // quitSafely lets messages already due be delivered, and removeCallbacksAndMessages then
        // drops what remains queued.
        renderThread.quitSafely()
        executor.shutdown()

        renderHandler.removeCallbacksAndMessages(null)

        isReleased = true
    }

    fun setShader(shaderProvider: ShaderProvider) {
        // Passing the provider already set posts nothing.
        if (shaderProvider == this.shaderProvider) {
            return
        }

        this.shaderProvider = shaderProvider
        renderHandler.post { applyShader(this, shaderProvider) }
    }

    companion object {
        private fun initOnThread(renderer: CameraRenderer) {
            renderer.glRenderer.init(DynamicRange.SDR)
        }

        private fun enableProgramOnThread(
            renderer: CameraRenderer,
            renderCallback: Function1<GlProgram?, Unit>?,
            enable: Boolean,
            onCreated: Function1<GlProgram?, Unit>?
        ) {
            renderer.renderCallback = renderCallback

            // With the state unchanged, only the render callback is updated; no program is rebuilt
            // and onCreated is not called.
            if (enable == renderer.shaderEnabled) {
                return
            }
            renderer.shaderEnabled = enable

            // The lambda receives the created program; when disabling it returns at once, so the
            // setup below runs only for enabling.
            renderer.glRenderer.enableProgram(enable) { program ->
                if (!enable) {
                    return@enableProgram Unit // don't run when disabling
                }

                // These defaults are applied before onCreated, so onCreated can override them.
                program.setBlurriness(2.0f)
                program.setResolution(
                    renderer.frameSize.width,
                    renderer.frameSize.height
                )
                program.setSaturation(1.0f)

                program.setFlip(3)

                onCreated?.invoke(program)
                return@enableProgram Unit
            }
        }

        private fun applyShader(renderer: CameraRenderer, shaderProvider: ShaderProvider) {
            // The provider always goes into the default slot with SDR range.
            renderer.glRenderer.setShader(DynamicRange.SDR, mapOf(ShaderSlot.DEFAULT to shaderProvider))
        }

        private fun assertOnRenderThread() {
            // Throws IllegalStateException unless the current thread's name matches the render
            // thread's name.
            check(Thread.currentThread().getName().equals("CameraRenderer")) { }
        }
    }
}
