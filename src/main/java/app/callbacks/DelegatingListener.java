/*
 * One object serves several callback interfaces, and the int kind chosen at construction picks
 * what each callback does with the stored target. Each callback casts target to the type its
 * branch needs, so a mismatched pair fails with ClassCastException only when that callback fires,
 * not at construction. The kind-25 branch of accept writes into the alert map shared through
 * TradeDataManager's shareManager. The other callbacks act on fragments: they advance onboarding,
 * open ID verification, toggle an alert price tip or open GPT result details.
 */
package app.callbacks;

import app.dispatch.DispatchRunnable;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.app.splash.view.OnboardFragment;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.GptSymbolInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.alert.model.AlertInfo;
import com.zalnotix.module.trade.alert.view.AlertFragment;
import com.zalnotix.module.trade.databinding.FragmentAlertBinding;
import com.zalnotix.module.trade.dialog.TradeListSortDialog;
import com.zalnotix.module.trade.gpt.GptResultListFragment;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.user.dialog.ReleaseDormantDialog;
import com.zalnotix.module.user.mine.view.MineFragment;

import app.dialog.TradeDialogs;
import app.lambdas.LambdaDispatcher;
import app.ui.callbacks.OpenStreamDialog;
import analytics.EventTracker;

import io.reactivex.functions.Consumer;
import ui.keyboard.KeyboardUtils;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public final class DelegatingListener implements Consumer, KeyboardUtils.SearchCallback, BaseQuickAdapter.OnItemChildClickListener,
        TradeListSortDialog.SortListener, ReleaseDormantDialog.OnVerifiedListener {
       /**
        * Only 25 in accept and 13 in onConfirm are tested; any other value takes the default
        * branch of each switch, and onVerified, onHeightChanged and onItemChildClick ignore it.
        */
       public final int kind;
    public final Object target;

    /**
     * Nothing checks that target suits kind, so the creator must choose the pair together.
     */
    public DelegatingListener(Object target, int kind) {
           this.kind = kind;
           this.target = target;
    }

    /**
     * Runs target as a DispatchRunnable whatever kind holds.
     */
    @Override
    public final void onVerified() {
                 ((DispatchRunnable) this.target).run();
    }

    @Override
    public final void accept(Object result) {
           Object target = this.target;
           switch (this.kind) {
                      // Kind 25 needs target to be a String and result a BaseInfo wrapping an
                      // AlertInfo.
                      case 25:
                                 // Here target is the symbol key and result is the response.
                                 String symbol = (String) target;
                                 BaseInfo baseInfo = (BaseInfo) result;
                                 // A failed response, or one with a null value, leaves the map
                                 // untouched.
                                 if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
                                            TradeDataManager tradeDataManagerShareManager = TradeDataManager.Companion.shareManager();
                                            AlertInfo alertInfo = (AlertInfo) baseInfo.getValue();
                                            LinkedHashMap map = tradeDataManagerShareManager.getAlertsBySymbol();
                                            // The first alert for a symbol starts a new mutable
                                            // list and later alerts append to it, so the
                                            // LinkedHashMap keeps symbols in the order they first
                                            // appeared; if the key maps to null, the alert is
                                            // dropped.
                                            if (!map.containsKey(symbol)) {
                                                       map.put(symbol, kotlin.collections.CollectionsKt.mutableListOf(alertInfo));
                                            } else {
                                                       List list = (List) map.get(symbol);
                                                       if (list != null) {
                                                                  list.add(alertInfo);
                                                       }
                                            }
                                 }
                                 break;
                      // Any kind but 25 forwards result to a LambdaDispatcher target.
                      default:
                                 ((LambdaDispatcher) target).invoke(result);
                                 break;
           }
    }

    public final void onConfirm() {
           Object target = this.target;
           switch (this.kind) {
                      // Kind 13 advances the onboarding guide; every other kind treats target as a
                      // MineFragment.
                      case 13:
                                 OnboardFragment onboardFragment = (OnboardFragment) target;
                                 OnboardFragment.Companion companion = OnboardFragment.Companion;
                                 onboardFragment.goToGuideNext();
                                 break;
                      default:
                                 MineFragment mineFragment = (MineFragment) target;
                                 // Builds the stream dialog on the fragment's current activity,
                                 // aimed at the ID verification destination.
                                 new OpenStreamDialog(mineFragment.getActivity(), NavigationTarget.GO_TO_ID_VERIFICATION).show();
                                 break;
           }
    }

    @Override
    public final void onHeightChanged(int index, boolean isShow) {
           AlertFragment alertFragment = (AlertFragment) this.target;
           // An unchanged keyboard height does nothing, so the tip is not rebuilt.
           if (alertFragment.selectedSideIndex != index) {
                      alertFragment.selectedSideIndex = index;
                      FragmentAlertBinding fragmentAlertBinding = alertFragment.binding;
                      // When the view binding is null, the new index is still recorded but no view
                      // changes.
                      if (fragmentAlertBinding != null) {
                                 // The tip text is refreshed only when it is shown.
                                 fragmentAlertBinding.llPriceTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
                                 if (isShow) {
                                            fragmentAlertBinding.tvPriceTip.setText(alertFragment.buildRateText());
                                 }
                      }
           }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                 GptResultListFragment fragment = (GptResultListFragment) this.target;
                 GptResultListFragment.Companion companion = GptResultListFragment.Companion;
                 // A null pair for this position means the click is ignored.
                 Pair<String, GptSymbolInfo> pairSymbolInfoPair = fragment.getSymbolInfoPair(position);
                 if (pairSymbolInfoPair != null) {
                            String strComponent1 = pairSymbolInfoPair.component1();
                            GptSymbolInfo gptSymbolInfoComponent2 = pairSymbolInfoPair.component2();
                            int id = view.getId();
                            // The header area tracks the click as symbol and opens trade details
                            // with the labels gpt and gpt_sum, but only while the fragment has an
                            // activity.
                            if (id == R.id.viewHeadClickArea) {
                                       FragmentActivity activity = fragment.getActivity();
                                       if (activity != null) {
                                                  EventTracker.trackGptSumClick(strComponent1, fragment.getTabCode(), "symbol");
                                                  TradeDetailsActivity.launch(activity, strComponent1, "gpt", "gpt_sum");
                                       }
                            } else if (id == R.id.ivViewAll) {
                                       EventTracker.trackGptSumClick(strComponent1, fragment.getTabCode(), "content");
                                       TradeDialogs.showGptResultDialog(fragment.getActivity(), strComponent1, gptSymbolInfoComponent2, true, true);
                            }
                 }
    }
}
