/*
 * Data holder for one indicator period setting: title, default, bounds, current value, color and
 * selection flag. The selection flag is kept as a string for the data model and read and written
 * as a boolean through isSelect and setSelect.
 */
package com.zalnotix.module.trade.market.model;

public class PeriodListsBean {

    public String title;
    public int defaultValue;
    public int max;
    public int min;
    public int value;
    public int isCan;
    public String color;

    public String isSelect;


    /**
     * Only a string that parses to the integer 1 counts as selected; "0", any other number, null
     * or non-numeric text all give false.
     */
    public boolean isSelect() {
        try {
            if (Integer.parseInt(isSelect) == 1) {
                return true;
            }
        } catch (Exception ignore) {
            return false;
        }
        return false;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect ? "1" : "0";
    }


    public boolean defaultIsSelect;
    /**
     * Transient, so tempSelect and tempValue are skipped by Java serialization and hold only
     * in-memory working values.
     */
    public transient boolean tempSelect;
    public transient int tempValue;

}
