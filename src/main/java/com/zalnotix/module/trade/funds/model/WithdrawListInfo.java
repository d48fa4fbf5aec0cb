/*
 * Data holder for one page of withdrawal records: total, pageSize and currentPage describe the
 * paging, and resultList holds the entries as nested ResultListBean objects.
 */
package com.zalnotix.module.trade.funds.model;

import java.util.List;

/**
 * @Description: 公共提现
 */
public class WithdrawListInfo {

    public int total;
    public int pageSize;
    public int currentPage;
    public List<ResultListBean> resultList;

    public static class ResultListBean {

        /**
         * Amount is a double, while the other fields of an entry are a long id and strings.
         */
        public long id;
        public String status;
        public String method;
        public double amount;
        public String datetime;
        public String type;
        public String reason;
        public String bankAccount;
        public String bankName;
    }
}
