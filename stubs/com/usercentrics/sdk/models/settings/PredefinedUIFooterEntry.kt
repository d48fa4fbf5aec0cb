// Stand-in for the Usercentrics consent SDK's an entry of the banner footer.
package com.usercentrics.sdk.models.settings

open class PredefinedUIFooterEntry(val label: String)
