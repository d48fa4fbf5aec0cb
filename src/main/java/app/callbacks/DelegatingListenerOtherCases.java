// From app.callbacks.DelegatingListener (another version): its original implements clause, accept's case 15, and the methods apply, attachCompleter, onRetry, onRetryClick, onLoadMore, filter, onActivityResult, onAnimationEnd, onApplyWindowInsets, onFragmentResult, onRefresh, run(Canvas) and test with their interfaces: nothing constructs those roles and they name what exists nowhere (GptResultPresenter.acceptError, BatchEditExecuteOrdersPresenter.invokeBiFunction, functions.CombineFunction, listeners.RefreshListener/ViewInsetsHolder, widget.ActionDialog/SearchHelper, Camera2CameraControl.a, EncoderImpl.n, CameraXManager.c, StrategyEntryFragment.COMPANION, TradeDetailsActivity.flag, TradeContentFragment's binding.loadingLayout, the SNS liveness fragment, SearchView.g, NavigationView.a, EmbeddingAdapter.h, material AnimatableView); moved out unchanged so that DelegatingListener compiles. Not built.
import android.animation.Animator;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.extensions.core.util.function.Predicate;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchView;
import com.ixrerex.camerax.CameraXManager;
import com.ixrerex.commons.camera.Size;
import com.zalnotix.app.opportunity.view.StrategyContentFragment;
import com.zalnotix.app.opportunity.view.StrategyEntryFragment;
import com.zalnotix.app.opportunity.view.TecIndicatorContentFragment;
import com.zalnotix.app.opportunity.vm.TecIndicatorVM;
import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.databinding.FrTradeFavoriteBinding;
import com.zalnotix.module.trade.databinding.FrgTradeContentBinding;
import com.zalnotix.module.trade.gpt.presenter.GptErrorHandler;
import com.zalnotix.module.trade.gpt.presenter.GptResultPresenter;
import com.zalnotix.module.trade.position.presenter.BatchEditExecuteOrdersPresenter;
import com.zalnotix.module.trade.position.presenter.PresenterCallbackFunction2;
import com.zalnotix.module.trade.trade.view.TradeContentFragment;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.user.message.notifications.view.NotificationsFragment;
import com.ixrevan.sns.internal.features.presentation.prooface.SNSDefaultLiveness3dFaceFragment;
import app.login.LoginPresenter2;
import functions.CombineFunction;
import listeners.RefreshListener;
import listeners.ViewInsetsHolder;
import widget.ActionDialog;
import widget.SearchHelper;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
public final class DelegatingListener implements ResolutionFilter, CallbackToFutureAdapter.Resolver, Predicate, ViewInsetsHolder,
        SearchHelper.SearchCallback, CanvasCompat.CanvasOperation, AnimatableView.Listener, ViewUtils.OnApplyWindowInsetsListener,
        RefreshListener, LoadingLayout.OnRetryListener, ActivityResultCallback, ActionDialog.NegativeCallback,
        BaseQuickAdapter.OnItemChildClickListener, Consumer, CombineFunction, LoadingLayout.LoadingRetryListener,
        TradeListSortDialog.SortListener, FragmentResultListener, ActionDialog.PositiveCallback,
        ReleaseDormantDialog.OnVerifiedListener, BreadcrumbHandler {
                      case 15:
                                 GptResultPresenter.acceptError((GptErrorHandler) target, obj);
                                 break;
    @Override
    public final Object apply(Object obj, Object obj2) {
                 return BatchEditExecuteOrdersPresenter.invokeBiFunction((PresenterCallbackFunction2) this.target, obj, obj2);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
           // Kind 1 expects a Camera2CameraControl. Any other kind expects an AtomicReference.
           int kind = this.kind;
           Object obj = this.target;
           switch (kind) {
                      case 1:
                                 return Camera2CameraControl.a((Camera2CameraControl) obj, completer);
                      default:
                                 return EncoderImpl.n((AtomicReference) obj, completer);
           }
    }

    @Override
    public final void onRetry() {
           // Kinds 10 and 19 have their own targets. The default branch expects a
           // TradeFavoriteFragment.
           int kind = this.kind;
           Object obj = this.target;
           switch (kind) {
                      case 10:
                                 StrategyEntryFragment strategyEntryFragment = (StrategyEntryFragment) obj;
                                 StrategyEntryFragment.Companion companion = StrategyEntryFragment.COMPANION;
                                 strategyEntryFragment.selectDefaultTab();
                                 break;
                      case 19:
                                 TradeDetailsActivity tradeDetailsActivity = (TradeDetailsActivity) obj;
                                 int flag = TradeDetailsActivity.flag;
                                 tradeDetailsActivity.retryLoad();
                                 break;
                      default:
                                 TradeFavoriteFragment tradeFavoriteFragment = (TradeFavoriteFragment) obj;
                                 TradeFavoriteFragment.Companion companion2 = TradeFavoriteFragment.Companion;
                                 FrTradeFavoriteBinding frTradeFavoriteBinding = tradeFavoriteFragment.binding;
                                 // A null binding skips only the status change. loadFavoriteData
                                 // runs either way.
                                 if (frTradeFavoriteBinding != null) {
                                            frTradeFavoriteBinding.loadingLayout.setStatus(4);
                                 }
                                 tradeFavoriteFragment.loadFavoriteData();
                                 break;
           }
    }

    @Override
    public final void onRetryClick(View view) {
                 TradeContentFragment fragment = (TradeContentFragment) this.target;
                 TradeContentFragment.Companion companion = TradeContentFragment.Companion;
                 FrgTradeContentBinding frgTradeContentBinding = fragment.binding;
                 LoadingLayout loadingLayout;
                 // Same order as the favorite retry: set the loading status first if a layout
                 // exists, then request the data.
                 if (frgTradeContentBinding != null && (loadingLayout = frgTradeContentBinding.loadingLayout) != null) {
                            loadingLayout.setStatus(4);
                 }
                 fragment.requestData();
    }

    @Override
    public final void onLoadMore() {
           // Kind 4 pages notifications. Every other kind expects a TecIndicatorContentFragment.
           int kind = this.kind;
           Object obj = this.target;
           switch (kind) {
                      case 4:
                                 NotificationsFragment notificationsFragment = (NotificationsFragment) obj;
                                 // Passes page unchanged. Unlike the indicator branch, this branch
                                 // does not advance it.
                                 notificationsFragment.presenterProvider.getPresenter().loadNotification(notificationsFragment.page);
                                 break;
                      default:
                                 TecIndicatorContentFragment indicatorFragment = (TecIndicatorContentFragment) obj;
                                 String str = indicatorFragment.tabCode;
                                 // An empty tab code becomes null, so nothing is loaded for it.
                                 if (str.length() <= 0) {
                                            str = null;
                                 }
                                 if (str != null) {
                                            // The flag and the page change before the view model
                                            // check, so a null view model still moves page, for
                                            // example from 1 to 2, without any request.
                                            indicatorFragment.isLoadingMore = true;
                                            int nextPage = indicatorFragment.page + 1;
                                            indicatorFragment.page = nextPage;
                                            TecIndicatorVM tecIndicatorVM = indicatorFragment.viewModel;
                                            if (tecIndicatorVM != null) {
                                                       tecIndicatorVM.loadIndicatorPage(indicatorFragment.lastTabSignature, nextPage, str);
                                            }
                                 }
                                 break;
           }
    }

    @Override // androidx.camera.core.resolutionselector.ResolutionFilter
    public final List filter(List list, int rotation) {
                 // Ignores kind: target must be a Size.
                 return CameraXManager.c((Size) this.target, list, rotation);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
           int kind = this.kind;
           Object target = this.target;
           // Kind 12 expects a GuideActivity and an ActivityResult. Other kinds expect the face
           // fragment and a Map.
           switch (kind) {
                      case 12:
                                 GuideActivity guideActivity = (GuideActivity) target;
                                 ActivityResult activityResult = (ActivityResult) obj;
                                 GuideActivity.Companion companion = GuideActivity.Companion;
                                 // -1 is Activity.RESULT_OK, so cancelled or null results are
                                 // ignored.
                                 if (activityResult != null && activityResult.getResultCode() == -1) {
                                            Intent data = activityResult.getData();
                                            if (data != null) {
                                                       // Missing extras come back as null and are passed to
                                                       // the presenter as they are.
                                                       String stringExtra = data.getStringExtra("ticket");
                                                       String stringExtra2 = data.getStringExtra("token");
                                                       String stringExtra3 = data.getStringExtra("email");
                                                       ((LoginPresenter2) guideActivity.presenterHelper.getPresenter()).thirdLoginAfterVerify(stringExtra, stringExtra2, stringExtra3);
                                            }
                                 }
                                 break;
                      default:
                                 SNSDefaultLiveness3dFaceFragment.a((SNSDefaultLiveness3dFaceFragment) target, (Map) obj);
                                 break;
           }
    }

    @Override // com.google.android.material.animation.AnimatableView.Listener
    public final void onAnimationEnd() {
                 ((Animator) this.target).start();
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
                 return SearchView.g((SearchView) this.target, view, windowInsetsCompat, relativePadding);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
           int kind = this.kind;
           Object obj = this.target;
           // Kind 22 and the default branch each cast target to their own type, with matching
           // handlers.
           switch (kind) {
                      case 22:
                                 com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2.a((com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2) obj, str, bundle);
                                 break;
                      default:
                                 com.ixrevan.sns.internal.features.presentation.preview.selfie.a_2.a((com.ixrevan.sns.internal.features.presentation.preview.selfie.a_2) obj, str, bundle);
                                 break;
           }
    }


    @Override
    public final void onRefresh() {
                 StrategyContentFragment fragment = (StrategyContentFragment) this.target;
                 StrategyContentFragment.Companion companion = StrategyContentFragment.COMPANION;
                 // Ignores kind: target must be a StrategyContentFragment.
                 fragment.reloadData();
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
                 NavigationView.a((NavigationView) this.target, canvas);
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
                 // obj must be an android.util.Pair, not the kotlin Pair imported above.
                 return EmbeddingAdapter.h((SplitPairRule) this.target, (android.util.Pair) obj);
    }
// The BreadcrumbHandler role (setHandler) of app.callbacks.DelegatingListener: its target, analytics.bridge.AnalyticsCore, is constructed only by left-out files.
import analytics.bridge.AnalyticsCore;
import app.crashlytics.breadcrumbs.BreadcrumbHandler;
import app.crashlytics.breadcrumbs.FallbackBreadcrumbHandler;
    @Override // app.crashlytics.breadcrumbs.BreadcrumbHandler
    public final void setHandler(com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler eventListener) {
           AnalyticsCore analyticsCore = (AnalyticsCore) this.target;
           // The instanceof check and the forward share one lock on analyticsCore. They see the
           // same logger only if every writer of logger also locks analyticsCore.
           synchronized (analyticsCore) {
                      if (analyticsCore.logger instanceof FallbackBreadcrumbHandler) {
                                 // While the fallback is the logger, the listener is also kept in
                                 // pendingMessages, in addition to being set on it.
                                 analyticsCore.pendingMessages.add(eventListener);
                      }
                      analyticsCore.logger.setHandler(eventListener);
           }
    }

