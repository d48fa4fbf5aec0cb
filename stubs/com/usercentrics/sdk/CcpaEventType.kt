// Stand-in for the Usercentrics consent SDK's CCPA banner link kinds.
package com.usercentrics.sdk

enum class CcpaEventType { MORE_INFORMATION_LINK }
