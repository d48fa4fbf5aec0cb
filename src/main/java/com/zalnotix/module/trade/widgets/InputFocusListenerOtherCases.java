// Kind 0 of InputFocusListener: nothing constructs it (MiProfitLossView sets its own focus listener); it names MiProfitLossView.scaleOf, which exists nowhere.
import android.text.TextUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.WidgetMiProfitLossViewBinding;
import java.math.BigDecimal;
import java.math.RoundingMode;
import app.util.NumberFormatter;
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
