// Kinds 0, 2, 9, 11, 24, 26, 27, 28 and the else branch of app.dispatch.ActionHandler from another version: nothing constructs them and they name IxrerexCredential.a / sdk.scanpart.IxrerexScanPart, firebase-sessions SessionData/SessionDataSerializer (internal to the library), PositionsCloseChartFragment members of another version (getBinding, chart trend/shadow setters, OpenStopLineBusinessProcessor), TradeMarketFragment.updateGuideHeight, CDNFeatureModel.a, core.models.MrzDataModel.a / i_2.a, scanpart.s_2.a and information.news.dialog.InstrumentAiSummaryDialog, which exist nowhere; moved out unchanged so that ActionHandler compiles. Not built.
import androidx.datastore.core.CorruptionException
import app.action.MarketColorUtils
import app.action.getIconColor
import app.action.getInverseIconColor
import app.action.withAlpha
import order.OrderDirection
import app.util.NumberFormatter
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
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.information.news.dialog.InstrumentAiSummaryDialog
import com.zalnotix.module.information.news.model.AiSummaryInfo
import com.zalnotix.module.trade.trade.kChart.OpenStopLineBusinessProcessor
import com.zalnotix.module.trade.trade.kChart.OpenStopLineType
import com.zalnotix.module.trade.trade.kChart.PriceLine
import com.zalnotix.module.trade.trade.view.PositionsCloseChartFragment
import com.zalnotix.module.trade.trade.view.PriceValueFormatter
import com.zalnotix.module.trade.trade.view.TradeMarketFragment
import org.json.JSONObject
import java.math.BigDecimal
            /**
             * Kind 0 hands target and arg, cast to their types, to the static a; a wrong type
             * throws ClassCastException at the cast before anything runs.
             */
            0 -> {
                return IxrerexCredential.a(target as IxrerexCredential, arg as IxrerexScanPart)
            }
            /**
             * Kind 2 handles a CorruptionException from the session data DataStore: it logs a
             * warning and returns a new SessionData whose first value comes from the serializer's
             * a.a(null) and whose other two are null.
             */
            2 -> {
                val sessionDataSerializer = target as SessionDataSerializer
                val corruptionException = arg as CorruptionException
                TrackLog.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionException)
                return SessionData(sessionDataSerializer.a.a(null), null, null)
            }
            /**
             * Kind 9 sets up the chart of a PositionsCloseChartFragment from an OrderDetailsInfo:
             * price formatter, line and shadow colours, trend line colours, the gradient, the
             * price lines, then the symbol and interval; every binding access is null-safe, so a
             * fragment without a binding skips those steps.
             */
            9 -> {
                val positionsCloseChartFragment = target as PositionsCloseChartFragment
                val orderDetailsInfo = arg as OrderDetailsInfo
                val orderInfo = orderDetailsInfo.orderInfo
                // The BigDecimal scale counts digits after the point, so a sell price of 1.23450
                // gives 5, which PriceValueFormatter receives along with 0.
                val scale = orderInfo.getSellPrice().scale()
                positionsCloseChartFragment.getBinding()?.chartGroup?.setValueFormatter(
                    PriceValueFormatter(
                        scale,
                        0
                    )
                )

                // Despite its name, this holds the order's profit or loss, and only its sign is
                // used: it picks the colour for the trend position and the gradient below.
                val openPriceDecimal = orderInfo.getProfitOrLoss()
                val upLineColor = MarketColorUtils.getAlphaColor(
                    positionsCloseChartFragment.requireContext(),
                    true
                )
                val downLineColor = MarketColorUtils.getAlphaColor(
                    positionsCloseChartFragment.requireContext(),
                    false
                )
                // Up lines get a 0.20 shadow ratio and down lines none.
                positionsCloseChartFragment.getBinding()?.chartGroup?.apply {
                    this.upLineColor = upLineColor
                    this.downLineColor = downLineColor
                    this.upShadowRatio =0.20f
                    this.downShadowRatio = 0.0f
                }

                // 盈亏颜色
                val isMarketDataPoints = ContextCompat.getColor(
                    positionsCloseChartFragment.requireContext(),
                    if (openPriceDecimal >= BigDecimal.ZERO) {
                        // A profit or loss of exactly zero takes this branch, the same as a gain;
                        // only a negative value uses getIconColor.
                        getInverseIconColor()
                    } else {
                        getIconColor()
                    }
                )
                // colorMode 0 puts the green family on the left (up trend) and any other mode puts
                // red there; colorType 1 to 3 picks the matching semi variant and any other value
                // the plain one, e.g. mode 0 with type 2 gives ct_line_green_semi_2.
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

                // Always the opposite family of leftColor with the same variant, so mode 0 with
                // type 2 gives ct_line_red_semi_2, and a non-zero mode swaps the two.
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
                    // trendPositionIndex receives the profit/loss colour int, and that same value
                    // is the first argument of setPositionTrendLineColor.
                    this.trendPositionIndex = isMarketDataPoints
                    // The position line colour is set only when both candleView and isUpTrend are
                    // non-null; isUp true picks upTrendColor, false downTrendColor.
                    this.candleView?.let { chartView ->
                        this.isUpTrend?.let { isUp ->
                            val selectedColor = if (isUp) upTrendColor else downTrendColor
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

                val factory = KLineChartManager.instantiate()
                val colorFactory = factory.getColorFactory()
                // chartFactory supplies each price line's colour; stop-loss, take-profit and
                // trailing lines are added only for a non-null price whose compareTo with zero is
                // non-zero, so 0.00 is skipped just like 0. Their last flag is colorMode != 0 for
                // stop-loss, colorMode == 0 for take-profit and null for trailing.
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
                    // A cancelled order gets neither an open nor a close line; an executed order
                    // uses its open price, and any other status its order price.
                    val openPrice =
                        if (orderInfo.getStatus() == OrderStatus.EXECUTED) {
                            orderInfo.getOpenPriceBigDecimal(); // EXECUTED status, use openPrice
                        } else {
                            orderInfo.getOrderPriceBigDecimal() // Other statuses, use orderPrice
                        }
                    // The open line's colour and flag both test for BUY while the close line tests
                    // for SELL, so for a buy order the open line is true and the close line false,
                    // and the reverse for a sell order.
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
                    // The list order, and so the order handed to OpenStopLineBusinessProcessor, is
                    // stop-loss, take-profit, trailing, open, close; a cancelled order with no
                    // stop prices registers an empty list.
                    chartView.notifyChanged() // 通知图表更新以显示新的业务线
                }

                //设置当前合约code
                positionsCloseChartFragment.getBinding()?.chartGroup?.setSymbol(orderInfo.getInstrumentSymbol())

                // 若用户未手动选择粒度，则同步当前间隔
                if (positionsCloseChartFragment.intervalPickedByUser.not()) {
                    // resolveIntervalType decides the interval here; once the user has picked one,
                    // the chart keeps it.
                    positionsCloseChartFragment.getBinding()?.chartGroup?.updateChartVisibility(
                        positionsCloseChartFragment.resolveIntervalType()
                    )
                }
                // Kind 9 returns Unit, like kind 11 and the else branch, while kinds 0, 2, 24, 26,
                // 27 and 28 return whatever their call builds.
                return Unit
            }
            /**
             * Kind 11 reacts only to the Error load state, when it updates the guide height; any
             * other state leaves the fragment untouched.
             */
            11 -> {
                val tradeMarketFragment = target as TradeMarketFragment
                val loadState = arg as StateLiveData.LoadState
                if (loadState == StateLiveData.LoadState.Error) {
                    tradeMarketFragment.updateGuideHeight()
                }
                return Unit
            }
            /**
             * Kinds 24, 26, 27 and 28 each cast target and arg and pass them to a static a, with
             * the arg taken as JSONObject, String, JSONObject and List respectively; the List cast
             * does not check the element type.
             */
            24 -> {
                return CDNFeatureModel.a(target as CDNFeatureModel, arg as JSONObject)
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
                // Any kind not listed above is taken as an InstrumentAiSummaryDialog with a
                // BaseInfo of AiSummaryInfo, so any other target type throws at this cast.
                val instrumentAiSummaryDialog = target as InstrumentAiSummaryDialog
                // A response that is not successful, carries a null value or fails isValidSummary
                // leaves info3 null, so nothing is shown and the callback is not completed.
                val info = (arg as BaseInfo<AiSummaryInfo>).takeIf { it.isSuccessful }
                val info2 = info?.value
                val info3 = if (info2 != null && InstrumentAiSummaryDialog.isValidSummary(info2)) info2 else null
                if (info3 != null) {
                    // The summary is shown before the callback completes with the same object; a
                    // null summaryCallback means it is only shown.
                    instrumentAiSummaryDialog.showSummary(info3)
                    instrumentAiSummaryDialog.summaryCallback?.complete(info3)
                    return Unit
                }
                // Reached when there is no valid summary, and it returns the same Unit as the path
                // that shows one.
                return Unit
            }
