// From app.listeners.CallbackDispatcher (another version): its original implements clause and the imports of the names mended in place (functions.ValueHandler, kline.ChartValueHandler and results.ResultConsumer are kotlin Function1; dialogs.NavigationDialog is app.ui.callbacks.OpenStreamDialog), runAction's cases 12, 21 and default, onRetry's case 26, onActivityResult's case 20, and the methods onDialogActionClick, execute, onFailure, onRefresh and onRefresh2 with their interfaces: nothing constructs those roles and they name what exists nowhere (IndicatorActivity.invokeSuperOnBackPressed, WebUrls.registerUrl, AnnouncementsFragment.presenterHelper, NewsFragment.loadNews, DeepLinkHandler.queryCalendarEvents, util.CommonDialog, sync.SyncGuard, widgets.ViewInsetsHolder/LoadMoreListener, scheduling.ContextInitializer, RemoteConfigManager.a, PositionsOrderInfoFragment.chartPresenter, ManualRegisterActivity.phoneTabFirst/emailScene); moved out unchanged so that CallbackDispatcher compiles. Not built.
import dialogs.NavigationDialog;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import functions.ValueHandler;
import kline.ChartValueHandler;
import results.ResultConsumer;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;
import app.action.DeepLinkHandler;
import app.action.WebUrls;
import app.kline.KLineChartPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import scheduling.ContextInitializer;
import sync.SyncGuard;
import analytics.EventTracker;
import transport.TransportContext;
import util.CommonDialog;
import widgets.LoadMoreListener;
import widgets.ViewInsetsHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.zalnotix.app.splash.view.DispatchingFunction1;
import com.zalnotix.module.core.constants.RegisterType;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.information.databinding.FrgEconomicNewsBinding;
import com.zalnotix.module.information.economics.view.MajorEconomicActivity;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;
import com.zalnotix.module.information.news.view.NewsFragment;
import com.zalnotix.module.trade.market.view.IndicatorActivity;
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment;
import com.zalnotix.module.trade.widgets.chart.MiniCandleView;
import com.zalnotix.module.user.databinding.ActivityCommonRegisterBinding;
import com.zalnotix.module.user.login.view.LoginActivity;
import com.zalnotix.module.user.login.view.ManualRegisterActivity;
import com.zalnotix.module.user.message.announcements.model.AnnouncementsInfo;
import com.zalnotix.module.user.message.announcements.view.AnnouncementsActivity;
import com.zalnotix.module.user.message.announcements.view.AnnouncementsFragment;
import com.zalnotix.module.user.widgets.EmailInputView;
import com.zalnotix.module.user.widgets.PhoneInputView;
import java.util.Iterator;
public final class CallbackDispatcher implements LoadingLayout.LoadingRetryListener, Consumer, SyncGuard.ListenerCallback, OnFailureListener, CommonDialog.DialogSelectListener, CommonDialog.DialogActionListener, ViewInsetsHolder, LoadMoreListener, MiniCandleView.RefreshListener, ActivityResultCallback, RectTabLayout.OnTabSelectListener, TitleView2.OnRightTextClickListener {
            case 12:
                IndicatorActivity.invokeSuperOnBackPressed((IndicatorActivity) this.target);
                return;
            case 21: {
                LoginActivity activity = (LoginActivity) this.target;
                WebActivity.Companion.startActivity(activity, WebUrls.registerUrl(), false);
                return;
            }
            // Every kind not listed above lands here, and its target must be an
            // AnnouncementsActivity.
            default: {
                AnnouncementsFragment fragment = ((AnnouncementsActivity) this.target).fragment;
                if (fragment != null) {
                    BaseQuickAdapter adapter = fragment.adapter;
                    // If the fragment or adapter is missing, or the list is empty, no read request
                    // is sent.
                    if (adapter != null && !adapter.getData().isEmpty()) {
                        Iterator<AnnouncementsInfo> iterator = fragment.adapter.getData().iterator();
                        // Mark everything as read only when at least one entry is still unread
                        do {
                            // The loop exits at the first unread entry. If every entry is read, it
                            // returns before setHasRead is called.
                            if (!iterator.hasNext()) {
                                return;
                            }
                        } while (iterator.next().read);
                        fragment.presenterHelper.getPresenter().setHasRead("all");
                    }
                }
                return;
            }
            case 26: {
                NewsFragment fragment = (NewsFragment) this.target;
                ((FrgEconomicNewsBinding) fragment.binding).loadingLayout.setStatus(4);
                fragment.loadNews();
                return;
            }
    @Override
    public final void onDialogActionClick(int position) {
        ManualRegisterActivity activity = (ManualRegisterActivity) this.target;
        // Map the selected tab position to a register type
        RegisterType type;
        // phoneTabFirst flips the tab order. With phone first, position 0 means phone; otherwise
        // position 1 does. Any other position, such as 2, falls back to email.
        if (activity.phoneTabFirst ? position == 0 : position == 1) {
            type = RegisterType.REGISTER_PHONE;
        } else {
            type = RegisterType.REGISTER_EMAIL;
        }
        activity.registerType = type;
        Scene scene = type == RegisterType.REGISTER_EMAIL ? activity.emailScene : activity.phoneScene;
        TransitionManager.go(scene, activity.transition);
        EventTracker.trackActionEvent(48, activity.isPhoneRegister() ? "phoneSignPage" : "mailSignPage", "show", "none", "none", null, null);
        // The next button stays disabled when the input view for the chosen type is null.
        boolean enabled = false;
        switch (activity.registerType) {
            case REGISTER_EMAIL: {
                EmailInputView emailInputView = activity.emailInputView;
                if (emailInputView != null) {
                    enabled = emailInputView.isValid();
                }
                break;
            }
            case REGISTER_PHONE: {
                PhoneInputView phoneInputView = activity.phoneInputView;
                if (phoneInputView != null) {
                    enabled = phoneInputView.isValid();
                }
                break;
            }
            default:
                break;
        }
        ((ActivityCommonRegisterBinding) activity.binding).nextButton.setEnabled(enabled);
    }

