/*
 * Groups quiz progress into answered and unanswered lists plus the last failed entry, each with
 * counts, section and ids.
 */
package com.zalnotix.module.core.model

data class QuizStatus(
    var answered: MutableList<InnerInfo>? = null,
    var unanswered: MutableList<InnerInfo>? = null,
    var lastfailed: InnerInfo? = null
){
    data class InnerInfo(val failedTimes:Int,
                  val expiredDays:Int,
                  val section: Int,
                  val ids:List<Int>,
                  var status: Int)

}
