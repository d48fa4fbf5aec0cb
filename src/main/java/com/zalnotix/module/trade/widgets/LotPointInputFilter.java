/*
 * Lets the owning lot view's decimal filter decide every edit to the lot-count field.
 */
package com.zalnotix.module.trade.widgets;

import android.text.InputFilter;
import android.text.Spanned;

// 手数[EditText]输入过滤
public final class LotPointInputFilter implements InputFilter {

    public final ZalnotixLotPointView2 lotPointView;

    public LotPointInputFilter(ZalnotixLotPointView2 lotPointView) {
        this.lotPointView = lotPointView;
    }

    /**
     * Only the inserted text, the current content and the insert position reach the delegate;
     * start, end and dend are not used.
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 返回""时，将不允许向EditText中添加数据
        return this.lotPointView.decimalFilter.filter(source, dest, dstart);
    }
}
