/*
 * Shows a horizontally scrolling row of six strategy category radio buttons and reports the chosen
 * category to one listener. initView inflates the layout and collects the buttons in index order.
 * It hides some buttons for lite mode or the "huawei" channel header, then routes every click
 * through selectButton. selectButton keeps exactly one button checked and scrolls a partly hidden
 * neighbour into view. It then tracks the tab click and notifies the listener. selectedButton is
 * the shared state that makes repeat selections do nothing.
 */
package com.zalnotix.module.information.strategy.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioButton
import app.util.ViewUtils
import analytics.EventTracker
import com.zalnotix.module.information.R
import com.zalnotix.module.information.databinding.WidgetStrategyTypeViewBinding
import app.io.BigDecimalUtils
import app.appinfo.RequestHeaders
import java.util.Locale

class StrategyTypeView : HorizontalScrollView {
    private var binding: WidgetStrategyTypeViewBinding? = null
    /**
     * Index order (0 all, 1 forex, 2 shares, 3 commodities, 4 indices, 5 crypto) matches the
     * position each click listener passes. Both the neighbour scrolling and setCheck depend on
     * that order.
     */
    private val buttons: ArrayList<RadioButton?> = arrayListOf()
    /**
     * Starts as allRadio, so the first click on "all" returns early and the listener is not called
     * for it.
     */
    private var selectedButton: RadioButton? = null
    private var listener: OnCheckedChangeListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Sets the checked state of all six buttons by comparing each with the one passed in, so only
     * that button ends up checked.
     */
    private fun setRadioBtnState(checkedBtn: RadioButton) {
        binding?.allRadio?.isChecked = binding?.allRadio == checkedBtn
        binding?.forexRadio?.isChecked = binding?.forexRadio == checkedBtn
        binding?.sharesRadio?.isChecked = binding?.sharesRadio == checkedBtn
        binding?.commoditiesRadio?.isChecked = binding?.commoditiesRadio == checkedBtn
        binding?.indicesRadio?.isChecked = binding?.indicesRadio == checkedBtn
        binding?.cryptoRadio?.isChecked = binding?.cryptoRadio == checkedBtn
    }

    private fun initView(context: Context) {
        val inflate = inflate(context, R.layout.widget_strategy_type_view, this)
        binding = WidgetStrategyTypeViewBinding.bind(inflate)
        isHorizontalScrollBarEnabled = false
        selectedButton = binding?.allRadio
        buttons.add(binding?.allRadio)
        buttons.add(binding?.forexRadio)
        buttons.add(binding?.sharesRadio)
        buttons.add(binding?.commoditiesRadio)
        buttons.add(binding?.indicesRadio)
        buttons.add(binding?.cryptoRadio)
        // Lite mode leaves only shares and indices visible. The start margin of shares is zeroed
        // so the first visible button has no leading gap.
        if (RequestHeaders.isLiteMode()) {
            //轻享版仅展示股票
            binding?.allRadio?.visibility = GONE
            binding?.forexRadio?.visibility = GONE
            binding?.commoditiesRadio?.visibility = GONE
            binding?.cryptoRadio?.visibility = GONE
            binding?.sharesRadio?.let {
                val layoutParams: ViewGroup.MarginLayoutParams = it.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMarginStart(0)
                it.layoutParams = layoutParams
            }
            binding?.sharesRadio?.isChecked = true
        } else {
            // The channel header is compared ignoring case. On a match, all and crypto are hidden
            // and forex, now the first visible button, loses its start margin.
            val isHuaweiChannel = RequestHeaders.getHeader("channel").lowercase(Locale.ROOT) == "huawei"
            binding?.allRadio?.visibility = if (isHuaweiChannel) GONE else VISIBLE
            binding?.cryptoRadio?.visibility = if (isHuaweiChannel) GONE else VISIBLE
            if (isHuaweiChannel) {
                binding?.forexRadio?.let {
                    val layoutParams: ViewGroup.MarginLayoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.setMarginStart(0)
                    it.layoutParams = layoutParams
                }
            }
        }
        // Each listener passes a tracking tab name, the category value handed to the listener, and
        // the button's index in buttons.
        binding?.allRadio?.setOnClickListener { btn ->
            selectButton(btn, "strategy_all", StrategyRepository.CATEGORY_ALL, INITIAL_INDEX)
        }
        binding?.forexRadio?.setOnClickListener { btn ->
            selectButton(btn, "strategy_forex", StrategyRepository.CATEGORY_FOREX, 1)
        }
        binding?.sharesRadio?.setOnClickListener { btn ->
            selectButton(btn, "strategy_stock", StrategyRepository.CATEGORY_STOCK, 2)
        }
        binding?.commoditiesRadio?.setOnClickListener { btn ->
            selectButton(btn, "strategy_commodity", StrategyRepository.CATEGORY_COMMODITY, 3)
        }
        binding?.indicesRadio?.setOnClickListener { btn ->
            selectButton(btn, "strategy_index", StrategyRepository.CATEGORY_INDEX, 4)
        }
        binding?.cryptoRadio?.setOnClickListener { btn ->
            selectButton(btn, "strategy_crypto", StrategyRepository.CATEGORY_CRYPTO, 5)
        }

        //Event tracking
        BigDecimalUtils.setViewId(binding?.allRadio, "homeAll")
        BigDecimalUtils.setViewId(binding?.forexRadio, "homeForex")
        BigDecimalUtils.setViewId(binding?.sharesRadio, "homeStock")
        BigDecimalUtils.setViewId(binding?.commoditiesRadio, "homeCommodity")
        BigDecimalUtils.setViewId(binding?.indicesRadio, "homeIndex")
        BigDecimalUtils.setViewId(binding?.cryptoRadio, "homeCrypto")
    }

