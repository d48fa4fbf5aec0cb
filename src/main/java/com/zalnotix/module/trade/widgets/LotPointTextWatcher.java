/*
 * Re-checks the lot field after each edit. It strips minus signs and parses the text, then stores
 * the plain value and shows or hides the tip. It highlights input that is empty, unparsable, too
 * precise or outside min..max, then refreshes the view and in most cases notifies listeners.
 */
package com.zalnotix.module.trade.widgets;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.util.NumberFormatter;
import ui.tabs.TextWatcherBase;

import java.math.BigDecimal;

// 手数TextWatcher
public final class LotPointTextWatcher extends TextWatcherBase {

    public final ZalnotixLotPointView2 lotPointView;

    public LotPointTextWatcher(ZalnotixLotPointView2 lotPointView) {
        this.lotPointView = lotPointView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Counts every edit, including ones that are then rejected.
        lotPointView.textChangeCount += 1;
        String val = ZalnotixLotPointView2.textOf(lotPointView).replace("-", "");
        // Text starting with the decimal separator, such as ".5", is handled like empty input and
        // highlighted without being parsed.
        if (val.startsWith(NumberFormatter.getDecimalSeparator(true)) || TextUtils.isEmpty(val)) {
            lotPointView.highlighted = true;
            lotPointView.refreshState("", true);
            lotPointView.notifyNumberChanged();
            return;
        }
        BigDecimal bigDecimal = NumberFormatter.parseDecimal(val);
        if (bigDecimal == null) {
            lotPointView.highlighted = true;
            lotPointView.refreshState("", true);
            lotPointView.notifyNumberChanged();
            return;
        }
        try {
            // resultText is updated before the scale check, so over-precise values are still
            // stored.
            lotPointView.resultText = bigDecimal.toPlainString();
            // The tip shows only in input mode 1 while not dismissed, at or below tipThreshold:
            // with threshold 0.1, 0.05 shows it and 0.2 hides it.
            if (!lotPointView.tipClosed && lotPointView.inputMode == 1 && lotPointView.tipView != null && lotPointView.tipThreshold != null) {
                lotPointView.tipView.setVisibility(bigDecimal.compareTo(lotPointView.tipThreshold) <= 0 ? View.VISIBLE : View.INVISIBLE);
            }
            // Too many decimals returns without calling notifyNumberChanged, unlike the empty and
            // unparsable paths.
            if (bigDecimal.scale() > lotPointView.scale) {
                lotPointView.highlighted = true;
                lotPointView.refreshState("", true);
                return;
            }
            // Both bounds are inclusive: with min 0.01 and max 100, 100 passes and 100.01 is
            // highlighted.
            lotPointView.highlighted = bigDecimal.compareTo(lotPointView.max) > 0 || bigDecimal.compareTo(lotPointView.min) < 0;
            lotPointView.refreshState("", lotPointView.highlighted);
            lotPointView.notifyNumberChanged();
        } catch (Exception e) {
            // ignore
        }
    }
}
