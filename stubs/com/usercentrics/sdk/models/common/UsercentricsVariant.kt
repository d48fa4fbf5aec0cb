// Stand-in for the Usercentrics consent SDK's legal framework a configuration runs under.
package com.usercentrics.sdk.models.common

enum class UsercentricsVariant { DEFAULT, CCPA, TCF }
