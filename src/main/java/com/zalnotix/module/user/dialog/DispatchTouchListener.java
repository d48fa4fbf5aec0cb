/*
 * Routes touches from several screens through one View.OnTouchListener: the constructor stores a
 * target and a type code, and onTouch casts the target by that code. Type 0 dismisses a
 * registration popup on a vertical drag, type 1 passes the event and a GestureDetector to a static
 * helper, and any other type consumes touches on one positions pager page while a tutorial flag is
 * set.
 */
package com.zalnotix.module.user.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.ui.rtlviewpager.RtlViewPager;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.trade.position.view.PositionsFragment;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;

// Shared touch listener; type selects which target and handler are used
public final class DispatchTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the popup path, 1 the GestureDetector path and every other value the
     * PositionsFragment path, so target must have the matching type or onTouch throws
     * ClassCastException.
     */
    public final int type;

    public final Object target;

    public DispatchTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override /* android.view.View.OnTouchListener */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                boolean handled = false;
                RegisterSuccessPopup registerSuccessPopup = (RegisterSuccessPopup) target;
                int none = RegisterSuccessPopup.NONE;
                FTAutoTrack.trackViewOnTouch(view, motionEvent);
                int action = motionEvent.getAction();
                // For example, DOWN at y=100 and MOVE to y=125
                // moves 25 > 20 px, so the popup dismisses and the event is consumed.
                if (action == MotionEvent.ACTION_DOWN) {
                    // The DOWN y is kept on the popup as the drag origin; UP resets it to 0, and
                    // other actions such as CANCEL leave it unchanged.
                    registerSuccessPopup.animationOffset = motionEvent.getY();
                } else if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE && Math.abs(motionEvent.getY() - registerSuccessPopup.animationOffset) > 20.0f) {
                        registerSuccessPopup.dismiss();
                        handled = true;
                    }
                } else {
                    registerSuccessPopup.animationOffset = 0.0f;
                }
                return handled;
            case 1:
                return SNSApplicantDataSelectionCountryFieldView.d((GestureDetector) target, view, motionEvent);
            default:
                PositionsFragment positionsFragment = (PositionsFragment) target;
                FTAutoTrack.trackViewOnTouch(view, motionEvent);
                // Consumes the touch only when the pager exists, shows page index 2 and
                // AppState.isTutorialShown is true; in every other case the event passes on.
                if ((positionsFragment.binding == null || positionsFragment.binding.positionsPager == null || positionsFragment.binding.positionsPager.getCurrentItem() != 2 || !AppState.isTutorialShown) ? false : true) {
                    return true;
                }
                return false;
        }
    }
}
