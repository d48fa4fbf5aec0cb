/*
 * Holds a weekday label, a date text and an optional year, with two ways to render the date.
 */
package com.zalnotix.module.information.economics.model;

public class EconomicsDateInfo {
    public String week;//周几
    public String date;
    public int year;//年

    public EconomicsDateInfo(String week, String date) {
        this.week = week;
        this.date = date;
    }

    public EconomicsDateInfo(String week, String date, int year) {
        this.week = week;
        this.date = date;
        this.year = year;
    }

    /**
     * Swaps the first two hyphen-separated parts, e.g. "03-15" gives "15-03"; any third part is
     * dropped, and text without a hyphen is returned unchanged.
     */
    public String getRtlDate() {
        if (date.contains("-")) {
            String[] s = date.split("-");
            if (s.length > 1) return s[1] + "-" + s[0];
            else return date;
        } else {
            return date;
        }
    }

    public String getYMD() {
        return year + "-" + date;
    }
}
