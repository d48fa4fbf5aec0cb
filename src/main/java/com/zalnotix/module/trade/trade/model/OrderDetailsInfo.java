/*
 * Pairs an order with its instrument and derives display values from them. Prices are chosen by
 * order status and side, and the stored prices are used when the current ones are zero. Values and
 * margins are formatted to two decimals. Profit or loss comes from the shared quotation cache and
 * is converted to the user's region currency. The class also applies partial updates to the order.
 * The factory leaves instrumentInfo unset, so it must be assigned before any lot-size or currency
 * path runs.
 */
package com.zalnotix.module.trade.trade.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import locator.ServiceLocator2;

import order.OrderDirection;
import order.OrderStatus;

import com.zalnotix.module.core.constants.CurrencySymbol;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import app.picker.CurrencyConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import app.util.NumberFormatter;

import app.kline.ChartSettings;

public class OrderDetailsInfo implements Serializable {
    public OrderInfo orderInfo;
    public InstrumentInfo instrumentInfo;

    public static OrderDetailsInfo createOrderDetailsInfo(OrderInfo info) {
        OrderDetailsInfo orderDetailsInfo = new OrderDetailsInfo();
        orderDetailsInfo.orderInfo = info;

        return orderDetailsInfo;
    }

    /**
     * Any exception, such as a currency name with no matching constant, falls back to "$".
     */
    public String getSymbolCode() {
        try {
            return CurrencySymbol.valueOf(orderInfo.getCurrencySymbol()).getSymbol();
        } catch (Exception e) {
            return "$";
        }
    }

    public String getCurrentValue() {
        // Volume counts as the full size here, while the overload uses qty times lot size.
        // Example: 1.2345 × 1000 = 1234.5000, truncated to 1234.50 before formatting.
        return NumberFormatter.formatTwoDecimals(getInfoPrice().multiply(orderInfo.getVolume()).setScale(2, RoundingMode.DOWN));
    }

    public String getCurrentValue(BigDecimal qty) {
        return NumberFormatter.formatTwoDecimals(getInfoPrice().multiply(qty).multiply(instrumentInfo.getLotSize()).setScale(2, RoundingMode.DOWN));
    }

