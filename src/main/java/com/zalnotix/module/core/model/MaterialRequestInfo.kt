/*
 * Mutable request model where every field has a default (zero, an empty string or an empty
 * positions list), so it can be built with no arguments.
 */
package com.zalnotix.module.core.model

/**
 * 料号实体类
 */
class MaterialRequestInfo(
    var accountId: Long = 0,

    var accountType: String? = "",

    var contentType: String? = "",

    var isGray: Int = 0,

    var license: String? = "",

    var logicType: String? = "",

    /**
     * 国家代码
     */
    var nationalityCode: String? = "",

    /**
     * 职位code列表
     */
    var positions: List<Position>? = emptyList(),

    var userStatus: String? = ""
) {

    /**
     * Both position codes default to empty strings but may be set to null.
     */
    class Position(
        var primaryPosition: String? = "",
        var secondaryPosition: String? = ""
    )
}
