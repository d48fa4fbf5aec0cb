// Stand-in for top.defaults PickerView: a wheel that shows its adapter's items and picks the one in the middle.
package top.defaults.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws its adapter's texts one item height apart, with the selected item at the vertical centre
 * and text fading with distance from it. A drag moves the items by dragOffset. On release or
 * cancel, the selection snaps by the drag rounded to whole items. setSelectedItemPosition clamps
 * into range and clears the offset. It calls the listener only when the position actually changes,
 * so an adapter refresh that leaves it in place raises no event.
 */
public class PickerView extends View {

    public interface PickerItem {
        String getText();
    }

    public abstract static class Adapter<T extends PickerItem> {
        private PickerView pickerView;

        public abstract int getItemCount();

        public abstract T getItem(int index);

        public String getText(int index) {
            T item = getItem(index);
            return item == null ? "" : item.getText();
        }

        public void notifyDataSetChanged() {
            if (pickerView != null) {
                pickerView.onDataChanged();
            }
        }
    }

    public interface OnSelectedItemChangedListener {
        void onSelectedItemChanged(PickerView pickerView, int previousPosition, int selectedItemPosition);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Adapter<? extends PickerItem> adapter;
    private OnSelectedItemChangedListener listener;
    private int itemHeight;
    private int selectedPosition;
    private float dragOffset;
    private float lastY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        requestLayout();
    }

    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public Adapter<? extends PickerItem> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<? extends PickerItem> adapter) {
        this.adapter = adapter;
        adapter.pickerView = this;
        onDataChanged();
    }

    public void setOnSelectedItemChangedListener(OnSelectedItemChangedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        int clamped = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        int previous = selectedPosition;
        selectedPosition = clamped;
        dragOffset = 0;
        invalidate();
        if (previous != clamped && listener != null) {
            listener.onSelectedItemChanged(this, previous, clamped);
        }
    }

    void onDataChanged() {
        setSelectedItemPosition(selectedPosition);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        int count = adapter.getItemCount();
        int color = textPaint.getColor();
        for (int i = 0; i < count; i++) {
            float y = centerY + (i - selectedPosition) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(adapter.getText(i), getWidth() / 2f, y + baseline, textPaint);
        }
        textPaint.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / itemHeight);
                setSelectedItemPosition(selectedPosition + steps);
                return true;
            default:
                return true;
        }
    }
}
