package com.zalnotix.module.core.model

/**
 * 类型实体类
 */
class InstrumentTypeInfo(
    var resultList: MutableList<ConfigInfo.InstrumentKeyPair> = ArrayList()
)
