/*
 * Screen-type and text-mode constants, and a mutable data holder for one guide banner's text,
 * image and background.
 */
package com.zalnotix.app.splash.model

//欧区
const val SCREEN_EU = 3
//图片
const val SCREEN_IMAGE = 2
//正常
const val SCREEN_DEF = 1


//正常
const val TEXT_SCREEN_DEF = 1
const val TEXT_SCREEN_FULL = 0

data class GuideBannerBean(
        var mTitle: CharSequence = "",
        var mSubTitle: String = "",
        var mImageResId: Int = -1,
        var mImageUrl: String = "",
        var mBackgroundRes: Int = -1,
        var mType: Int = SCREEN_DEF)
