/*
 * Editor action listener that runs the given action when the keyboard action id is 4, the IME send
 * action, and reports the event as handled. Any other id returns false, so default handling goes
 * on.
 */
package user.input;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zalnotix.module.user.widgets.EmailInputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    public final Function0<Unit> action;

    public SubmitEditorActionListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == 4) {
            action.invoke();
            return true;
        }
        return false;
    }
}
