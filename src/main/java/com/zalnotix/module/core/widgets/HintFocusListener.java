/*
 * Keeps a ColorHintTextInputLayout's hint and status icon in step with focus on its editText by
 * listening to window-wide focus changes. Gaining focus always raises the hint. Losing focus with
 * empty text lowers the hint and passes true as the icon's second argument. Losing focus with text
 * present keeps the hint raised.
 */
package com.zalnotix.module.core.widgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

public final class HintFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final ColorHintTextInputLayout layout;

    public HintFocusListener(ColorHintTextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        ColorHintTextInputLayout layout = this.layout;
        // If newFocus is null and oldFocus is the editText, the loss branch runs. A focus move
        // between two other views matches neither branch and leaves the layout unchanged.
        if (newFocus != null && newFocus == layout.editText) {
            layout.setHint(true);
            if (TextUtils.isEmpty(layout.editText.getText())) {
                layout.updateStatusIcon(false, false);
            } else {
                layout.updateStatusIcon(true, false);
            }
        } else if (oldFocus == layout.editText) {
            if (TextUtils.isEmpty(layout.editText.getText())) {
                layout.setHint(false);
                layout.updateStatusIcon(false, true);
            } else {
                layout.setHint(true);
                layout.updateStatusIcon(true, false);
            }
        }
    }
}
