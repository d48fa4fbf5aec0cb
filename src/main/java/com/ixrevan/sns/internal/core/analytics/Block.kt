/*
 * Enum of analytics block entries, each carrying its own text string.
 */
package com.ixrevan.sns.internal.core.analytics

enum class Block(override val text: String) : TextEntry {
    SumsubIdPromoBlock("sumsubIdPromo")
}
