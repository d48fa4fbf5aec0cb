package com.zalnotix.module.base.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A one-line text that scrolls up to the next of its items every [switchInterval] ms; a click hands
 * the item on show to [onItemClick].
 */
class VerticalTextSwitcher<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    /** The items; [textList] holds the text shown for each. */
    val items: MutableList<T> = ArrayList()
    val textList: MutableList<CharSequence> = ArrayList()
    var currentIndex = 0
    var switchInterval = 3000L
    var onItemClick: ((T) -> Unit)? = null
    private var scrollJob: Job? = null

    init {
        setFactory {
            TextView(context).apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL or Gravity.START
            }
        }
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
        // The index is checked against the list, so an index left from a longer list does not throw.
        setOnClickListener {
            if (currentIndex in items.indices) onItemClick?.invoke(items[currentIndex])
        }
    }

    private fun slide(fromY: Float, toY: Float): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply { duration = 300 }

    /** Called with the position and the item on show when the switcher is clicked. */
    fun setOnItemClickListener(listener: (Int, T) -> Unit) {
        onItemClick = { item -> listener(currentIndex, item) }
    }

    /** Replaces the items, shows the first one at once and scrolls on from there. */
    fun swapData(data: List<T>) {
        scrollJob?.cancel()
        items.clear()
        items.addAll(data)
        textList.clear()
        data.forEach { textList.add(textOf(it)) }
        currentIndex = 0
        if (textList.isEmpty()) {
            setCurrentText("")
            return
        }
        setCurrentText(textList[0])
        if (textList.size > 1) {
            scrollJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch { scrollLoop(this) }
        }
    }

    /** The text of an item: a CharSequence as it is, an item with a text content that content. */
    private fun textOf(item: T): CharSequence = when (item) {
        is CharSequence -> item
        is HasText -> item.content
        else -> item.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (textList.size > 1 && scrollJob?.isActive != true) {
            scrollJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch { scrollLoop(this) }
        }
    }

    override fun onDetachedFromWindow() {
        scrollJob?.cancel()
        super.onDetachedFromWindow()
    }

    /** An item that carries its own display text. */
    interface HasText {
        val content: CharSequence
    }
}
