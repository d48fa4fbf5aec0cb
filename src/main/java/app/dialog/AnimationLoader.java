/*
 * Sets the trailing stop-loss animation on the held view once a result arrives, ignoring the
 * result's value and choosing the buy or sell asset by isBuy.
 */
package app.dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

public final class AnimationLoader implements LottieListener {
    public final LottieAnimationView view;
    public final boolean isBuy;

    public AnimationLoader(LottieAnimationView view, boolean isBuy) {
        this.view = view;
        this.isBuy = isBuy;
    }

    @Override
    public final void onResult(Object value) {
        view.setAnimation(isBuy ? "animators/local_trail_stop_loss_buy.json" : "animators/local_trail_stop_loss_sell.json");
    }
}
