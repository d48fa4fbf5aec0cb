/*
 * Gives the view focus if it lacks it, in the way that suits touch or non-touch mode, then asks
 * the input method manager to show the keyboard.
 */
package ui.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public final class ShowKeyboardTask implements Runnable {
    public final View view;

    public ShowKeyboardTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View focusedView = view;
        if (!focusedView.hasFocus()) {
            HashMap<String, Object> ignoredViews = WindowUtils.ignoredViews;
            if (focusedView.isInTouchMode()) {
                focusedView.requestFocusFromTouch();
            } else {
                focusedView.requestFocus();
            }
            // Focus may land on a descendant, which then receives the keyboard; if none is found,
            // the view itself is used.
            View foundView = focusedView.findFocus();
            focusedView = foundView != null ? foundView : focusedView;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
