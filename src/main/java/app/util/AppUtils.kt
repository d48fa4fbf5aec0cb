/*
 * Provides static helpers for click throttling, touch hit-testing, stream reading, colour
 * interpolation, calendar arithmetic, clamped decimal strings, duration formatting, blocking
 * RxJava subscription, argument checks and message building. The click helpers all read and
 * overwrite the same companion fields, lastClickTime and lastViewId, so a call to any one of them
 * changes what the next call to another one decides. The color helpers work as a chain:
 * interpolateColor converts each channel with srgbToLinear, blends the channels, then converts
 * back with linearToSrgb. daysBetween relies on nextDayStartMillis to find the midnight boundary.
 * An instance, chosen by its type code, acts as a Gson object constructor and as a single-value
 * observer that fills the operation impression cache and preloads its images.
 */
package app.util

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import app.action.ImageLoader
import locator.ServiceLocator2
import com.google.gson.internal.ObjectConstructor
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.constants.OperationImpressionCache
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.OperationThemeInfo
import com.zalnotix.module.core.provider.IAppProvider
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.util.NotificationLite
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlinx.serialization.SerializationException
import com.google.zxing.qrcode.encoder.ByteMatrix
import kotlin.reflect.KClass
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper

/**
 * type is read only by construct(); it selects which empty container construct() returns and has
 * no effect on onSuccess.
 */
class AppUtils(@JvmField val type: Int) : ObjectConstructor<Any>, SingleObserver<Any> {

