/*
 * A single Runnable type whose constructor id picks the work done later on the main path:
 * refreshing a trade page's orders, clearing a market row's background, finishing a web page's
 * host activity, dismissing a dialog or popup, invoking a Kotlin function, or resuming an
 * animation proxy. Because the target is stored as Object and only cast inside run(), a wrong id
 * and target pairing is not caught at construction and fails only when the runnable finally
 * executes.
 */
package app.callbacks;



import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;


import com.zalnotix.app.databinding.FragmentHomeMarketBinding;
import com.zalnotix.app.home.view.MarketContentFragment;
import com.zalnotix.module.core.popup.MultiLoginPop;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment;

import app.ui.callbacks.OpenStreamDialog;



import kotlin.jvm.functions.Function0;

import ixrerex.defaultui.PostingAnimationProxy;


import razerdp.basepopup.BasePopupWindow;

/**
 * Runs one of several bodies chosen by switchId. The target must match that case's cast. Ids with
 * no case here fall to the default branch (the other version's cases are in
 * DispatchingRunnableOtherCases.java, not built).
 */
public final class DispatchingRunnable  implements Runnable {
    public final int switchId;
    public final Object target;

    public DispatchingRunnable( Object target,  int id){
        this.switchId = id;
        this.target = target;
    }
    @Override
    public final void run(){
        int switchId = this.switchId;
        Object target = this.target;

        switch (switchId) {
            case 10:
                {
                    SymbolPortraitFragment fragment = (SymbolPortraitFragment) target;
                    TradeDataManager.Companion.shareManager().getOrdersByKey(fragment.getSymbol()).isEmpty();
                    fragment.refreshOrders();
                    return;
                }
            case 13:
                {
                    MarketContentFragment fragment = (MarketContentFragment) target;
                    FragmentHomeMarketBinding binding = fragment.binding;
                    // The binding can be null, and then this case does nothing rather than
                    // touching the row.
                    if (binding != null) {
                        binding.clSymbol1.setBackgroundColor(ContextCompat.getColor(fragment.context, android.R.color.transparent));
                    }
                    return;
                }
            case 14:
                {
                    Fragment fragment = (WebViewFragment) target;
                    // getActivity() returns null when the fragment is not attached, so the
                    // activity is finished only while attached.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().finish();
                    }
                    return;
                }
            case 16:
                {
                    OpenStreamDialog dialog = (OpenStreamDialog) target;
                    // The helper call that followed the dismiss is in DispatchingRunnableOtherCases.java.
                    dialog.dismiss();
                    return;
                }
            case 17:
                {
                    ((Function0) target).invoke();
                    return;
                }
            case 21:
                {
                    // Only the BasePopupWindow dismiss is used, though the cast still requires a
                    // MultiLoginPop.
                    BasePopupWindow window = (MultiLoginPop) target;
                    window.dismiss();
                    return;
                }
            // Every id not listed above, for example 11 or 15, lands here and needs a
            // PostingAnimationProxy target.
            default:
                PostingAnimationProxy.resumeDelegate((PostingAnimationProxy) target);
                return;
        }
    }




}
