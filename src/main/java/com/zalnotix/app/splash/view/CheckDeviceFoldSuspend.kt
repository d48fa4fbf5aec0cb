/*
 * Collects window layout only while started, restarting whenever GuideActivity starts again.
 */
package com.zalnotix.app.splash.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun GuideActivity.checkDeviceFoldSuspend() = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectWindowLayout() }
