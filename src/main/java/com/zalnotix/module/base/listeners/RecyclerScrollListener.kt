package com.zalnotix.module.base.listeners

import androidx.recyclerview.widget.RecyclerView

/**
 * 处理Recycler Scroll 事件
 */
open class RecyclerScrollListener : RecyclerView.OnScrollListener()
