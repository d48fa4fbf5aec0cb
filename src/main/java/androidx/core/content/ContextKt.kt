/*
 * Adds Kotlin extensions on Context: a reified lookup of a system service by class, and two
 * helpers that obtain a TypedArray, run a block on it and then recycle it.
 */
package androidx.core.content

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Yields null when T is not a supported system service class.
 */
public inline fun <reified T : Any> Context.getSystemService(): T? = getSystemService(T::class.java)

inline fun Context.withStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
) {
    val array = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    array.block()
    // The array is recycled right after block returns, so block must not keep the TypedArray for
    // later use.
    array.recycle()
}

inline fun Context.withStyledAttributes(
        @StyleRes resourceId: Int,
        attrs: IntArray,
        block: TypedArray.() -> Unit
) {
    // Same pattern, but attribute values come from the style resource resourceId instead of an
    // AttributeSet.
    val array = obtainStyledAttributes(resourceId, attrs)
    array.block()
    array.recycle()
}
