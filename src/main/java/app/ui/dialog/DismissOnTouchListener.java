/*
 * Listens for touches on a bottom sheet dialog. Every touch is reported to the tracking SDK first.
 * A touch whose y position, measured within the view, is above topLimit dismisses the dialog and
 * consumes the event. Other touches return false so the view still handles them.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment;

public final class DismissOnTouchListener implements View.OnTouchListener {
    public final int topLimit;
    public final BaseBottomSheetDialogFragment dialog;
    public DismissOnTouchListener(int topLimit, BaseBottomSheetDialogFragment dialog) {
        this.topLimit = topLimit;
        this.dialog = dialog;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FTAutoTrack.trackViewOnTouch(view, motionEvent);
        // With topLimit 200, a touch at y 150 dismisses the dialog, while a touch at y 200 passes
        // through.
        if (motionEvent.getY() < topLimit) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
