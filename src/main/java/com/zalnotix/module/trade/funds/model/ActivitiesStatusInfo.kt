/*
 * Holds numeric activity and trial-fund status codes together with user and verification status
 * strings.
 */
package com.zalnotix.module.trade.funds.model

data class ActivitiesStatusInfo( val activityStatus: Int,
                                 val trialFundStatus: Int,
                                 val userStatus: String,
                                 val verificationStatus: String,)
