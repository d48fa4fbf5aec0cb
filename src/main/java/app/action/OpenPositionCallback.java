package app.action;

import android.view.View;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.utils.SetAPPUtil;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;

import java.math.BigDecimal;

public final class OpenPositionCallback extends CallBack {

    /**
     * Kind 0 expects a StartUpForwardCallBack target; any other kind expects an
     * OpenPositionActivity.
     */
    public final int kind;
    public final Object target;

    public OpenPositionCallback(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void complete(Object obj) {
        switch (this.kind) {
            case 0:
                ((SetAPPUtil.Companion.StartUpForwardCallBack) this.target).complete((BaseInfo) obj);
                break;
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
        }
    }
}
