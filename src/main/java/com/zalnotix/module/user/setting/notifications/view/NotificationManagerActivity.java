/*
 * Shows the notification settings screen: a list of notification switches and, above it, a banner
 * about the delivery channels. Each loadResume asks the presenter for the options, and the
 * presenter calls back showNotificationOptions or showError. Those callbacks set the loading
 * layout's status and fill the adapter. The banner depends on three flags, two from the user
 * provider and one from the system notification setting. The list is filtered by type before it
 * reaches the adapter.
 */
package com.zalnotix.module.user.setting.notifications.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import locator.ServiceLocator2;

import mvp.PresenterBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.R;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.core.databinding.WidgetPushChannelsBinding;
import com.zalnotix.module.core.model.NotificationInfo;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.widgets.PushStateView;
import com.zalnotix.module.user.databinding.ActSettingNotificationBinding;
import com.zalnotix.module.user.setting.notifications.presenter.NotificationManagerPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.MultiActionListener;

import analytics.EventTracker;

import java.util.Iterator;
import java.util.List;

import app.util.ActivityLauncher;
import app.util.ToastUtils;

import contract.NotificationManagerView;

@PresenterBinding(NotificationManagerPresenter.class)
@Route(path = "/user/notificationManagerActivity")
public class NotificationManagerActivity extends MvpVBActivity<ActSettingNotificationBinding, NotificationManagerView, NotificationManagerPresenter> implements NotificationManagerView {

    /**
     * Created in initView; showNotificationOptions uses it, so initView must run before the first
     * response arrives.
     */
    public SettingNotificationAdapter adapter;
    public static final int INITIAL_MODE = 0;

    @Override
    public final void initData() {
        // The loading layout starts in status 4 until a response moves it to 0, 1 or 2.
        binding.loadingLayout.setStatus(4);
    }

    @Override
    public final void initListener() {
        binding.loadingLayout.onReloadListener = new MultiActionListener(this, 12);
    }

    @Override
    public final void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new SettingNotificationAdapter();
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void loadResume() {
        super.loadResume();
        // Fetching here rather than in initData reruns the request on each loadResume. Changes
        // made in screens the adapter opens, such as phone or email binding and device
        // notification settings, then show in the banner and list.
        presenterHelper.getPresenter().getOptions();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks are only reported to the two analytics SDKs; no other click behaviour lives here.
        FTAutoTrack.trackViewOnClick(getClass(), v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final void showError(String error) {
        ToastUtils.show(error);
        // Both kinds of failure from the presenter end here with a toast and status 2.
        binding.loadingLayout.setStatus(2);
    }

    @Override
    public final void showNotificationOptions(List<NotificationInfo> notifications) {
        // An empty list sets the no-data text and status 1, and leaves the banner and adapter
        // untouched.
        if (notifications.isEmpty()) {
            binding.loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data));
            binding.loadingLayout.setStatus(1);
        } else {
            PushStateView pushStateView = binding.pushStateView;
            // This local binding shadows the activity's binding field, which is why the loading
            // layout below is reached through this.binding.
            WidgetPushChannelsBinding binding = pushStateView.binding;
            IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
            // Without a user provider the banner keeps its previous state, but the list is still
            // filtered and shown.
            if (userProvider != null) {
                boolean isDeviceSupportSms = userProvider.isTradeAllowed();
                boolean isEmailSet = userProvider.isGuest();
                boolean isPushGranted = ActivityLauncher.isNotificationEnabled();
                // The banner is hidden only when all three flags are true. For example, with
                // isTradeAllowed and isGuest both true but notifications disabled, it stays
                // visible and only the push pair shows its verify label.
                if (isDeviceSupportSms && isEmailSet && isPushGranted) {
                    pushStateView.setVisibility(View.GONE);
                } else {
                    pushStateView.setVisibility(View.VISIBLE);
                    //channel show tracker
                    if (!pushStateView.pushChecked) {
                        EventTracker.trackActionEvent(48, "notify_setting_page", "show", "notify_setting_channels", "none", null, null);
                        pushStateView.pushChecked = true;
                    }
                    if (null != binding) {
                        // Each channel has a verify/verified pair with exactly one label visible:
                        // the email pair follows isDeviceSupportSms, the push pair isPushGranted
                        // and the phone pair isEmailSet.
                        binding.tvEmailVerify.setVisibility(isDeviceSupportSms ? View.GONE : View.VISIBLE);
                    }
                    if (null != binding) {
                        binding.tvEmailVerified.setVisibility(isDeviceSupportSms ? View.VISIBLE : View.GONE);
                    }
                    if (null != binding) {
                        binding.tvPushVerify.setVisibility(isPushGranted ? View.GONE : View.VISIBLE);
                    }
                    if (null != binding) {
                        binding.tvPushVerified.setVisibility(isPushGranted ? View.VISIBLE : View.GONE);
                    }
                    if (null != binding) {
                        binding.tvPhoneVerify.setVisibility(isEmailSet ? View.GONE : View.VISIBLE);
                    }
                    if (null != binding) {
                        binding.tvPhoneVerified.setVisibility(isEmailSet ? View.VISIBLE : View.GONE);
                    }
                }
            }
            // Status 0 is set for any non-empty response, before filtering and whether or not the
            // provider was present.
            this.binding.loadingLayout.setStatus(0);
            //只保留 market/report/notify 类型
            Iterator<NotificationInfo> iterator = notifications.iterator();
            while (iterator.hasNext()) {
                // contains checks for a substring of the literal, not an exact match: types
                // "report" and "notify" are kept, while "trade" is removed.
                if (!"market/report/notify".contains(iterator.next().getType())) {
                    iterator.remove();
                }
            }
            // setNewData replaces the adapter's whole data set with the filtered list.
            adapter.setNewData(notifications);
        }
    }
}
