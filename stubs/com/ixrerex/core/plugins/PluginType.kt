// Stand-in for the ixrerex SDK's plugin kinds.
package com.ixrerex.core.plugins

enum class PluginType { DOCFINDER, IXREREX_LIVENESS }
