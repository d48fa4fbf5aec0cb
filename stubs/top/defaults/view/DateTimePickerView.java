// Stand-in for top.defaults DateTimePickerView: year, month and day wheels that pick a date between a start and an end date.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Year, month and day PickerView wheels, each fed by a NumberAdapter whose first value and count
 * refresh() recomputes from the start, end and selected dates; the default range runs from
 * 1900-01-01 to 2100-12-31. A wheel move goes to onWheelChanged, which rebuilds the date from the
 * wheel positions and caps the day at the month's length. refresh() then clamps the date into
 * range and reseats the wheels, with the updating flag keeping those reseats from calling back in.
 * The listener then gets a copy; dates are cloned both in and out.
 */
public class DateTimePickerView extends LinearLayout {

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }

    private static final class NumberAdapter extends PickerView.Adapter<PickerView.PickerItem> {
        int first;
        int count;

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public PickerView.PickerItem getItem(int index) {
            String text = String.valueOf(first + index);
            return () -> text;
        }
    }

    private final PickerView yearView;
    private final PickerView monthView;
    private final PickerView dayView;
    private final NumberAdapter years = new NumberAdapter();
    private final NumberAdapter months = new NumberAdapter();
    private final NumberAdapter days = new NumberAdapter();
    private Calendar startDate;
    private Calendar endDate;
    private Calendar selectedDate = Calendar.getInstance();
    private OnSelectedDateChangedListener listener;
    private boolean updating;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
        yearView = addWheel(years);
        monthView = addWheel(months);
        dayView = addWheel(days);
        refresh();
    }

    private PickerView addWheel(NumberAdapter adapter) {
        PickerView view = new PickerView(getContext());
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        view.setAdapter(adapter);
        view.setOnSelectedItemChangedListener((picker, previous, position) -> onWheelChanged());
        return view;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = (Calendar) startDate.clone();
        refresh();
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = (Calendar) endDate.clone();
        refresh();
    }

    public void setSelectedDate(Calendar date) {
        selectedDate = (Calendar) date.clone();
        refresh();
    }

    public Calendar getSelectedDate() {
        return (Calendar) selectedDate.clone();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }

    private void onWheelChanged() {
        if (updating) {
            return;
        }
        Calendar date = (Calendar) selectedDate.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.YEAR, years.first + yearView.getSelectedItemPosition());
        date.set(Calendar.MONTH, months.first - 1 + monthView.getSelectedItemPosition());
        int day = days.first + dayView.getSelectedItemPosition();
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selectedDate = date;
        refresh();
        if (listener != null) {
            listener.onSelectedDateChanged((Calendar) selectedDate.clone());
        }
    }

    /** Clamps the selection into [start, end] and sets each wheel's range and position. */
    private void refresh() {
        if (selectedDate.before(startDate)) {
            selectedDate = (Calendar) startDate.clone();
        } else if (selectedDate.after(endDate)) {
            selectedDate = (Calendar) endDate.clone();
        }
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        boolean startYear = year == startDate.get(Calendar.YEAR);
        boolean endYear = year == endDate.get(Calendar.YEAR);
        boolean startMonth = startYear && month == startDate.get(Calendar.MONTH);
        boolean endMonth = endYear && month == endDate.get(Calendar.MONTH);
        years.first = startDate.get(Calendar.YEAR);
        years.count = endDate.get(Calendar.YEAR) - years.first + 1;
        months.first = startYear ? startDate.get(Calendar.MONTH) + 1 : 1;
        months.count = (endYear ? endDate.get(Calendar.MONTH) + 1 : 12) - months.first + 1;
        days.first = startMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        days.count = (endMonth ? endDate.get(Calendar.DAY_OF_MONTH) : selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)) - days.first + 1;
        updating = true;
        years.notifyDataSetChanged();
        months.notifyDataSetChanged();
        days.notifyDataSetChanged();
        yearView.setSelectedItemPosition(year - years.first);
        monthView.setSelectedItemPosition(month + 1 - months.first);
        dayView.setSelectedItemPosition(selectedDate.get(Calendar.DAY_OF_MONTH) - days.first);
        updating = false;
    }
}
