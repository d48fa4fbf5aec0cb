/*
 * Lottie failure listener that ignores the error and switches the view to the
 * animators/quick_open_light.json asset, so a failed load still shows an animation.
 */
package app.dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

/** Falls back to the bundled animation when loading fails. */
public final class LottieErrorFallbackListener implements LottieListener<Throwable> {

    public final LottieAnimationView view;

    public LottieErrorFallbackListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onResult(Throwable th) {
        this.view.setAnimation("animators/quick_open_light.json");
    }
}
