package com.zalnotix.module.information.news.model

/**
 * Only topic ids 1000 and 1001 count as feature topics.
 */
fun isFeatureTopic(id: Int): Boolean {
    return id == 1000 || id == 1001
}
