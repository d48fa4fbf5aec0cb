package animation;

import android.view.animation.Animation;

/**
 * Animation listener that ignores the start and repeat callbacks; subclasses only handle the end.
 */
public abstract class EmptyAnimationListener implements Animation.AnimationListener {

    /**
     * Final so subclasses cannot override the ignored start and repeat callbacks; only
     * onAnimationEnd is left to them.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
