/*
 * When an animation starts, places the host's phone image by its offset, width and spacing, 0.15 ×
 * baseSize down, at scale 1.1, so the following animation starts from that pose.
 */
package ixrerex.defaultui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PositionStartListener extends AnimatorListenerAdapter {
    public final NfcPageAnimator host;

    public PositionStartListener(NfcPageAnimator host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (host.phoneImage != null) {
            // Example: offset 100, width 300, spacing 40 gives |100 - 300| / 2 + 100 - 20 = 180.
            host.phoneImage.setTranslationX(Math.abs(host.offset - host.phoneImage.getWidth()) / 2f + host.offset - host.spacing / 2f);
            host.phoneImage.setTranslationY(host.baseSize * 0.15f);
            host.phoneImage.setScaleX(1.1f);
            host.phoneImage.setScaleY(1.1f);
        }
        super.onAnimationStart(animation);
    }
}
