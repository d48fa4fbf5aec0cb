package com.zalnotix.module.core.constants;

/**
 * How far the logged-in user is along the way to trading: logged out, no live account yet,
 * identity/address check, first deposit, done. The mine page shows the account view from OPENLIVE
 * on.
 */
public enum OnboardingStage {
    LOGOUT, OPENLIVE, KYC, MONEY, FINISH
}
