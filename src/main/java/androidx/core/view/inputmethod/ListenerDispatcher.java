/*
 * Routes many unrelated listener and callback interfaces through one class. Each instance pairs a
 * target object with an integer type, and each interface method casts target to the class it
 * expects and forwards the call, so the pair fixed at construction must match the interface the
 * instance is registered on. The methods accept, openDialog, requestNextPage,
 * onKeyboardVisibilityChanged, onFragmentResult and onItemClick switch on type, and any value they
 * do not list goes to their default branch; every other method ignores type. The instance holds
 * only its two final fields, and all changing state is read from or written to the target, such as
 * paging counters and cached keyboard padding on fragments.
 */
package androidx.core.view.inputmethod;

import app.util.AppUtils;

import af.AccountEventHolder;

import ag.ViewInsetsHolder;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.DispatchingCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.viewbinding.ViewBinding;

import app.dispatch.ActionHandler;

import bc.ProviderManager;

import app.lambdas.TradeSocketHandler;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.internal.ImageRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.SearchView;
import com.gyf.immersionbar.SupportRequestBarManagerFragment;
import com.ixrerex.sdk.preload.IxrerexPreloader;
import com.zalnotix.app.Application;
import com.zalnotix.app.opportunity.view.StrategyContentFragment;
import com.zalnotix.app.opportunity.vm.StrategyVM;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.CoreCallbackDispatcher;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.ui.CameraActivity;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.alert.model.PriceAlertInfo;
import com.zalnotix.module.trade.alert.view.PriceAlertDialog;
import com.zalnotix.module.trade.alert.view.PriceAlertsActivity;
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction;
import com.zalnotix.module.trade.databinding.FragmentSymbolPortraitBinding;
import com.zalnotix.module.trade.databinding.FrgTradingviewPortraitBinding;
import com.zalnotix.module.trade.databinding.WidgetBottomTradeViewBinding;
import com.zalnotix.module.trade.dialog.SelectItemAdapter;
import com.zalnotix.module.trade.gpt.GptFunction1;
import com.zalnotix.module.trade.gpt.GptResultDialog;
import com.zalnotix.module.trade.position.view.PositionsInfoFragment;
import com.zalnotix.module.trade.position.view.PositionsUniteFragment;
import com.zalnotix.module.trade.search.view.SearchActivity;
import com.zalnotix.module.trade.trade.presenter.IndexInfoInvoker;
import com.zalnotix.module.trade.trade.presenter.IndexInfoPresenter;
import com.zalnotix.module.trade.trade.view.ChartFragment;
import com.zalnotix.module.trade.trade.view.IndexInfoFragment;
import com.zalnotix.module.trade.trade.view.SymbolOrderFragment;
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment;
import com.zalnotix.module.trade.trade.view.SymbolPositionFragment;
import com.zalnotix.module.trade.trade.view.TradeContentFragment;
import com.zalnotix.module.trade.trade.view.TradeDataFragment;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.trade.trade.view.TradeInfoFragment;
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment;
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel;
import com.zalnotix.module.trade.widgets.MiLotInputView;
import com.zalnotix.module.trade.widgets.MiNumberInputLambda;
import com.zalnotix.module.trade.widgets.MiNumberInputView;
import com.zalnotix.module.trade.widgets.QuickTradeView;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;
import com.zalnotix.module.user.message.notifications.model.NotificationItemInfo;
import com.zalnotix.module.user.message.notifications.view.NotificationDetailsActivity;
import com.zalnotix.module.user.message.notifications.view.NotificationsFragment;
import com.zalnotix.module.user.mine.view.MineFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.ixrevan.sns.core.common.BridgeLogger;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment;
import com.zing.zalo.zalosdk.oauth.ZaloSDKApplication;

import e6.ComponentContainer;
import e6.Processor;

import app.dialog.SelectItemDialog;
import app.dialog.SelectItemInfo;

import analytics.bridge.AnalyticsCore;

import analytics.AdidListener;
import analytics.AttributionListener;

import i7.TaskSource;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ui.callbacks.OpenStreamDialog;

import app.util.DialogHelper;
import ui.keyboard.KeyboardUtils;
import app.util.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import lh.CommitListenerHolder;

import app.appinfo.RequestHeaders;

import oh.ActionCallback;
import oh.CallbackHolderH;
import oh.CallbackHolderP;

