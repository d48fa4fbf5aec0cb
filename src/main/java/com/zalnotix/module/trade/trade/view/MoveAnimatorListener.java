/*
 * Reports one view holder's move animation to a FlyAnimator. Start dispatches move-starting. End
 * removes the holder from moveAnimations, dispatches move-finished and, once the animator is no
 * longer running, dispatches the overall finish.
 */
package com.zalnotix.module.trade.trade.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final FlyAnimator animator;
    public final RecyclerView.ViewHolder holder;

    public MoveAnimatorListener(FlyAnimator flyAnimator, RecyclerView.ViewHolder viewHolder) {
        this.animator = flyAnimator;
        this.holder = viewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The holder leaves moveAnimations before isRunning is asked, so the check sees the set
        // without this animation.
        this.animator.moveAnimations.remove(this.holder);
        this.animator.dispatchMoveFinished(this.holder);
        if (!this.animator.isRunning()) {
            this.animator.dispatchAnimationsFinished();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchMoveStarting(this.holder);
    }
}
