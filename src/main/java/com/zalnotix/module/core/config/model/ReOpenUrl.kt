/*
 * Holds a URL to reopen and whether it shows a native title.
 */
package com.zalnotix.module.core.config.model

data class ReOpenUrl(var reopenUrl:String = "", var needNativeTitle:Boolean = true)
