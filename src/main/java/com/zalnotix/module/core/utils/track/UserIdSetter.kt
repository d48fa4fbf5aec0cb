/*
 * Stores a new user ID in both AdjustTracker and UserTracker.
 */
package com.zalnotix.module.core.utils.track

import analytics.UserTracker

object UserIdSetter : (String) -> Unit {
  override fun invoke(newUserId: String) {
    AdjustTracker.userId = newUserId
    UserTracker.setUserId(newUserId)
  }
}