import app.kyc.IxrerexPreloadFinishedListener;

import com.zalnotix.module.base.BaseApplication;

import app.servicelocator.RandomUtils;

/**
 * The constructor accepts any Object, so a mismatched type and target pair is not caught when the
 * instance is built; it fails with ClassCastException at the cast inside whichever callback runs
 * first.
 */
public final class ListenerDispatcher
        implements InputConnectionCompat.OnCommitContentListener,
        BaseQuickAdapter.OnItemClickListener,
        CommitListenerHolder,
        BaseQuickAdapter.OnItemChildClickListener,
        TitleView2.OnRightTextClickListener,
        CallbackHolderH,
        OnApplyWindowInsetsListener,
        ViewInsetsHolder,
        ActionCallback,
        io.reactivex.functions.Function,
        KeyboardUtils.SearchCallback,
        LoadingLayout.OnRetryListener,
        CallbackHolderP,
        FragmentResultListener,
        ActivityResultCallback,
        Processor,
        DialogHelper.PositiveCallback,
        OnFailureListener,
        ImageRequest.BundleCallback,
        i6.BundleListener,
        OnCompleteListener {

    // selects which callback body runs for the shared interface methods
    public final int type;
    /**
     * The object every callback forwards to. Its runtime class must match the branch that type
     * selects, and getTarget hands it back unchanged.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; a null service is kept and fails only when a callback
     * dereferences it.
     */
    public ListenerDispatcher(Object service, int type) {
        this.type = type;
        this.target = service;
    }

    /**
     * Types 8 and default cast target to ActionHandler, 9 to ApiDispatchFunction and 10 to
     * GptFunction1, and each passes res on unchanged.
     */
    @Override
    public void accept(Object res) {
        Object target = this.target;
        switch (this.type) {
            case 8:
                ActionHandler actionHandler = (ActionHandler) target;
                CameraActivity.Companion companion = CameraActivity.companion;
                actionHandler.invoke(res);
                break;
            case 9:
                ((ApiDispatchFunction) target).invoke(res);
                break;
            case 10:
                GptFunction1 gptFunction1 = (GptFunction1)target;
                int i = GptResultDialog.DEFAULT_INDEX;
                gptFunction1.invoke(res);
                break;
            default:
                ((ActionHandler) target).invoke(res);
                break;
        }
    }

    /**
     * Serves as an RxJava mapping Function: the target IndexInfoInvoker and the incoming value go
     * to IndexInfoPresenter.mapResult, and its result is returned directly as the mapped item.
     */
    @Override
    public Object apply(Object info) {
        return IndexInfoPresenter.mapResult((IndexInfoInvoker) this.target, info);
    }

    /**
     * Type 4 shows a PriceAlertDialog for the activity's symbol with the fragment tag
     * "AlertListDialog". Any other type treats target as MineFragment and shows an
     * OpenStreamDialog on its activity that targets GO_TO_ID_VERIFICATION.
     */
    @Override
    public void openDialog() {
        Object target = this.target;
        switch (this.type) {
            case 4:
                PriceAlertsActivity priceAlertsActivity = (PriceAlertsActivity) target;
                PriceAlertsActivity.Companion companion = PriceAlertsActivity.COMPANION;
                PriceAlertDialog.companion.getInstance(priceAlertsActivity.symbol).show(priceAlertsActivity.getSupportFragmentManager(), "AlertListDialog");
                break;
            default:
                Fragment fragment = (MineFragment) target;
                new OpenStreamDialog(fragment.getActivity(), NavigationTarget.GO_TO_ID_VERIFICATION).show();
                break;
        }
    }

    /**
     * Hands the bundle to the dispatcher held by the AnalyticsCore target; no state is restored
     * here.
     */
    @Override
    public void restoreState(Bundle bundle) {
        ((AnalyticsCore) target).dispatcher.restoreState(bundle);
    }

    /**
     * The view argument is not used; the search activity is started from the favorites fragment's
     * context.
     */
    @Override
    public void openSearch(View view) {
        TradeFavoriteFragment tradeFavoriteFragment = (TradeFavoriteFragment) target;
        TradeFavoriteFragment.Companion companion = TradeFavoriteFragment.companionInstance;
        SearchActivity.companion.startActivity(tradeFavoriteFragment.getContext());
    }

    /**
     * Runs as the body of an RxJava Observable.create. It sets up Adjust, the Sensors fragment
     * exclusions, the preloader, random number setup and the Zalo wrapper in that order, then
     * emits one 0.0f and completes. An exception thrown before the emission skips it, and
     * ObservableCreate passes that exception to onError.
     */
    @Override
    public void initSdks(ObservableCreate.CreateEmitter emitter) {
        boolean isDebug;
        Application application = (Application) target;
        int state = Application.DEFAULT_STATE;
        // Both arguments are literals, so isDebug is false, and the environment below depends only on
        // the flavour string.
        if (TextUtils.equals("release", "debug")) {
            isDebug = true;
        } else {
            isDebug = false;
        }
        String environment = "sandbox";
        // "globalProd" lowercased is "globalprod", which contains "prod", so environment becomes
        // "production" while isDebug is false.
        if (StringsKt.contains(false, "globalProd".toLowerCase(Locale.ROOT), "prod")) {
            if (!isDebug) {
                environment = "production";
            }
        }
        // The Facebook app id comes from string resources and is passed to the Adjust config
        // below.
        String fbAppId = application.getString(com.zalnotix.mobile.R.string.fb_app_id);
        // Every setter on this config runs before Adjust.initSdk receives it.
        AdjustConfig adjustConfig = new AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", environment);
        adjustConfig.setLogLevel(LogLevel.VERBOSE);
        LinkedHashMap linkedHashMap = RequestHeaders.headerCache;
        // The external device id is the "deviceUUID" value returned by RequestHeaders.getHeader.
        adjustConfig.setExternalDeviceId(RequestHeaders.getHeader("deviceUUID"));
        adjustConfig.setFbAppId(fbAppId);
        adjustConfig.setOnEventTrackingFailedListener(new ModeDispatcher(8));
        adjustConfig.setOnAttributionChangedListener(new CoreCallbackDispatcher(11));
        adjustConfig.setOnDeferredDeeplinkResponseListener(new BridgeLogger(12));
        Adjust.initSdk(adjustConfig);
        // The adid and attribution requests are made only after initSdk has been called.
        Adjust.getAdid(new AdidListener());
        Adjust.getAttribution(new AttributionListener());
        // These eleven fragment classes are excluded from Sensors automatic fragment tracking; a
        // class added to this array is excluded as well.
        Class[] clsArr = {ChartFragment.class, SymbolPortraitFragment.class, TradeDataFragment.class, TradeInfoFragment.class, IndexInfoFragment.class, SymbolOrderFragment.class, SymbolPositionFragment.class, PositionsUniteFragment.class, PositionsInfoFragment.class, WebViewFragment.class, SupportRequestBarManagerFragment.class};
        List list = CollectionsKt.listOf(clsArr);
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragments(list);
        // The finish callback is set before preloadIfNeeded is called, so it is already in place
        // when the preload runs.
        IxrerexPreloader ixrerexPreloader = IxrerexPreloader.INSTANCE;
        ixrerexPreloader.init(application);
        ixrerexPreloader.setCallback(new IxrerexPreloadFinishedListener());
        ixrerexPreloader.preloadIfNeeded();
        RandomUtils.initRandomNumber();
        // The Zalo wrapper receives BaseApplication.instance, not the local application cast from
        // target.
        ZaloSDKApplication.wrap(BaseApplication.instance);
        // A subscriber sees exactly one item, 0.0f, and then completion.
        emitter.onNext(Float.valueOf(0.0f));
        emitter.onComplete();
    }

    /**
     * Load-more callback: type 7 pages the strategy list, and any other type pages the trade
     * content list. Both branches advance the fragment's page counter before asking the view model
     * for data.
     */
    @Override
    public void requestNextPage() {
        int type = this.type;
        boolean z = true;
        String str2 = null;
        Object target = this.target;
        switch (type) {
            case 7:
                // Type 7: an empty tabCode leaves str2 null, so the page is neither advanced nor
                // requested. For example, tabCode "A" with page 2 sets hasMore, moves page to 3
                // and loads page 3 for "A".
                StrategyContentFragment strategyContentFragment = (StrategyContentFragment) target;
                String currentTabCode = strategyContentFragment.tabCode;
                if (currentTabCode.length() <= 0) {
                    z = false;
                }
                if (z) {
                    str2 = currentTabCode;
                }
                if (str2 != null) {
                    // hasMore and page are updated even when viewModel is null, so in that case
                    // the counter advances with no request.
                    strategyContentFragment.hasMore = true;
                    int nextPage = strategyContentFragment.page + 1;
                    strategyContentFragment.page = nextPage;
                    StrategyVM strategyVM = strategyContentFragment.viewModel;
                    if (strategyVM != null) {
                        StrategyVM.loadStrategyPage(strategyVM, str2, nextPage);
                    }
                }
                break;
            default:
                // Other types request the next page only when isPopular and isMore are both false.
                // For example, currentPage 1 becomes 2, and loadTradeList receives 3, the tab
                // code, 2 and sortFilterRule.
                TradeContentFragment tradeContentFragment = (TradeContentFragment) target;
                if (!tradeContentFragment.isPopular && !tradeContentFragment.isMore) {
                    z = false;
                }
                if (!z) {
                    tradeContentFragment.isLoadMore = true;
                    int nextPage = tradeContentFragment.currentPage + 1;
                    tradeContentFragment.currentPage = nextPage;
                    TradeContentViewModel tradeContentViewModel = tradeContentFragment.contentViewModel;
                    if (tradeContentViewModel != null) {
                        String tabCode = tradeContentFragment.findTabCode();
                        // The tab code from findTabCode takes priority, and getTabCode is used
                        // only when findTabCode returns an empty string.
                        tradeContentViewModel.loadTradeList(3, tabCode.isEmpty() ? tradeContentFragment.getTabCode() : tabCode, tradeContentFragment.currentPage, tradeContentFragment.sortFilterRule);
                    }
                }
                break;
        }
    }

    /**
     * Ignores the container and returns the stored target, so every call yields the same object.
     */
    @Override
    public Object getTarget(ComponentContainer componentContainer) {
        return target;
    }

    /**
     * Type 12 adjusts the quick trade view of the symbol portrait screen, and any other type
     * adjusts the trading portrait screen. On each screen the first keyboard open computes a
     * padding and caches it on the fragment, and later opens reapply the cached value.
     */
    @Override
    public void onKeyboardVisibilityChanged(int keyboardHeight, boolean isOpen) {
        int type = this.type;
        Object target = this.target;
        int screenExtra = 0;
        switch (type) {
            case 12:
                SymbolPortraitFragment symbolPortraitFragment = (SymbolPortraitFragment) target;
                SymbolPortraitFragment.Companion companion = SymbolPortraitFragment.companion;
                ViewBinding viewBinding = symbolPortraitFragment.binding;
                FragmentSymbolPortraitBinding fragmentSymbolPortraitBinding = (FragmentSymbolPortraitBinding) viewBinding;

                // Nothing happens while the binding is null.
                if (fragmentSymbolPortraitBinding != null) {
                    QuickTradeView quickTradeView = fragmentSymbolPortraitBinding.quickTradeView;
                    // On close the view collapses only if quick trade is shown, and the cached
                    // keyboardHeight is kept for the next open.
                    if (!isOpen) {
                        if (symbolPortraitFragment.quickTradeShown) {
                            quickTradeView.collapse();
                        }
                    } else {
                        // A nonzero keyboardHeight is the padding cached on the first open with
                        // quick trade shown. Later opens reuse it and ignore the new keyboardHeight
                        // argument.
                        int cachedHeight = symbolPortraitFragment.keyboardHeight;
                        if (cachedHeight != 0) {
                            FragmentSymbolPortraitBinding fragmentSymbolPortraitBinding2 = (FragmentSymbolPortraitBinding) viewBinding;
                            if (symbolPortraitFragment.quickTradeShown && fragmentSymbolPortraitBinding2 != null) {
                                fragmentSymbolPortraitBinding2.quickTradeView.expand(cachedHeight);
                            }
                        } else {
                            // The quick trade view's keyboard offset is subtracted only when quick
                            // trade is shown; otherwise the full keyboardHeight is used.
                            int intValue = keyboardHeight - (symbolPortraitFragment.quickTradeShown ? Integer.valueOf(quickTradeView.getKeyboardOffset()) : Integer.valueOf(0)).intValue();
                            // extra offset on screens with these long-side sizes
                            int screenLongSide = ViewUtils.getScreenLongSide();
                            // A long side of exactly 2214 adds 40dp and exactly 2132 adds 25dp;
                            // any other value adds nothing because screenExtra starts at 0.
                            if (screenLongSide == 2214) {
                                screenExtra = ViewUtils.dpToPx(40.0f);
                            } else if (screenLongSide == 2132) {
                                screenExtra = ViewUtils.dpToPx(25.0f);
                            }
                            // Example: with keyboardHeight 800, an offset of 100, base20dp
                            // resolving to 60 and dpToPx(25) to 75 on a long side of 2132, the
                            // padding is 60 + 75 + 700 = 835.
                            int dimenToPixelSize = ViewUtils.dimenToPixelSize(R.dimen.base20dp) + screenExtra + intValue;
                            // When quick trade is hidden nothing is expanded and nothing is
                            // cached, so the next open computes the padding again.
                            if (symbolPortraitFragment.quickTradeShown) {
                                FragmentSymbolPortraitBinding fragmentSymbolPortraitBinding3 = symbolPortraitFragment.binding;
                                if (fragmentSymbolPortraitBinding3 != null) {
                                    fragmentSymbolPortraitBinding3.quickTradeView.expand(dimenToPixelSize);
                                }
                                // This is cached only while quick trade is shown, so the cached
                                // value always includes the offset.
                                symbolPortraitFragment.keyboardHeight = dimenToPixelSize;
                            }
                        }
                    }
                }

                break;

            default:
                TradingPortraitFragment tradingPortraitFragment = (TradingPortraitFragment) target;
                TradingPortraitFragment.Companion companion2 = TradingPortraitFragment.companion;
                ViewBinding viewBinding2 = tradingPortraitFragment.binding;

                if ((FrgTradingviewPortraitBinding) viewBinding2 != null) {
                    FrgTradingviewPortraitBinding frgTradingviewPortraitBinding = (FrgTradingviewPortraitBinding) viewBinding2;
                    if (frgTradingviewPortraitBinding != null) {
                        if (tradingPortraitFragment.quickTradeEnabled) {
                            frgTradingviewPortraitBinding.quickTradeView.getKeyboardOffset();
                        } else {
                            frgTradingviewPortraitBinding.bottomTradeView.getKeyboardOffset();
                        }
                    }

                    // On close with quick trade enabled the quick trade view collapses. Otherwise
                    // the bottom trade view's content padding returns to zero, its switch text
                    // becomes visible, and the lot input leaves keypad mode and reformats to its
                    // scale.
                    if (!isOpen) {
                        FrgTradingviewPortraitBinding frgTradingviewPortraitBinding2 = tradingPortraitFragment.binding;
                        if (frgTradingviewPortraitBinding2 != null) {
                            if (tradingPortraitFragment.quickTradeEnabled) {
                                frgTradingviewPortraitBinding2.quickTradeView.collapse();
                            } else {
                                WidgetBottomTradeViewBinding widgetBottomTradeViewBinding = frgTradingviewPortraitBinding2.bottomTradeView.binding;
                                if (widgetBottomTradeViewBinding != null) {
                                    MiLotInputView miLotInputView = widgetBottomTradeViewBinding.mlpvLotView;
                                    widgetBottomTradeViewBinding.cslContent.setPaddingRelative(0, 0, 0, 0);
                                    widgetBottomTradeViewBinding.switchDefOrAdvanceTv.setVisibility(View.VISIBLE);
                                    miLotInputView.setKeypadActive(false);
                                    miLotInputView.formatToScale();
                                }
                            }
                        }
                    } else {
                        // pendingFlag holds the padding from the first open. A nonzero value is
                        // reapplied as it is, and the new keyboardHeight is ignored.
                        int cachedPadding = tradingPortraitFragment.pendingFlag;
                        if (cachedPadding != 0) {
                            tradingPortraitFragment.setBottomPadding(cachedPadding);
                        } else {
                            FrgTradingviewPortraitBinding frgTradingviewPortraitBinding3 = tradingPortraitFragment.binding;
                            // The offset comes from whichever trade view is active, or is 0 when
                            // the binding is null.
                            int intValue2 = frgTradingviewPortraitBinding3 != null ? tradingPortraitFragment.quickTradeEnabled ? frgTradingviewPortraitBinding3.quickTradeView.getKeyboardOffset() : frgTradingviewPortraitBinding3.bottomTradeView.getKeyboardOffset() : 0;

                            int screenLongSide2 = ViewUtils.getScreenLongSide();
                            // Gives the same extra as the type 12 branch: 25dp for 2132, 40dp for
                            // 2214 and 0 for any other long side.
                            if (screenLongSide2 != 2132) {
                                if (screenLongSide2 == 2214) {
                                    screenExtra = ViewUtils.dpToPx(40.0f);
                                }
                            } else {
                                screenExtra = ViewUtils.dpToPx(25.0f);
                            }

                            // Unlike type 12, this value is applied and cached whether or not
                            // quick trade is enabled. For example, base 60, extra 0, keyboard 900
                            // and offset 150 give 810.
                            int dimenToPixelSize2 = ViewUtils.dimenToPixelSize(R.dimen.base20dp) + screenExtra + (keyboardHeight - intValue2);
                            tradingPortraitFragment.setBottomPadding(dimenToPixelSize2);
                            tradingPortraitFragment.pendingFlag = dimenToPixelSize2;
                        }
                    }
                }
                break;
        }
    }

    /**
     * result must be the Map delivered as the permission result.
     */
    @Override
    public void onActivityResult(Object result) {
        SNSVideoIdentFragment sNSVideoIdentFragment = (SNSVideoIdentFragment) target;
        // The cast runs before delegation, so a non-Map result throws ClassCastException here;
        // type is ignored.
        SNSVideoIdentFragment.handlePermissionResult(sNSVideoIdentFragment, (Map) result);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The SearchView helper decides which insets are consumed, and its result is returned as
        // is.
        return SearchView.handleWindowInsets((SearchView) target, view, windowInsetsCompat);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // The boolean from the helper is returned to the input connection as the answer to whether
        // the committed content was handled.
        return InputConnectionCompat.handleCommitContent((View) target, inputContentInfo, flags, opts);
    }

    @Override
    public void onComplete(Task task) {
        // The task is not inspected, so the holder's source is completed with null whether the
        // task succeeded or failed. trySetResult leaves a source that is already complete
        // unchanged.
        TaskSource.Holder holder = (TaskSource.Holder) target;
        holder.taskCompletionSource.trySetResult(null);
    }

    @Override
    public void onFailure(Exception exc) {
        // The callback gets false with a fixed message before the profile property is written, so
        // it runs even if analytics throws; the exception argument is not passed on.
        Function2 function2 = (Function2) target;
        Boolean bool = Boolean.FALSE;
        // Any exception from profileSet is swallowed below, so a failure in analytics does not
        // reach the caller.
        function2.invoke(bool, "Failed to use GPay");
        try {
            SensorsDataAPI.sharedInstance().profileSet("support_googlepay", bool);
        } catch (Exception exc2) {
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Type 19 goes to the base result fragment's handler, 20 to the eID main fragment's
        // handler and any other type to the identity photo handler; requestKey and bundle pass
        // through unchanged.
        switch (this.type) {
            case 19:
                com.ixrevan.sns.core.presentation.base.BaseResultFragment.handleFragmentResult((com.ixrevan.sns.core.presentation.base.BaseResultFragment) target, requestKey, bundle);
                break;
            case 20:
                com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainFragment.handleFragmentResult((com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainFragment) target, requestKey, bundle);
                break;
            default:
                com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPhotoFragment.handleFragmentResult((com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPhotoFragment) target, requestKey, bundle);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View itemView, int position) {
        // When AppUtils.isWithinInterval(500L) returns true the click is ignored. Otherwise a
        // confirmation dialog is shown whose positive action is a DispatchingCallback built with
        // type 1, the dialog and the clicked PriceAlertInfo.
        PriceAlertDialog priceAlertDialog = (PriceAlertDialog) target;
        PriceAlertDialog.Companion companion = PriceAlertDialog.companion;
        if (!AppUtils.isWithinInterval(500L)) {
            BaseQuickAdapter baseQuickAdapter2 = priceAlertDialog.adapter;
            if (baseQuickAdapter2 != null) {
                List list = baseQuickAdapter2.getData();
                if (list != null) {
                    // position indexes the adapter data directly, and a null item shows no dialog.
                    PriceAlertInfo priceAlertInfo = (PriceAlertInfo) list.get(position);
                    if (priceAlertInfo != null) {
                        String message = priceAlertDialog.getString(R.string.remind_remove_popup);
                        String cancelText = priceAlertDialog.getString(com.zalnotix.module.trade.R.string.all_cancel);
                        String confirmText = priceAlertDialog.getString(com.zalnotix.module.trade.R.string.all_commit);
                        DialogHelper.showConfirmDialog(priceAlertDialog.getActivity(), message, cancelText, confirmText, null, new DispatchingCallback(1, priceAlertDialog, priceAlertInfo));
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1:
                // Type 1 acts only when AppUtils.isDoubleClick(view) returns true. A non-empty url
                // posts the shared AccountEventHolder with the item id and then routes to the url,
                // and a null or empty url opens NotificationDetailsActivity with the id as
                // "EXTRA_ID".
                NotificationsFragment notificationsFragment = (NotificationsFragment) target;
                if (AppUtils.isDoubleClick(view)) {
                    BaseQuickAdapter baseQuickAdapter2 = notificationsFragment.adapter;
                    String url = ((NotificationItemInfo) baseQuickAdapter2.getData().get(position)).getUrl();
                    if (url != null && url.length() != 0) {
                        BaseQuickAdapter baseQuickAdapter3 = notificationsFragment.adapter;
                        String id = ((NotificationItemInfo) baseQuickAdapter3.getData().get(position)).getId();

                        // The class lock keeps setting the singleton's id and posting it together,
                        // so two threads running this block cannot swap ids between the write and
                        // the post.
                        synchronized (AccountEventHolder.class) {
                            AccountEventHolder accountEventHolder = AccountEventHolder.INSTANCE;
                            accountEventHolder.id = id;
                            EventBus.getDefault().post(accountEventHolder);
                        }
                        PageRouteManager2.companion.getInstance()
                                .navigateWithSource(notificationsFragment.context, url, "notification", "notification_list_page");
                    } else {
                        Context context = notificationsFragment.context;
                        BaseQuickAdapter baseQuickAdapter4 = notificationsFragment.adapter;
                        String id = ((NotificationItemInfo) baseQuickAdapter4.getData().get(position)).getId();

                        int state = NotificationDetailsActivity.DEFAULT_STATE;
                        Intent intent = new Intent(context, NotificationDetailsActivity.class);
                        intent.putExtra("EXTRA_ID", id);
                        context.startActivity(intent);
                    }
                }
                return;
            default:
                // Other types ignore the click unless the adapter is a SelectItemAdapter and the
                // clicked item is enabled.
                SelectItemDialog selectItemDialog = (SelectItemDialog) target;
                SelectItemAdapter selectItemAdapter;
                if (baseQuickAdapter instanceof SelectItemAdapter) {
                    selectItemAdapter = (SelectItemAdapter) baseQuickAdapter;
                } else {
                    selectItemAdapter = null;
                }
                if (selectItemAdapter == null || !((SelectItemInfo) selectItemAdapter.getData().get(position)).enable) {
                    return;
                }
                Iterator<SelectItemInfo> iterator = selectItemAdapter.getData().iterator();
                int index = 0;
                // Marks only the clicked index as selected and clears all the others. For example,
                // with three items and position 1 the flags become false, true, false and
                // selectedId takes item 1's type. The negative index check catches the int counter
                // wrapping past Integer.MAX_VALUE.
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SelectItemInfo selectItemInfo = (SelectItemInfo) item;
                    boolean selected = index == position;
                    selectItemInfo.isSelected = selected;
                    if (selected) {
                        selectItemDialog.selectedId = selectItemInfo.type;
                    }
                    index = nextIndex;
                }
                // The list is refreshed and the dialog dismissed before the listener runs, and the
                // listener receives the stored selectedId.
                selectItemAdapter.notifyDataSetChanged();
                selectItemDialog.dismiss();
                SelectItemDialog.OnSelectItemListener onSelectItemListener = selectItemDialog.listener;
                if (onSelectItemListener != null) {
                    onSelectItemListener.onSelect(selectItemDialog.selectedId);
                }
                return;
        }
    }

    @Override
    public boolean test(Object value) {
        // Serves as an RxJava predicate: the lambda's result is cast to Boolean and unboxed, so a
        // null result throws NullPointerException.
        MiNumberInputLambda miNumberInputLambda = (MiNumberInputLambda) target;
        int state = MiNumberInputView.DEFAULT_STATE;
        return (Boolean) miNumberInputLambda.invoke(value);
    }

}
