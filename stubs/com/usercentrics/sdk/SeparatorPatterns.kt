// Stand-in for the Usercentrics consent SDK's separator between the parts of a language tag ("de-AT", "pt_BR").
package com.usercentrics.sdk

object SeparatorPatterns {
    val separatorRegex = Regex("[-_]")
}
