package app.dispatch3

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.datastore.core.CorruptionException
import app.action.MarketColorUtils
import app.action.WebUrls
import app.action.getIconColor
import app.action.getInverseIconColor
import app.action.withAlpha
import app.locale2.Language
import order.OrderDirection
import order.OrderStatus
import locator.ServiceLocator2
import app.ui.callbacks.OpenStreamDialog
import app.util2.ActivityStackManager
import app.util2.LanguageUtils
import app.util2.NumberFormatter
import com.ft.sdk.garble.utils.TrackLog
import com.github.jalvitra.klinechart.KLineChartManager
import com.github.jalvitra.klinechart.biz.registerBusinessProcessor
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.models.MrzDataModel
import com.ixrerex.core.models.i_2
import com.ixrerex.core.scanpart.s_2
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import com.zalnotix.app.discover.view.DiscoverFragment
import com.zalnotix.app.home.vm.OneDollarTradeVM
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.app.opportunity.vm.StrategyVM
import com.zalnotix.app.splash.view.OnboardFragment
import com.zalnotix.app.splash.view.SplashActivity
import com.zalnotix.app.splash.vm.SplashDataVM
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.popup.model.DepositGuideInfo
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.ui.CameraActivity
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.web.WebFragment
import com.zalnotix.module.information.news.dialog.InstrumentAiSummaryDialog
import com.zalnotix.module.information.news.model.AiSummaryInfo
import com.zalnotix.module.trade.R as TradeR
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog
import com.zalnotix.module.trade.trade.kChart.OpenStopLineBusinessProcessor
import com.zalnotix.module.trade.trade.kChart.OpenStopLineType
import com.zalnotix.module.trade.trade.kChart.PriceLine
import com.zalnotix.module.trade.trade.model.ActivityAggregateInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.view.PositionsCloseChartFragment
import com.zalnotix.module.trade.trade.view.PriceValueFormatter
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment
import com.zalnotix.module.trade.trade.view.TradeMarketFragment
import com.zalnotix.module.trade.trade.view.TradeTabFragment
import com.zalnotix.module.trade.trade.vm.PositionsCloseInfoSharedVM
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import com.zalnotix.module.trade.trade.vm.TradeMarketVM
import com.zalnotix.module.user.R as UserR
import com.zalnotix.module.user.dialog.ChangeEmailAddressDialog
import com.zalnotix.module.user.funds.DemoFundsDialog
import com.zalnotix.module.user.login.vm.EmailVM
import com.zalnotix.module.user.mine.view.MineFragment
import org.json.JSONObject
import java.math.BigDecimal

/**
 * 按 [kind] 分发到不同回调逻辑的 Function1 实现，[target] 为回调所属对象。
 */