    @Override
    public final Object execute() {
        ContextInitializer initializer = (ContextInitializer) this.target;
        // Every active context is rescheduled with the argument 1. An empty store schedules
        // nothing.
        for (TransportContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        // The interface needs a return value, and nothing meaningful is produced here.
        return null;
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, exception);
    }

    @Override
    public final void onRefresh() {
        MajorEconomicActivity activity = (MajorEconomicActivity) this.target;
        activity.loadData(true);
    }

    @Override
    public final void onRefresh2() {
        KLineChartPresenter presenter = ((PositionsOrderInfoFragment) this.target).chartPresenter;
        // While the chart presenter is not yet set, the refresh does nothing.
        if (presenter != null) {
            presenter.loadEarlier();
        }
    }

            case 20: {
                FeedForYouFragment fragment = (FeedForYouFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // The permission is checked again whenever this result arrives, whatever the
                // result code. The flag on the fragment is overwritten each time.
                boolean granted = new RxPermissions(fragment).isGranted("android.permission.READ_CALENDAR");
                fragment.calendarPermissionGranted = granted;
                // The current time is passed in seconds. For example, 1700000000123 ms / 1000
                // gives 1700000000.
                DeepLinkHandler.queryCalendarEvents(granted, System.currentTimeMillis() / 1000, new DispatchingFunction1(4, result, fragment));
                return;
            }

    // onAction's case 16 (session 7): BatchEditExecuteOrdersActivity's batch submit; nothing constructs it and
    // that screen is another version (it does not compile).
            case 16: {
                BatchEditExecuteOrdersActivity activity = (BatchEditExecuteOrdersActivity) this.target;
                activity.submitBatchUpdate();
                return;
            }
