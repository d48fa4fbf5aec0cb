// Stand-in for the ixrerex SDK's preview-effect processor contract (a CameraX SurfaceProcessor run by CameraRenderer).
package ixrerex.camerax;

import androidx.camera.core.SurfaceProcessor;

import com.ixrerex.commons.camera.Size;
import com.ixrerex.commons.camera.renderer.opengl.GLUtils;
import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FrameProcessorBase extends SurfaceProcessor {
    ExecutorService getExecutor();

    float[] getRenderTransform();

    void enableShader(boolean enable, Function1<? super GLUtils.Program2D, Unit> onCreated, Function1<? super GLUtils.Program2D, Unit> onRender);

    void setShader(ShaderProvider shaderProvider);

    void setFrameSize(Size size);

    void release();

    void releaseInternal();
}
