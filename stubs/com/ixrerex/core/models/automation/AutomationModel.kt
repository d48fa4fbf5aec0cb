// Stand-in for the ixrerex SDK's automated check result of an uploaded part: the decision and, when rejected, why.
package com.ixrerex.core.models.automation

import java.io.Serializable
import org.json.JSONObject

data class RejectReason(val code: String, val description: String? = null) : Serializable {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = RejectReason(json.optString("code"), json.optString("description").ifEmpty { null })
    }
}

data class AutomationModel(
    val decisionType: DecisionType? = null,
    val rejectReason: RejectReason? = null
) : Serializable {
    enum class DecisionType { ACCEPT, REJECT, REVIEW }

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = AutomationModel(
            json.optString("decisionType").takeIf { it.isNotEmpty() }?.let { name ->
                DecisionType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
            },
            json.optJSONObject("rejectReason")?.let { RejectReason.fromJson(it) }
        )
    }
}
