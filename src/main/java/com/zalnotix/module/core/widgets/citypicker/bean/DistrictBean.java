package com.zalnotix.module.core.widgets.citypicker.bean;

import androidx.annotation.NonNull;

import pinyin.PinyinEntity;

/**
 * Lowest named picker level. RoadListBean and ThModel's CountryBean extend it.
 */
public abstract class DistrictBean implements PinyinEntity {

    protected String id;

    public abstract String getName();

    @NonNull
    @Override
    public abstract String getPinyin();
}
