/*
 * When an animation starts, moves the host's checkmark so that its center sits on the phone
 * image's current center. Nothing moves if either view is null.
 */
package ixrerex.defaultui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CenterAlignListener extends AnimatorListenerAdapter {
    public final NfcPageAnimator host;

    public CenterAlignListener(NfcPageAnimator host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Center the checkmark on the phone image
        View phone = host.phoneImage;
        // A center is half the size plus the current translation. Example: a phone 200 wide with
        // translationX 30 has centerX 130, and a checkmark 40 wide then gets translationX 130 - 20
        // = 110.
        Float centerX = phone != null ? phone.getWidth() / 2f + phone.getTranslationX() : null;
        View phoneForY = host.phoneImage;
        Float centerY = phoneForY != null ? phoneForY.getHeight() / 2f + phoneForY.getTranslationY() : null;
        // A null phone makes both coordinates null, and the checkmark stays where it is.
        if (centerX != null && centerY != null) {
            View view = host.checkmarkImage;
            if (view != null) {
                view.setTranslationX(centerX - view.getWidth() / 2f);
                view.setTranslationY(centerY - view.getHeight() / 2f);
            }
        }
        super.onAnimationStart(animation);
    }
}
