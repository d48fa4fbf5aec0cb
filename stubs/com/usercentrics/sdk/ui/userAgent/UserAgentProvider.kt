// Stand-in for the Usercentrics consent SDK's source of the user-agent description.
package com.usercentrics.sdk.ui.userAgent

interface UserAgentProvider {
    fun getUserAgentInfo(): UserAgentInfo
}
