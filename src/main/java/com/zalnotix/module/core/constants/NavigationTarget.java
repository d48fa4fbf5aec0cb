package com.zalnotix.module.core.constants;

/**
 * Where an account prompt leads the user: open an account, verify identity, deposit, switch account.
 */
public enum NavigationTarget {
    GO_TO_NONE,
    GO_TO_OPEN,
    GO_TO_OPEN_LIVE,
    GO_TO_OPEN_LIVE_DEPOSIT,
    GO_TO_ID_VERIFICATION,
    GO_TO_ID_VERIFICATION_POA,
    GO_TO_ID_VERIFICATION_DEPOSIT,
    GO_TO_KYC,
    GO_TO_DEPOSIT,
    GO_TO_WITHDRAW,
    GO_TO_CARD,
    GO_TO_SWITCH_REAL,
    GO_TO_SWITCH_DEMO,
    GO_TO_SWITCH_ACCOUNT,
    GO_TO_SWITCH_APPMODE,
    GO_TO_RELEASE_DORMANT,
    CUSTOMER_SERVICE
}
