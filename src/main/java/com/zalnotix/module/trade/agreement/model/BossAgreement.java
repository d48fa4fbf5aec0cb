/*
 * Plain data holder: license and action strings plus a list of CheckAgreementInfo entries.
 */
package com.zalnotix.module.trade.agreement.model;

import java.util.List;

public class BossAgreement {

    public String license;
    public String action;

    public List<CheckAgreementInfo> agreement;
}
