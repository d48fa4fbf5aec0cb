/*
 * Holds a list of instrument mappings as a single result object.
 */
package com.zalnotix.module.trade.trade.model

class InstrumentTranslateInfo(
    var resultList: List<InstrumentMapping>
)
