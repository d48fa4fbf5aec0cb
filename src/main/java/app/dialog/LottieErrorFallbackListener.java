package app.dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

/** Falls back to the bundled animation when loading fails. */
public final class LottieErrorFallbackListener implements LottieListener {

    public final LottieAnimationView view;

    public LottieErrorFallbackListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onResult(Object obj) {
        // The error is never inspected; any load failure switches to the bundled animation asset.
        Throwable th = (Throwable) obj;
        this.view.setAnimation("animators/quick_open_light.json");
    }
}
