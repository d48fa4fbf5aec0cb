package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;

import app.action.DeepLinkHandler;
import app.action.WebUrls;
import io.reactivex.functions.Consumer;
import dialogs.NavigationDialog;
import functions.ValueHandler;
import kline.ChartValueHandler;
import app.kline.KLineChartPresenter;
import app.kyc.IxrerexResultHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import results.ResultConsumer;
import scheduling.ContextInitializer;
import contract.BaseSecurity2FAPresenter;
import sync.SyncGuard;
import analytics.EventTracker;
import transport.TransportContext;
import util.CommonDialog;
import widgets.LoadMoreListener;
import widgets.ViewInsetsHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.zalnotix.app.home.view.HomeCalendarFragment;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.app.splash.view.DispatchingFunction1;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.constants.RegisterType;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;
import com.zalnotix.module.information.databinding.FragXCalendarBinding;
import com.zalnotix.module.information.databinding.FrgEconomicNewsBinding;
import com.zalnotix.module.information.economics.view.EconomicsFragment;
import com.zalnotix.module.information.economics.view.MajorEconomicActivity;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;
import com.zalnotix.module.information.news.view.NewsFragment;
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction;
import com.zalnotix.module.trade.market.view.ChartHightSettingActivity;
import com.zalnotix.module.trade.market.view.IndicatorActivity;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;
import com.zalnotix.module.trade.search.view.RankFragment;
import com.zalnotix.module.trade.widgets.chart.MiniCandleView;
import com.zalnotix.module.user.databinding.ActivityCommonRegisterBinding;
import com.zalnotix.module.user.login.view.LoginActivity;
import com.zalnotix.module.user.login.view.ManualRegisterActivity;
import com.zalnotix.module.user.message.announcements.model.AnnouncementsInfo;
import com.zalnotix.module.user.message.announcements.view.AnnouncementsActivity;
import com.zalnotix.module.user.message.announcements.view.AnnouncementsFragment;
import com.zalnotix.module.user.setting.notifications.view.SettingNotificationAdapter;
import com.zalnotix.module.user.setting.security.view.Security2FAActivity;
import com.zalnotix.module.user.widgets.EmailInputView;
import com.zalnotix.module.user.widgets.PhoneInputView;

import java.util.Iterator;

/**
 * One object serves many listener interfaces. `kind` picks both the branch and the class `target`
 * is cast to. A kind paired with a target of another class throws ClassCastException at the cast.
 */
public final class CallbackDispatcher implements LoadingLayout.LoadingRetryListener, Consumer, SyncGuard.ListenerCallback, OnFailureListener, CommonDialog.DialogSelectListener, CommonDialog.DialogActionListener, ViewInsetsHolder, LoadMoreListener, MiniCandleView.RefreshListener, ActivityResultCallback, RectTabLayout.OnTabSelectListener, TitleView2.OnRightTextClickListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Object target = this.target;
        // Kinds with no case here fall to default, so their target must be a ValueHandler.
        switch (this.kind) {
            case 1:
                ((ValueHandler) target).invoke(obj);
                return;
            case 2:
                ((ApiDispatchFunction) target).invoke(obj);
                return;
            case 8:
                ((ChartValueHandler) target).invoke(obj);
                return;
            case 9:
                ((ChartValueHandler) target).invoke(obj);
                return;
            case 10:
                ((ChartValueHandler) target).invoke(obj);
                return;
            case 24:
                ((ResultConsumer) target).invoke(obj);
                return;
            default:
                ((ValueHandler) target).invoke(obj);
                return;
        }
    }

    @Override
    public final void runAction() {
        switch (this.kind) {
            case 7: {
                MainActivity activity = (MainActivity) this.target;
                new NavigationDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION_POA).show();
                return;
            }
            case 11:
                ((ChartHightSettingActivity) this.target).finish();
                return;
            case 12:
                IndicatorActivity.invokeSuperOnBackPressed((IndicatorActivity) this.target);
                return;
            case 13:
                SettingNotificationAdapter.onNotificationAction((SettingNotificationAdapter) this.target);
                return;
            case 16: {
                BatchEditExecuteOrdersActivity activity = (BatchEditExecuteOrdersActivity) this.target;
                activity.submitBatch();
                return;
            }
            case 18:
                ((UpdatePositionsActivity) this.target).finish();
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
        }
    }

    @Override
    public final void onRetry() {
        // Each branch that has a loading layout sets its status before starting the load, in that
        // order.
        switch (this.kind) {
            case 0: {
                HomeCalendarFragment fragment = (HomeCalendarFragment) this.target;
                ((FragXCalendarBinding) fragment.binding).loadingLayout.setStatus(4);
                fragment.presenterHelper.getPresenter().loadFeature();
                return;
            }
            case 5: {
                CountryPickerDialog picker = (CountryPickerDialog) this.target;
                picker.loadingLayout.setStatus(4);
                picker.loadCountries();
                return;
            }
            case 26: {
                NewsFragment fragment = (NewsFragment) this.target;
                ((FrgEconomicNewsBinding) fragment.binding).loadingLayout.setStatus(4);
                fragment.loadNews();
                return;
            }
            // The rank reload leaves the loading layout alone and only reloads.
            default:
                ((RankFragment) this.target).loadRank();
                return;
        }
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
    public final void bumpPageAndReload() {
        EconomicsFragment fragment = (EconomicsFragment) this.target;
        // The page counter moves forward before each load request, and nothing here rolls it back.
        fragment.page++;
        fragment.loadData();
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

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 19: {
                MvpVBActivity activity = (Security2FAActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. Cancelled results and results without an Intent are
                // ignored.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        // If "modifyType" is missing, it reads as -1, so only values of 1 or more
                        // reach the presenter. The ticket is null when its extra is absent.
                        int modifyType = data.getIntExtra("modifyType", -1);
                        if (modifyType >= 1) {
                            String ticket = data.getStringExtra("ticket");
                            BaseSecurity2FAPresenter presenter = (BaseSecurity2FAPresenter) activity.presenterHelper.getPresenter();
                            if (presenter != null) {
                                presenter.set2FAStatus(modifyType, false, ticket);
                            }
                        }
                    }
                }
                return;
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
            default:
                ((IxrerexResultHandler) this.target).handleIxrerexResult((ActivityResult) obj);
                return;
        }
    }
}
