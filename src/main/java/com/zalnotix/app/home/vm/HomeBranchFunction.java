/*
 * Serves as a single Kotlin Function1 for many unrelated callbacks. The kind chosen at
 * construction picks one branch of invoke, which casts target and the argument to that branch's
 * types. Most branches forward the argument to the target and return Unit.INSTANCE. They post an
 * error message to a ViewModel's state, apply a loaded list or load state to a fragment's loading
 * layout, or open a web page. kind and target are final, so an instance always takes the same
 * branch. Kind 12 instead returns null, and kind 18 returns the Boolean produced by the wrapped
 * TradingCallbackFunction.
 */
package com.zalnotix.app.home.vm;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.app.databinding.FrgIndicatorEntryBinding;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.app.opportunity.model.TecIndicatorInfo;
import com.zalnotix.app.opportunity.view.OpportunityFragment;
import com.zalnotix.app.opportunity.view.TecIndicatorEntryFragment;
import com.zalnotix.app.opportunity.vm.StrategyVM;
import com.zalnotix.app.opportunity.vm.TecIndicatorVM;
import com.zalnotix.app.splash.view.SplashActivity;
import com.zalnotix.app.splash.vm.SplashDataVM;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.model.UnionHostData;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebFragment;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.information.databinding.FrgForYouBinding;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;
import com.zalnotix.module.trade.search.vm.RankVM;
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment;
import com.zalnotix.module.trade.trade.view.TradingCallbackFunction;

import app.action.WebUrls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.Unit;

/**
 * One Function1 that dispatches on kind against target. target must be of the type its kind casts
 * to, and so must the argument, or invoke throws ClassCastException. A kind not handled here
 * returns null.
 */
public final class HomeBranchFunction implements Function1 {
    /**
     * Selects the branch of invoke and is fixed for the instance's lifetime.
     */
    public final int kind;
    /**
     * Cast on each call to the type its kind expects. For example, a kind-0 target must be a
     * RiserFallerVM.
     */
    public final Object target;

