package com.zalnotix.module.trade.funds.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Dates, points, amounts and status are held as strings, so any arithmetic or comparison must
 * parse them first.
 */
public class ActivitiesAttendInfo {

    public String activityDays;
    public String startDatetime;
    public String endDatetime;
    public BonusListBean  bonusList;
    public String eidvDateTime;
    public String expireDateTime;
    public String applyDateTime;
    public String status;
    public boolean isDoubleBonus;
    public String completedPoint;
    public String eidvDepositPeriod;

    public static class BonusListBean {
        public List<ActivityBean> normal;
        /**
         * double is a Java keyword and cannot be a field name, so the field is doubleX and the
         * serialized name carries the key.
         */
        @SerializedName("double")
        public List<ActivityBean> doubleX;

        public static class ActivityBean {

            public String id;
            public String tradePoint;
            public String level;
            public String deposit;
            public String bonus;
            public boolean isHot;
            public boolean isApply;
        }
    }
}
