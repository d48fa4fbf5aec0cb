/*
 * Defines two vertical anchor choices, each paired with a lowercase string.
 */
package com.geetest.captcha

/**
 * Since value is var, reassigning it affects every use of that entry.
 */
enum class VerticalAnchor(var value: String) {
    CENTER("center"),
    BOTTOM("bottom");

}
