/*
 * Holds a third-party login account's kind, nickname and unique id, parcelable so it can travel
 * between screens.
 */
package com.zalnotix.module.user.login.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThirdAccountInfo(var accountKind: String, //第三方账号类型类型
                            var accountNick: String,//第三方昵称
                            var account: String //第三方登录唯一id
) : Parcelable
