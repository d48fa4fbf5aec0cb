/*
 * Advances the switcher's text after each switchInterval, and keeps looping until the scope goes
 * inactive or textList becomes empty.
 */
package com.zalnotix.module.base.widgets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun VerticalTextSwitcher<*>.scrollLoop(
    scope: CoroutineScope,
) {
    if (!scope.isActive || textList.isEmpty()) return
    while (true) {
        delay(switchInterval)
        // The index wraps around, so with three texts index 2 goes back to 0.
        currentIndex = (currentIndex + 1) % textList.size
        setText(textList[currentIndex])

        // 执行完一次后再次判断是否已取消（避免后续逻辑继续执行）
        if (!scope.isActive || textList.isEmpty()) break
    }
}
