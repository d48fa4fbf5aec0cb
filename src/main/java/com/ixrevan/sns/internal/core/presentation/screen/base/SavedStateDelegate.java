/*
 * Binds one SavedStateHandle entry under a fixed key to a property. getValue reads the entry and
 * falls back to defaultValue, and setValue writes straight through. The thisRef and property
 * arguments are accepted but never read.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import androidx.lifecycle.SavedStateHandle;

import chart.ChartValueFormatter;

public final class SavedStateDelegate {
    public final SavedStateHandle savedStateHandle;
    public final Object defaultValue;
    public final String key;

    public SavedStateDelegate(SavedStateHandle savedStateHandle, String key, Object defaultValue) {
        this.savedStateHandle = savedStateHandle;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object getValue(Object thisRef, ChartValueFormatter property) {
        Object stored = this.savedStateHandle.get(this.key);
        // A key stored with a null value cannot be told apart from a missing key, so both return
        // defaultValue.
        return stored == null ? this.defaultValue : stored;
    }

    public final void setValue(Object thisRef, ChartValueFormatter property, Object value) {
        this.savedStateHandle.set(this.key, value);
    }
}
