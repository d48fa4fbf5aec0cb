/*
 * Abstract base for the city level of the picker beans, requiring a display name and a pinyin
 * string.
 */
package com.zalnotix.module.core.widgets.citypicker.bean;

import androidx.annotation.NonNull;

import ui.picker.PinyinProvider;

public abstract class CityBean implements PinyinProvider {

    protected String id;

    public abstract String getName();

    @NonNull
    @Override
    public abstract String getPinyin();
}
