/*
 * Click listener whose type and four untyped fields choose what a click does. Only a non-zero type
 * acts here: it reads the balance from the trade provider, opens the demo funds dialog for the
 * given source and dismisses the dialog it was attached to. The click is reported to both tracking
 * libraries around that work.
 */
package economics;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.popup.VerifyDialogs;

import java.math.BigDecimal;

/**
 * One listener serves two clicks (type 0, of another version, is in DelegatingClickListenerOtherCases).
 * The type decides how the four Object fields are cast, so the
 * constructor's argument order must match the type.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int type;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DelegatingClickListener(Object receiver, Object firstArg, Object secondArg, Object thirdArg, int type) {
        this.type = type;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void onClick(View view) {
        // Any non-zero type takes this path; with type 0 a click does nothing in this class.
        if (this.type != 0) {
            // These casts throw ClassCastException if the constructor got provider, activity,
            // dialog and source in another order.
            ITradeProvider tradeProvider = (ITradeProvider) this.receiver;
            AppCompatActivity activity = (AppCompatActivity) this.firstArg;
            Dialog dialog = (Dialog) this.secondArg;
            String source = (String) this.thirdArg;
            FTAutoTrack.trackViewOnClick(view);
            BalanceInfo balanceInfo = tradeProvider.getBalanceInfo();
            // A null BalanceInfo passes a null balance rather than failing.
            BigDecimal balance = balanceInfo != null ? balanceInfo.getBalance() : null;
            // The balance info is fetched a second time for the available balance, with the same
            // null handling.
            BalanceInfo availableInfo = tradeProvider.getBalanceInfo();
            VerifyDialogs.showDemoFundsDialog(source, activity, 1, balance, availableInfo != null ? availableInfo.getAvailableBalanceValue() : null);
            // The host dialog closes only after the demo funds dialog was asked to show.
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
