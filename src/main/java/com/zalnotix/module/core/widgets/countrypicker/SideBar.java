package com.zalnotix.module.core.widgets.countrypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside the country list. CountryPickerDialog fills letters (a leading "★" for
 * the recommended group, then the first letter of each country group) and calls invalidate; the
 * letters are drawn top to bottom, evenly spaced over the view's height.
 */
public class SideBar extends View {

    public interface OnLetterChangeListener {
    }

    public final List<String> letters = new ArrayList<>();
    public OnLetterChangeListener onLetterChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        onLetterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        float cellHeight = (float) getHeight() / letters.size();
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineOffset = (cellHeight - metrics.bottom - metrics.top) / 2f;
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), x, cellHeight * i + baselineOffset, paint);
        }
    }
}
