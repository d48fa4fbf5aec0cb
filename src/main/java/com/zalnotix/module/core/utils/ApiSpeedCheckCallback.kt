/*
 * Each instance handles one API's speed check, appending its text line and its (success, time)
 * pair to a StringBuilder and list that all instances share. Only the instance whose index is the
 * last in waitCheckApis reports the combined outcome.
 */
package com.zalnotix.module.core.utils

class ApiSpeedCheckCallback(
  private val resultStr: StringBuilder,
  private val recordList: MutableList<Pair<Boolean, Float>>,
  private val index: Int,
  private val waitCheckApis: List<String>,
  private val callback: (String, Boolean, Int) -> Unit
) : (String, Boolean, Float) -> Unit {
  override fun invoke(result: String, success: Boolean, time: Float) {
    // 记录每个接口的检测结果
    resultStr.append(String.format("%s\n", result))
    recordList.add(Pair(success, time))

    // Assumes the last-index check finishes last. Picks the successful record with the largest
    // time. For example, (true,1200), (false,9000) and (true,6000) give index 2 and status 2. A
    // success with time 0 is never picked. No success leaves status 4.
    if (index == waitCheckApis.size - 1) {
      // 时间最长且成功的情况
      var finalIndex = -1
      var finalSpeed = 0f
      var finalStatus = 4 // 默认状态为失败
      for ((i, item) in recordList.withIndex()) {
        if (item.first && item.second > finalSpeed) {
          finalIndex = i
          finalSpeed = item.second
          finalStatus = if (item.second <= 5000) {
            1
          } else {
            2
          }
        }
      }
      val finalSuccess = finalIndex >= 0
      callback(resultStr.toString(), finalSuccess, finalStatus)
    }
  }
}
