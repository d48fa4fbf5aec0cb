package com.ixrerex.commons.obfuscate

import java.util.Random

import kotlin.experimental.xor

/** A simple string deobfuscator. */
object StringDeobfuscator {

    /** XORs [input] with bytes from a [Random] seeded with [seed] and decodes the result as UTF-8 */
    @JvmStatic
    fun deobfuscate(input: ByteArray, seed: Long): String {
        // java.util.Random gives the same bytes for the same seed, so output length always equals
        // input length.
        val random = ByteArray(input.size).apply { Random(seed).nextBytes(this) }
        return input.mapIndexed { i, byte -> byte xor random[i] }.toByteArray().decodeToString()
    }
}
