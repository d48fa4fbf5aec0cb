// Stand-in for the ixrerex SDK's capture setting enums (exposure, white balance, lens distance).
package com.ixrerex.commons.camera

enum class ExposureLevel { AUTO, DEFAULT, UNDER_EXPOSED, OVER_EXPOSED }

enum class WhiteBalance { AUTO, DEFAULT, RED, RED_GREEN, GREEN, GREEN_BLUE, BLUE, BLUE_RED }

enum class LensDistance { AUTO, DEFAULT, CLOSE_UP, TAPE_MEASURE }
