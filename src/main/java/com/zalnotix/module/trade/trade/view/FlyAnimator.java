/*
 * Queues RecyclerView add, move and remove requests and starts them together in
 * runPendingAnimations, each lasting 300 ms. Removals slide left by the view's full width, moves
 * glide vertically back to their laid-out spot, and adds fade in from transparent. Each holder
 * moves from its pending list to the matching running list when its animation starts, and the
 * listeners receive this animator along with the holder. isRunning looks at all six lists.
 */
package com.zalnotix.module.trade.trade.view;

import android.animation.ObjectAnimator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.widgets.animator.ItemAnimatorAbstract;

import java.util.ArrayList;

public class FlyAnimator extends ItemAnimatorAbstract {
    /**
     * Each pair has a pending list, filled by the animate calls, and a running list, filled when
     * runPendingAnimations starts the animation.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

    public final ArrayList<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();

    public final ArrayList<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        // The view goes fully transparent before it is queued, so it stays invisible until the
        // fade-in runs.
        ViewCompat.setAlpha(holder.itemView, 0);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY){
        // This offsets the view back to where it was drawn before the move; for example, moving
        // from y 200 to y 100 sets the translation to 100, which later animates to 0. The
        // horizontal change is not applied.
        holder.itemView.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder holder) {
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder item){}

    @Override
    public final void endAnimations(){}

    @Override
    public final boolean isRunning(){
        // Returns true while any holder is pending or running in any of the six lists.
        return !(pendingRemovals.isEmpty()
                && removeAnimations.isEmpty()
                && pendingMoves.isEmpty()
                && moveAnimations.isEmpty()
                && pendingAdds.isEmpty()
                && addAnimations.isEmpty()
        );
    }

    @Override
    public final void runPendingAnimations() {
        if (!pendingRemovals.isEmpty()) {
            for (final RecyclerView.ViewHolder holder : pendingRemovals) {
                removeAnimations.add(holder);
                // Animates translationX from 0 to minus the measured width, so the row slides out
                // to the left.
                ObjectAnimator animation = ObjectAnimator.ofFloat(holder.itemView, "translationX", 0, -holder.itemView.getMeasuredWidth());
                animation.setDuration(300);
                animation.addListener(new RemoveAnimatorListener(this,holder));
                animation.start();
            }
            // The list is cleared after the loop, because clearing it inside the for-each would
            // throw ConcurrentModificationException.
            pendingRemovals.clear();
        }
        if (!pendingMoves.isEmpty()) {
            for (final RecyclerView.ViewHolder holder : pendingMoves) {
                moveAnimations.add(holder);
                // Starts from the offset set in animateMove and ends at 0.
                final ObjectAnimator animation = ObjectAnimator.ofFloat(holder.itemView, "translationY", holder.itemView.getTranslationY(), 0);
                animation.setDuration(300);
                animation.addListener(new MoveAnimatorListener(this,holder));
                animation.start();
            }
            pendingMoves.clear();
        }
        if (!pendingAdds.isEmpty()) {
            for (final RecyclerView.ViewHolder holder : pendingAdds){
                ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
                addAnimations.add(holder);
                animation.alpha(1).setDuration(300).setListener(new AddAnimatorListener(this,holder,animation)).start();
            }
            pendingAdds.clear();
        }
    }
}
