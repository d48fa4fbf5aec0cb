/*
 * Shows a three-tab header inside a ScrollView and keeps one selected index: 0 for the execute
 * view, 1 for pending and 2 for closed. A tap goes through setClickIndex, which may post a
 * TabChangeEvent. On a real change it stores the index, redraws the indicator and notifies the
 * TabSelectListener, while setSelected changes the index from code without telling anyone.
 * updateIndicator queues two passes, updateNote then updatePendingOrders. Each pass slides one
 * view by translationX relative to middleLine's x, scales the selected label and recolors the
 * others. Both passes read only clickIndex, so it must be set before updateIndicator is called.
 */
package com.zalnotix.module.trade.widgets

import app.io.BigDecimalUtils

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetOrdersTitleBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zalnotix.module.core.event.TabChangeEvent

class OrderTabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ScrollView(context, attributeSet) {
    /**
     * Currently selected tab. It starts at 0, so a first tap on tab 0 or a call to setSelected(0)
     * changes nothing.
     */
    private var clickIndex: Int = 0
    private var listener: TabSelectListener? = null
    /**
     * Typed as nullable, but init always assigns it from the inflated layout; the rest of the
     * class still reaches it through safe calls.
     */
    val binding: WidgetOrdersTitleBinding?

    init {
        binding = WidgetOrdersTitleBinding.bind(inflate(context, R.layout.widget_orders_title, this))
        // Tags the three tappable views with string ids through BigDecimalUtils.setViewId.
        BigDecimalUtils.setViewId(binding?.executeRoot, "positionExecute")
        BigDecimalUtils.setViewId(binding?.pendingRoot, "positionPending")
        BigDecimalUtils.setViewId(binding?.closedTitle, "positionClosed")
        binding?.apply {
            // Each tap is reported to both tracking libraries around the index change. The index
            // is fixed per view: 0 for executeRoot, 1 for pendingRoot and 2 for closedTitle.
            executeRoot.setOnClickListener { v ->
                FTAutoTrack.trackViewOnClick(v)
                setClickIndex(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            pendingRoot.setOnClickListener { v ->
                FTAutoTrack.trackViewOnClick(v)
                setClickIndex(1)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            closedTitle.setOnClickListener { v ->
                FTAutoTrack.trackViewOnClick(v)
                setClickIndex(2)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * TabChangeEvent is posted on every tap of tab 0 or 1, even when that tab is already
     * selected, because it comes before the duplicate check.
     */
    private fun setClickIndex(index: Int) {
        // Posts only while AppState.isTutorialShown is true, and a tap on tab 2 never posts it.
        if (AppState.isTutorialShown && index != 2) {
            EventBus.getDefault().post(TabChangeEvent())
        }
        if (clickIndex != index) {
            clickIndex = index
            updateIndicator()
            // The listener hears the new index only after both indicator passes are queued, and a
            // repeated tap on the selected tab never reaches it.
            listener?.onTabSelected(clickIndex)
        }
    }

    fun updateIndicator() {
        binding?.let { binding ->
            binding.apply {
                // Both passes go on executeRoot's message queue instead of running inline. They
                // run later on the main thread, in this order, and read clickIndex as it is at
                // that time.
                executeRoot.post {
                    updateNote(binding)
                }
                executeRoot.post {
                    updatePendingOrders(binding)
                }
            }
        }
    }

    private fun updateNote(binding: WidgetOrdersTitleBinding) {
        var translationAnime: ObjectAnimator
        // tv is the label that grows: executeText for tab 0, pendingText for tab 1, and none for
        // tab 2.
        val tv =
            if (clickIndex == 0) binding.executeText else if (clickIndex == 1) binding.pendingText else null
        // In this pass tab 0 moves executeTitle, while tabs 1 and 2 move noteView.
        val nt = if (clickIndex == 0) binding.executeTitle else binding.noteView
        // With middleLine.x = 120, tab 0 sends executeTitle to -120, tab 1 sends noteView to 0 and
        // tab 2 sends noteView to 120. Each animation starts from the view's current translationX,
        // so an interrupted slide carries on from where it stopped.
        when (clickIndex) {
            0 -> {
                translationAnime = ObjectAnimator.ofFloat(
                    nt, "translationX", nt.translationX, -binding.middleLine.x
                )
            }
            1 -> {
                translationAnime = ObjectAnimator.ofFloat(nt, "translationX", nt.translationX, 0f)
            }
            else -> {
                translationAnime = ObjectAnimator.ofFloat(
                    nt, "translationX", nt.translationX, binding.middleLine.x
                )
            }
        }
        translationAnime.duration = 180
        translationAnime.start()
        // Unselected labels snap back to normal size at once, while the selected one animates up
        // from scale 1, so reselecting restarts its growth from normal size.
        listOf(binding.executeText, binding.pendingText).filter { it != tv }.forEach { it.scaleX = 1F; it.scaleY = 1F }
        if (tv != null) {
            var scaleAnime = ObjectAnimator.ofFloat(tv, "scaleX", 1F, 1.78261F)
            scaleAnime.interpolator = AccelerateInterpolator()
            scaleAnime.duration = 180
            scaleAnime.start()
            scaleAnime = ObjectAnimator.ofFloat(tv, "scaleY", 1F, 1.78261F)
            scaleAnime.interpolator = AccelerateInterpolator()
            scaleAnime.duration = 180
            scaleAnime.start()
        }
        // Only the two unselected labels are reset to ct_text_h1; this method never sets the
        // selected label's color.
        if (clickIndex == 0) {
            binding.pendingText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.ct_text_h1
                )
            )
            binding.closedText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.ct_text_h1
                )
            )
        } else if (clickIndex == 1) {
            binding.executeText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.ct_text_h1
                )
            )
            binding.closedText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.ct_text_h1
                )
            )
        } else {
            binding.executeText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.ct_text_h1
                )
            )
            binding.pendingText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.ct_text_h1
                )
            )
        }
    }

    private fun updatePendingOrders(binding: WidgetOrdersTitleBinding) {
        var translationAnim: ObjectAnimator
        val tv =
            if (clickIndex == 0) binding.executeText else if (clickIndex == 1) binding.pendingText else null
        // Each tab moves a different view in this pass: noteView for 0, executeTitle for 1 and
        // pendingTitle for 2.
        val nt =
            if (clickIndex == 0) {
                binding.noteView
            } else if (clickIndex == 1) {
                binding.executeTitle
            } else {
                binding.pendingTitle
            }
        // With middleLine.x = 120 the targets are 0 for tab 0, 120 for tab 1 and 240 for tab 2,
        // one middleLine step per tab.
        when (clickIndex) {
            0 -> {
                translationAnim = ObjectAnimator.ofFloat(
                    nt, "translationX", nt.translationX, 0f
                )
            }
            1 -> {
                translationAnim = ObjectAnimator.ofFloat(
                    nt, "translationX", nt.translationX, binding.middleLine.x
                )
            }
            else -> {
                translationAnim = ObjectAnimator.ofFloat(
                    nt, "translationX", nt.translationX, binding.middleLine.x * 2
                )
            }
        }
        translationAnim.duration = 180
        translationAnim.start()
        // Repeats updateNote's scale-up on the same label, with the same start value, duration and
        // interpolator.
        tv?.let {
            var scaleAnim = ObjectAnimator.ofFloat(it, "scaleX", 1f, 1.78261f)
            scaleAnim.interpolator = AccelerateInterpolator()
            scaleAnim.duration = 180
            scaleAnim.start()
            scaleAnim = ObjectAnimator.ofFloat(it, "scaleY", 1f, 1.78261f)
            scaleAnim.interpolator = AccelerateInterpolator()
            scaleAnim.duration = 180
            scaleAnim.start()
        }
        // Uses the same recoloring rule as updateNote: the two tabs that are not selected get
        // ct_text_h1.
        if (clickIndex == 0) {
            binding.pendingText.apply {
                setTextColor(
                    ContextCompat.getColor(context, R.color.ct_text_h1)
                )
            }
            binding.closedText.apply {
                setTextColor(
                    ContextCompat.getColor(context, R.color.ct_text_h1)
                )
            }
        } else if (clickIndex == 1) {
            binding.executeText.apply {
                setTextColor(
                    ContextCompat.getColor(context, R.color.ct_text_h1)
                )
            }
            binding.closedText.apply {
                setTextColor(
                    ContextCompat.getColor(context, R.color.ct_text_h1)
                )
            }
        } else {
            binding.executeText.apply {
                setTextColor(
                    ContextCompat.getColor(context, R.color.ct_text_h1)
                )
            }
            binding.pendingText.apply {
                setTextColor(
                    ContextCompat.getColor(context, R.color.ct_text_h1)
                )
            }
        }
    }

    /**
     * Redraws on change but neither notifies the listener nor posts TabChangeEvent. An
     * out-of-range index such as 5 is stored as given, and both passes' else branches draw it like
     * tab 2.
     */
    fun setSelected(tabIndex: Int) {
        if (this.clickIndex != tabIndex) {
            this.clickIndex = tabIndex
            updateIndicator()
        }
    }

    /**
     * Holds a single listener, and passing null stops notifications.
     */
    fun setTabSelectListener(listener: TabSelectListener?) {
        this.listener = listener
    }

    interface TabSelectListener {
        fun onTabSelected(tabIndex: Int)
    }
}
