/*
 * Global-layout callback that drops a title to 25.6 dp once it needs more than two lines and the
 * stored width is under 1980.
 */
package app.widget;

import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 标题规模监听器
 */
public final class TitleScaleListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TextView textView;
    public final int width;

    public TitleScaleListener(TextView textView, int width) {
        this.textView = textView;
        this.width = width;
    }

    @Override
    public final void onGlobalLayout() {
        TextView textView = this.textView;
        int lineCount = textView.getLineCount();
        // getLineCount is 0 before text is laid out, so the first passes do nothing; three lines
        // at width 720 trigger the change.
        if (lineCount > 0 && lineCount > 2 && width < 1980) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25.6f);
        }
    }
}
