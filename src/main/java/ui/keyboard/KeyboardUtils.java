package ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.KeyboardVisibilityListener;

public final class KeyboardUtils {

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(Rect rect,
                              boolean shown);
    }

    /** Told the height the soft keyboard takes and whether it is open. */
    public interface SearchCallback {
        void onHeightChanged(int height, boolean isOpen);
    }

    /**
     * Tells the callback, on every layout of the activity, how much of the screen the keyboard
     * takes and whether it is open. Keep the returned listener for unregisterListener.
     */
    public static KeyboardVisibilityListener registerListener(Activity activity, SearchCallback callback) {
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener(callback, activity);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }

    public static void unregisterListener(Activity activity, KeyboardVisibilityListener listener) {
        if (activity == null || listener == null) return;
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) return;
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A null activity is ignored. Exceptions are printed and swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            View rootView = decorView.getRootView();
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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