    fun selectButton(view: View, tab: String, value: String, position: Int) {
        // Compared by reference, so selecting the current button again skips scrolling, tracking
        // and notification.
        if (selectedButton == view) return
        val radioButton = view as RadioButton
        selectedButton = radioButton
        setRadioBtnState(radioButton)
        // Example: clicking shares (position 2) looks at commodities (index 3). If the row can
        // still scroll right and commodities is not fully inside the visible area, it scrolls
        // right by that button's width plus the 12dp spacing.
        val rightPos = position + 1
        var dx: Int
        var dy: Int
        if (rightPos < buttons.size && canScrollHorizontally(+1)) {
            buttons[rightPos].let { button ->
                if (button != null) {
                    if (!isButtonFullyVisible(this@StrategyTypeView, button)) {
                        dx = button.width + ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                        dy = button.top
                        scrollBy(dx, dy)
                        // This return leaves only the let block, so tracking and the listener call
                        // below still run. If the right neighbour was already visible, the left
                        // neighbour is checked next.
                        return@let
                    }
                }
                val leftPos = position - 1
                if (leftPos >= 0 && canScrollHorizontally(-1)) {
                    buttons[leftPos].let {
                        if (it != null) {
                            if (!isButtonFullyVisible(this@StrategyTypeView, it)) {
                                dx = (it.width + ViewUtils.dimenToPixelSize(R.dimen.base12dp)) * -1
                                dy = it.top
                                scrollBy(dx, dy)
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when the clicked button is last or the row is already scrolled fully right.
            // Only the left neighbour (position - 1) can then be scrolled into view.
            val leftPos = position - 1
            if (leftPos >= 0 && canScrollHorizontally(-1)) {
                buttons[leftPos].let {
                    if (it != null) {
                        if (!isButtonFullyVisible(this@StrategyTypeView, it)) {
                            dx = (it.width + ViewUtils.dimenToPixelSize(R.dimen.base12dp)) * -1
                            dy = it.top
                            scrollBy(dx, dy)
                        }
                    }
                }
            }
        }

        // Runs after any scrolling, once for every real change of selection.
        EventTracker.trackNewsTabClick("strategy", tab)
        listener?.onCheckedChanged(value, position)
    }

    fun setCheck(index: Int) {
        // Indices outside 0 to 5 are ignored. performClick runs the same click listener, so
        // setCheck(0) just after construction changes nothing.
        if (index < 0 || index >= buttons.size) return
        buttons[index]?.performClick()
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(category: String, position: Int)
    }

    companion object {
        const val INITIAL_INDEX = 0 //All

        /**
         * The drawing rect is shifted by the current scroll offset, so it can be compared with the
         * button's x position within its parent. The strict comparisons mean a button touching
         * either edge counts as not fully visible.
         */
        private fun isButtonFullyVisible(scrollView: StrategyTypeView, button: RadioButton): Boolean {
            val scrollBounds = Rect()
            scrollView.getDrawingRect(scrollBounds)
            val left = button.x
            val right = left + button.width
            return scrollBounds.left < left && scrollBounds.right > right
        }
    }
}
