/*
 * Plain carrier for a transfer record: status, old and new financial license, country code, and
 * two times kept as strings.
 */
package com.zalnotix.module.core.model;

public class UserInfoTransferInfo {

    /**
     * status : COMPLETED
     * oldFinancialLicense : CYSEC
     * newFinancialLicense : FCA
     * succeeTime : 1519899065850
     * createTime : 1519882398850
     */

    public String status;
    public String oldFinancialLicense;
    public String newFinancialLicense;
    public String countryCode;
    public String succeeTime;
    public String createTime;
}
