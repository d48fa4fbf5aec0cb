/*
 * Holds one subscription's symbol, flags and type, with an optional Disposable that stays null
 * until set.
 */
package com.zalnotix.module.trade.trade.model

import io.reactivex.disposables.Disposable

data class SubscribeInfo(
        var symbol: String,
        var isSingle: Boolean,
        var isOrder: Boolean,
        var type: String,
        var disposable: Disposable? = null
)
