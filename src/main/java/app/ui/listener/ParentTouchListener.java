/*
 * Keeps a touched view's parent from intercepting a gesture while it is in progress, after logging
 * the touch with FTAutoTrack.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.widgets.HomeNewComerActivityView;

public final class ParentTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int NO_ITEM_INDEX = HomeNewComerActivityView.NO_ITEM_INDEX;
        FTAutoTrack.trackViewOnTouch(view, motionEvent);
        switch (motionEvent.getActionMasked()) {
            // ACTION_DOWN (0) and ACTION_MOVE (2) block interception, while ACTION_UP (1) and
            // ACTION_CANCEL (3) release it; returning false lets the view still handle every
            // event.
            case 0:
            case 2:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case 1:
            case 3:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            default:
                return false;
        }
    }
}
