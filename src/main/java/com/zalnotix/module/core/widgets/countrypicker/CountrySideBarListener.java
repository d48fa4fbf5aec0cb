/*
 * Side-bar letter listener that keeps a reference to the CountryPickerDialog it was created for.
 */
package com.zalnotix.module.core.widgets.countrypicker;

public final class CountrySideBarListener implements SideBar.OnLetterChangeListener {
    public final CountryPickerDialog dialog;

    public CountrySideBarListener(CountryPickerDialog dialog) {
        this.dialog = dialog;
    }
}