class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts target and arg to the types that kind expects. A kind paired with the
     * wrong objects throws ClassCastException. Kinds 0, 1, 2, 24, 26, 27 and 28 return a value;
     * all others return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val arg = p1
        when (kind) {
            0 -> {
                // Kinds 0, 24, 26, 27 and 28 only forward both objects and return the callee's
                // result unchanged.
                return IxrerexCredential.a(target as IxrerexCredential, arg as IxrerexScanPart)
            }
            1 -> {
                val targetSymbol = target as String
                val orderDetailsInfo = arg as OrderDetailsInfo
                // 1. 快速空值检查
                val orderInfo = orderDetailsInfo.orderInfo ?: return false

                // 2. 检查合约是否匹配
                val isSymbolMatch = orderInfo.instrumentSymbol == targetSymbol

                // 3. 检查订单状态
                val isExecuted = orderInfo.status == OrderStatus.EXECUTED

                // 4. 必须同时满足两个条件
                return isSymbolMatch && isExecuted
            }
            2 -> {
                val sessionDataSerializer = target as SessionDataSerializer
                val corruptionException = arg as CorruptionException
                TrackLog.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionException)
                // The corruption is only logged, not rethrown. A new SessionData is returned in
                // place of the unreadable data, with both trailing fields set to null.
                return SessionData(sessionDataSerializer.a.a(null), null, null)
            }
            3 -> {
                val vm = target as OneDollarTradeVM
                val throwable = arg as Throwable
                vm.tradeLiveData.postError(ThrowableMessages.getMessage(throwable), false)
                return Unit
            }
            4 -> {
                val vm = target as StrategyVM
                val throwable = arg as Throwable
                vm.listState.postError(ThrowableMessages.getMessage(throwable), false)
                return Unit
            }
            5 -> {
                val onboardFragment = target as OnboardFragment
                val view = arg as View
                // A detached fragment has no activity; in that case nothing opens.
                val context = onboardFragment.getActivity() ?: return Unit
                // The saved language name is mapped to its type so the privacy policy URL matches
                // the app language.
                val language = Language.fromTypeName(LanguageUtils.getSavedLanguage(context)).getType()
                WebActivity.startActivity(context, WebUrls.getPrivacyPolicyUrl(language))
                return Unit
            }
            6 -> {
                val splashActivity = target as SplashActivity
                val loadState = arg as StateLiveData.LoadState
                // Only Error reacts. A reload is requested and the no-network dialog is then
                // shown; Loading and success states are ignored.
                if (loadState == StateLiveData.LoadState.Error) {
                    splashActivity.viewModel.loadRemoteHost()
                    splashActivity.showNoNetworkDialog()
                }
                return Unit
            }
            7 -> {
                val vm = target as SplashDataVM
                val throwable = arg as Throwable
                // This error carries an empty message and passes true as the second argument,
                // whereas kinds 3, 4, 14 and 15 pass the throwable's message and false.
                vm.backUpHostState.postError("", true)
                return Unit
            }
            8 -> {
                val cameraActivity = target as CameraActivity
                val bitmap = arg as Bitmap?
                val localCacheBitmap = cameraActivity.cachedBitmap
                cameraActivity.binding?.let { activityCameraBinding ->
                    val cameraPreview = activityCameraBinding.cameraPreview
                    try {
                        // Flash is forced off once a photo arrives. Any exception from reading or
                        // writing camera parameters is swallowed so that the title, text and
                        // result image below are still updated.
                        cameraPreview.camera?.let { camera ->
                            val camParams = camera.getParameters()
                            camParams.setFlashMode("off")
                            camera.setParameters(camParams)
                        }
                    } catch (_: Exception) {
                    }
                }
                // The icon reflects the flash state the preview now reports, read after the flash
                // was switched off above.
                cameraActivity.binding?.let { activityCameraBinding ->
                    activityCameraBinding.titleView.setFlashImgRes(if (cameraActivity.binding?.cameraPreview?.getFlashModel() == true) R.drawable.ic_camera_shine else R.drawable.ic_camera_shine_close)
                }

                cameraActivity.binding?.let { activityCameraBinding -> activityCameraBinding.tvDesTitle.setText(R.string.camera_title_finished) }

                cameraActivity.binding?.let { activityCameraBinding ->
                    activityCameraBinding.tvDesContent.setText(R.string.camera_desc_finished)
                }

                // Camera mode is left before the result image is shown.
                cameraActivity.setCameraMode(false)

                cameraActivity.binding?.let { activityCameraBinding ->
                    activityCameraBinding.ivResult.setImageBitmap(localCacheBitmap)
                }

                // The bitmap argument is recycled here unless it is null or already recycled. It
                // must not be touched after this line; the result view shows cachedBitmap, which
                // was read before this block.
                bitmap?.takeIf { !it.isRecycled }?.recycle()
                val it = cameraActivity.photoParamInfo?.skipConfirm
                // A null skipConfirm counts as false, so the photo is confirmed automatically only
                // when the flag is explicitly true.
                if (true == it) {
                    cameraActivity.onConfirmPhoto()
                }
                return Unit
            }
            9 -> {
                val positionsCloseChartFragment = target as PositionsCloseChartFragment
                val orderDetailsInfo = arg as OrderDetailsInfo
                val orderInfo = orderDetailsInfo.orderInfo
                // The axis decimals follow the sell price's scale. For example, 1.23450 has scale
                // 5, so labels show five decimals. Trailing zeros in that BigDecimal therefore
                // change the formatting.
                val scale = orderInfo.getSellPrice().scale()
                positionsCloseChartFragment.getBinding()?.chartGroup?.setValueFormatter(
                    PriceValueFormatter(
                        scale,
                        0
                    )
                )

                // Profit or loss picks the position colour. Zero or more uses getInverseIconColor
                // and below zero uses getIconColor, so breakeven shares the profit colour.
                val openPriceDecimal = orderInfo.getProfitOrLoss()
                val upLineColor = MarketColorUtils.getAlphaColor(
                    positionsCloseChartFragment.requireContext(),
                    true
                )
                val downLineColor = MarketColorUtils.getAlphaColor(
                    positionsCloseChartFragment.requireContext(),
                    false
                )
                positionsCloseChartFragment.getBinding()?.chartGroup?.apply {
                    this.upLineColor = upLineColor
                    this.downLineColor = downLineColor
                    // Only the up line gets a shadow, at ratio 0.20. The down line has none.
                    this.upShadowRatio =0.20f
                    this.downShadowRatio = 0.0f
                }

                // 盈亏颜色
                val isMarketDataPoints = ContextCompat.getColor(
                    positionsCloseChartFragment.requireContext(),
                    if (openPriceDecimal >= BigDecimal.ZERO) {
                        getInverseIconColor()
                    } else {
                        getIconColor()
                    }
                )
                // leftColor and rightColor are always opposite hues. Colour mode 0 gives a green
                // up trend and a red down trend, and any other mode swaps them. Colour types 1 to
                // 3 pick a numbered shade; any other value uses the base shade.
                val leftColor =
                    if (MarketColorUtils.colorMode == 0) {
                        ContextCompat.getColor(
                            positionsCloseChartFragment.requireContext(),
                            when (MarketColorUtils.colorType) {
                                1 -> R.color.ct_line_green_semi_1
                                2 -> R.color.ct_line_green_semi_2
                                3 -> R.color.ct_line_green_semi_3
                                else -> R.color.ct_line_green_semi
                            }
                        )
                    } else {
                        ContextCompat.getColor(
                            positionsCloseChartFragment.requireContext(),
                            when (MarketColorUtils.colorType) {
                                1 -> R.color.ct_line_red_semi_1
                                2 -> R.color.ct_line_red_semi_2
                                3 -> R.color.ct_line_red_semi_3
                                else -> R.color.ct_line_red_semi
                            }
                        )
                    }

                val rightColor =
                    if (MarketColorUtils.colorMode == 0) {
                        ContextCompat.getColor(
                            positionsCloseChartFragment.requireContext(),
                            when (MarketColorUtils.colorType) {
                                1 -> R.color.ct_line_red_semi_1
                                2 -> R.color.ct_line_red_semi_2
                                3 -> R.color.ct_line_red_semi_3
                                else -> R.color.ct_line_red_semi
                            }
                        )
                    } else {
                        ContextCompat.getColor(
                            positionsCloseChartFragment.requireContext(),
                            when (MarketColorUtils.colorType) {
                                1 -> R.color.ct_line_green_semi_1
                                2 -> R.color.ct_line_green_semi_2
                                3 -> R.color.ct_line_green_semi_3
                                else -> R.color.ct_line_green_semi
                            }
                        )
                    }


                // 设置趋势线颜色
                positionsCloseChartFragment.getBinding()?.chartGroup?.apply {
                    // 启用趋势线显示
                    this.showTrendLine = true

                    // 设置上升和下降趋势的颜色
                    this.upTrendColor = leftColor
                    this.downTrendColor = rightColor
                    // trendPositionIndex receives the profit or loss colour computed above, and
                    // that is what is passed to setPositionTrendLineColor.
                    this.trendPositionIndex = isMarketDataPoints
                    this.candleView?.let { chartView ->
                        this.isUpTrend?.let { isUp ->
                            val selectedColor = if (isUp) upTrendColor else downTrendColor
                            // The trend line colour is applied only when both candleView and
                            // isUpTrend are non-null. Otherwise only the stored colours change.
                            chartView.setPositionTrendLineColor(
                                trendPositionIndex,
                                selectedColor
                            )
                        }
                    }
                }

                // 设置持仓趋势渐变色
                positionsCloseChartFragment.getBinding()?.chartGroup?.getChartView()?.apply {
                    // 渐变色：从不透明到透明
                    setPositionTrendShadowColors(
                        intArrayOf(
                            withAlpha(isMarketDataPoints, 0.35f),
                            withAlpha(isMarketDataPoints, 0.0f)
                        )
                    )
                }

                // Stop loss, take profit and trailing stop lines are added only when the price is
                // non-null and not zero. compareTo treats 0.00 as zero, which equals would not.
                // The last PriceLine argument is colour mode != 0 for stop loss, colour mode == 0
                // for take profit, and null for the trailing stop.
                val factory = KLineChartManager.instantiate()
                val colorFactory = factory.getColorFactory()
                val chartFactory = colorFactory.getChartFactory()

                // 准备需要绘制的价格线列表
                val priceLines: MutableList<PriceLine> = ArrayList()

                // Stop Loss Price Line
                orderInfo.getStopLossPrice()?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }?.let { stopLossPrice ->
                    priceLines.add(
                        PriceLine(
                            OpenStopLineType.STOP_LOSS,
                            positionsCloseChartFragment.getString(TradeR.string.trade_stop_loss_price),
                            stopLossPrice,
                            orderInfo.getStopLossPriceString(),
                            chartFactory.getStopLossColor(), // Stop Loss color
                            MarketColorUtils.colorMode != 0
                        )
                    )
                }

                // Take Profit Price Line
                orderInfo.getTakeProfitPrice()?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }?.let { takeProfitPrice ->
                    priceLines.add(
                        PriceLine(
                            OpenStopLineType.TAKE_PROFIT,
                            positionsCloseChartFragment.getString(TradeR.string.trade_take_profit_price),
                            takeProfitPrice,
                            orderInfo.getTakeProfitPriceString(),
                            chartFactory.getTakeProfitColor(), // Take Profit color
                            MarketColorUtils.colorMode == 0
                        )
                    )
                }

                // Trailing Stop Loss Price Line
                orderInfo.getTrailingStopLossPrice()?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }?.let { trailingStopLossPrice ->
                    priceLines.add(
                        PriceLine(
                            OpenStopLineType.TRAILING_STOP_LOSS,
                            positionsCloseChartFragment.getString(TradeR.string.hint_trailIng_stop_loss),
                            trailingStopLossPrice,
                            orderInfo.getTrailingStopLossPriceString(),
                            chartFactory.getTrailingStopLossColor(), // Trailing Stop Loss color
                            null
                        )
                    )
                }

                // Open Price Line (only if order is not CANCELLED)
                if (orderInfo.getStatus() != OrderStatus.CANCELLED) {
                    // Cancelled orders get neither an open line nor a close line. Executed orders
                    // use the fill price; any other status uses the requested order price.
                    val openPrice =
                        if (orderInfo.getStatus() == OrderStatus.EXECUTED) {
                            orderInfo.getOpenPriceBigDecimal(); // EXECUTED status, use openPrice
                        } else {
                            orderInfo.getOrderPriceBigDecimal() // Other statuses, use orderPrice
                        }
                    priceLines.add(
                        PriceLine(
                            OpenStopLineType.OPEN,
                            positionsCloseChartFragment.getString(TradeR.string.trade_opening_price),
                            openPrice,
                            NumberFormatter.formatWithDefaults(openPrice, false
                            ),
                            chartFactory.getOrderPriceColor(orderInfo.getType() == OrderDirection.BUY), // Open color
                            orderInfo.getType() == OrderDirection.BUY
                        )
                    )

                    // Close Price Line
                    val closePrice = orderInfo.getClosePriceBigDecimal()
                    // Open and close take opposite direction flags: a BUY order passes true for
                    // open and false for close, and a SELL order the reverse.
                    priceLines.add(
                        PriceLine(
                            OpenStopLineType.CLOSE,
                            positionsCloseChartFragment.getString(TradeR.string.all_close),
                            closePrice,
                            NumberFormatter.formatWithDefaults(closePrice, false
                            ),
                            chartFactory.getOrderPriceColor(orderInfo.getType() == OrderDirection.SELL), // Close color
                            orderInfo.getType() == OrderDirection.SELL
                        )
                    )
                }

                // 注册业务处理器来绘制所有价格线
                positionsCloseChartFragment.getBinding()?.chartGroup?.getChartView()?.let { chartView ->
                    registerBusinessProcessor(
                        chartView,
                        OpenStopLineBusinessProcessor(priceLines)
                    )
                    // The processor receives the complete list built above, so every line must be
                    // added before this point.
                    chartView.notifyChanged() // 通知图表更新以显示新的业务线
                }

                //设置当前合约code
                positionsCloseChartFragment.getBinding()?.chartGroup?.setSymbol(orderInfo.getInstrumentSymbol())

                // 若用户未手动选择粒度，则同步当前间隔
                if (positionsCloseChartFragment.intervalPickedByUser.not()) {
                    // An interval the user picked by hand is kept. The chart interval is reset
                    // only when the user has not chosen one.
                    positionsCloseChartFragment.getBinding()?.chartGroup?.updateChartVisibility(
                        positionsCloseChartFragment.resolveIntervalType()
                    )
                }
                return Unit
            }
            10 -> {
                val symbolPortraitFragment = target as SymbolPortraitFragment
                val activityAggregateInfo = arg as ActivityAggregateInfo?
                val tmpTotalCount =
                    activityAggregateInfo?.summary?.totalCount ?: 0
                // A null info or null summary stores a count of 0. The info is still passed to
                // bind even when it is null.
                symbolPortraitFragment.totalCount = tmpTotalCount
                symbolPortraitFragment.binding?.let { binding ->
                    val quickTradeView = binding.qtvTrade
                    val symbol = symbolPortraitFragment.symbol
                    val bindCode = quickTradeView.getRewardSelectInfo()?.bindCode
                    quickTradeView.binding.rovRewardOptions.bindData(symbol, activityAggregateInfo, bindCode)
                }
                return Unit
            }
            11 -> {
                val tradeMarketFragment = target as TradeMarketFragment
                val loadState = arg as StateLiveData.LoadState
                if (loadState == StateLiveData.LoadState.Error) {
                    tradeMarketFragment.updateGuideHeight()
                }
                return Unit
            }
            12 -> {
                val tradeTabFragment = target as TradeTabFragment<*>
                val depositGuideInfo = arg as DepositGuideInfo?
                tradeTabFragment.depositGuideInfo = depositGuideInfo
                tradeTabFragment.sortFilterView?.bindDepositGuide(depositGuideInfo)
                return Unit
            }
            13 -> {
                val vm = target as PositionsCloseInfoSharedVM
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Nothing>
                // The cast is unchecked, so element types are not verified here.
                vm.klineEntities.setValue(list)
                return Unit
            }
            14 -> {
                val vm = target as TradeContentViewModel
                val throwable = arg as Throwable
                vm.tradeListPairs.postError(ThrowableMessages.getMessage(throwable), false)
                return Unit
            }
            15 -> {
                val vm = target as TradeMarketVM
                val throwable = arg as Throwable
                vm.rankLiveData.postError(ThrowableMessages.getMessage(throwable), false)
                return Unit
            }
            16 -> {
                val changeEmailAddressDialog = target as ChangeEmailAddressDialog
                val loadState = arg as StateLiveData.LoadState?
                when (loadState) {
                    StateLiveData.LoadState.Loading -> {
                        // 加载中，不做处理
                    }
                    StateLiveData.LoadState.Error -> {
                        try {
                            val activity = changeEmailAddressDialog.activity
                            if (activity != null) {
                                // The Error toast is shown whatever this check returns or throws.
                                ActivityStackManager.isActivityAlive(activity)
                            }
                        } catch (_: Exception) {
                        }
                        changeEmailAddressDialog.showErrorToast(UserR.string.email_send_failed)
                    }
                    else -> {
                    }
                }
                return Unit
            }
            17 -> {
                val demoFundsDialog = target as DemoFundsDialog
                val loadState = arg as StateLiveData.LoadState?
                when (loadState) {
                    StateLiveData.LoadState.Loading -> {
                        demoFundsDialog.loadingDialog?.let { progressDialog ->
                            if (!progressDialog.isShowing()) {
                                progressDialog.show()
                            }
                        }
                    }
                    StateLiveData.LoadState.Error -> {
                        // The failure is tracked before the loading dialog is dismissed.
                        demoFundsDialog.trackEvent("click", "failed")
                        demoFundsDialog.dismissLoading()
                    }
                    else -> {
                    }
                }
                return Unit
            }
            18 -> {
                val vm = target as EmailVM
                val throwable = arg as Throwable
                // Unlike kinds 3, 4, 14 and 15, this error passes true as the second argument.
                vm.changeEmailResult.postError(ThrowableMessages.getMessage(throwable), true)
                return Unit
            }
            19 -> {
                val discoverFragment = target as DiscoverFragment
                val operationImpressionInfo = arg as OperationImpressionInfo
                discoverFragment.binding?.flowOperationView?.setFloatInfo(operationImpressionInfo)
                return Unit
            }
            20 -> {
                val orderTimePickerDialog = target as OrderTimePickerDialog
                val minute = arg as String

                if (orderTimePickerDialog.isAutoCloseOrder) {
                    // If autoCloseTimeInfo is null, null is bound. The same holds for
                    // tradeSessionInfo in the other branch.
                    val newInfo = orderTimePickerDialog.autoCloseTimeInfo?.let { autoCloseTimeInfo ->
                        val hourPrefix = autoCloseTimeInfo.hourPrefix
                        val hour = autoCloseTimeInfo.selectedHour
                        // The available seconds depend on the hour prefix, the hour and the newly
                        // picked minute, so they are recomputed on every minute change.
                        val seconds = autoCloseTimeInfo.getSecondOptions(hourPrefix,hour,minute)
                        val secondsLast = autoCloseTimeInfo.selectedSecond

                        // The previously selected second is kept if the new minute still offers
                        // it. Otherwise the value is the first of the new options, and that
                        // result is cast to String.
                        val finalSecond = when {
                            seconds.contains(secondsLast) -> secondsLast
                            else -> seconds.first() as String
                        }

                        autoCloseTimeInfo.copy(
                            interactionTime = System.currentTimeMillis(), // 记录交互时间
                            selectedTime = autoCloseTimeInfo.resolveTime(hourPrefix, hour, minute, finalSecond)
                        )
                    }

                    orderTimePickerDialog.bindAutoCloseSession(newInfo)
                } else {
                    // Each minute change stamps the current time as interactionTime and recomputes
                    // selectedTime from the stored day and hour plus the new minute.
                    val updatedSession = orderTimePickerDialog.tradeSessionInfo?.let { session ->
                        session.copy(
                            interactionTime = System.currentTimeMillis(), // 记录交互时间
                            selectedTime = session.toEpochMillis(
                                session.selectedDay,
                                session.selectedHour,
                                minute
                            )
                        )
                    }
                    orderTimePickerDialog.bindTradingSession(updatedSession)
                }
                 return Unit
            }
            21 -> {
                val activity = target as Activity
                val textPaint = arg as TextPaint
                textPaint.isUnderlineText = false
                // The paint's underline is removed and its colour is set to color_B1 from the
                // activity's resources.
                textPaint.color = ContextCompat.getColor(activity, TradeR.color.color_B1)
                return Unit
            }
            22 -> {
                val mineFragment = target as MineFragment
                val booleanValue = arg as Boolean
                OpenStreamDialog(
                    mineFragment.activity, if (booleanValue) NavigationTarget.GO_TO_ID_VERIFICATION_POA else NavigationTarget.GO_TO_ID_VERIFICATION
                ).show()
                return Unit
            }
            23 -> {
                val webFragment = target as WebFragment
                val booleanValue2 = arg as Boolean?
                webFragment.releaseWebView()
                (ServiceLocator2.getInstance().appProvider).openPage(webFragment.activity, 0, null)
                // The web view is released before the app provider opens page 0 with a null extra.
                return Unit
            }
            24 -> {
                return CDNFeatureModel.a(target as CDNFeatureModel, arg as JSONObject)
            }
            25 -> {
                val mainActivity = target as MainActivity
                val runAnim = arg as String?
                mainActivity.homeRunAnim = runAnim ?: ""
                return Unit
            }
            26 -> {
                return MrzDataModel.a(target as MrzDataModel, arg as String)
            }
            27 -> {
                return i_2.a(target as i_2, arg as JSONObject)
            }
            28 -> {
                return s_2.a(target as s_2, arg as List<*>)
            }
            else -> {
                // Every kind not listed above lands here, so any new kind must be given its own
                // branch.
                val instrumentAiSummaryDialog = target as InstrumentAiSummaryDialog
                // Nothing is shown if the response is unsuccessful, carries a null value, or fails
                // isValidSummary.
                val info = (arg as BaseInfo<AiSummaryInfo>).takeIf { it.isSuccessful }
                val info2 = info?.value
                val info3 = if (info2 != null && InstrumentAiSummaryDialog.isValidSummary(info2)) info2 else null
                if (info3 != null) {
                    instrumentAiSummaryDialog.showSummary(info3)
                    // The summary callback is completed only with a valid summary. On failure it
                    // is left pending.
                    instrumentAiSummaryDialog.summaryCallback?.complete(info3)
                    return Unit
                }
                return Unit
            }
        }
    }
}