    public HomeBranchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Locals declared up front are shared by several branches. adapterData starts as null, so
        // in kind 19 a missing adapter counts as no data.
        TecIndicatorVM tecIndicatorVM;
        Object parentOpportunity = null;
        int status = 1;
        Object adapterData = null;
        switch (this.kind) {
            // Kinds 0, 2 and 6 turn the Throwable into a message through ThrowableMessages and
            // post it with false as the second argument.
            case 0:
                ((RiserFallerVM) this.target).getRiserFallerLiveData().postError(ThrowableMessages.getMessage((Throwable) obj), false);
                return Unit.INSTANCE;
            case 1:
                TecIndicatorEntryFragment tecIndicatorEntryFragment = (TecIndicatorEntryFragment) this.target;
                List<TecIndicatorInfo> list = (List) obj;
                // When the fragment has no adapter yet, this whole block is skipped, including the
                // loading status and the parent report.
                BaseQuickAdapter adapter = tecIndicatorEntryFragment.indicatorAdapter;
                if (adapter != null) {
                    // A null list is replaced by an empty one before it reaches the adapter, so
                    // setNewData is never given null.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    adapter.setNewData(list);
                    FrgIndicatorEntryBinding frgIndicatorEntryBinding = tecIndicatorEntryFragment.binding;
                    if (frgIndicatorEntryBinding != null) {
                        LoadingLayout loadingLayout = frgIndicatorEntryBinding.loadingLayout;
                        // An empty list gives EMPTY and anything else gives SUCCESS. For example,
                        // a list of 3 indicators gives SUCCESS.
                        if (list == null || list.isEmpty()) {
                            status = LoadingLayout.EMPTY;
                        } else {
                            status = LoadingLayout.SUCCESS;
                        }
                        loadingLayout.setStatus(status);
                    }
                    Fragment parentFragment = tecIndicatorEntryFragment.getParentFragment();
                    // Only an OpportunityFragment parent is asked to report symbols. Any other
                    // parent, or none, is skipped.
                    if (parentFragment instanceof OpportunityFragment) {
                        parentOpportunity = (OpportunityFragment) parentFragment;
                    }
                    if (parentOpportunity != null) {
                        ((OpportunityFragment) parentOpportunity).reportSymbols();
                    }
                }
                // The adapter is read again, and symbols come from its current data rather than
                // from list.
                BaseQuickAdapter adapterAfterUpdate = tecIndicatorEntryFragment.indicatorAdapter;
                if (adapterAfterUpdate != null) {
                    Iterable data = adapterAfterUpdate.getData();
                    // The initial capacity is the data's size when it is a Collection, and 10
                    // otherwise.
                    ArrayList symbols = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                    Iterator it = data.iterator();
                    while (it.hasNext()) {
                        symbols.add(((TecIndicatorInfo) it.next()).getSymbol());
                    }
                    // No indicator load starts when the symbol list is empty or when the fragment
                    // has no view model.
                    if (!symbols.isEmpty() && (tecIndicatorVM = tecIndicatorEntryFragment.viewModel) != null) {
                        tecIndicatorVM.loadIndicators(symbols);
                    }
                }
                // The listener runs last, and it runs even when the adapter was null.
                Function0<Unit> opportunityCallback = tecIndicatorEntryFragment.listener;
                if (opportunityCallback != null) {
                    opportunityCallback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                ((StrategyVM) this.target).getStrategyPageState().postError(ThrowableMessages.getMessage((Throwable) obj), false);
                return Unit.INSTANCE;
            case 3:
                SplashActivity splashActivity = (SplashActivity) this.target;
                UnionHostData unionHostData = (UnionHostData) obj;
                int i4 = SplashActivity.DEFAULT_VALUE;
                splashActivity.applyAvailableHost(unionHostData);
                return Unit.INSTANCE;
            case 4:
                SplashDataVM splashDataVM = (SplashDataVM) this.target;
                Throwable ignored = (Throwable) obj;
                // The Throwable is ignored. An empty message is posted with true, unlike the false
                // used by kinds 0, 2 and 6.
                splashDataVM.getRemoteHostState().postError("", true);
                return Unit.INSTANCE;
            case 6:
                ((RankVM) this.target).getRankPages().postError(ThrowableMessages.getMessage((Throwable) obj), false);
                return Unit.INSTANCE;
            case 8:
                SymbolPortraitFragment symbolPortraitFragment = (SymbolPortraitFragment) this.target;
                StateLiveData.LoadState loadState = (StateLiveData.LoadState) obj;
                SymbolPortraitFragment.Companion companion = SymbolPortraitFragment.Companion;
                // Only Loading shows the indicator. Every other state, including null, hides it.
                if (loadState == StateLiveData.LoadState.Loading) {
                    symbolPortraitFragment.showLoading();
                } else {
                    symbolPortraitFragment.hideLoading();
                }
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.target).invoke((List) obj);
                return Unit.INSTANCE;
            case 11:
                ResultCallBack callback = (ResultCallBack) this.target;
                String result = (String) obj;
                int i2 = WebFragment.DEFAULT_CODE;
                // The string is forwarded to the callback as is.
                callback.onResult(result);
                return Unit.INSTANCE;
            case 12:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                JSONObject idCardResult = (JSONObject) obj;
                ResultCallBack resultCallBack = webViewFragment.idCardCallback;
                // Without a pending idCardCallback the JSON result is dropped. Both paths return
                // null rather than Unit.INSTANCE.
                if (resultCallBack != null) {
                    resultCallBack.onResult(idCardResult);
                    return null;
                }
                return null;
            case 16:
                ((MainActivity) this.target).setHomeRunAnim((String) obj);
                return Unit.INSTANCE;
            case 18:
                TradingCallbackFunction tradingCallbackFunction = (TradingCallbackFunction) this.target;
                // The Pair's two parts become the two arguments. A non-Boolean result throws
                // ClassCastException at the cast.
                Object first = ((Pair) obj).getFirst();
                Object second = ((Pair) obj).getSecond();
                return (Boolean) tradingCallbackFunction.invoke(first, second);
            case 19:
                FeedForYouFragment feedForYouFragment = (FeedForYouFragment) this.target;
                StateLiveData.LoadState feedLoadState = (StateLiveData.LoadState) obj;
                FeedForYouFragment.Companion companion3 = FeedForYouFragment.Companion;
                FrgForYouBinding frgForYouBinding = feedForYouFragment.binding;
                // Nothing happens when the binding is null or the load state is null.
                if (frgForYouBinding != null) {
                    LoadingLayout feedLoadingLayout = frgForYouBinding.loadingLayout;
                    if (feedLoadState != null) {
                        switch (feedLoadState) {
                            case Success:
                                feedLoadingLayout.setStatus(LoadingLayout.SUCCESS);
                                break;
                            // On Error the layout shows EMPTY only when there is no adapter or its
                            // list is empty. When items are already shown, the status is left as
                            // it was.
                            case Error:
                                BaseQuickAdapter adapterOnError = feedForYouFragment.getAdapter();
                                if (adapterOnError != null) {
                                    adapterData = adapterOnError.getData();
                                }
                                if (adapterData == null || ((List) adapterData).isEmpty()) {
                                    feedLoadingLayout.setStatus(LoadingLayout.EMPTY);
                                    break;
                                }
                                break;
                            // Likewise, LOADING is shown only over an empty list, so a refresh
                            // does not hide items already on screen.
                            case Loading:
                                BaseQuickAdapter adapterOnLoading = feedForYouFragment.getAdapter();
                                if (adapterOnLoading != null) {
                                    adapterData = adapterOnLoading.getData();
                                }
                                if (adapterData == null || ((List) adapterData).isEmpty()) {
                                    feedLoadingLayout.setStatus(LoadingLayout.LOADING);
                                    break;
                                }
                                break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 20:
                HomeOperationBaseView homeOperationBaseView = (HomeOperationBaseView) this.target;
                String url = (String) obj;
                // The click is tracked before the page opens. WebUrls.appendQuery adds the source
                // query shown here to the URL.
                HomeOperationBaseView.trackEvent("link", url, "go_withdraw");
                WebActivity.Companion.startActivity(homeOperationBaseView.getContext(), WebUrls.appendQuery(url, "source_module=native&source_name=home_conversionv5"), false);
                return Unit.INSTANCE;
        }
        // Reached by kinds 5, 7, 9, 13, 14, 15 and 17, and by any value outside 0 to 20.
        return null;
    }
}
