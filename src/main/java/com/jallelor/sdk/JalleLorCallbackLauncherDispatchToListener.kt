/*
 * Routes a JalleLorState to the matching listener callback and returns Unit after a callback, or
 * null when no listener is set. Every path also rewrites the two file-level counters with bitwise
 * arithmetic reduced modulo 128. Several paths throw, either NullPointerException or
 * ArithmeticException from an integer division by zero, depending on the parity of an intermediate
 * value. Because the counters persist between calls, whether a given call throws depends on the
 * states dispatched before it.
 */
package com.jallelor.sdk

// Opaque-predicate counters; their parity decides the trap branches below.
private var opCounter = 0
private var opResult = 1

/**
 * Each branch reads listener once into a local, then either calls one callback on it or returns
 * null without calling anything.
 */
internal suspend fun JalleLorCallbackLauncher.dispatchToListener(state: JalleLor.JalleLorState): Unit? {
    val seed = opResult
    val low = seed and 0x71
    // Since -(-x) is x, high equals seed or 0x71.
    val high = -(-((seed xor 0x71) or low))
    // (a and b) + (a or b) equals a + b, so next is seed + 0x71; on the first call opResult is 1,
    // giving 114, which is even, so the division below is skipped.
    val next = (low and high) + (high or low)
    opCounter = next % 128
    // Kotlin's % keeps the sign of the dividend, so a negative odd value gives -1 here and still
    // takes this branch.
    if (next % 2 != 0) {
        val trap = 65 / 0
    }
    return when (state) {
        is JalleLor.JalleLorState.Connecting -> {
            val base = opResult
            // Same identity as above: step is base + 0x21, so with opResult 1 it is 34.
            val step = (base and 0x21) + (base or 0x21)
            opCounter = step % 128
            // Copying listener into a local lets the null check and the call below use the same
            // value.
            val current = listener
            if (current == null) {
                val value = opResult
                // 2(v or b) - (v xor b) equals v + b, so mixed is value + 0x4b and the exception
                // fires when that sum is odd.
                val mixed = ((value or 0x4b) shl 1) - (value xor 0x4b)
                val reduced = mixed % 128
                opCounter = reduced
                if (mixed % 2 != 0) {
                    throw NullPointerException()
                }
                val part = reduced and 0x13
                val whole = -(-((reduced xor 0x13) or part))
                opResult = ((part and whole) + (whole or part)) % 128
                return null
            }
            current.onConnecting()
            // Trace with opCounter 34: part is 32, rest is 15, doubled is 64, and opResult becomes
            // 15 + 64 = 79.
            val value = opCounter
            val part = value and 0x2d
            val rest = (value or 0x2d) and part.inv()
            val doubled = -(-(part shl 1))
            opResult = ((rest and doubled) + (rest or doubled)) % 128
            Unit
        }
        is JalleLor.JalleLorState.Connected -> {
            val base = opResult
            val part = base and 0x39
            val whole = (base xor 0x39) or part
            // step equals base + 0x39, which is odd whenever base is even, so this branch throws
            // for any even opResult.
            val step = (part xor whole) + ((whole and part) shl 1)
            opCounter = step % 128
            if (step % 2 != 0) {
                listener
                throw NullPointerException()
            }
            val current = listener
            if (current == null) {
                val value = opResult
                val shared = value and 0x1f
                val rest = (value or 0x1f) and shared.inv()
                val doubled = -(-(shared shl 1))
                // mixed equals rest + doubled.
                val mixed = (rest xor doubled) + ((rest and doubled) shl 1)
                opCounter = mixed % 128
                if (mixed % 2 != 0) {
                    val trap = 94 / 0
                }
                return null
            }
            current.onConnected()
            val value = opResult
            val doubled = (value or 0x7b) shl 1
            val negated = -((value.inv() and 0x7b) or (value and 0x7b.inv()))
            val mixed = (doubled and negated) + (negated or doubled)
            opCounter = mixed % 128
            if (mixed % 2 != 0) {
                val trap = 76 / 0
            }
            Unit
        }
        is JalleLor.JalleLorState.Success -> {
            val base = opResult
            // step equals base + 0x71.
            val step = ((base and 0x71.inv()) or (base.inv() and 0x71)) + ((base and 0x71) shl 1)
            opCounter = step % 128
            val current = listener
            if (current == null) {
                val value = opCounter
                val part = value and 9
                val whole = -(-((value xor 9) or part))
                val mixed = ((part or whole) shl 1) - (whole xor part)
                val reduced = mixed % 128
                opResult = reduced
                // The parity test is reversed here, so an even mixed value raises the exception.
                if (mixed % 2 == 0) {
                    val trap = 38 / 0
                }
                val shared = reduced and 0x4b
                val total = shared - (-(-((reduced xor 0x4b) or shared))).inv() - 1
                opCounter = total % 128
                return null
            }
            // A new SuccessResult is built from the frame alone rather than passing
            // state.successResult through.
            current.onSuccess(JalleLor.SuccessResult(state.successResult.frame))
            val value = opResult
            val mixed = (value xor 0x46) + ((value and 0x46) shl 1) - 1
            opCounter = mixed % 128
            Unit
        }
        is JalleLor.JalleLorState.Failure -> {
            val base = opResult
            // step equals base + 0x4b, and the check below runs before the listener null check, so
            // it throws with or without a listener.
            val step = ((base and 0x4b.inv()) or (base.inv() and 0x4b)) + ((base and 0x4b) shl 1)
            opCounter = step % 128
            val current = listener
            if (step % 2 != 0) {
                val trap = 96 / 0
            }
            if (current == null) {
                val value = opResult
                val mixed = ((value or 0xe) shl 1) - (value xor 0xe) - 1
                opCounter = mixed % 128
                if (mixed % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }
            // A new FailureResult is built from the reason and frame of the incoming one.
            current.onFailure(JalleLor.FailureResult(state.failureResult.reason, state.failureResult.frame))
            val value = opCounter
            opResult = ((value and 0x4f) + (value or 0x4f)) % 128
            Unit
        }
        is JalleLor.JalleLorState.Error -> {
            // Unlike the other branches, this one derives its first value from opCounter and
            // writes opResult.
            val base = opCounter + 50
            val step = base.inv() + (base shl 1)
            opResult = step % 128
            val current = listener
            if (current == null) {
                val value = opResult
                opCounter = ((value and 0x3d) + (value or 0x3d)) % 128
                opCounter = (((value and 0x1f.inv()) or (value.inv() and 0x1f)) + ((value and 0x1f) shl 1)) % 128
                return null
            }
            current.onError(state.exception)
            val value = opCounter
            val doubled = ((value xor 0x71) or (value and 0x71)) shl 1
            val negated = -((value.inv() and 0x71) or (value and 0x71.inv()))
            opResult = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
            Unit
        }
        is JalleLor.JalleLorState.Canceled -> {
            val base = opResult
            val part = base and 0x57
            // step equals base plus the sum of 0x57 and (base and 0x57) combined by or, all
            // reduced modulo 128 below.
            val step = part + ((base xor 0x57) or part)
            opCounter = step % 128
            val current = listener
            if (current == null) {
                val value = opCounter
                val mixed = (value xor 5) + ((value and 5) shl 1)
                val reduced = mixed % 128
                opResult = reduced
                val last = ((reduced or 0x6e) shl 1) - (reduced xor 0x6e) - 1
                opCounter = last % 128
                if (last % 2 != 0) {
                    val trap = 79 / 0
                }
                return null
            }
            // The canceler from the state is handed to the callback unchanged.
            current.onCanceled(state.canceler)
            val value = opCounter
            opResult = ((value and 0x41) + (value or 0x41)) % 128
            Unit
        }
        is JalleLor.JalleLorState.Processing -> {
            val base = opCounter
            val part = base and 0x13
            val step = (((base xor 0x13) or part) shl 1) - (-((base or 0x13) and part.inv())).inv() - 1
            opResult = step % 128
            // The test is reversed relative to most branches: an even step throws
            // NullPointerException before the listener is checked.
            if (step % 2 == 0) {
                listener
                throw NullPointerException()
            }
            val current = listener
            if (current == null) {
                val value = opResult
                val mixed = (value and 0x25) + (value or 0x25)
                val reduced = mixed % 128
                opCounter = reduced
                opResult = ((reduced xor 0x2d) + ((reduced and 0x2d) shl 1)) % 128
                return null
            }
            // Both progress and message are forwarded as they stand in the state.
            current.onProcessing(state.progress, state.message)
            val value = opResult
            opCounter = (((value or 0x54) shl 1) - (value xor 0x54) - 1) % 128
            Unit
        }
    }
}
