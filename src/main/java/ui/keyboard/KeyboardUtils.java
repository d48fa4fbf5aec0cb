package ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(Rect rect,
                              boolean shown);
    }

    /**
     * A null activity is ignored. Exceptions are printed and swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            View rootView = decorView.getRootView();
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) rootView.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
                    inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
