/*
 * Serves Kotlin's Random API from ThreadLocalRandom by extending the internal
 * AbstractPlatformRandom, which this file can reach only because it suppresses visibility errors.
 * Each call looks up ThreadLocalRandom.current(), so every thread draws from its own generator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomAdapter : AbstractPlatformRandom() {
    /**
     * This is a getter and not a stored field, so the generator is fetched again on each access.
     */
    override val impl: Random get() = ThreadLocalRandom.current()

    /** 生成 [0, until) 的均匀分布浮点随机数。 */
    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)

    /** 生成 [from, until) 的均匀分布整数随机数。 */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    /** 生成 [0, until) 的均匀分布长整型随机数。 */
    override fun nextLong(until: Long): Long =
        ThreadLocalRandom.current().nextLong(until)

    /** 生成 [from, until) 的均匀分布长整型随机数。 */
    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
