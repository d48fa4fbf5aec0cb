/*
 * Pairs a symbol with its list of BigDecimal data points.
 */
package com.zalnotix.module.core.model;

import java.math.BigDecimal;
import java.util.List;

public class TrendModel {

    public String symbol;
    public List<BigDecimal> data;

}
