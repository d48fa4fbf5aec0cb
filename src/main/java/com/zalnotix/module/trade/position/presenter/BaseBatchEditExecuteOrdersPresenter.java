package com.zalnotix.module.trade.position.presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.io.BigDecimalUtils;
import app.order.edit.StopLossEditPresenter;
import app.order.edit.StopLossView;
import app.picker.CurrencyConverter;
import app.picker.TradeRequests;
import servicelocator.AppUtils;
import app.util.KeyValueStore;
import app.util.StringUtils;

import order.OrderDirection;
import order.OrderStatus;

import locator.ServiceLocator2;

import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import module.trade.calc.TradeCalculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBatchEditExecuteOrdersPresenter<V extends StopLossView> extends StopLossEditPresenter<V> {
    /**
     * Gates calculateOpenEditPositionInfo and the recompute step of every switch and edit
     * callback; while it is false those callbacks only store their input.
     */
    protected boolean onCreated = false;
    /**
     * Each calculate and ca* method for a side returns without doing work or calling the view when
     * that side's flag is false.
     */
    protected boolean openTp = false;
    protected boolean openSp = false;
    protected boolean openTsl = false;
    /**
     * Input mode for each side, restored in bindSymbol and saved by the setters under "tp_"+symbol
     * and "sl_"+symbol: 1 derives price from amount, 2 derives price from percent, and any other
     * value derives amount from price.
     */
    private int mTpPlTypeSelect = 0;
    private int mSlPlTypeSelect = 0;
    private String mSymbol = "";
    private OrderDirection mOrderDirection;
    /**
     * Set by bindPrice (bid into buyPrice, ask into sellPrice) and replaced by every quote for the
     * bound symbol; when both are set, getSpread uses their absolute difference.
     */
    protected BigDecimal buyPrice = null;
    protected BigDecimal sellPrice  =null;
    /**
     * Copy taken by calPrice. caTP and caSL read only these two fields, so calPrice has to run
     * before them or they dereference null.
     */
    private BigDecimal tempBuyPrice = null;
    private BigDecimal tempSellPrice = null;
    //按默认点位设置的止盈或者止损
    protected BigDecimal defaultTakeProfitOrStopLossPips = null;
    /**
     * Related symbols loaded in bindSymbol; a quote for any of them triggers a recompute without
     * changing the prices.
     */
    protected HashSet<String> symbols;

    /**
     * Trailing distance in pips now shown in the editor. caTsl seeds it and setTrailingStopLoss
     * replaces it.
     */
    private BigDecimal trailingStopLossPips = null;
    /**
     * When true, calculateTslValue uses each order's own trailing stop price instead of deriving a
     * close value from the pip distance.
     */
    protected boolean isOrderTrailingStopLossPips = false;
    //默认价格区间
    protected BigDecimal maxPriceMarginRate = null;
    //点位设置
    protected int scale = 0;
    //总手数
    protected BigDecimal quantitiesSum = null;

    /**
     * The current TP and SL triples. Each edit sets one member and the calculate methods derive
     * the other two; amounts are the sum over all orders in mOrderInfoList.
     */
    private BigDecimal takePrice = null;
    private BigDecimal stopPrice = null;
    private BigDecimal takeAmount = null;
    private BigDecimal stopAmount = null;
    private BigDecimal takePercent = null;
    private BigDecimal stopPercent = null;

    /**
     * Region taken from the user provider in bindSymbol. It is the conversion target for amounts
     * and is passed to the view with ranges and values.
     */
    private String userCode = "";

    /**
     * Provided by the subclass. The calculate, caTP, caSL and caTsl paths dereference it with no
     * null check.
     */
    protected @Nullable
    InstrumentInfo mInstrumentInfo;
    /**
     * Orders edited together. A null or empty list leaves the summed TP/SL amounts null, so the
     * amount is not shown.
     */
    protected @Nullable
    List<OrderInfo> mOrderInfoList;


    /**
     * Runs when a stop price is entered. It derives the percent from the stop price against
     * getPrice(), keeps the previous percent if the calculator returns null, re-sums the amount,
     * and shows price, amount and percent together.
     */
    private void calculateSLPercentValue(boolean onUpdatePlan) {
        if (openSp && getMvpView() != null && stopPrice != null) {
            BigDecimal price = getPrice();
            BigDecimal calcPercentChange = TradeCalculator.INSTANCE.calcPercentChange(stopPrice, price);

            if (calcPercentChange != null) {
                stopPercent = calcPercentChange;
            }
            calculateStopLossValue();
            if (stopAmount != null && stopPercent != null) {
            getMvpView().showTrailingStopPrice(stopPrice, stopAmount, stopPercent, onUpdatePlan);
            }
        }
    }

    /**
     * Turns the entered stopAmount into one stop price for the whole batch, using the batch
     * status, volume, funding, quantity sum and instrument lot size and currency, then shows only
     * the price.
     */
    private void calculateSLPrice(boolean onUpdatePlan) {
        if (openSp && getMvpView() != null) {
            stopPrice =
                    TradeCalculator.INSTANCE.calcPriceForProfitLoss(getStatus(), getVolume(), getOvernightFunding(), getPrice(), stopAmount,
                            currentIsBuyOrder(), quantitiesSum,
                            getInstrumentInfo().getLotSize(), getInstrumentInfo().getCurrencyCode(), getUserCode());
            getMvpView().showStopLossAmount(stopPrice);
        }
    }


    private void calculateSLPriceValue(boolean onUpdatePlan) {
        if (openSp && getMvpView() != null && stopPercent != null) {
            // The percent is relative to the current price: price × (1 + percent/100), with
            // percent/100 rounded half-up to 4 places. For example, 2.5 and 1.2000 give 1.0250 ×
            // 1.2000 = 1.23, and −2.5 gives 1.17.
            stopPrice = stopPercent.divide(new BigDecimal("100"), 4, RoundingMode.HALF_UP).add(new BigDecimal("1.00")).multiply(getPrice());
            calculateStopLossValue();
            if (stopAmount != null) {
                getMvpView().showStopLossRange(stopPrice, stopAmount, stopPercent, onUpdatePlan);
            }
        }
    }

    /**
     * Recomputes the amount from the current stopPrice. Mode 1 sends it to showSwitchState and
     * mode 0 to showTrailingStop; any other mode shows nothing.
     */
    private void calculateSLValue(boolean onUpdatePlan) {
        if (openSp && getMvpView() != null) {
            calculateStopLossValue();

            if (stopAmount != null) {
                if (mSlPlTypeSelect == 1) {
                    getMvpView().showSwitchState(stopAmount, onUpdatePlan);
                } else if (mSlPlTypeSelect == 0) {
                    getMvpView().showTrailingStop(stopAmount, onUpdatePlan);
                }
            }
        }
    }

    /**
     * The amount is reset to null first, so that a missing list gives no amount instead of a stale
     * one. Each order then adds its profit/loss if closed at stopPrice, using its own opening
     * price and quantity.
     */
    private void calculateStopLossValue() {
        stopAmount = null;
        if (mOrderInfoList != null) {
            for (OrderInfo order: mOrderInfoList) {
                BigDecimal profitLossTmp = TradeCalculator.INSTANCE.calcOrderProfitLoss(order,
                        order.getOpeningPrice(),
                        stopPrice,
                        currentIsBuyOrder(),
                        order.getQuantity(),
                        getInstrumentInfo().getLotSize(),
                        getInstrumentInfo().getCurrencyCode(),
                        getUserCode());

                stopAmount = BigDecimalUtils.add(stopAmount, profitLossTmp);
            }
        }
    }

    /**
     * Take-profit counterpart of calculateSLPercentValue: derives the percent from takePrice,
     * keeping the previous percent on a null result, then re-sums and shows the triple.
     */
    private void calculateTPPercentValue( ) {
        if (openTp && getMvpView() != null && takePrice != null) {
            BigDecimal price = getPrice();
            BigDecimal calcPercentChange = TradeCalculator.INSTANCE.calcPercentChange(takePrice, price);

            if (calcPercentChange != null) {
                takePercent = calcPercentChange;
            }
            calculateTakeProfitValue();
            if (takeAmount != null && takePercent != null) {
                getMvpView().showStopLossAmounts(takePrice, takeAmount, takePercent);
            }
        }
    }

    /**
     * Turns the entered takeAmount into one take-profit price for the batch with the same inputs
     * as the stop-loss version, and shows only the price.
     */
    private void calculateTPPrice( ) {
        if (openTp && getMvpView() != null) {
            takePrice =
                    TradeCalculator.INSTANCE.calcPriceForProfitLoss(getStatus(), getVolume(), getOvernightFunding(), getPrice(), takeAmount,
                            currentIsBuyOrder(), quantitiesSum,
                            getInstrumentInfo().getLotSize(), getInstrumentInfo().getCurrencyCode(), getUserCode());
            getMvpView().showLossAmount(takePrice);
        }
    }

    /**
     * Same relative formula as the stop-loss side: price × (1 + percent/100), with the ratio
     * rounded to 4 places before it is applied.
     */
    private void calculateTPPriceValue() {
        if (openTp && getMvpView() != null && takePercent != null) {
            takePrice = takePercent.divide(new BigDecimal("100"), 4, RoundingMode.HALF_UP).add(new BigDecimal("1.00")).multiply(getPrice());
            calculateTakeProfitValue();
            if (takeAmount != null) {
            getMvpView().showTakeProfitAmounts(takePrice, takeAmount, takePercent);
            }
        }
    }

    /**
     * Recomputes takeAmount from takePrice. Mode 1 shows it through showTakeProfitPrice and mode 0
     * through showTakeProfitAmount; other modes show nothing.
     */
    private void calculateTPValue( ) {
        if (openTp && getMvpView() != null) {
            calculateTakeProfitValue();
            if (takeAmount != null) {
                if (mTpPlTypeSelect == 1) {
                    getMvpView().showTakeProfitPrice(takeAmount);
                } else if (mTpPlTypeSelect==0) {
                    getMvpView().showTakeProfitAmount(takeAmount);
                }
            }
        }
    }

    /**
     * Resets takeAmount and then sums each order's profit/loss at takePrice, so a null or empty
     * order list leaves it null.
     */
    private void calculateTakeProfitValue( ) {
        takeAmount = null;
        if (mOrderInfoList != null) {
            for (OrderInfo order: mOrderInfoList) {
                BigDecimal profitLossTmp = TradeCalculator.INSTANCE.calcOrderProfitLoss(order,
                        order.getOpeningPrice(),
                        takePrice,
                        currentIsBuyOrder(),
                        order.getQuantity(),
                        getInstrumentInfo().getLotSize(),
                        getInstrumentInfo().getCurrencyCode(),
                        getUserCode());

                takeAmount = BigDecimalUtils.add(takeAmount, profitLossTmp);
            }
        }
    }

    @Override
    public void bindOrderDirection(OrderDirection orderDirection) {
        mOrderDirection = orderDirection;
    }

    /**
     * Note the mapping: bid goes into buyPrice and ask into sellPrice, and getSpread and the range
     * math work on this pair.
     */
    @Override
    public void bindPrice(@Nullable BigDecimal bidPrice, @Nullable BigDecimal askPrice) {
        buyPrice = bidPrice;
        sellPrice = askPrice;
    }

    /**
     * Has to run before quote events can arrive, because it loads the related symbols and region,
     * registers this presenter and restores both modes for the symbol, defaulting to 0.
     */
    @Override
    public void bindSymbol(@NonNull String symbol) {
        mSymbol = symbol;

        symbols = TradeDataManager.Companion.shareManager().getRelatedSymbols(symbol);
        userCode = (ServiceLocator2.getInstance().userProvider).getRegion();
        //注册后才能收到相应事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus rejects a second registration of the same subscriber.
            EventBus.getDefault().register(this);
        }

        this.mTpPlTypeSelect = KeyValueStore.getIntValue(0, "tp_" + this.mSymbol, false);
        this.mSlPlTypeSelect = KeyValueStore.getIntValue(0, "sl_" + this.mSymbol, false);

    }

    /**
     * Delivered on the main thread. A quote for the bound symbol updates scale and prices and
     * hands off to the subclass; a quote for a related symbol only recomputes TP, SL and trailing
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshQuotationInfo(QuotationInfo quotationInfo) {
        if (quotationInfo.getSymbol().equals(getSymbol())) {
            scale = quotationInfo.getBuyPrice().scale();
            buyPrice = quotationInfo.getBuyPrice();
            sellPrice = quotationInfo.getSellPrice();
            refreshQuotation(quotationInfo);
        } else if (symbols.contains(quotationInfo.getSymbol())) {
            //关联品种的行情变化时重新计算
            calculateTP();
            calculateSL();
            calculateTslValue();
        }
    }

    public abstract void refreshQuotation(QuotationInfo quotationInfo);

    /**
     * 收集编辑中需要的价格到缓存区
     */
    public void calPrice(boolean onUpdatePlan) {
        // Later quotes change buyPrice/sellPrice but not this copy; it changes only when calPrice
        // runs again.
        tempBuyPrice = buyPrice;
        tempSellPrice = sellPrice;
    }

    @Override
    public void onDetachMvpView() {
        // Pairs with the registration in bindSymbol, so quote events stop once the view is
        // detached.
        EventBus.getDefault().unregister(this);
        super.onDetachMvpView();
    }

    public InstrumentInfo getInstrumentInfo() {
        return mInstrumentInfo;
    }

    /**
     * Requests quotations for all related symbols as one joined string; no result is handled in
     * this method.
     */
    public void loadSymbolRelateQuotations() {
        HashSet<String> relatedSymbols = TradeDataManager.Companion.shareManager().getRelatedSymbols(getSymbol());
        TradeRequests.fetchQuotations(StringUtils.join(relatedSymbols)).subscribe();
    }

    public String getSymbol() {
        return mSymbol;
    }

    public OrderDirection getOrderDirection() {
        return mOrderDirection;
    }

    /**
     * Sends the view the allowed stop range built from the snapshot prices. With onUpdatePlan true
     * (the switch was just turned on), it also seeds stopPrice and shows price, amount and percent
     * as items 0, 1 and 2 under the current SL mode.
     */
    public void caSL(boolean onUpdatePlan) {
        if (openSp) {
            BigDecimal spread;
            QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(getSymbol());
            spread = getSpread(quotationInfo);
            // For example, buy 1.2005 and sell 1.2000 give a spread of 0.0005, a default gap of
            // 0.0020 and a range offset of 0.0010.
            BigDecimal slGap = spread.multiply(BigDecimal.valueOf(4));
            BigDecimal slSpread = spread.multiply(BigDecimal.valueOf(2));

            BigDecimal maxPrice, minPrice;
            boolean currentIsBuyOrder = currentIsBuyOrder();

            // Buy orders use tempSellPrice reduced by the margin fraction and tempBuyPrice minus
            // two spreads; sell orders use tempSellPrice plus two spreads and tempBuyPrice raised
            // by the margin fraction.
            if (currentIsBuyOrder) {
                maxPrice = tempSellPrice.subtract(tempSellPrice.multiply(maxPriceMarginRate));
                minPrice = tempBuyPrice.subtract(slSpread);
            } else {
                maxPrice = tempSellPrice.add(slSpread);
                minPrice = tempBuyPrice.add(tempBuyPrice.multiply(maxPriceMarginRate));
            }
            if (getMvpView() != null) {
                getMvpView().showTakeProfitOrder(scale, minPrice, maxPrice, getPrice(), getInstrumentInfo().getCustomStepPrice(),
                        getUserCode());
            }

            //点亮 TP/SL开关后计算
            if (onUpdatePlan) {
                // A stop already set on the order takes priority. Otherwise a buy order gets
                // tempBuyPrice − gap (1.2005 − 0.0020 = 1.1985 in the example above) and a sell
                // order gets tempSellPrice + gap.
                if (getStopLossPrice() != null) {
                    stopPrice = getStopLossPrice();
                } else if (currentIsBuyOrder) {
                    stopPrice = tempBuyPrice.subtract(slGap);
                } else {
                    stopPrice = tempSellPrice.add(slGap);
                }

                BigDecimal currentPrice = getPrice();
                BigDecimal percentChange = TradeCalculator.INSTANCE.calcPercentChange(stopPrice, currentPrice);
                if (percentChange != null) {
                    stopPercent = percentChange;
                }

                calculateStopLossValue();
                if (getMvpView() != null) {
                    if (stopPrice != null) {
                        // Price and amount are rounded half-up to the quote scale for display; the
                        // percent is passed as the calculator returned it.
                        getMvpView().showTakeProfitPercent(stopPrice.setScale(scale, RoundingMode.HALF_UP),0, mSlPlTypeSelect);
                    }

                    if (stopAmount != null) {
                        getMvpView().showTakeProfitPercent(stopAmount.setScale(scale, RoundingMode.HALF_UP),1, mSlPlTypeSelect);
                    }

                    if (stopPercent != null) {
                        getMvpView().showTakeProfitPercent(stopPercent,2, mSlPlTypeSelect);
                    }
                }
            }
        }
    }

    /**
     * Mirror of caSL for take profit. It sends the range through showStopLossOrder and, when
     * onUpdatePlan is true, seeds takePrice and shows the triple through showStopLossPercent.
     */
    public void caTP(boolean onUpdatePlan) {
        if (openTp) {

            BigDecimal spread;
            QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(getSymbol());
            spread = getSpread(quotationInfo);
            BigDecimal slGap = spread.multiply(BigDecimal.valueOf(4));
            BigDecimal tpSpread = spread.multiply(BigDecimal.valueOf(2));


            BigDecimal maxPrice, minPrice;
            boolean currentIsBuyOrder = currentIsBuyOrder();
            // Buy orders use tempBuyPrice plus two spreads and tempSellPrice raised by the margin
            // fraction; sell orders use tempBuyPrice reduced by the margin fraction and
            // tempSellPrice minus two spreads.
            if (currentIsBuyOrder) {
                maxPrice = tempBuyPrice.add(tpSpread);
                minPrice = tempSellPrice.add(tempSellPrice.multiply(maxPriceMarginRate));
            } else {
                maxPrice = tempBuyPrice.subtract(tempBuyPrice.multiply(maxPriceMarginRate));
                minPrice = tempSellPrice.subtract(tpSpread);
            }
            if (getMvpView() != null) {
                getMvpView().showStopLossOrder(scale, minPrice, maxPrice, getPrice(), getInstrumentInfo().getCustomStepPrice(),
                        getUserCode());
            }

            //点亮 TP/SL开关后计算
            if (onUpdatePlan) {
                //初始化单个止盈价格
                if (getTakeProfitPrice() != null) {
                    // An existing take profit on the order takes priority. Otherwise the default
                    // is four spreads into profit: tempBuyPrice + gap for buys and tempSellPrice −
                    // gap for sells.
                    takePrice = getTakeProfitPrice();
                } else if (currentIsBuyOrder) {
                    takePrice = tempBuyPrice.add(slGap);
                } else {
                    takePrice = tempSellPrice.subtract(slGap);
                }


                BigDecimal currentPrice = getPrice();
                BigDecimal percentChange = TradeCalculator.INSTANCE.calcPercentChange(takePrice, currentPrice);

                if (percentChange != null) {
                    takePercent = percentChange;
                }

                calculateTakeProfitValue();
                if (getMvpView() != null) {
                    if (takePrice != null) {
                        getMvpView().showStopLossPercent(takePrice.setScale(scale, RoundingMode.HALF_UP),0,mTpPlTypeSelect);
                    }

                    if (takeAmount != null) {
                        getMvpView().showStopLossPercent(takeAmount.setScale(scale, RoundingMode.HALF_UP),1, mTpPlTypeSelect);
                    }

                    if (takePercent != null) {
                        getMvpView().showStopLossPercent(takePercent,2, mTpPlTypeSelect);
                    }
                }
            }
        }
    }

    /**
     * Prefers the live bid/ask difference. Only when either price is null does it use the cached
     * quote's dynamic spread, and only without a cached quote does it use the default pips.
     */
    public BigDecimal getSpread(QuotationInfo quotationInfo) {
        BigDecimal spread;
        if (buyPrice != null && sellPrice != null) {
            spread = buyPrice.subtract(sellPrice).abs();
        } else {
            //获取点差
            if (quotationInfo == null) {
                spread = defaultTakeProfitOrStopLossPips;
            } else {
                spread = quotationInfo.getDynamicSpread();
            }
        }
        return spread;
    }

    /**
     * A null direction is treated as a sell order by every caller.
     */
    public boolean currentIsBuyOrder() {
        return getOrderDirection() == OrderDirection.BUY;
    }

    /**
     * 移动止损设置默认值
     */
    public void caTsl() {
        // Seeds the trailing distance and sends the view its bounds: the 50000 cap, the instrument
        // default, a value of 1 and the spread expressed in whole points.
        if (openTsl) {
            InstrumentInfo ins = getInstrumentInfo();
            BigDecimal defaultTrailingStopLossPips = ins.getDefaultTrailingStopLossPips();
            BigDecimal max = new BigDecimal(50000);

            QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(getSymbol());
            BigDecimal spread = getSpread(quotationInfo);
            // Shifting the decimal point by the spread's own scale gives whole points. For
            // example, 0.0005 becomes 5, so the minimum is 15.
            BigDecimal replenishPrice = spread.movePointRight(spread.scale());//点差位数
            BigDecimal min = replenishPrice.multiply(new BigDecimal(3)); //倍数为3
            if (getTrailingStopLossPips() != null) {
                trailingStopLossPips = getTrailingStopLossPips();
                isOrderTrailingStopLossPips = true;
            } else {
                // Without an order value, the instrument default is clamped between the minimum
                // and 50000. For example, a default of 10 with a minimum of 15 gives 15, and 80000
                // gives 50000.
                trailingStopLossPips = new BigDecimal(Math.min(Math.max(ins.getDefaultTrailingStopLossPips().intValue(), min.intValue()), 50000));
                isOrderTrailingStopLossPips = false;
            }

            if (getMvpView() != null) {
                getMvpView().showOrderPrices(max, defaultTrailingStopLossPips, new BigDecimal(1), replenishPrice);
                getMvpView().showProfitAmount(trailingStopLossPips);
            }
        }
    }

    /**
     * The order of steps matters: the subclass sets the current price, calPrice copies bid/ask,
     * caTP/caSL send ranges from that copy without reseeding (false), and then each side
     * recomputes in its stored mode.
     */
    public void calculateOpenEditPositionInfo() {
        if (onCreated) {
            putCurrentPrice();
            calPrice(false);
            caTP(false);    //计算止盈的价格区间
            caSL(false);//计算止损的价格区间
            calculateTP();
            calculateSL();
            calculateTslValue();

        }
    }

    public abstract void putCurrentPrice();

    public abstract @Nullable
    BigDecimal getPrice();

    /**
     * Dispatches on the TP mode: 1 gives price from amount, 2 gives price from percent, and any
     * other value gives amount from price.
     */
    public void calculateTP() {
        if (mTpPlTypeSelect == 1) {
            calculateTPPrice();
        } else if (mTpPlTypeSelect==2) {
            calculateTPPriceValue();
        } else {
            calculateTPValue();
        }
    }

    /**
     * Same dispatch for the stop-loss side, with onUpdatePlan fixed at false.
     */
    public void calculateSL() {
        if (mSlPlTypeSelect == 1) {
            calculateSLPrice(false);
        } else if (mSlPlTypeSelect==2) {
            calculateSLPriceValue(false);
        } else {
            calculateSLValue(false);
        }
    }

    public abstract @Nullable
    BigDecimal getQuantitySum();

    public abstract @Nullable
    OrderStatus getStatus();

    public abstract @Nullable
    BigDecimal getStopLossPrice();

    public abstract @Nullable
    BigDecimal getTakeProfitPrice();

    public abstract @Nullable
    BigDecimal getTrailingStopLossPips();

    public abstract @Nullable
    BigDecimal getOvernightFunding();

    public abstract @Nullable
    BigDecimal getVolume();

    /**
     * Shows the batch result of the trailing stop. It only computes for EXECUTED status; any other
     * status leaves value null, so nothing is shown.
     */
    public void calculateTslValue() {
        if (openTsl) {
            BigDecimal value = null;
            if (getStatus() == OrderStatus.EXECUTED) {
                BigDecimal buy = buyPrice;
                BigDecimal sell = sellPrice;
                BigDecimal trailingStopLossPip = trailingStopLossPips;
                Iterable<OrderInfo> mOrderList = mOrderInfoList;
                InstrumentInfo mInstrumentInfo = getInstrumentInfo();
                boolean isOrderTrailingStopPips = isOrderTrailingStopLossPips;

                if (sell != null && buy != null && trailingStopLossPip != null && mOrderList != null) {
                    // Without an order-supplied trailing value, each order is valued at the
                    // current quote less the trailing distance.
                    if (!isOrderTrailingStopPips) {
                        value = BigDecimal.valueOf(0);
                        for (OrderInfo orderInfo : mOrderList) {
                            BigDecimal closePL, openingPrice;

                            // 平仓损益
                            if (orderInfo.getType() == OrderDirection.BUY) {
                                // Per-unit result at the current quote: a buy closes at sell, and
                                // a sell closes at buy.
                                openingPrice = sell.subtract(orderInfo.getOpeningPrice());
                            } else {
                                openingPrice = orderInfo.getOpeningPrice().subtract(buy);
                            }

                            // Result multiplied by the order volume and truncated to 2 decimals.
                            closePL = openingPrice.multiply(orderInfo.getVolume()).setScale(2, RoundingMode.DOWN);

                            //移动止损转化为滑点数
                            int precision = orderInfo.getCurrentBuyPrice().scale();
                            if (precision == 0) {
                                precision = sell.scale();
                            }
                            BigDecimal sp = new BigDecimal(Math.pow(10.0, precision));
                            // The pip distance is combined with 10^precision through
                            // divideScale10, multiplied by volume and subtracted from closePL.
                            BigDecimal tlpsp = AppUtils.Companion.divideScale10(trailingStopLossPip, sp)
                                    .multiply(orderInfo.getVolume());

                            tlpsp = closePL.subtract(tlpsp);

                            // Converted from the instrument currency to the user's region at the
                            // point precision, then the order's overnight funding is added into
                            // the sum.
                            BigDecimal rate = CurrencyConverter.convert(mInstrumentInfo.getCurrencyCode(),
                                    (ServiceLocator2.getInstance().userProvider).getRegion(),
                                    tlpsp,
                                    precision);
                            value = value.add(rate.add(orderInfo.getOvernightFunding()));
                        }
                    }else {
                        // With order-supplied trailing values, each order is valued at its own
                        // trailing stop price.
                        value = BigDecimal.valueOf(0);
                        for (OrderInfo orderInfo : mOrderList) {

                            BigDecimal openPrice = orderInfo.getOpeningPrice();
                            BigDecimal openFee = openPrice.multiply(orderInfo.getVolume())
                                    .setScale(2, RoundingMode.DOWN);
                            BigDecimal totalFund;
                            // An order with no trailing stop price adds 0.00, and its funding is
                            // not added either.
                            if (orderInfo.getTrailingStopLossPrice() == null) {
                                totalFund = new BigDecimal("0").setScale(2, RoundingMode.HALF_UP);
                            } else {
                                //平仓金额
                                BigDecimal closeFee = orderInfo.getTrailingStopLossPrice()
                                        .multiply(orderInfo.getVolume());
                                //平仓损益
                                BigDecimal closePL;
                                if ((orderInfo.getType()) == OrderDirection.BUY) {
                                    closePL = closeFee.subtract(openFee);
                                } else {
                                    closePL = openFee.subtract(closeFee);
                                }

                                // Conversion uses the scale of the opening price as precision.
                                int dotSize = openPrice.scale();
                                totalFund = CurrencyConverter.convert(mInstrumentInfo.getCurrencyCode(),
                                        (ServiceLocator2.getInstance().userProvider).getRegion(),
                                        closePL, dotSize);
                                totalFund = totalFund.add(orderInfo.getOvernightFunding());
                            }
                            value = value.add(totalFund);
                        }
                    }
                }else {
                    // Missing prices, trailing distance or orders show 0.00 instead of nothing.
                    value = new BigDecimal("0").setScale(2, RoundingMode.HALF_UP);
                }
            }
            if (getMvpView() != null) {
                if (value != null) {
                    getMvpView().showSymbolPrice(getUserCode(), value);
                }
            }
        }
    }

    public String getUserCode() {
        return userCode;
    }

    public int getSlPlTypeSelect() {
        return mSlPlTypeSelect;
    }
    public int getTpPlTypeSelect() {
        return mTpPlTypeSelect;
    }

    /**
     * The setters save the mode for each symbol; the cal* callbacks below change the mode in
     * memory only.
     */
    public void setSlPlTypeSelect(int slPlTypeSelect) {
        this.mSlPlTypeSelect = slPlTypeSelect;

        KeyValueStore.putInt(slPlTypeSelect, "sl_" + mSymbol, false);
    }

    public void setTpPlTypeSelect(int tpPlTypeSelect) {
        this.mTpPlTypeSelect = tpPlTypeSelect;

        KeyValueStore.putInt(tpPlTypeSelect, "tp_" + mSymbol, false);
    }

    /**
     * Each cal* callback stores the typed value and the mode first, so the value is kept before
     * onCreated and picked up by a later recompute.
     */
    @Override
    public void calStopLossPriceAmountByPercent(@NonNull BigDecimal newPercent, int plTypeSelect, boolean onUpdatePlan) {
        mSlPlTypeSelect = plTypeSelect;
        this.stopPercent = newPercent;
        if (onCreated) {
            calculateSLPriceValue(onUpdatePlan);
        }
    }

    @Override
    public void calStopLossPercentAmountByPrice(@NonNull BigDecimal newPrice, int plTypeSelect, boolean onUpdatePlan) {
        mSlPlTypeSelect = plTypeSelect;
        this.stopPrice = newPrice;
        if (onCreated) {
            calculateSLPercentValue(onUpdatePlan);
        }
    }

    /**
     * Amount input: the stop price is solved from stopAmount across the whole batch.
     */
    @Override
    public void calStopLossPriceByAmount(@NonNull BigDecimal newAmount, int plTypeSelect, boolean onUpdatePlan) {
        mSlPlTypeSelect = plTypeSelect;
        this.stopAmount = newAmount;
        if (onCreated) {
            calculateSLPrice(onUpdatePlan);
        }
    }

    @Override
    public void calStopLossAmountByPrice(@NonNull BigDecimal newPrice, int plTypeSelect, boolean onUpdatePlan) {
        mSlPlTypeSelect = plTypeSelect;
        this.stopPrice = newPrice;
        if (onCreated) {
            calculateSLValue(onUpdatePlan);
        }
    }

    /**
     * Take-profit callbacks follow the same pattern with no onUpdatePlan flag.
     */
    @Override
    public void calTakeProfitPriceAmountByPercent(@NonNull BigDecimal newPercent, int plTypeSelect) {
        mTpPlTypeSelect = plTypeSelect;
        this.takePercent = newPercent;
        if (onCreated) {
            calculateTPPriceValue();
        }
    }

    @Override
    public void calTakeProfitPercentAmountByPrice(@NonNull BigDecimal newPrice, int plTypeSelect) {
        mTpPlTypeSelect = plTypeSelect;
        this.takePrice = newPrice;
        if (onCreated) {
            calculateTPPercentValue( );
        }
    }

    @Override
    public void calTakeProfitAmountByPrice(@NonNull BigDecimal newPrice, int plTypeSelect) {
        mTpPlTypeSelect = plTypeSelect;
        this.takePrice = newPrice;
        if (onCreated) {
            calculateTPValue();
        }
    }

    /**
     * Amount input: the take-profit price is solved from takeAmount across the batch.
     */
    @Override
    public void calTakeProfitPriceByAmount(@NonNull BigDecimal newAmount, int plTypeSelect) {
        mTpPlTypeSelect = plTypeSelect;
        this.takeAmount = newAmount;
        if (onCreated) {
            calculateTPPrice();
        }
    }

    @Override
    public void setTrailingStopLoss(@NonNull BigDecimal tplp) {
        // True only when a value was already seeded and the new value equals the order's value
        // numerically. For example, 20.0 against an order value of 20 counts, because compareTo
        // ignores scale.
        isOrderTrailingStopLossPips = (trailingStopLossPips == null) ? false : (getTrailingStopLossPips() != null && tplp.compareTo(getTrailingStopLossPips()) == 0);
        trailingStopLossPips = tplp;
        if (onCreated) {
            calculateTslValue();
        }
    }

    @Override
    public void switchTp(boolean status) {
        this.openTp = status;
        if (status && onCreated) {
            calPrice(false);
            caTP(true);
            calculateTP();
        }
    }

    @Override
    public void switchSl(boolean status) {
        // Same sequence for the stop-loss side.
        this.openSp = status;
        if (status && onCreated) {
            calPrice(false);
            caSL(true);
            calculateSL();
        }
    }

    @Override
    public void switchStl(boolean status) {
        // Switching on seeds the trailing distance through caTsl before calculateTslValue reads
        // it.
        this.openTsl = status;
        if (status && onCreated) {
            caTsl();
            calculateTslValue();
        }
    }
}
