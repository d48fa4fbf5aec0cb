/*
 * Reacts to each page of recommended one-dollar trades that the fragment's LiveData emits. A
 * non-empty page shows the page group, sets the title with a currency symbol, appends the items to
 * the fragment's recommend list and asks the fragment for the next page. An empty page hides the
 * group only when nothing has been collected yet, so pages already shown stay visible.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.channel.CountryConfigManager;
import app.util.KeyValueStore;

import com.zalnotix.app.databinding.FragmentOneDollarTradeBinding;
import com.zalnotix.app.home.view.OneDollarTradeFragment;
import com.zalnotix.module.core.constants.CurrencySymbol;
import com.zalnotix.mobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OneDollarListObserver implements Observer {
    public final OneDollarTradeFragment fragment;

    public OneDollarListObserver(OneDollarTradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        OneDollarTradeFragment fragment = this.fragment;
        // XOR with true negates isEmpty, so this branch runs only for a page with at least one
        // item.
        if (true ^ list.isEmpty()) {
            ((FragmentOneDollarTradeBinding) fragment.binding).pageGroup.setVisibility(View.VISIBLE);
            // The returned instance is not used here.
            com.google.android.gms.internal.fido.UserManager.getInstance();
            String currency;
            // With "USER_MODEL" stored, the currency comes from UserManager.getInstance().getCurrencyCode(), and null or empty
            // becomes "USD". Without it, the country config supplies the code.
            if (KeyValueStore.containsKey("USER_MODEL")) {
                currency = com.google.android.gms.internal.fido.UserManager.getInstance().getCurrencyCode();
                if (currency == null || currency.length() == 0) {
                    currency = "USD";
                }
            } else {
                currency = CountryConfigManager.getInstance().getCurrencyCode();
            }
            String symbol = CurrencySymbol.valueOf(currency).getSymbol();
            // A null symbol falls back to "$".
            if (symbol == null) {
                symbol = "$";
            }
            ((FragmentOneDollarTradeBinding) fragment.binding).tradeTitleView.setText(String.format(fragment.getString(R.string.one_dollar_trade), Arrays.copyOf(new Object[]{symbol}, 1)));
            ArrayList infos = fragment.getRecommendInfos();
            if (infos != null) {
                // If the recommend list is null, the page is not stored, but showNextPage still
                // runs.
                infos.addAll(list);
            }
            fragment.showNextPage();
            return;
        }
        ArrayList infos = fragment.getRecommendInfos();
        // An empty page hides the group only if nothing was loaded before. Pages
        // already shown stay visible.
        if (infos == null || infos.isEmpty()) {
            ((FragmentOneDollarTradeBinding) fragment.binding).pageGroup.setVisibility(View.GONE);
        }
    }
}
