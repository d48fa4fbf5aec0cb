/*
 * Data holder for one indicator parameter's title and its color.
 */
package com.zalnotix.module.trade.market.model;

public class ParamListsBean {
    public String title;
    public String color;
}
