/*
 * Enumerates two anchor choices, CENTER and CHIP, for animation views.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.base

enum class AnimationViewAnchor {
    CENTER,
    CHIP,
}
