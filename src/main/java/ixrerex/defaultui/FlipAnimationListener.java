/*
 * Prepares and cleans up a cover flip on an NfcPageAnimator. At start it hides the opened image,
 * gives the cover and opened images a camera distance of depth × cameraScale, and clears
 * coverSwapped. At end it hides the cover and removes each view in staleViews from the animation
 * container.
 */
package ixrerex.defaultui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public final class FlipAnimationListener extends AnimatorListenerAdapter {
    public final float cameraScale;
    public final int depth;
    public final NfcPageAnimator host;
    /**
     * Raw list: each element must be an ImageView, or the cast in onAnimationEnd throws
     * ClassCastException.
     */
    public final ArrayList staleViews;

    public FlipAnimationListener(NfcPageAnimator host, int depth, float cameraScale, ArrayList staleViews) {
        super();
        this.host = host;
        this.depth = depth;
        this.cameraScale = cameraScale;
        this.staleViews = staleViews;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View coverImage = host.coverImage;
        if (coverImage != null) {
            // With the cover at alpha 0, the opened image is what remains visible after the flip.
            coverImage.setAlpha(0f);
        }
        for (Object element : staleViews) {
            ImageView imageView = (ImageView) element;
            if (host.animationContainer != null) {
                host.animationContainer.removeView(imageView);
            }
        }
        super.onAnimationEnd(animation);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        View view = host.openedImage;
        if (view != null) {
            view.setAlpha(0F);
        }
        View view1 = host.openedImage;
        if (view1 != null) {
            // Camera distance sets the 3D perspective for rotations. Example: depth 1000 × scale 8
            // gives 8000 on both flipping views, so they rotate with the same perspective.
            view1.setCameraDistance(depth * cameraScale);
        }
        View coverImage = host.coverImage;
        if (coverImage != null) {
            coverImage.setCameraDistance(depth * cameraScale);
        }
        // Cleared at the start of each flip, so every run begins with the cover not yet swapped.
        host.coverSwapped = false;
        super.onAnimationStart(animation);
    }
}
