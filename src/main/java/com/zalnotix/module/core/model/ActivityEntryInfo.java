/*
 * Serializable holder of operation entry configs: one ConfigInfo per named slot, plus a list for
 * crumbs.
 */
package com.zalnotix.module.core.model;

import java.io.Serializable;
import java.util.List;

public class ActivityEntryInfo implements Serializable {

    public OperationEntryInfo.ConfigInfo mineEntrance;

    public List<OperationEntryInfo.ConfigInfo> crumbs;

    public OperationEntryInfo.ConfigInfo selectProLever;

    public OperationEntryInfo.ConfigInfo mineWelfare;

    public OperationEntryInfo.ConfigInfo minePro;
}
