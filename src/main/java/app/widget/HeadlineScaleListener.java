/*
 * Global-layout callback that shrinks a headline to 25.6 dp when it wraps past two lines and the
 * stored width is below 1980.
 */
package app.widget;

import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 标题行数过多时缩小字号
 */
public final class HeadlineScaleListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView textView;
    public final int width;

    public HeadlineScaleListener(TextView textView, int width) {
        this.textView = textView;
        this.width = width;
    }

    @Override
    public final void onGlobalLayout() {
        TextView textView = this.textView;
        int lineCount = textView.getLineCount();
        // Runs after every layout pass while registered: three lines at width 1080 set the size,
        // while two lines or width 1980 leave it alone.
        if (lineCount > 0 && lineCount > 2 && width < 1980) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25.6f);
        }
    }
}
