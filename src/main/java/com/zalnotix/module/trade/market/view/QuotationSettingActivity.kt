/*
 * Lets the user pick which price the chart shows, the rise/fall color mode and a color palette.
 * The price direction is saved through ChartSettings as soon as a row is tapped. Mode and palette
 * changes live only in upColorMode and colorType until the back handler compares them with the
 * values captured when the activity was created. On back, unchanged values just finish; changed
 * ones are written to MarketColorUtils and KeyValueStore, reported to EventTracker, and the page
 * is left through appProvider.openPage instead of finish. The palette list is built in initData
 * and shares colorList with its adapter.
 */
package com.zalnotix.module.trade.market.view

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.core.constants.PreferenceType
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActBuySellSettingsBinding
import com.zalnotix.module.trade.market.model.ColorPreferenceInfo
import app.kline.ChartSettings
import app.action.MarketColorUtils
import org.json.JSONObject
import locator.ServiceLocator2
import app.util.KeyValueStore

class QuotationSettingActivity : BaseVBActivity<ActBuySellSettingsBinding>() {

    var isSellPrice = true
    // 行情页从详情页跳转过来
    var fromDetail: Boolean = false

    // 初始涨跌颜色模式，退出页面时与之对比
    private val defaultUpColorMode = MarketColorUtils.colorMode
    private val defaultColorType = MarketColorUtils.colorType

    // 当前正在使用的涨跌颜色模式
    var upColorMode = defaultUpColorMode

    // 当前正在使用的涨跌颜色类型
    private var colorType = defaultColorType

    /**
     * The adapter displays this same instance, so a click position indexes both.
     */
    private val colorList = ArrayList<ColorPreferenceInfo>()

    var colorAdapter: ColorPreferenceAdapter? = null

    /**
     * Clears and refills colorList in place and marks the row whose PreferenceType ordinal equals
     * colorType as checked, so at most one row is checked.
     */
    fun buildColorInfoList(): ArrayList<ColorPreferenceInfo> {
        colorList.clear()
        val colors =
            listOf(
                PreferenceType.VIBRANT,
                PreferenceType.CLASSIC,
                PreferenceType.RED_BLUE,
                PreferenceType.VISION_DISORDER
            )
        for ( item in colors) {
            colorList.add(ColorPreferenceInfo(item,colorType == item.ordinal))
        }
        return colorList
    }

