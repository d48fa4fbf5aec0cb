// Stand-in for the Usercentrics consent SDK's answer a user gave in the banner.
package com.usercentrics.sdk

enum class UsercentricsUserInteraction { ACCEPT_ALL, DENY_ALL, GRANULAR, NO_INTERACTION }
