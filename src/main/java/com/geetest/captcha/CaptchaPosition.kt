/*
 * Lists where the captcha sits in its view, each with a string value.
 */
package com.geetest.captcha

/**
 * 验证码在控件里的位置
 */
enum class CaptchaPosition(var value: String) {
    CENTER("center"),
    BOTTOM("bottom");

}