    public String getInfoIMargin() {
        return NumberFormatter.formatTwoDecimals(orderInfo.getMargin().setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public String getInfoMMargin() {
        return NumberFormatter.formatTwoDecimals(orderInfo.getMargin().multiply(new BigDecimal("0.5")).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * Pending orders take the current price on their own side (buy for BUY). Other statuses take
     * the opposite side (sell for BUY), the same side getPartyPrice picks.
     */
    public BigDecimal getInfoPrice() {
        BigDecimal infoPrice;

        if (orderInfo.getStatus() == OrderStatus.PENDING) {
            if (orderInfo.getType() == OrderDirection.BUY) {
                infoPrice = orderInfo.getCurrentBuyPrice();
            } else {
                infoPrice = orderInfo.getCurrentSellPrice();
            }
        } else {
            if (orderInfo.getType() == OrderDirection.BUY) {
                infoPrice = orderInfo.getCurrentSellPrice();
            } else {
                infoPrice = orderInfo.getCurrentBuyPrice();
            }
        }

        //如果拿不到当前价, 则取订单的买价/卖价
        if (infoPrice.compareTo(new BigDecimal(0)) == 0) {
            if (orderInfo.getStatus() == OrderStatus.PENDING) {
                if (orderInfo.getType() == OrderDirection.BUY) {
                    infoPrice = orderInfo.getBuyPrice();
                } else {
                    infoPrice = orderInfo.getSellPrice();
                }
            } else {
                if (orderInfo.getType() == OrderDirection.BUY) {
                    infoPrice = orderInfo.getSellPrice();
                } else {
                    infoPrice = orderInfo.getBuyPrice();
                }
            }
        }

        return infoPrice;
    }

    public BigDecimal getCurrentPl() {
        return getOriginalCurrentPl().setScale(2, RoundingMode.DOWN);
    }

    /**
     * Returns zero when no quotation is cached or instrumentInfo is missing. Otherwise the result
     * is converted from the instrument's currency to the user's region currency, keeping its
     * scale.
     */
    public BigDecimal getOriginalCurrentPl() {
        QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(this.orderInfo.getInstrumentSymbol());
        if (quotationInfo == null) return new BigDecimal(0);

        if (orderInfo == null || instrumentInfo == null) return new BigDecimal(0);

        BigDecimal diff;

        // Example: BUY opened at 1.1000 with a sell quote of 1.1050 and volume 10000 gives 0.0050
        // × 10000 = 50.0000 before conversion.
        if (orderInfo.getType() == OrderDirection.BUY) {
            diff = quotationInfo.getSellPrice().subtract(orderInfo.getOpeningPrice());
        } else {
            diff = orderInfo.getOpeningPrice().subtract(quotationInfo.getBuyPrice());
        }

        BigDecimal orderPl;

        // Non-pending orders use volume, while pending ones use quantity times lot size.
        if (orderInfo.getStatus() != OrderStatus.PENDING) {
            orderPl = diff.multiply(orderInfo.getVolume());
        } else {
            orderPl = diff.multiply(orderInfo.getQuantity()).multiply(instrumentInfo.getLotSize());
        }

        //汇率
        return CurrencyConverter.convert(instrumentInfo.getCurrencyCode(), (ServiceLocator2.getInstance().userProvider).getRegion(), orderPl, orderPl.scale());
    }

    /**
     * Funding is added before truncating. Example: 12.349 + (-0.005) = 12.344, which becomes
     * 12.34.
     */
    public BigDecimal getCurrentNpl() {
        return getOriginalCurrentPl().add(orderInfo.getOvernightFunding()).setScale(2, RoundingMode.DOWN);
    }

    public BigDecimal getOriginalCurrentNpl() {
        return getOriginalCurrentPl().add(orderInfo.getOvernightFunding());
    }

    /**
     * Uses the caller's price difference times quantity and lot size. It truncates to two
     * decimals, converts at the difference's scale, then rounds half down to two decimals.
     */
    public BigDecimal getCurrentNpl(BigDecimal diff) {
        BigDecimal orderPl = diff.multiply(orderInfo.getQuantity()).multiply(instrumentInfo.getLotSize()).setScale(2, RoundingMode.DOWN);

        BigDecimal converter = CurrencyConverter.convert(instrumentInfo.getCurrencyCode(), (ServiceLocator2.getInstance().userProvider).getRegion(), orderPl, diff.scale());

        return converter.setScale(2, RoundingMode.HALF_DOWN);
    }

    /**
     * Side follows the chart's klineDirection setting (true shows the sell side).
     */
    public BigDecimal getCurrentPrice() {
        if (ChartSettings.klineDirection) {
            return getSellPrice();
        } else {
            return getBuyPrice();
        }
    }

    public BigDecimal getPartyPrice() {
        //做多:卖价 - 开仓价 * 量  平多
        //做空:开仓价 - 买价 * 量   平空
        if (orderInfo.getType() == OrderDirection.BUY) {
            return getSellPrice();
        } else {
            return getBuyPrice();
        }
    }

    public String getOpenValue() {
        return NumberFormatter.formatTwoDecimals(orderInfo.getOpeningPrice().multiply(orderInfo.getVolume()).setScale(2, RoundingMode.DOWN));
    }

    public String getCloseValue() {
        return NumberFormatter.formatTwoDecimals(orderInfo.getClosePrice().multiply(orderInfo.getVolume()).setScale(2, RoundingMode.DOWN));
    }

    /**
     * Uses the order price rather than a live price, and needs instrumentInfo for the lot size.
     */
    public String getOrderValue() {
        BigDecimal orderPrice = orderInfo.getOrderPrice();
        BigDecimal quantity = orderInfo.getQuantity();
        BigDecimal lotSize = instrumentInfo.getLotSize();

        return NumberFormatter.formatTwoDecimals(orderPrice.multiply(quantity).multiply(lotSize).setScale(2, RoundingMode.DOWN));
    }

    /**
     * Falls back to the stored buy price only when the current one equals zero by value.
     */
    public BigDecimal getBuyPrice() {
        if (orderInfo.getCurrentBuyPrice().compareTo(new BigDecimal(0)) != 0) {
            return orderInfo.getCurrentBuyPrice();
        } else {
            return orderInfo.getBuyPrice();
        }
    }

    public BigDecimal getSellPrice() {
        if (orderInfo.getCurrentSellPrice().compareTo(new BigDecimal(0)) != 0) {
            return orderInfo.getCurrentSellPrice();
        } else {
            return orderInfo.getSellPrice();
        }
    }

    /**
     * Returns the value for key, or null when the key is absent or its value is the string "0".
     */
    public String getChangedValue(Map<String, String> map, String key) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (key.equals(entry.getKey())) {
                if (entry.getValue().equals("0")) {
                    return null;
                } else {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Unknown keys are ignored. For the time and price-limit fields "0" clears the value to null,
     * while orderPrice and quantity take it literally. A non-numeric value throws, and entries
     * already applied stay applied.
     */
    public void updateOrderInfo(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            switch (entry.getKey()) {
                case "orderPrice":
                    orderInfo.setOrderPrice(new BigDecimal(entry.getValue()));
                    break;
                case "quantity":
                    orderInfo.setQuantity(new BigDecimal(entry.getValue()));
                    break;
                case "expireTime":
                    orderInfo.setExpireTime(entry.getValue().equals("0") ? null : Long.valueOf(entry.getValue()));
                    break;
                case "autoCloseTime":
                    orderInfo.setAutoCloseTime(entry.getValue().equals("0")? null : Long.valueOf(entry.getValue()));
                    break;
                case "stopLossPrice":
                    orderInfo.setStopLossPrice(entry.getValue().equals("0") ? null : new BigDecimal(entry.getValue()));
                    break;
                case "takeProfitPrice":
                    orderInfo.setTakeProfitPrice(entry.getValue().equals("0") ? null : new BigDecimal(entry.getValue()));
                    break;
                case "trailingStopLossPips":
                    orderInfo.setTrailingStopLossPips(entry.getValue().equals("0") ? null : new BigDecimal(entry.getValue()));
                    break;
            }
        }
    }

    /**
     * Only non-empty fields are applied, so a batch cannot clear a value. A parse failure silently
     * skips the remaining fields.
     */
    public void updateOrderInfo(@NonNull OrderBatchUpdateParam param) {
        try {
            if (!TextUtils.isEmpty(param.getTakeProfitPrice())) {
                orderInfo.setTakeProfitPrice(new BigDecimal(param.getTakeProfitPrice()));
            }

            if (!TextUtils.isEmpty(param.getStopLossPrice())) {
                orderInfo.setStopLossPrice(new BigDecimal(param.getStopLossPrice()));
            }

            if (!TextUtils.isEmpty(param.getTrailingStopLossPips())) {
                orderInfo.setTrailingStopLossPips(new BigDecimal(param.getTrailingStopLossPips()));
            }

        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Example: a current buy price of 1.23456 (scale 5) and a value of 0.1234567 give "0.12346".
     */
    public String forValue(BigDecimal value) {
        BigDecimal decimal = value.setScale(orderInfo.getCurrentBuyPrice().scale(), BigDecimal.ROUND_HALF_UP);
        return decimal.toPlainString();
    }

    /*
    移动止损 tip
     */
    public String getTrailingStopLossString() {
        // The fraction is dropped, so 12.7 pips shows "12".
        if (orderInfo.getTrailingStopLossPips() != null) {
            return orderInfo.getTrailingStopLossPips().intValue() + "";
        }
        return "--";
    }
}
