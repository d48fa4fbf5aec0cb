/*
 * Area entry in the TwModel hierarchy. It holds a local name, an English name, a zip code and the
 * roads below it. Its pinyin is derived from the local name and cached.
 */
package com.zalnotix.module.core.widgets.citypicker.bean;

import util.PinyinUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.LanguageUtils;

import java.util.List;

public class AreaListBean extends CityBean{

    public String AreaName;
    public String AreaEngName;
    public String ZipCode;
    public List<RoadListBean> RoadList;

    public String pinyin;

    public AreaListBean(String areaName, String areaEngName) {
        AreaName = areaName;
        AreaEngName = areaEngName;
    }

    public AreaListBean() {
    }

    /**
     * Returns the road list; it is null until set.
     */
    public List<RoadListBean> getCityList() {
        return RoadList;
    }

    @Override
    public String getName() {
        // A null name becomes "" so callers can compare or display it without a null check.
        if (AreaName == null)
            return "";
        return AreaName;
    }

    @NonNull
    @Override
    public String getPinyin() {
        // Converted once and cached, so a later change to AreaName leaves the old pinyin in place.
        if (pinyin == null){
            pinyin = PinyinUtils.toPinyin(AreaName);
        }
        return pinyin;
    }

    public String getShowName(Context mContext){
        return LanguageUtils.isChinese(mContext) ? AreaName : AreaEngName;
    }
}
