/*
 * Data holder for a bank account entry with no behavior; every status-like field, including
 * isDeposited, is a String.
 */
package com.zalnotix.module.trade.funds.model;

public class BankAccountInfo {

    public String accountNumber;
    public boolean needFullAccountNumber;
    public String accountId;
    public String status;
    public String depositStatus;
    public String unboundStatus;
    public String bankCode;
    public boolean needCvv;
    public String isDeposited;
}
