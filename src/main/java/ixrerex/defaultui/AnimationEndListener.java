/*
 * Runs when an NfcPageAnimator's animation stops, and makes a normal finish loop it. On a normal
 * end it resets the host's four image views and calls buildAndStart for another pass. On a cancel
 * it clears isAlive, so the end callback that follows does nothing.
 */
package ixrerex.defaultui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.AppCompatImageView;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final NfcPageAnimator host;

    public AnimationEndListener(NfcPageAnimator host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Android calls onAnimationEnd right after onAnimationCancel, so this flag is what keeps a
        // cancelled animation from restarting.
        this.host.isAlive = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Each view goes back to its base state before the rebuild, so the next pass starts from
        // the first pose and not from the last frame.
        if (host.isAlive) {
            AppCompatImageView view = host.coverImage;
            if (view != null) {
                ViewResetUtil.reset(view);
            }
            AppCompatImageView opened = host.openedImage;
            if (opened != null) {
                ViewResetUtil.reset(opened);
            }
            AppCompatImageView phone = host.phoneImage;
            if (phone != null) {
                ViewResetUtil.reset(phone);
            }
            AppCompatImageView checkmark = host.checkmarkImage;
            if (checkmark != null) {
                ViewResetUtil.reset(checkmark);
            }
            host.buildAndStart();
        }
    }
}
