/*
 * Reports one view holder's add animation back to its FlyAnimator. Start dispatches add-starting.
 * Cancel restores full opacity. End unregisters this listener, drops the holder from the
 * animator's addAnimations, dispatches add-finished and, once the animator reports nothing
 * running, dispatches the overall finish.
 */
package com.zalnotix.module.trade.trade.view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;

public final class AddAnimatorListener implements ViewPropertyAnimatorListener {
    public final FlyAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimatorCompat animation;

    @Override
    public void onAnimationCancel(View view) {
        FTAutoTrack.trackViewOnClick(AddAnimatorListener.class, view);
        // Alpha is reset to 1 so a cancelled fade-in does not leave the item partly transparent.
        ViewCompat.setAlpha(view, 1.0f);
    }

    public AddAnimatorListener(FlyAnimator flyAnimator, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorCompat viewPropertyAnimatorCompat) {
        this.animator = flyAnimator;
        this.holder = viewHolder;
        this.animation = viewPropertyAnimatorCompat;
    }

    @Override
    public void onAnimationEnd(View view) {
        FTAutoTrack.trackViewOnClick(AddAnimatorListener.class, view);
        // The listener is cleared first so this instance is not called again if the same animation
        // object is reused for the view.
        this.animation.setListener(null);
        this.animator.addAnimations.remove(this.holder);
        this.animator.dispatchAddFinished(this.holder);
        // The holder has already left addAnimations when isRunning is asked, so the check sees the
        // set without this animation.
        if (!this.animator.isRunning()) {
            this.animator.dispatchAnimationsFinished();
        }
    }

    @Override
    public void onAnimationStart(View view) {
        FTAutoTrack.trackViewOnClick(AddAnimatorListener.class, view);
        this.animator.dispatchAddStarting(this.holder);
    }
}
