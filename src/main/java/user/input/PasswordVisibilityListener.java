/*
 * Toggles whether a PwdInputView's password is shown. Checked switches the field to plain text
 * input and unchecked to password input. The cursor is then moved to the end of the entered
 * password, and both analytics helpers record the change.
 */
package user.input;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.user.widgets.PwdInputView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PwdInputView inputView;

    public PasswordVisibilityListener(PwdInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FTAutoTrack.trackViewOnClick(compoundButton);
        PwdInputView inputView = this.inputView;
        TextView passwordEditText = inputView.passwordEditText;
        // With no password field, the input type is left alone and only the tracking and cursor
        // steps run.
        if (passwordEditText != null) {
            passwordEditText.setInputType(
                    isChecked ? InputType.TYPE_CLASS_TEXT :
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
            );
        }

        // Puts the cursor back at the end after the input type change; this is skipped when the
        // password is empty.
        if (inputView.getInputPwd().length() > 0) {
            EditText editText = inputView.passwordEditText;
            if (editText != null) {
                editText.setSelection(inputView.getInputPwd().length());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
