package com.zalnotix.module.trade.widgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.WidgetMiProfitLossViewBinding;
import com.zalnotix.module.user.widgets.LoginInputRoot;
import com.zalnotix.module.user.widgets.VerifyCodeInputView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util2.NumberFormatter;

/**
 * Kind 0 expects a MiProfitLossView, 1 a NumberView, and any other value a VerifyCodeInputView.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ViewGroup group;

    public InputFocusListener(ViewGroup miProfitLossView, int kind) {
        this.kind = kind;
        this.group = miProfitLossView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (kind) {
            case 0:
                MiProfitLossView miProfitLossView = (MiProfitLossView) group;
                miProfitLossView.highlighted = z;
                WidgetMiProfitLossViewBinding binding = miProfitLossView.binding;
                if (binding != null) {
                    if (binding != null) {
                        // The out-of-range colour takes priority over focus. Otherwise the divider
                        // shows the focused or unfocused colour.
                        binding.dividerInput.setBackgroundResource(miProfitLossView.outOfRange ? R.color.color_R1 : (z ? R.color.color_B1 : R.color.color_W6));
                    }
                    // An empty field is filled with zero at the view's scale when focus leaves
                    if (!z && TextUtils.isEmpty(binding.etInput.getText())) {
                        BigDecimal zero = new BigDecimal("0");
                        int scale = MiProfitLossView.scaleOf(miProfitLossView);
                        // With a scale of 2, the zero becomes 0.00 before formatting. The value is
                        // written only on focus loss, never while typing.
                        miProfitLossView.setInputValue(NumberFormatter.formatWithScale(zero.setScale(scale, RoundingMode.HALF_UP), false, scale), true);
                    }
                }
                return;
            case 1:
                ((NumberView) group).isTouching = z;
                return;
            default:
                LoginInputRoot loginInputRoot = (VerifyCodeInputView) group;
                if (z) {
                    // Only gaining focus resets the state. Losing focus leaves it as it is.
                    loginInputRoot.updateState(0, true);
                }
                return;
        }
    }
}
