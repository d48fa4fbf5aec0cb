/*
 * Static helpers used around popups: string lookup through the popup SDK's application, finding
 * the Activity behind a Context, and reading animation durations, with 0 for unset or negative
 * values.
 */
package ui.keyboard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import razerdp.basepopup.BasePopupSDK;

public final class PopupHelper {
    @Nullable
    public static String getString2(@StringRes int id, Object... formatArgs) {
        // An id of 0 gives null, while a failed lookup gives an empty string.
        if (id == 0) {
            return null;
        }
        try {
            return BasePopupSDK.getApplication().getResources().getString(id, formatArgs);
        } catch (Exception e) {
            return "";
        }
    }

    @Nullable
    public static Activity getActivity(Context adjustInsetRoot, boolean listener) {
        if (adjustInsetRoot instanceof Activity) {
            return (Activity) adjustInsetRoot;
        }
        int tryCount = 0;
        while (adjustInsetRoot instanceof ContextWrapper) {
            if (adjustInsetRoot instanceof Activity) {
                return (Activity) adjustInsetRoot;
            }
            // At most 21 getBaseContext steps are taken, and the context reached by the last step
            // is still checked for Activity before the loop breaks.
            if (tryCount > 20) {
                break;
            }
            adjustInsetRoot = ((ContextWrapper) adjustInsetRoot).getBaseContext();
            tryCount++;
        }
        // When the flag is set, a context with no Activity behind it falls back to the SDK's top
        // activity.
        if (listener) {
            return BasePopupSDK.getInstance().getTopActivity();
        }
        return null;
    }

    public static long getAnimationDuration(@Nullable Animation animation) {
        if (animation != null) {
            long animationDuration = animation.getDuration();
            if (animationDuration >= 0) {
                return animationDuration;
            }
        }
        return 0;
    }

    public static long getAnimatorDuration(@Nullable Animator animator) {
        if (animator != null) {
            long totalDuration = 0;
            if (animator instanceof AnimatorSet) {
                AnimatorSet animatorSet = (AnimatorSet) animator;
                long duration = animatorSet.getDuration();
                // a negative duration means the set defers to its children
                if (duration < 0) {
                    for (Animator child : animatorSet.getChildAnimations()) {
                        // The set takes its longest child duration; for example, children of 300
                        // and 500 give 500. Child start delays are not counted. If every child is
                        // negative, the result stays negative and 0 is returned.
                        duration = Math.max(duration, child.getDuration());
                    }
                }
                totalDuration = duration;
            } else {
                totalDuration = animator.getDuration();
            }
            if (totalDuration > 0) {
                return totalDuration;
            }
        }
        return 0;
    }
}
