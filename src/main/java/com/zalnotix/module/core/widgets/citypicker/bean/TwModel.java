/*
 * City-level entry that sits above AreaListBean areas. It has a local name, an English name and a
 * lazily computed pinyin of the local name. getShowName chooses between the two names by the
 * context's language.
 */
package com.zalnotix.module.core.widgets.citypicker.bean;

import util.PinyinUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.LanguageUtils;

import java.util.List;

public class TwModel extends ProvinceBean{

    public String CityName;
    public String CityEngName;
    public List<AreaListBean> AreaList;

    public String pinyin;

    public TwModel(String cityName, String cityEngName) {
        CityName = cityName;
        CityEngName = cityEngName;
    }

    public TwModel() {
    }

    /**
     * Returns the area list; it is null until set.
     */
    public List<AreaListBean> getCityList() {
        return AreaList;
    }

    @Override
    public String getName() {
        // A null name is reported as "".
        if (CityName == null)
            return "";
        return CityName;
    }

    @NonNull
    @Override
    public String getPinyin() {
        // Computed from CityName once, then reused even if CityName changes.
        if (pinyin == null){
            pinyin = PinyinUtils.toPinyin(CityName);
        }
        return pinyin;
    }


    public String getShowName(Context mContext){
        return LanguageUtils.isChinese(mContext) ? CityName : CityEngName;
    }
}
