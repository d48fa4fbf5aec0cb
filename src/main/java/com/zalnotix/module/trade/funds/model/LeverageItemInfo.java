package com.zalnotix.module.trade.funds.model;

public class LeverageItemInfo {
    /**
     * CharSequence, so it can carry styled text.
     */
    public CharSequence margin;//保证金
    public int leverage;//杠杆
    public String extraDesc;//扩展描述
    public String freezeTimeInterval;//冻结时段
    public boolean isFreeze;//是否冻结
    public boolean isSelected;//是否默认选中
}
