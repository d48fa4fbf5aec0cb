/*
 * Shows one notification. The id from the launching intent goes to NotificationDetailsPresenter,
 * whose callbacks drive the loading layout and fill in the title, time and body. The body is plain
 * text, with links enabled when it mentions http. When the model carries html, the body is a
 * NotificationWebFragment placed in webViewFl and kept across state saves under notify_detail. An
 * unread notification is reported as read once its detail arrives, and the loaded model is kept so
 * lifecycle hooks can send page-visit events for two failure types.
 */
package com.zalnotix.module.user.message.notifications.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.NotificationWebFragment;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActNotificationDetailsBinding;
import com.zalnotix.module.user.message.notifications.model.NotifyDetailModel;
import com.zalnotix.module.user.message.notifications.presenter.NotificationDetailsPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import mvp.PresenterBinding;
import org.greenrobot.eventbus.EventBus;
import events.AccountEventHolder;
import app.notification.presenter.NotifyDetailPresenter;
import app.notification.presenter.NotifyDetailView;
import kotlin.Triple;
import app.util.DateUtils;

/**
 * className：NotificationDetailsActivity
 * describe ：通知详情
 */
@PresenterBinding(NotificationDetailsPresenter.class)
public class NotificationDetailsActivity extends MvpVBActivity<ActNotificationDetailsBinding, NotifyDetailView, NotifyDetailPresenter>
        implements NotifyDetailView {

    /**
     * Loading-layout status set at start and again once a detail is shown.
     */
    public static final int DEFAULT_STATUS = 0;

    public String notificationId;
    public NotificationWebFragment webFragment;
    public NotifyDetailModel detailModel;

    @Override
    public final void initView() {
        binding.loadingLayout.setStatus(DEFAULT_STATUS);
    }

    @Override
    public final void initData() {
        // Read from the EXTRA_ID extra and reused by the retry listener and by showDetailLoading,
        // so a missing extra leaves both with a null id.
        notificationId = getIntent().getStringExtra("EXTRA_ID");
        presenterHelper.getPresenter().loadDetail(notificationId);
    }

    @Override
    public final void initListener() {
        // A retry first posts the id event through showDetailLoading, then requests the detail
        // again.
        binding.loadingLayout.retryListener = () -> {
            showDetailLoading();
            presenterHelper.getPresenter().loadDetail(notificationId);
        };
    }

    @NonNull
    @Override
    public final Triple<Integer, Integer, Boolean> getImmersiveParam() {
        // The same colour resource fills the first two slots of the triple.
        int white = R.color.color_W8;
        return new Triple<>(white, white, true);
    }

    @Override
    public final void showDetailLoading() {
        String id = this.notificationId;
        // Holding the class lock means no other code synchronised on this class can change the id
        // between the assignment and the post.
        synchronized (AccountEventHolder.class) {
            AccountEventHolder event = AccountEventHolder.INSTANCE;
            event.id = id;
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public final void showDetail(NotifyDetailModel detail) {
        // Resets the layout from the status that clearOrderForm set before the request.
        binding.loadingLayout.setStatus(DEFAULT_STATUS);
        detailModel = detail;
        String type = detail.type;
        Bundle bundle = new Bundle();
        // The analytics bundle records the current time and the notification type, stored under
        // the key notificationid, for the mt_page_notification_details event.
        bundle.putString("entry_time", DateUtils.formatNow());
        bundle.putString("notificationid", type);
        bundle.toString();
        AnalyticsTracker.logFirebaseEvent(bundle, "mt_page_notification_details");
        binding.tvTitle.setText(detail.title);
        // Built from the UTC timestamp, using the dot date pattern and the short time pattern.
        binding.tvTime.setText(DateUtils.formatIsoWithPatterns(detail.datetimeUTC, DateUtils.DatePattern.DOT, DateUtils.TimePattern.SHORT));
        // Only an unread notification triggers the read request; when that request succeeds,
        // showDetailLoading posts the id event.
        if (!detail.read) {
            presenterHelper.getPresenter().sendHasRead(detail.id);
        }
        // Empty or null html selects plain text; otherwise the text view is hidden and the html is
        // rendered in the web fragment.
        if (TextUtils.isEmpty(detail.html)) {
            binding.tvContent.setText(detail.content);
            // Web URLs become clickable only for content containing http; other content stays
            // plain text.
            if (!TextUtils.isEmpty(detail.content) && detail.content.contains("http")) {
                binding.tvContent.setAutoLinkMask(Linkify.WEB_URLS);
                binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            binding.tvContent.setVisibility(View.GONE);
            binding.webViewFl.setVisibility(View.VISIBLE);
            // A fragment recovered by restoreInstanceState is reused. A new one is built from type
            // and html only when none exists, so a later showDetail keeps the earlier html.
            if (webFragment == null) {
                webFragment = NotificationWebFragment.Companion.newInstance(detail.type, detail.html);
            }
            // Allowing state loss lets the commit run even if the response arrives after the
            // activity has saved its state.
            getSupportFragmentManager().beginTransaction().replace(R.id.webViewFl, webFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public final void showDetailFailure() {
        binding.loadingLayout.setStatus(2);
    }

    @Override
    public final void clearOrderForm() {
        binding.loadingLayout.setStatus(4);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(getClass(), v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only an added fragment can be put into the bundle; it is stored under notify_detail for
        // restoreInstanceState.
        if (webFragment != null && webFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "notify_detail", webFragment);
        }
    }

    @Override
    public final void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recovers the fragment saved under notify_detail so showDetail reuses it instead of
            // creating a second one.
            Fragment fragment = getSupportFragmentManager().getFragment(savedInstanceState, "notify_detail");
            if (fragment != null) {
                webFragment = (NotificationWebFragment) fragment;
            }
        }
    }

    /**
     * Only the two failure types send page visits: start is true from loadResume and false from
     * loadPause, and nothing is sent before a detail has loaded.
     */
    public final void trackPageView(boolean start) {
        if (detailModel != null) {
            if (detailModel.type.equalsIgnoreCase("OPERATION_CERT_FAILED")) {
                AnalyticsTracker.trackPageVisit("Page_Notification_KYCFailed", start);
            } else if (detailModel.type.equalsIgnoreCase("OPERATION_BANK_FAILED")) {
                AnalyticsTracker.trackPageVisit("Page_Notification_BankFailed", start);
            }
        }
    }

    @Override
    public final void loadPause() {
        trackPageView(false);
    }

    @Override
    public final void loadResume() {
        super.loadResume();
        trackPageView(true);
    }
}