    companion object {

        /**
         * Time in epoch milliseconds of the last accepted click. isDoubleClick, isWithinInterval,
         * isFastClick and isClickAllowed all share it, and none of them synchronizes access.
         */
        @JvmField
        var lastClickTime = 0L

        @JvmField
        var dateFormat: SimpleDateFormat? = null


        /**
         * Id of the view behind the last accepted click. Click helpers that check the view treat a
         * repeat as a fast click only when the id matches this value.
         */
        @JvmField
        var lastViewId :Int=0

        /**
         * 公用方法 : 判断 view 双击防止误操作
         *
         * @param view View
         * @return boolean 不是双击时为 true
         */
        @JvmStatic
        fun isDoubleClick(view: View): Boolean {
            val viewId = view.id
            //双击事件的时间间隔
            val timeInternal = 1000L
            val currentTime = System.currentTimeMillis()
            // abs() means that if the system clock moves backwards by less than the window, the
            // click is still rejected. A click on a different view is always accepted, even inside
            // the 1000 ms window.
            if (kotlin.math.abs(currentTime - lastClickTime) < timeInternal && viewId == lastViewId) {
                return false
            }
            lastClickTime = currentTime
            lastViewId = viewId
            return true
        }

        //判断触摸点是否在带 auto_hide_keyboard 标记的 view 之外
        @JvmStatic
        fun isTouchOutsideView(v: View, event: MotionEvent): Boolean {
            val tag = v.tag
            // Only a view whose tag's string form is exactly auto_hide_keyboard is tested. Any
            // other view, or a view with no tag, returns false.
            if (tag != null && TextUtils.equals(
                    tag.toString(),
                    "auto_hide_keyboard"
                )
            ) {
                val leftTop = intArrayOf(0, 0)
                // The bounds are in window coordinates, so event.x and event.y must be in that
                // same space for the comparison to mean anything.
                v.getLocationInWindow(leftTop)
                val left = leftTop[0]
                val top = leftTop[1]
                val bottom = top + v.height
                val right = left + v.width
                // Points that fall exactly on an edge count as outside.
                if (event.x <= left || event.x >= right || event.y <= top || event.y >= bottom) {
                    return true
                }
            }
            return false
        }

        /**
         * Reads all contents of the source stream and returns the corresponding byte array.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.readAll(): ByteArray {
            // available() is only an estimate, so it only sizes the first buffer. copyStream still
            // reads until end of stream. Neither method closes the stream.
            val output = ByteArrayOutputStream(kotlin.math.max(DEFAULT_BUFFER_SIZE, available()))
            copyStream(output)
            return output.toByteArray()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.copyStream(output: OutputStream) {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytesRead = read(buffer)
            // read() returns -1 at end of stream. A read of 0 bytes just loops again.
            while (bytesRead >= 0) {
                output.write(buffer, 0, bytesRead)
                bytesRead = read(buffer)
            }
        }


        /**
         * Converts a srgb  [Float] representation to a linear [Float] representation.
         *
         * @param srgb a [Float] between 0 and 1.
         * @return a linear [Float] value between 0 and 1.
         */
        @JvmStatic
        fun srgbToLinear(srgb: Float): Float {
            // This is the piecewise sRGB curve. Small values are linear, and the rest use the 2.4
            // power. For example, 0.5 becomes about 0.214.
            if (srgb <= 0.04045f) {
                return srgb / 12.92f
            }
            return Math
                    .pow(((srgb + 0.055f) / 1.055f).toDouble(), 2.4000000953674316)
                    .toFloat()
        }

        /**
         * Interpolates between two colors using the `fraction` value. If you have two values
         * `a` and `b` and `fraction` is 0, this function returns `a` and when
         * `fraction` is 1, this function returns `b`.
         *
         *
         * This interpolation happens in a linear colorspace.
         *
         * @param fraction A value between 0 and 1.
         * @param a       one of the two ARGB colors you wish to interpolate between.
         * @param b       one of the two ARGB colors you wish to interpolate between.
         * @return The ARGB color value representing the fraction in between a and b.
         */
        @JvmStatic
        fun interpolateColor(@FloatRange(from = 0.0, to = 1.0) fraction: Float, @ColorInt a: Int, @ColorInt b: Int): Int {
            // Equal colors return immediately and skip the conversion, which could otherwise shift
            // a channel by rounding.
            if (a == b) {
                return a
            }

            // Each channel is unpacked to 0..1. Alpha stays linear and is blended directly, while
            // only R, G and B go through the sRGB curve.
            val startA = (a shr 24 and 0xff).toFloat() / 255.0f
            var startR = (a shr 16 and 0xff).toFloat() / 255.0f
            var startG = (a shr 8 and 0xff).toFloat() / 255.0f
            var startB = (a and 0xff).toFloat() / 255.0f

            val endA = (b shr 24 and 0xff).toFloat() / 255.0f
            var endR = (b shr 16 and 0xff).toFloat() / 255.0f
            var endG = (b shr 8 and 0xff).toFloat() / 255.0f
            var endB = (b and 0xff).toFloat() / 255.0f

            // convert from sRGB to linear
            startR = srgbToLinear(startR)
            startG = srgbToLinear(startG)
            startB = srgbToLinear(startB)

            endR = srgbToLinear(endR)
            endG = srgbToLinear(endG)
            endB = srgbToLinear(endB)

            // compute the interpolated color in linear space
            var a = startA + fraction * (endA - startA)
            var r = startR + fraction * (endR - startR)
            var g = startG + fraction * (endG - startG)
            var b = startB + fraction * (endB - startB)

            // convert back to sRGB in the [0..255] range
            a *= 255.0f
            r = linearToSrgb(r) * 255.0f
            g = linearToSrgb(g) * 255.0f
            b = linearToSrgb(b) * 255.0f

            // Rounded channels are packed back as ARGB. Alpha up to 255 shifted by 24 lands in the
            // sign bit, which is the normal Int color layout. For example, blending black and
            // white at fraction 0.5 gives gray channels of about 188, not 128, because the blend
            // happens in linear space.
            return Math.round(a) shl 24 or
                    (Math.round(r) shl 16) or
                    (Math.round(g) shl 8) or
                    Math.round(b)
        }

        /**
         * Converts a linear [Float] to a srgb  [Float] representation.
         *
         * @param linear a linear [Float] value between 0 and 1.
         * @return a [Float] between 0 and 1.
         */
        @JvmStatic
        fun linearToSrgb(linear: Float): Float {
            // This is the inverse of srgbToLinear. Below the threshold it is linear, and above it
            // uses 1.055·x^(1/2.4) − 0.055.
            if (linear <= 0.0031308f) {
                return linear * 12.92f
            }
            return ((1.0549999475479126 * Math.pow(linear.toDouble(), 0.4166666567325592)) - 0.054999999701976776).toFloat()
        }

        // Interpolates each ARGB channel linearly between the two colors.
        @JvmStatic
        fun evaluateArgb(fraction: Float, startValue: Int, endValue: Int): Int {
            val startA = startValue shr 24 and 0xff
            val startR = startValue shr 16 and 0xff
            val startG = startValue shr 8 and 0xff
            val startB = startValue and 0xff
            // Unlike interpolateColor, this blends in raw sRGB values and truncates with toInt().
            // For example, alpha 0x00→0xFF at fraction 0.5 gives 127.
            return ((startA + (((endValue shr 24 and 0xff) - startA) * fraction).toInt()) shl 24) or
                    ((startR + (((endValue shr 16 and 0xff) - startR) * fraction).toInt()) shl 16) or
                    ((startG + (((endValue shr 8 and 0xff) - startG) * fraction).toInt()) shl 8) or
                    (startB + (fraction * ((endValue and 0xff) - startB)).toInt())
        }


        /**
         * Compares only the instants in milliseconds. Time zone and other calendar fields do not
         * affect the result.
         */
        @JvmStatic
        fun compareCalendars(calendar1: Calendar, calendar2: Calendar): Int {
            val time1 = calendar1.timeInMillis
            val time2 = calendar2.timeInMillis

            return when {
                time1 == time2 -> 0          // calendars are equal
                time1 > time2 -> 1 // calendar1 is after calendar2
                else -> -1 // calendar1 is before calendar2
            }
        }

        @JvmStatic
        fun daysBetween(calendar1: Calendar, calendar2: Calendar): Int {
            val millis1 = calendar1.timeInMillis
            val millis2 = calendar2.timeInMillis

            val diffMillis = millis2 - millis1

            // Whole days come from the raw millisecond difference. A day is added when calendar1
            // is nearer its next midnight than calendar2 is, which means calendar1 is later in its
            // day.
            val millisInDay = 24 * 60 * 60 * 1000L

            // nextDayStartMillis returns the time itself at exact midnight, so a zero gap for
            // calendar1 counts as a full day. calendar2 gets no such adjustment.
            val diffToday1 = (nextDayStartMillis(calendar1) - millis1).let { if (it == 0L) millisInDay else it }
            val diffToday2 = nextDayStartMillis(calendar2) - millis2
            // Example: 22:00 on day 1 to 02:00 on day 2. The difference of 4 h gives 0 whole days,
            // and since 2 h < 22 h, the result is 1. From midnight on day 1 to midnight on day 2,
            // the difference gives 1 day and the 24 h gap is not less than 0, so the result stays
            // 1.
            return ((diffMillis / millisInDay) + if (diffToday1 < diffToday2) 1 else 0).toInt()
        }

        @JvmStatic
        fun intervalsBetween(calendar1: Calendar, calendar2: Calendar, interval: Int): Int {
            val minuteInterval: Int

            // On different days, only calendar2's minutes since its own midnight are counted, and
            // calendar1's time is ignored. For example, 01:30 gives 90.
            minuteInterval = if (calendar2[Calendar.YEAR] != calendar1[Calendar.YEAR]
                || calendar2[Calendar.DAY_OF_YEAR] != calendar1[Calendar.DAY_OF_YEAR]
            ) {
                val hour = calendar2[Calendar.HOUR_OF_DAY]
                val minute = calendar2[Calendar.MINUTE]

                hour * 60 + minute
            } else {
                val hourDiff = calendar2[Calendar.HOUR_OF_DAY] - calendar1[Calendar.HOUR_OF_DAY]
                if (hourDiff != 0) {
                    // Within one day, the minutes are counted from calendar1's time.
                    // From 10:50 to 11:05 this gives 15, which is 1 interval of 15.
                    hourDiff * 60 + calendar2[Calendar.MINUTE] - calendar1[Calendar.MINUTE]
                } else {
                    calendar2[Calendar.MINUTE] - calendar1[Calendar.MINUTE]
                }
            }
            // Integer division truncates. For example, 44 minutes with interval 15 gives 2. A
            // negative span gives a negative count, and an interval of 0 throws
            // ArithmeticException.
            return minuteInterval / interval
        }

        // Start of the given day, or of the next day when the calendar is past midnight.
        @JvmStatic
        fun nextDayStartMillis(calendar: Calendar): Long {
            // The clone is changed, so the caller's calendar is left untouched.
            val cal = calendar.clone() as Calendar

            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0

            // Any time after 00:00:00.000 moves to the following midnight. An exact midnight is
            // returned unchanged.
            if (cal.timeInMillis < calendar.timeInMillis) {
                cal.add(Calendar.DAY_OF_YEAR, 1)
            }
            return cal.timeInMillis
        }

        @JvmStatic
        fun parseBigDecimalOrZero(valueKey: String?): BigDecimal {
            return try {
                // Null or empty input becomes zero. Unparsable text such as "abc", or text with
                // spaces, throws NumberFormatException, which is caught and also becomes zero.
                val value = if (valueKey.isNullOrEmpty()) "0" else valueKey
                BigDecimal(value)
            } catch (e: Exception) {
                BigDecimal(0)
            }
        }

        @JvmStatic
        fun addClampedString(digitsAfterPoint: Int, increaseByValue: BigDecimal, maxValue: BigDecimal, currentValueStr: String?): String {
            // Rounding UP happens after the clamp, so it can exceed maxValue. For example, with
            // max 9.995 and 2 digits, 9.995 becomes 10.00. For 1.234 + 0.01 with 2 digits, the
            // result is 1.25.
            val value = parseBigDecimalOrZero(currentValueStr).add(increaseByValue).min(maxValue).setScale(digitsAfterPoint, RoundingMode.UP)
            // When rounding pushed the value past the limit, maxValue is returned as given, with
            // its own scale, for example "9.995".
            return if (value > maxValue) {
                maxValue.toPlainString()
            } else {
                value.toPlainString()
            }
        }
        @JvmStatic
        fun subtractClampedString(digitsAfterPoint: Int, increaseByValue: BigDecimal, minValue: BigDecimal, currentValueStr: String?): String {
            val value = parseBigDecimalOrZero(currentValueStr).subtract(increaseByValue).max(minValue)
            // A value clamped to minValue rounds UP, so it never ends below the minimum. Other
            // values round DOWN. For example, 5 − 0.333 with 2 digits gives 4.66, and a minimum of
            // 0.005 gives 0.01.
            val decimalScale = if (value.compareTo(minValue) == 0) RoundingMode.UP else RoundingMode.DOWN
            return value.setScale(digitsAfterPoint, decimalScale).toPlainString()
        }

        @JvmStatic
        fun clampDecimal(digitsAfterPoint: Int, value: BigDecimal?, minValue: BigDecimal, maxValue: BigDecimal): BigDecimal {
            val value = value ?: BigDecimal("0")
            val valueCopy = value.min(maxValue).max(minValue)
            // A value sitting on either bound rounds UP, and values strictly inside round DOWN.
            // For example, 3.789 within 0..10 at 2 digits gives 3.78, and null is treated as 0.
            val decimalScale = if (valueCopy.compareTo(minValue) == 0 || valueCopy.compareTo(maxValue) == 0) RoundingMode.UP else RoundingMode.DOWN
            return valueCopy.setScale(digitsAfterPoint, decimalScale)
        }


        @JvmStatic
        fun formatDuration(nanos: Long): String {
            val unit: String
            var value: Long
            when {
                // Negative values mirror the positive branches and round away from zero. For
                // example, −1,500,000 ns gives −2 ms.
                nanos <= -999500000L -> {
                    value = (nanos - 500000000) / 1000000000
                    unit = " s "
                }
                nanos <= -999500L -> {
                    value = (nanos - 500000) / 1000000
                    unit = " ms"
                }
                nanos <= 0 -> {
                    value = (nanos - 500) / 1000
                    unit = " \u00b5s"
                }
                // The thresholds sit at 999.5 units, so any value that would round to 1000 moves
                // to the next unit. For example, 999,600 ns gives "1 ms", not "1000 µs".
                nanos < 999500L -> {
                    value = (nanos + 500) / 1000
                    unit = " \u00b5s"
                }
                nanos < 999500000L -> {
                    value = (nanos + 500000) / 1000000
                    unit = " ms"
                }
                else -> {
                    value = (nanos + 500000000) / 1000000000
                    unit = " s "
                }
            }
            // The string is left-padded to 6 characters, and longer values are not cut. " s "
            // carries a trailing space so it has the same width as " ms" and " µs". For example,
            // 1,500,000 ns gives "  2 ms".
            return String.format("%6s", "$value$unit")
        }

        @JvmStatic
        fun isWithinInterval(interval: Long): Boolean {
            val currentTime = System.currentTimeMillis()
            // The view is ignored here and lastViewId is not updated. It returns true while
            // throttled, which is the opposite sense to isClickAllowed.
            if (kotlin.math.abs(currentTime - lastClickTime) < interval) {
                return true
            }
            lastClickTime = currentTime
            return false
        }

        @JvmStatic
        fun isFastClick(interval: Long, view: View): Boolean {
            val viewId = view.id
            val currentTime = System.currentTimeMillis()
            // This is the same test as isClickAllowed with the result inverted: true means a
            // repeat on the same view inside the interval.
            if (kotlin.math.abs(currentTime - lastClickTime) < interval && viewId == lastViewId) {
                return true
            }
            lastClickTime = currentTime
            lastViewId = viewId
            return false
        }

        @JvmStatic
        fun isClickAllowed(interval: Long, view: View): Boolean {
            val viewId = view.id
            val currentTime = System.currentTimeMillis()
            // This is isDoubleClick with a custom window. A click is rejected only when it repeats
            // the same view id inside the interval.
            if (kotlin.math.abs(currentTime - lastClickTime) < interval && viewId == lastViewId) {
                return false
            }
            lastClickTime = currentTime
            lastViewId = viewId
            return true
        }

        @JvmStatic
        fun blockingSubscribe(source: ObservableSource<Any?>, observer: Observer<Any?>) {
            val queue = LinkedBlockingQueue<Any>()
            val blockingObserver = BlockingObserver<Any?>(queue)
            // The observer receives the blocking observer as its disposable, so disposing it from
            // a callback ends the loop.
            observer.onSubscribe(blockingObserver)
            source.subscribe(blockingObserver)
            while (!blockingObserver.isDisposed) {
                // poll() avoids blocking when a value is already queued. take() then waits on the
                // calling thread until something arrives.
                var value: Any? = queue.poll()
                if (value == null) {
                    try {
                        value = queue.take()
                    } catch (e: InterruptedException) {
                        // On interrupt the upstream is disposed and the observer receives the
                        // InterruptedException, and nothing more is delivered.
                        blockingObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                // acceptFull passes the value to the observer and returns true for a completion or
                // error notification. That return, disposal, or the TERMINATED marker ends the
                // loop.
                if (blockingObserver.isDisposed || value === BlockingObserver.TERMINATED
                    || NotificationLite.acceptFull(value, observer)) {
                    break
                }
            }
        }

        @JvmStatic
        fun blockingSubscribeConsumers(source: ObservableSource<Any?>, onNext: Consumer<Any?>, onError: Consumer<Throwable>, onComplete: Action) {
            // All three callbacks are checked before subscribing, so a null argument fails with
            // NullPointerException and nothing is subscribed.
            ObjectHelper.requireNonNull(onNext, "onNext is null")
            ObjectHelper.requireNonNull(onError, "onError is null")
            ObjectHelper.requireNonNull(onComplete, "onComplete is null")
            // The empty consumer is used as the onSubscribe callback, so the caller's callbacks
            // receive only values and terminal events.
            blockingSubscribe(source, LambdaObserver<Any?>(onNext, onError, onComplete, Functions.emptyConsumer()))
        }

        @JvmStatic
        fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>) {
            val scope = "in the polymorphic scope of '" + baseClass.simpleName + "'"
            // This always throws. A null subclass name means the discriminator itself was missing.
            // Otherwise the message names the serial name and the registration steps.
            val message: String = if (subClassName == null) {
                "Class discriminator was missing and no default serializers were registered $scope."
            } else {
                StringBuilder("Serializer for subclass '").append(subClassName).append("' is not found ").append(scope)
                    .append(".\nCheck if class with serial name '").append(subClassName)
                    .append("' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '")
                    .append(subClassName).append("' has to be '@Serializable', and the base class '")
                    .append(baseClass.simpleName).append("' has to be sealed and '@Serializable'.").toString()
            }
            throw SerializationException(message)
        }

        /**
         * Returns null for signed text, non-digits, or values above UInt range. For example, "-1"
         * or "4294967296" both give null.
         */
        @JvmStatic
        fun parseUIntOrNull(value: String): UInt? = value.toUIntOrNull()

        /**
         * Returns null for text outside ULong range or with a sign, as with parseUIntOrNull.
         */
        @JvmStatic
        fun parseULongOrNull(value: String): ULong? = value.toULongOrNull()

        // Fills each "%s" in the template with the next argument; leftover arguments are appended in brackets.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                // Each argument is replaced in the same array by its string form. A toString()
                // that throws is logged and shown as a class@hash marker instead of failing the
                // format.
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + objectToString, e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // The buffer is sized as the template length plus 16 characters per argument, which is
            // only a capacity hint.
            val builder = StringBuilder(template.length + values.size * 16)
            var templateStart = 0
            var argIndex = 0
            // Placeholders are filled left to right. For example, lenientFormat("a %s b", 1, 2)
            // gives "a 1 b [2]", and a template with more %s than arguments keeps the extra ones
            // as literal text.
            while (argIndex < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                argIndex++
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (index in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[index])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Penalty for runs of five or more equal cells in a row (horizontal) or column (vertical).
        @JvmStatic
        fun applyMaskPenaltyRule1Internal(matrix: ByteMatrix, isHorizontal: Boolean): Int {
            var jLimit = matrix.getWidth()
            val height = matrix.getHeight()
            // iLimit counts lines and jLimit counts cells per line. The array is indexed
            // [row][column], so vertical mode swaps the indices when reading.
            val iLimit = if (isHorizontal) height else jLimit
            if (!isHorizontal) {
                jLimit = height
            }
            val array = matrix.getArray()
            var penalty = 0
            for (i in 0 until iLimit) {
                // The run counter and previous cell reset at each line, so a run never continues
                // from one row or column into the next.
                var prevBit: Byte = -1
                var numSameBitCells = 0
                for (j in 0 until jLimit) {
                    val bit = if (isHorizontal) array[i][j] else array[j][i]
                    if (bit == prevBit) {
                        numSameBitCells++
                    } else {
                        // A run of n ≥ 5 adds n − 2. For example, a run of 5 adds 3 and a run of 7
                        // adds 5. Shorter runs add nothing.
                        if (numSameBitCells >= 5) {
                            numSameBitCells -= 2
                            penalty += numSameBitCells
                        }
                        numSameBitCells = 1
                        prevBit = bit
                    }
                }
                // A run that reaches the end of the line is scored here, because the loop scores a
                // run only when a different cell follows.
                if (numSameBitCells >= 5) {
                    numSameBitCells -= 2
                    penalty += numSameBitCells
                }
            }
            return penalty
        }

        @JvmStatic
        fun checkElementsNotNull(length: Int, array: Array<Any?>) {
            for (index in 0 until length) {
                // Only the first length entries are checked. A null fails with a message such as
                // "at index 3", and a length past the array size throws
                // ArrayIndexOutOfBoundsException.
                if (array[index] == null) {
                    throw NullPointerException(StringBuilder(20).append("at index ").append(index).toString())
                }
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean {
            // Two nulls are equal. A null first argument with a non-null second gives false
            // without calling equals.
            return first === second || first != null && first.equals(second)
        }

        @JvmStatic
        fun toJavaObjectType(kClass: KClass<*>): Class<*> {
            // The cast needs a KClass implemented on ClassBasedDeclarationContainer, or it throws
            // ClassCastException.
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            // Primitive classes map to their boxed wrappers. For example, Int::class gives
            // java.lang.Integer. Non-primitive classes are returned unchanged.
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                    else -> {}
                }
            }
            return jClass
        }

        @JvmStatic
        fun performanceConsoleUrl(projectId: String?, appId: String?): String {
            // Builds the performance console page path by joining both ids. Null ids appear as the
            // text "null".
            return "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + appId
        }

    }

    /**
     * Returns a fresh empty container on each call. Type 5 gives an insertion-ordered
     * LinkedHashMap, and any other value gives an ArrayDeque.
     */
    override fun construct(): Any =
            when (type) {
                5 -> LinkedHashMap<Any, Any>()
                else -> ArrayDeque<Any>()
            }

    override fun onSuccess(value: Any) {
        // The value must be a BaseInfo, or this throws ClassCastException. An unsuccessful result,
        // or one with a null value, changes nothing.
        val model = value as BaseInfo<*>
        if (model.isSuccessful.not()) return
        model.value?.let {
            val cachedImpression = OperationImpressionCache.cachedImpression
            val themeInfo = it as OperationThemeInfo?
            val theme = themeInfo?.theme
            val impressionList :Collection<OperationImpressionInfo?>? = themeInfo?.impression
            // The cache is written only when the theme is non-empty and at least one impression is
            // present.
            if(!theme.isNullOrEmpty() && impressionList.isNullOrEmpty().not()) {
                // The entries are copied into a new list in the order received, and that list is
                // stored with its theme as one pair.
                val sortedImpression = ArrayList(impressionList!!.toList())
                  OperationImpressionCache.cachedImpressionList = theme to sortedImpression
                  sortedImpression.forEach{
                        val b = it as OperationImpressionInfo
                          // The app provider is looked up again for each image. Its
                          // getPercentagePair gives the target size, and without a provider the
                          // image is loaded at 0 by 0.
                          val pro = ServiceLocator2.getInstance().appProvider
                          if(pro!=null) {
                              val perFromDimen = pro.getPercentagePair()
                              ImageLoader.loadImageSized(perFromDimen.first,perFromDimen.second, b.image)
                          } else ImageLoader.loadImageSized(0,0, b.image)
                    }
            }
        }

    }

    /**
     * Errors are dropped, so a failed request leaves the cache as it was.
     */
    override fun onError(e: Throwable) {
    }

    /**
     * The disposable is not kept, so this observer cannot cancel its subscription.
     */
    override fun onSubscribe(d: Disposable) {
    }

}
