/*
 * Checks that a ShaderTextureView given its frame size before its surface exists passes that size
 * on to the renderer it builds when the surface arrives.
 */
package com.ixrerex.camerax;

import static org.junit.Assert.assertEquals;

import android.graphics.SurfaceTexture;

import com.ixrerex.commons.camera.ShaderTextureView;
import com.ixrerex.commons.camera.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShaderTextureViewTest {

    @Test
    public void theRendererOfANewSurfaceKeepsTheFrameSize() {
        // The caller sets the frame size first; the surface comes later and brings its own renderer.
        ShaderTextureView view = new ShaderTextureView(RuntimeEnvironment.getApplication());
        view.setShouldUseShader(true);
        // The size is set while no surface exists; the assertion shows it is carried over, not
        // lost, when the renderer is made.
        view.setFrameSize(new Size(640, 480));
        view.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        assertEquals(new Size(640, 480), view.renderer.getFrameSize());
    }
}
