package subscribe;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnotix.module.information.databinding.DialogBottomEcoCalendarSubscribeBinding;

/**
 * Target of the economic-calendar subscribe sheet's animation (EconomicsFragment.showSubscribeDialog):
 * plays the loaded GIF in the sheet's image while the sheet is open.
 */
public final class SubscribeGifListener extends CustomTarget<GifDrawable> {
    public final DialogBottomEcoCalendarSubscribeBinding binding;
    public final Dialog dialog;

    public SubscribeGifListener(DialogBottomEcoCalendarSubscribeBinding binding, Dialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
        // A sheet closed before the load finished gets nothing.
        if (!dialog.isShowing()) {
            return;
        }
        binding.stateImage.setImageDrawable(resource);
        resource.start();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        binding.stateImage.setImageDrawable(placeholder);
    }
}
