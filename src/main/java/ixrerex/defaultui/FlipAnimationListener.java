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
        View view1 = host.coverImage;
        if (view1 != null) {
            view1.setAlpha(0f);
        }
        ArrayList arrayList = staleViews;
        // Once the flip ends, the cover is hidden and every entry in staleViews is removed from
        // the container. Each entry must be an ImageView, or the cast fails.
        for (Object element : arrayList) {
            ImageView it = (ImageView) element;
            if (host.animationContainer != null) {
                host.animationContainer.removeView(it);
            }
        }
        super.onAnimationEnd(animation);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The opened image stays invisible while the flip starts.
        View view = host.openedImage;
        if (view != null) {
            view.setAlpha(0F);
        }
        View view1 = host.openedImage;
        if (view1 != null) {
            // Both views get the same camera distance, e.g. 1000 × 8 = 8000, so they share one
            // perspective during the rotation.
            view1.setCameraDistance(depth * cameraScale);
        }
        View view2 = host.coverImage;
        if (view2 != null) {
            view2.setCameraDistance(depth * cameraScale);
        }
        host.coverSwapped = false;
        super.onAnimationStart(animation);
    }
}
