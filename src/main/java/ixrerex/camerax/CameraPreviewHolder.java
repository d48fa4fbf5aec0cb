/*
 * Keeps a camera preview view and an overlay image view, and can freeze the preview by copying its
 * current frame onto the overlay. createViews builds each view only if its weak reference is null
 * or cleared, then hands the preview and then the overlay to the callback. scheduleCapture posts
 * captureFrame on the overlay 200 ms later. captureFrame recycles the old snapshot, takes a new
 * bitmap and shows it on the overlay. show, through clearPreview, hides the overlay and recycles
 * the snapshot.
 */
package ixrerex.camerax;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class CameraPreviewHolder implements PreviewHolder {

    /**
     * Held weakly; every method re-reads the view and skips its work when it has been collected.
     */
    public WeakReference<PreviewView> previewRef;

    public WeakReference<ImageView> overlayRef;

    /**
     * Bitmap last taken from the preview; it is recycled before being replaced or cleared.
     */
    public Bitmap snapshot;


    public final void createViews(Context context, Function1 onViewsCreated) {
        PreviewView preview;
        if (previewRef == null || (preview = ((PreviewView) previewRef.get())) == null) {
            preview = new PreviewView(context);
            preview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            preview.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            // The preview is hidden from accessibility services.
            preview.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            previewRef = new WeakReference(preview);
        }
        ImageView overlay;
        if (overlayRef == null || (overlay = ((ImageView) overlayRef.get())) == null) {
            overlay = new ImageView(context);
            // The overlay starts hidden, so the live preview is visible until a frame is captured.
            overlay.setVisibility(View.GONE);
            overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            overlayRef = new WeakReference(overlay);
        }
        onViewsCreated.invoke(preview);
        onViewsCreated.invoke(overlay);
    }


    public final void scheduleCapture() {
        ImageView overlay = overlayRef != null ? (ImageView) overlayRef.get() : null;
        if (overlay != null) {
            // Nothing is scheduled if the overlay has been collected, since the overlay is the
            // view that runs the delayed task.
            overlay.postDelayed(this::captureFrame, 200L);
        }

    }

    public final void captureFrame() {
        Bitmap preSnapshot = snapshot;
        if (preSnapshot != null) {
            preSnapshot.recycle();
        }

        PreviewView preview;
        if (previewRef != null && (preview = (PreviewView) previewRef.get()) != null) {
            // getBitmap returns null while the preview has no frame, and the overlay then gets a
            // drawable with no bitmap.
            preSnapshot = preview.getBitmap();
        } else {
            preSnapshot = null;
        }

        snapshot = preSnapshot;
        if (overlayRef != null) {
            ImageView overlay = (ImageView) overlayRef.get();
            if (overlay != null) {
                Context context = overlay.getContext();
                Resources resources = context != null ? context.getResources() : null;
                overlay.setBackground(new BitmapDrawable(resources, snapshot));
                overlay.setVisibility(View.VISIBLE);
                overlay.invalidate();
            }
        }

    }

    @Override
    public final void show() {
        clearPreview(this);
    }

    /**
     * A newly bound camera starts on its live preview, without a frozen frame over it.
     */
    @Override
    public final void bindOverlay(Context context) {
        if (context != null) {
            show();
        }
    }

    /**
     * Static helper behind show. It hides the overlay and clears its background before recycling
     * the snapshot, then nulls the field so a later captureFrame does not recycle the same bitmap
     * again.
     */
    public static final void clearPreview(CameraPreviewHolder holder) {
        if (holder.overlayRef != null) {
            ImageView overlay = (ImageView) holder.overlayRef.get();
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
                overlay.setBackground(null);
            }
        }

        Bitmap snapshot = holder.snapshot;
        if (snapshot != null) {
            snapshot.recycle();
        }

        holder.snapshot = null;
    }

}
