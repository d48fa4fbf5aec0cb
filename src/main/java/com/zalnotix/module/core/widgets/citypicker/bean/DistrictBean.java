/*
 * Abstract base for the district level of the picker beans, requiring a name and a pinyin string.
 */
package com.zalnotix.module.core.widgets.citypicker.bean;

import androidx.annotation.NonNull;

import ui.picker.PinyinProvider;

public abstract class DistrictBean implements PinyinProvider {

    protected String id;

    public abstract String getName();

    @NonNull
    @Override
    public abstract String getPinyin();
}
