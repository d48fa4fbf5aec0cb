/*
 * Keeps a text input layout's hint and status icon in step with focus on its editText. Gaining
 * focus always shows the hint, and losing focus hides it only when the text is empty. Focus moves
 * that neither enter nor leave that editText are ignored.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zalnotix.module.core.widgets.ColorHintTextInputLayout;

public final class FocusHintListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final ColorHintTextInputLayout layout;

    public FocusHintListener(ColorHintTextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        final ColorHintTextInputLayout layout = this.layout;

        // The icon's first argument is true exactly when the field holds text; the second is true
        // only when focus leaves an empty field.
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
