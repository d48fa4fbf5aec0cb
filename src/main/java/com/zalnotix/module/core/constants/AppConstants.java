package com.zalnotix.module.core.constants;

/**
 * Process-wide flags and pending targets that screens hand to each other (the rest of the app
 * state is in {@link AppState}). No synchronization; all return to these values on restart.
 */
public final class AppConstants {
    /** A web page to open once the main screen is up (cleared when opened). */
    public static String pendingUrl = "";
    /** The route kept for after login; cleared when login finishes. */
    public static String pendingRoute = "";
    /** Where a deposit was started from (tracking); the same value as AppState.pushMessageId. */
    public static String depositSource = "";
    /** Where a share was started from (tracking). */
    public static String shareSource = "";
    /** Where the rating prompt was started from (tracking). */
    public static String trackSource = "";
    public static boolean needBindEmail;
    /** Bind-email answer of the last login; -1 when none, 1 when the email is bound. */
    public static int bindEmailState = -1;
    public static boolean dialogShown;
    public static boolean isDormantDialogShowing;
    /** Cleared once the guide's login request succeeds. */
    public static boolean guideFlag = true;
    /** Cleared once the guide has loaded the languages. */
    public static boolean needLoadLanguage = true;
    /** Whether the chart keeps reloading its candles. */
    public static boolean klineEnabled = true;
}
