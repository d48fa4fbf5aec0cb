package app.picker;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.action.DialogHelper;

import lambdas.TriFunction;
import kotlin.Unit;

/**
 * Three-argument function that shows the close-part success dialog with its three string arguments
 * and returns Unit.
 */
public final class ActivityInvokeHandler implements TriFunction {
    public final Context context;

    public ActivityInvokeHandler(Context context) {
        this.context = context;
    }

    @Override // lambdas.TriFunction
    public final Object invoke(Object o, Object o1, Object o2) {
        String str = (String) o;
        String str2 = (String) o1;
        String str3 = (String) o2;
        // The context must be an AppCompatActivity, or the cast throws ClassCastException.
        DialogHelper.showClosePartSuccessDialog((AppCompatActivity) this.context, str, str2, str3);
        return Unit.INSTANCE;
    }
}
