/*
 * Serializable reward choice: bind type and code, text, optional symbol.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

data class RewardSelectInfo(val bindType: String, val bindCode: String, val selectText: String, val symbol: String?) : Serializable {
}
