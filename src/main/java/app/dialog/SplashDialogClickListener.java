package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.zalnotix.app.splash.view.CompositeCallbackHandler;

/** Forwards the click and the dialog to CompositeCallbackHandler. */
public final class SplashDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public SplashDialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // mode is never read. The clicked view is passed both first and last, with the dialog
        // between.
        CompositeCallbackHandler.dismissAndTrack(v, dialog, v);
    }
}
