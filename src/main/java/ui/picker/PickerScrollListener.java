/*
 * Hides the soft keyboard of the country picker's search field as soon as the user starts dragging
 * its list. This keeps the keyboard from covering the results while scrolling. Other scroll states
 * are passed to the superclass only.
 */
package ui.picker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;

import ui.keyboard.KeyboardUtils;

public final class PickerScrollListener extends RecyclerView.OnScrollListener {
    public final CountryPickerDialog picker;

    public PickerScrollListener(CountryPickerDialog countryPicker) {
        this.picker = countryPicker;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyboardUtils.hideSoftInput(this.picker.searchEdit);
        }
    }
}
