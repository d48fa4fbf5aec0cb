package app.picker;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.action.DialogHelper;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Three-argument function that shows the close-part success dialog with its three string arguments
 * and returns Unit.
 */
public final class ActivityInvokeHandler implements Function3<String, String, String, Unit> {
    public final Context context;

    public ActivityInvokeHandler(Context context) {
        this.context = context;
    }

    @Override
    public final Unit invoke(String title, String crossPrompt, String limitPrompt) {
        // The context must be an AppCompatActivity, or the cast throws ClassCastException.
        DialogHelper.showClosePartSuccessDialog((AppCompatActivity) this.context, title, crossPrompt, limitPrompt);
        return Unit.INSTANCE;
    }
}