    override fun initView() {
        // Defaults to the sell price when nothing is stored.
        isSellPrice = KeyValueStore.getBooleanFlag("kline_direction", true)
        updateDirectionIcons()
        updateSelectedModeIcon()
        updateColorPreviewImages()

        // The callback is enabled from the start, so every back press runs this handler instead of
        // the default finish.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When nothing changed, the page just finishes, with no write or tracking.
                    if (defaultUpColorMode == upColorMode && defaultColorType == colorType) {
                        finish()
                        return
                    }
                    if (defaultUpColorMode != upColorMode) {
                        MarketColorUtils.colorMode = upColorMode
                        KeyValueStore.putInt(upColorMode, "record_color_mode", false)
                        // Mode 0 is reported as greenup, and any other mode as redup.
                        val clickType = if (upColorMode == 0) {
                            "greenup"
                        } else {
                            "redup"
                        }
                        // Tracking failures are swallowed, so the saved choice and the navigation
                        // still go ahead.
                        try {
                            EventTracker.sendEvent("ChangeColor",
                                JSONObject().apply {
                                    put("click_type",clickType)
                                    put("source_page",if(fromDetail) "detail" else "mine")
                                }
                            )
                        }catch (e: Exception){
                        }
                    }

                    if (defaultColorType != colorType) {
                        MarketColorUtils.colorType = colorType
                        KeyValueStore.putInt(colorType, "record_color_type", false)
                        // Maps the stored number to a tracking label; for example, colorType 2
                        // gives vision_disorder, and unmatched values count as classic.
                        val clickType = when (colorType){
                            1 -> "vibrant"
                            2 -> "vision_disorder"
                            3 -> "red_blue"
                            else -> "classic" // 默认经典
                        }
                        try {
                            EventTracker.sendEvent("ChangeColor",
                                JSONObject().apply {
                                    put(
                                        "click_type",
                                        if (clickType.isNotEmpty() && !clickType.isBlank() && clickType != "none") clickType else "none"
                                    )
                                    put("source_page",if(fromDetail) "detail" else "mine")
                                }
                            )
                        }catch (e: Exception){
                        }
                        // Sent only when the palette changed; it pairs the current mode label with
                        // the palette label.
                        EventTracker.setColorProfile(
                           if (upColorMode == 0 ) "greenup" else "redup",clickType)
                    }
                    // Reached whenever anything changed; this path does not call finish itself.
                    val service = ServiceLocator2.getInstance().appProvider
                    service.openPage(this@QuotationSettingActivity,null, null)
                }
            }
        )
    }

    // 保存买卖价展示方向并上报
    fun updateKlineDirection() {
        // Unlike the color choices, this is saved on every tap, not on back.
        ChartSettings.setKlineDirection(isSellPrice)
        EventTracker.trackChangePrice(
            if (isSellPrice) "sellprice" else "buyprice", if (fromDetail) "detail" else "mine"
        )
    }

    // 更新上方买卖价展示方向图标
    fun updateDirectionIcons() {
        // Exactly one of the two icons stays visible.
        binding?.ivBuy?.isGone = isSellPrice
        binding?.ivSell?.isGone = !isSellPrice
    }

    // 更新点击优先展示icon
    fun updateSelectedModeIcon() {
        val binding = binding ?: return
        val ivGreenUpCheck = binding.ivGreenUpCheck
        val ivRedUpCheck = binding.ivRedUpCheck
        // Modes other than 0 and 1 leave both check icons as they were.
        when (upColorMode){
            0 -> {
                ivGreenUpCheck.isVisible = true
                ivRedUpCheck.isVisible = false
            }
            1 -> {
                ivGreenUpCheck.isVisible = false
                ivRedUpCheck.isVisible = true
            }
        }
    }

    // 更新当前涨跌样式的箭头
    private fun updateColorPreviewImages() {
        // The four arrow images wait on per-palette arrow drawables (QuotationSettingActivityOtherCases.kt).
    }

    override fun initData() {
        // Read here rather than in initView; the back handler and the tracking calls read it
        // later.
        fromDetail = intent.getBooleanExtra("from_detail", false)
        colorAdapter = ColorPreferenceAdapter(
            R.layout.item_color_preference,
            buildColorInfoList(),
        ).apply {
            // Starts from the global mode, which equals upColorMode at this point.
            colorScheme = MarketColorUtils.colorMode
        }
        binding!!.rvSelectColors.layoutManager = LinearLayoutManager(this)
        binding!!.rvSelectColors.adapter = colorAdapter
        colorAdapter?.setOnItemClickListener { adapter, _, position ->
            val newColor = colorList[position].preferenceType.ordinal
            if (newColor == colorType) {
                // 点击的是当前色彩，不处理
                return@setOnItemClickListener
            }
            // Unchecks every row, checks only the tapped one and updates colorType; the choice is
            // not persisted until back.
            colorList.forEachIndexed { index, it ->
                it.isChecked = false
                if (index == position) {
                    colorType = it.preferenceType.ordinal
                    it.isChecked = true
                }
            }
            // All rows are redrawn because both the old and the new checked row change.
            colorAdapter!!.notifyItemRangeChanged(0, adapter.data.size)
            updateColorPreviewImages()
        }
        binding!!.rootScroll.postDelayed(
            {
            },
            100,
        )
    }

    override fun initListener() {
        binding?.tradeSettingBuy?.setOnClickListener {
            // Picking buy stores false at once and flips the icons.
            isSellPrice = false
            updateDirectionIcons()
            updateKlineDirection()
        }
        binding?.tradeSettingSell?.setOnClickListener {
            isSellPrice = true
            updateDirectionIcons()
            updateKlineDirection()
        }
        binding?.rlGreenUp?.setOnClickListener {
            if (upColorMode == 0) {
                // 点击的是当前色彩，不处理
                return@setOnClickListener
            }
            // Only the in-memory mode and the rows' color scheme change; persistence waits for
            // back.
            upColorMode = 0
            updateSelectedModeIcon()
            colorAdapter!!.colorScheme = upColorMode
            // The rows redraw so their previews use the new scheme.
            colorAdapter!!.notifyItemRangeChanged(0, colorList.size)
        }
        binding?.rlRedUp?.setOnClickListener {
            if (upColorMode == 1) {
                // 点击的是当前色彩，不处理
                return@setOnClickListener
            }
            upColorMode = 1
            updateSelectedModeIcon()
            colorAdapter!!.colorScheme = upColorMode
            colorAdapter!!.notifyItemRangeChanged(0, colorList.size)
        }
        binding?.tvPriceDisplay?.setOnClickListener {
        }

    }

    override fun onClick(v: View) {

    }

    companion object {
        /**
         * Also generates a Java overload without fromDetail, which then defaults to false.
         */
        @JvmOverloads
        fun startActivity(context: Context, fromDetail: Boolean = false) {
            start(
                context,
                Intent(context, QuotationSettingActivity::class.java).putExtra(
                    "from_detail",
                    fromDetail,
                ),
            )
        }
    }
}
