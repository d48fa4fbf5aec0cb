// Stand-in for the ixrerex SDK's categories of supplemental images.
package com.ixrerex.core.models

enum class SupplementalImageCategory { FLASH, TILTED, CAMERACHALLENGE, UNSUPPORTED }
