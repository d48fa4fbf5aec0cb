/*
 * Abstract base for the province level of the picker beans, with a name, a pinyin string and an
 * isFirst flag.
 */
package com.zalnotix.module.core.widgets.citypicker.bean;

import androidx.annotation.NonNull;

import ui.picker.PinyinProvider;

public abstract class ProvinceBean implements PinyinProvider {

    protected String id;
    public boolean isFirst;

    public abstract String getName();

    @NonNull
    @Override
    public abstract String getPinyin();
}
