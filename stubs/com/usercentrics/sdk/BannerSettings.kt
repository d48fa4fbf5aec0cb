// Stand-in for the Usercentrics consent SDK's banner settings (the general style the app passes).
package com.usercentrics.sdk

class BannerSettings(val generalStyleSettings: GeneralStyleSettings? = null)
