/*
 * Kotlin function that restyles a TextPaint for clickable text: it removes the underline and
 * applies the color_B1 resource, resolved through the held activity. Mode 0 and every other mode
 * make the same two changes, and the result is always Unit.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.zalnotix.module.trade.R;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LinkTextStyler implements Function1 {
    public final int mode;
    public final Activity activity;

    public LinkTextStyler(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                ((TextPaint) value).setUnderlineText(false);
                ((TextPaint) value).setColor(ContextCompat.getColor(activity, R.color.color_B1));
                return Unit.INSTANCE;
            }
            default: {
                ((TextPaint) value).setUnderlineText(false);
                ((TextPaint) value).setColor(
                        ContextCompat.getColor(activity, R.color.color_B1));
                return Unit.INSTANCE;
            }
        }
    }
}
