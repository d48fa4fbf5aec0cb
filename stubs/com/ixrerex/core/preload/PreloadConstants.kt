// Stand-in for the ixrerex SDK's preload constants (R8-named holders in this package): the CDN folder of the
// preload lists and the pattern that takes major.minor.patch out of the SDK version string.
package com.ixrerex.core.preload

object OperationClickHandler {
    const val basePath = "preload/"
}

object PopClickListener {
    val versionRegex = Regex("""\d+\.\d+\.\d+""")
}
