/*
 * Plain data carrier for one instrument entry: a hot level, a code and a display name.
 */
package com.zalnotix.module.core.model;

public class PopInstrumentsInfo {

    /**
     * hotLevel : 1
     * instrumentCode : BTCUSD/OKEX/SPOT
     * instrumentName : BTCUSD/SPOT
     */

    public String hotLevel;
    public String instrumentCode;
    public String instrumentName;
}
