/*
 * Road entry below AreaListBean. It offers a local name, an English name and a pinyin form of the
 * local name, computed lazily.
 */
package com.zalnotix.module.core.widgets.citypicker.bean;

import util.PinyinUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.LanguageUtils;

public class RoadListBean extends DistrictBean{

    public String RoadName;
    public String RoadEngName;

    public String pinyin;

    public RoadListBean() {
    }

    public RoadListBean(String roadName, String roadEngName) {
        RoadName = roadName;
        RoadEngName = roadEngName;
    }

    @Override
    public String getName() {
        // A missing name is reported as "" instead of null.
        if (RoadName == null)
            return "";
        return RoadName;
    }

    @NonNull
    @Override
    public String getPinyin() {
        // Cached after the first call; editing RoadName afterwards does not refresh it.
        if (pinyin == null){
            pinyin = PinyinUtils.toPinyin(RoadName);
        }
        return pinyin;
    }

    public String getShowName(Context mContext){
        // Returns RoadEngName when the context is not Chinese; that value is null if it was never
        // set.
        return LanguageUtils.isChinese(mContext) ? RoadName : RoadEngName;
    }
}
