/*
 * A blocking loading dialog with no title and a transparent window, so only the theme's animation
 * shows.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.zalnotix.module.base.databinding.LayoutDialogLoadingBinding;
import com.zalnotix.module.base.utils.UiUtils;

/**
 * The blocking loading indicator of the MVP screens: a transparent, non-cancelable dialog that
 * plays the theme's loading animation.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutDialogLoadingBinding binding = LayoutDialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiUtils.setThemeAnimation(binding.getRoot().findViewById(com.zalnotix.module.base.R.id.lavLoad));
        // With these two settings the back key and outside taps leave it open, so the code that
        // shows it must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // getWindow may be null, so the transparent background is set only when a window exists.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
