// Stand-in for the ixrerex SDK's document tilt direction.
package com.ixrerex.core.extraction.docfinder.calculator

enum class TiltDirection { UP, DOWN, LEFT, RIGHT }
