/*
 * Carries one economic calendar entry as public fields, with getters that show "--" for blank
 * values and helpers that judge the direction of the actual-value trend.
 */
package com.zalnotix.module.information.economics.model;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

public class EconomicsInfo {
    public String id;
    public String title;
    public String type;
    public String datetime;
    public String actual;
    public String previous;
    public String forecast;
    public String content;
    public String instrumentName;
    public String instrumentSymbol;
    public String countryCode;
    public String currencyName;
    public String direction;

    public List<BigDecimal> actualTrend;
    public boolean isAdded;

    public int impactLevel;


    /**
     * A null or empty value shows as "--"; otherwise the text is trimmed.
     */
    public String getActual() {
        return TextUtils.isEmpty(actual) ? "--" : actual.trim();
    }

    public String getForecast() {
        return TextUtils.isEmpty(forecast) ? "--" : forecast.trim();
    }

    public String getPrevious() {
        return TextUtils.isEmpty(previous) ? "--" : previous.trim();
    }

    public String getGoodOrBad() {
        return !TextUtils.isEmpty(currencyName) ? currencyName : (!TextUtils.isEmpty(instrumentName) ? instrumentName : "");
    }

    //是否有实际值趋势
    public boolean hasTrend() {
        // size() > 1 alone requires at least two points; the earlier checks only guard against
        // null.
        return actualTrend != null && !actualTrend.isEmpty() && actualTrend.size() > 1;
    }

    /**
     * Compares the last value with the one before it, so [1.2, 1.5] is up and equal values also
     * count as up; without two points it reports up.
     */
    public boolean isUp() {
        if (hasTrend()) {
            int size = actualTrend.size();
            return actualTrend.get(size - 1).compareTo(actualTrend.get(size - 2)) >= 0;
        } else return true;
    }

}
