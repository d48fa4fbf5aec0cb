/*
 * Standalone helpers that share no state. One reads a value from an image plane at its crop
 * origin, and three create, intercept or run coroutine continuations. One writes a task-runner log
 * line, and encode writes a Data Matrix base-256 segment into an EncoderContext. Each takes
 * everything it needs as arguments, so they can be called in any order.
 */
package app.util

import coroutine.util.ScopedContinuation
import coroutines.BaseContinuation
import coroutines.ContextualContinuation
import datamatrix.Encoder
import datamatrix.EncoderContext
import datamatrix.encoding.HighLevelEncoder
import image.ImageProxy2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.s1_2
import kotlinx.coroutines.v_2
import okhttp3.internal.concurrent.TaskRunner
import tasks.Task
import tasks.TaskQueue

// Members of AppUtils (moved out of AppUtils.kt, which is built): copies of coroutine, OkHttp task-runner, CameraX and
// Data Matrix encoder internals that nothing calls.

object AppUtilsInternals {

        /**
         * Reads a value of the given plane, using the top-left corner of the crop rectangle.
         */
        @JvmStatic
        fun ImageProxy2.readPlaneValue(plane: Int): Int {
            // The value is read at the crop rectangle's left and top using the chosen plane's
            // rowStride. An index past the end of the planes array throws.
            val planeData = planes[plane]
            val rect = cropRect
            return readValue(plane, planeData.rowStride, rect.left, rect.top)
        }

        // Returns the intercepted continuation when one is available, otherwise the given one.
        @JvmStatic
        fun interceptedContinuation(continuation: Continuation<Any?>?): Continuation<Any?>? {
            // Only a ContextualContinuation can be intercepted. Any other continuation, null
            // included, or one whose intercepted() gives null, is returned as given.
            val contextualContinuation: ContextualContinuation? = if (continuation is ContextualContinuation) continuation else null
            if (contextualContinuation != null) {
                val intercepted = contextualContinuation.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        @JvmStatic
        fun createCoroutine(block: Function2<*, *, *>, receiver: Any?, completion: Continuation<Any?>): Continuation<*> {
            // A block that is a BaseContinuation creates its own continuation. Any other block is
            // wrapped by d_2 when completion's context is EmptyCoroutineContext, and by e_2
            // otherwise.
            if (block is BaseContinuation) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            if (context === EmptyCoroutineContext) {
                return kotlin.coroutines.intrinsics.d_2(completion, block, receiver)
            }
            return kotlin.coroutines.intrinsics.e_2(completion, context, block, receiver)
        }

        /**
         * Runs [block] without dispatching and returns its result, or [COROUTINE_SUSPENDED] when it suspended.
         * Unless [rethrowTimeout] is set, a timeout of this very coroutine returns the block's result instead of throwing.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun undispatchedOrReturn(scoped: ScopedContinuation, rethrowTimeout: Boolean, receiver: ScopedContinuation, block: Function2<*, *, *>): Any? {
            // A DispatchException completes scoped with its cause and rethrows that cause. Any
            // other throwable is wrapped in v_2 with false and becomes the result, which goes
            // through completion like a value.
            var result: Any?
            try {
                result = if (block !is BaseContinuation) {
                    val context = scoped.context
                    val completion: Any = if (context === EmptyCoroutineContext) {
                        kotlin.coroutines.intrinsics.f_2(scoped)
                    } else {
                        kotlin.coroutines.intrinsics.g(scoped, context)
                    }
                    (block as Function2<Any?, Any?, Any?>).invoke(receiver, completion)
                } else {
                    (block as Function2<Any?, Any?, Any?>).invoke(receiver, scoped)
                }
            } catch (e2: DispatchException) {
                scoped.makeCompleting(v_2(false, e2.cause))
                throw e2.cause
            } catch (e3: Throwable) {
                result = v_2(false, e3)
            }


            val coroutine_suspended = COROUTINE_SUSPENDED
            // Only an immediate result is passed to makeCompletingOnce. A suspended block and an
            // s1_2.b reply both end with COROUTINE_SUSPENDED and no onCompletionHook call.
            if (result !== coroutine_suspended) {
                val makeCompletingOnce = scoped.makeCompletingOnce(result)
                if (makeCompletingOnce !== s1_2.b) {
                    scoped.onCompletionHook()
                    // A v_2 reply has its a thrown, with one exception. Without rethrowTimeout, a
                    // TimeoutCancellationException raised for scoped itself gives back the block's
                    // own result, or throws that result's a when the result is a v_2.
                    if (makeCompletingOnce is v_2) {
                        if (!rethrowTimeout) {
                            val th2 = makeCompletingOnce.a
                            if (th2 is TimeoutCancellationException && th2.coroutine === scoped) {
                                if (result is v_2) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw makeCompletingOnce.a
                    }
                    return s1_2.a(makeCompletingOnce)
                }
            }
            return coroutine_suspended
        }

        @JvmStatic
        fun logTask(task: Task, queue: TaskQueue, message: String) {
            // %-22s pads the message on the right to 22 characters so the task names line up:
            // scheduled, which has nine characters, is followed by 13 spaces.
            TaskRunner.h.logger
                .fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

    // AppUtils's Encoder.encode
    // Base 256 encoding: length header, then every byte randomized by its codeword position.
    fun encode(context: EncoderContext) {
        val buffer = StringBuilder()
        // Slot 0 is reserved for the length header and keeps its zero unless the header is written
        // below.
        buffer.append('\u0000')
        var codewords: StringBuilder
        while (true) {
            val hasMore = context.hasMoreCharacters()
            codewords = context.codewords
            if (!hasMore) {
                break
            }
            buffer.append(context.currentChar)
            // Characters are taken while the look-ahead at the next position still returns 5. Any
            // other answer sets newEncoding to 0 and ends the segment after the current character.
            if (HighLevelEncoder.lookAheadTest(++context.pos, 5, context.message) != 5) {
                context.newEncoding = 0
                break
            }
        }
        val dataCount = buffer.length - 1
        // The size counts the existing codewords, the data and one header byte. It picks the
        // symbol and decides whether padding room remains.
        val currentSize = codewords.length + dataCount + 1
        context.updateSymbolInfo(currentSize)
        val mustPad = if (context.symbolInfo.dataCapacity - currentSize > 0) 1 else 0
        if (context.hasMoreCharacters() || mustPad != 0) {
            // Up to 249 bytes take one header byte. From 250 to 1555 bytes the header takes two,
            // dataCount / 250 + 249 then dataCount % 250, so 300 gives 250 and 50; more than 1555
            // throws.
            if (dataCount <= 249) {
                buffer.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: " + dataCount.toString())
                }
                buffer.setCharAt(0, (dataCount / 250 + 249).toChar())
                buffer.insert(1, (dataCount % 250).toChar())
            }
        }
        val length = buffer.length
        for (i in 0 until length) {
            val charAt = buffer[i]
            // The byte is offset by (codewords.length + 1) * 149 mod 255 + 1 and wraps past 255.
            // At position 1 the offset is 150, so 65 becomes 215; at position 2 it is 44, so 250
            // becomes 38.
            var randomized = (codewords.length + 1) * 149 % 255 + 1 + charAt.code
            if (randomized > 255) {
                randomized -= 256
            }
            context.writeCodeword(randomized.toChar())
        }
    }
}
