/*
 * Feeds the activity's window layout updates to FoldStateCollector until cancelled.
 */
package com.zalnotix.app.splash.view

import androidx.window.layout.WindowInfoTracker

suspend fun GuideActivity.collectWindowLayout() = WindowInfoTracker.getOrCreate(this).windowLayoutInfo(this).collect(FoldStateCollector(this))
