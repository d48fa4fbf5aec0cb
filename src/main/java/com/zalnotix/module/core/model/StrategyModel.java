/*
 * Plain mutable holder for a strategy entry's text, links and symbol data. The daily percentage
 * change starts at zero, while every string field starts as null.
 */
package com.zalnotix.module.core.model;

import java.math.BigDecimal;

public class StrategyModel {

    public String image;
    public String darkImage;
    public String title;
    public String link;
    public String id;
    public String symbol;
    public String symbolName;
    public String time;
    public String period;
    public String description;
    public String direction;
    public BigDecimal dailyChangeInPercentage = new BigDecimal(0);
    public String content;
}
