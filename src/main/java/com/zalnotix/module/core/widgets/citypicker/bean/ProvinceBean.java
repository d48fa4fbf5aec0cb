package com.zalnotix.module.core.widgets.citypicker.bean;

import androidx.annotation.NonNull;

import pinyin.PinyinEntity;

/**
 * Top picker level. TwModel and ThModel extend it and supply the pinyin key.
 */
public abstract class ProvinceBean implements PinyinEntity {

    protected String id;
    public boolean isFirst;

    public abstract String getName();

    @NonNull
    @Override
    public abstract String getPinyin();
}
