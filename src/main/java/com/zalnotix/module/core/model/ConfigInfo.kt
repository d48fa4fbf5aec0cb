/*
 * Nested data holders: each InstrumentKeyPair owns a mutable Industry list, and every field has a
 * default, so both can be built without arguments.
 */
package com.zalnotix.module.core.model

/**商品分类*/
class ConfigInfo {
    /**股票列表筛选用类型*/
    data class InstrumentKeyPair(
        var code: String = "",
        var name: String = "",
        var engName: String = "",
        var fatherCode: String = "",
        var fatherName: String = "",
        var industrys: MutableList<Industry> = mutableListOf()
    )

    /**
     * isSelect defaults to false.
     */
    data class Industry(var code: String = "", var name: String = "", var engName: String = "", var isSelect: Boolean = false)
}
