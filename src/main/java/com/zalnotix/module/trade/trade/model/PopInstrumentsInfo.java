/*
 * Mutable data holder with two public, unvalidated string fields and no behaviour.
 */
package com.zalnotix.module.trade.trade.model;

public class PopInstrumentsInfo {
    public String instrumentCode;
    public String instrumentName;
}
