// Default kind of app.action.OpenPositionCallback from another version: nothing constructs it (BalanceRefreshListener builds kind 0; the built OpenPositionActivity has its own OpenPositionCallback.kt) and it names OpenPositionActivity members that exist nowhere (updateDepositRequired, updateSubmitButton, isDepositRequired, depositAmount, binding.tvDepositTip); moved out unchanged. Not built.
import android.view.View;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import java.math.BigDecimal;
            default:
                Boolean result = (Boolean) obj;
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) this.target;
                // With remember-me the tip is always hidden; otherwise it follows the deposit
                // state. Both paths update the deposit first and the submit button last.
                if (openPositionActivity.userProvider.isRememberMe()) {
                    openPositionActivity.updateDepositRequired();
                    ActivityOpenPositionBinding binding = openPositionActivity.binding;
                    if (binding != null) {
                        View view = binding.tvDepositTip;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                    openPositionActivity.updateSubmitButton();
                    break;
                }
                openPositionActivity.updateDepositRequired();
                ActivityOpenPositionBinding binding = openPositionActivity.binding;
                if (binding != null) {
                    View view2 = binding.tvDepositTip;
                    if (view2 != null) {
                        // Tip is shown only when a deposit is required and the amount is not zero
                        boolean isValid = false;
                        if (openPositionActivity.isDepositRequired) {
                            BigDecimal bigDecimal = openPositionActivity.depositAmount;
                            // A null amount counts as non-zero, so the tip shows. compareTo
                            // ignores scale, so 0.00 counts as zero.
                            if (bigDecimal == null || bigDecimal.compareTo(new BigDecimal(0)) != 0) {
                                isValid = true;
                            }
                        }
                        view2.setVisibility(isValid ? 0 : 8);
                    }
                }
                openPositionActivity.updateSubmitButton();
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
