/*
 * Holds an event name, its parameter and a platform, all nullable and defaulting to null.
 */
package com.zalnotix.module.core.config.model

data class IssueEvent(var eventName: String? = null, var eventParam: String? = null, var platform: String? = null)
