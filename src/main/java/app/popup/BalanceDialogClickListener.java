/*
 * Click handler that swaps the current dialog for the demo-funds dialog: it reads the balance from
 * the trade provider, passes it with the symbol to VerifyDialogs.showDemoFundsDialog, and then
 * dismisses its own dialog. Both analytics SDKs record the click, one before any work and one
 * after.
 */
package app.popup;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;

public final class BalanceDialogClickListener implements View.OnClickListener {
    public final ITradeProvider tradeProvider;
    public final AppCompatActivity activity;
    public final Dialog dialog;
    public final String symbol;

    public BalanceDialogClickListener(ITradeProvider iTradeProvider, AppCompatActivity appCompatActivity, Dialog dialog, String symbol) {
        this.tradeProvider = iTradeProvider;
        this.activity = appCompatActivity;
        this.dialog = dialog;
        this.symbol = symbol;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BigDecimal balance;
        FTAutoTrack.trackViewOnClick(view);
        BalanceInfo balanceInfo = this.tradeProvider.getBalanceInfo();
        // A missing BalanceInfo is forwarded as a null balance instead of keeping the demo-funds
        // dialog from opening, and the new dialog is requested before this one is dismissed.
        if (balanceInfo != null) {
            balance = balanceInfo.getBalance();
        } else {
            balance = null;
        }
        VerifyDialogs.showDemoFundsDialog(this.symbol, this.activity, 0, balance, null);
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
