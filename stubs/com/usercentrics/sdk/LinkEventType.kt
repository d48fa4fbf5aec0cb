// Stand-in for the Usercentrics consent SDK's kinds of legal links a banner shows.
package com.usercentrics.sdk

enum class LinkEventType { PRIVACY_POLICY_LINK, IMPRINT_LINK, MORE_INFORMATION_LINK }
