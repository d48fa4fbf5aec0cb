/*
 * Keeps a TextView's color and enabled state in step with the text of a watched field. Empty text
 * gives color_T2 and disables the view; any text gives color_B1 and enables it. Only onTextChanged
 * does work, and the view it updates need not be the field being edited.
 */
package app.action;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.R;

public final class TextColorWatcher implements TextWatcher {
    public final FragmentActivity activity;
    public final TextView textView;

    public TextColorWatcher(TextView textView, FragmentActivity fragmentActivity) {
        this.textView = textView;
        this.activity = fragmentActivity;
    }

    /**
     * Unused hook; all work happens in onTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Tested on toString(), so whitespace-only text such as " " counts as non-empty and gets
        // color_B1.
        boolean isEmpty = TextUtils.isEmpty(charSequence.toString());
        int color = ContextCompat.getColor(this.activity, isEmpty ? R.color.color_T2 : R.color.color_B1);
        TextView textView = this.textView;
        textView.setTextColor(color);
        // Repeats the same emptiness test as the color choice, so the color and the enabled state
        // always agree.
        textView.setEnabled(!TextUtils.isEmpty(charSequence.toString()));
    }
}
