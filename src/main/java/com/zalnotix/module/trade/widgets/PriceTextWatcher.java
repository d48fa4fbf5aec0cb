/*
 * Re-checks the price field after each edit. While freezeTime is set, it shows a fluctuation
 * warning and puts resultText back. Otherwise it parses the text and highlights input that is
 * empty, unparsable or too precise. It also highlights a price whose type is NONE or, in
 * single-range mode, differs from the view's priceType. It then refreshes the view and notifies
 * listeners.
 */
package com.zalnotix.module.trade.widgets;

import android.text.Editable;
import android.text.TextUtils;

import app.util.NumberFormatter;
import order.OrderPriceType;
import ui.tabs.TextWatcherBase;

import java.math.BigDecimal;

// 价格TextWatcher
public final class PriceTextWatcher extends TextWatcherBase {

    public final ZalnotixPriceView priceView;

    public PriceTextWatcher(ZalnotixPriceView priceView) {
        this.priceView = priceView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (priceView.freezeTime) {
            priceView.showFluctuationWarning();
            // Text is reset only when it differs, so if the reset fires this watcher again, the
            // texts match and the reset stops there.
            if (!s.toString().equals(priceView.resultText)) {
                ZalnotixPriceView.setNumberText(priceView, priceView.resultText);
            }
            return;
        }
        s.toString();
        String val = ZalnotixPriceView.textOf(priceView).replace("-", "");
        // A leading decimal separator, such as ".5", is treated like empty input.
        if (val.startsWith(NumberFormatter.getDecimalSeparator(true)) || TextUtils.isEmpty(val)) {
            priceView.highlighted = true;
            priceView.refreshState();
            priceView.notifyNumberChanged();
            return;
        }
        BigDecimal bigDecimal = NumberFormatter.parseDecimal(val);
        if (bigDecimal == null) {
            priceView.highlighted = true;
            priceView.refreshState();
            priceView.notifyNumberChanged();
            return;
        }
        try {
            priceView.resultText = bigDecimal.toPlainString();
            // Over-precise input returns without notifying listeners, though resultText was
            // already replaced.
            if (bigDecimal.scale() > priceView.scale) {
                priceView.highlighted = true;
                priceView.refreshState();
                return;
            }
            // In single-range mode the stored priceType stays fixed and a price of any other type
            // is highlighted; otherwise priceType follows the entered price.
            if (priceView.singleRange) {
                OrderPriceType priceType = priceView.getPriceType(bigDecimal);
                if (priceType == OrderPriceType.NONE) {
                    priceView.highlighted = true;
                } else {
                    priceView.highlighted = priceType != priceView.priceType;
                }
            } else {
                priceView.priceType = priceView.getPriceType(bigDecimal);
                priceView.highlighted = priceView.priceType == OrderPriceType.NONE;
            }
            priceView.refreshState();
            priceView.notifyNumberChanged();
        } catch (Exception e) {
            // ignore
        }
    }
}
