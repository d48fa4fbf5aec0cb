/*
 * Function object that maps a suggestion item to its position value.
 */
package com.zalnotix.module.user.widgets

object ItemScoreGetter : ((NpsView.SuggestBean) -> Int) {
    override fun invoke(bean: NpsView.SuggestBean): Int = bean.position
}
