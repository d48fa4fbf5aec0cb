// Stand-in for the Usercentrics consent SDK's TCF publisher restriction kinds.
package com.usercentrics.tcf.core.model

enum class RestrictionType { NOT_ALLOWED, REQUIRE_CONSENT, REQUIRE_LI }
