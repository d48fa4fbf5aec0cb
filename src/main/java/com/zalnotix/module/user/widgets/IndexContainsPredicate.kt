/*
 * Predicate over (index, item) pairs that ignores the item and is true when the index appears in
 * the given list.
 */
package com.zalnotix.module.user.widgets

class IndexContainsPredicate(private val sortedIndexArray: List<Int>): ((Int, NpsView.SuggestBean) -> Boolean) {
    override fun invoke(i: Int, t: NpsView.SuggestBean): Boolean {
        return sortedIndexArray.contains(i)
    }

}
