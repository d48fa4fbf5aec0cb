package com.zalnotix.module.user.setting.language.model

import app.locale.Language

/**
 *
 * 语言类型实体类
 *
 */

data class LanguageInfo(
    var type: Language,
    var isChecked: Boolean = false
)
