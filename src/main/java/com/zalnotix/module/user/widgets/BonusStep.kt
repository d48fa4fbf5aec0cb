package com.zalnotix.module.user.widgets

/**
 * One milestone of the verify-bonus bar: the task key (register, information, authentication,
 * deposited, ...) and the bonus reached by it, counted cumulatively.
 */
class BonusStep(@JvmField val key: String, @JvmField val amount: Int)
