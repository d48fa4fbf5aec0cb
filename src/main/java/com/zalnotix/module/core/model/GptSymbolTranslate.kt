/*
 * Holds a single nullable text value in a mutable field.
 */
package com.zalnotix.module.core.model

data class GptSymbolTranslate(
    var data: String?
)
