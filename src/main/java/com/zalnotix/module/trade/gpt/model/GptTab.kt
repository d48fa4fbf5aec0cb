package com.zalnotix.module.trade.gpt.model

/**
 * Mutable holder for a tab's symbol type code, display name and total.
 */
class GptTab(var symbolTypeCode:String?, var symbolTypeName:String?, var total:Int)
