// Stand-in for the ixrerex SDK's scan view: hosts the camera preview and the overlay drawing, and tells the scan about camera fallback.
package com.ixrerex.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrerex.commons.camera.CameraManagerInterface;
import com.ixrerex.commons.camera.CameraSettings;
import com.ixrerex.commons.camera.ImageData;
import com.ixrerex.core.gui.DrawView;
import com.ixrerex.core.overlay.Overlay;

import kotlin.Unit;

public class CameraScanView extends FrameLayout {
    private final DrawView drawView;
    private final Rect extractionArea = new Rect();
    private CameraManagerInterface cameraManager;
    private CameraSettings cameraSettings;
    private Overlay overlay;
    private boolean extraction = true;
    private boolean shutterEnabled;
    private Runnable fallbackListener;

    public CameraScanView(Context context) {
        this(context, null);
    }

    public CameraScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawView = new DrawView(context);
        drawView.setDrawViewInterface(new DrawView.DrawViewInterface() {
            @Override
            public void addChildren(ViewGroup rootview) {
            }

            @Override
            public void onDrawViewDraw(Canvas canvas) {
                if (overlay != null) overlay.doDraw(canvas);
            }

            @Override
            public void onDrawViewMeasure(int w, int h) {
                extractionArea.set(0, 0, w, h);
                if (overlay != null) overlay.calculate(cameraSettings, extractionArea);
            }
        });
        addView(drawView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCameraManager(CameraManagerInterface manager) {
        cameraManager = manager;
    }

    public CameraManagerInterface getCameraManager$ixrerex_core_release() {
        return cameraManager;
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
        if (overlay != null) overlay.calculate(cameraSettings, extractionArea);
        drawView.postInvalidate();
    }

    public void setOnCameraFallback(Runnable listener) {
        fallbackListener = listener;
    }

    public boolean getHasMultipleCameras() {
        return cameraManager != null && cameraManager.getCameraCapabilities().getHasMultipleCameras();
    }

    public boolean isShutterEnabled() {
        return shutterEnabled;
    }

    public void setShutterEnabled(boolean enabled) {
        shutterEnabled = enabled;
    }

    public boolean isExtraction() {
        return extraction;
    }

    public void setExtraction(boolean extraction) {
        this.extraction = extraction;
    }

    public void setCameraSettings$ixrerex_core_release(CameraSettings settings) {
        cameraSettings = settings;
        if (overlay != null) overlay.calculate(settings, extractionArea);
    }

    public DrawView getDrawView$ixrerex_core_release() {
        return drawView;
    }

    public Unit fillImageData$ixrerex_core_release(ImageData imageData) {
        if (cameraManager != null) cameraManager.fillImageData(imageData);
        return Unit.INSTANCE;
    }

    /** Redraws the overlay. */
    public void update$ixrerex_core_release(boolean force) {
        drawView.postInvalidate();
    }

    public static void _access$cameraFallback(CameraScanView view) {
        if (view.fallbackListener != null) view.fallbackListener.run();
    }
}
