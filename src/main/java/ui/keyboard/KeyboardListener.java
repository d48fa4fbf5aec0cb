/*
 * Detects the soft keyboard on each global layout by measuring the gap between the bottom of the
 * window's visible frame and the bottom of the content container. The container's bounds are
 * measured once and cached. The keyboard counts as shown only when the gap exceeds a quarter of
 * the content height and the input method manager reports active. The callback fires only when the
 * shown state or the gap height changes.
 */
package ui.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import razerdp.basepopup.BasePopupSDK;

public final class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardUtils.OnKeyboardChangeListener callback;
    public final Rect contentRect;
    public final Rect keyboardRect;
    public boolean keyboardShown;
    public int lastHeight;
    public final View rootView;
    public final Rect visibleFrame;

    public KeyboardListener(View rootView, KeyboardUtils.OnKeyboardChangeListener callback) {
        this.keyboardShown = false;
        this.rootView = rootView;
        this.callback = callback;
        this.visibleFrame = new Rect();
        this.keyboardRect = new Rect();
        this.contentRect = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        View decorView = this.rootView.findViewById(android.R.id.content);
        if (decorView != null) {
            if (this.contentRect.isEmpty()) {
                // climb to the topmost view below the root view
                ViewParent parent;
                // The loop stops at the ancestor whose parent is the root view, or whose parent is
                // not a View.
                for (parent = decorView.getParent(); parent.getParent() != this.rootView && parent.getParent() instanceof View; parent = parent.getParent()) {
                }
                View contentParent = (View) parent;
                this.contentRect.set(contentParent.getLeft(), contentParent.getTop(), contentParent.getRight(), contentParent.getBottom());
            }
            this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
            // Example: a content bottom of 2000 and a visible bottom of 1200 give an 800 pixel
            // gap.
            this.keyboardRect.set(this.visibleFrame.left, this.visibleFrame.bottom, this.visibleFrame.right, this.contentRect.bottom);
            boolean shown = false;
            // Shifting by 2 divides by four. With a content height of 2000 the gap must exceed
            // 500, so an 800 pixel gap qualifies.
            if (this.keyboardRect.height() > (this.contentRect.height() >> 2)) {
                boolean isServedView = false;
                // Any failure here is printed and counts as the keyboard being hidden.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) BasePopupSDK.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        isServedView = inputMethodManager.isActive();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isServedView) {
                    shown = true;
                }
            }
            if (shown != this.keyboardShown || this.keyboardRect.height() != this.lastHeight) {
                this.keyboardShown = shown;
                this.lastHeight = this.keyboardRect.height();
                this.callback.onKeyboardChange(this.keyboardRect, shown);
            }
        }
    }
}
