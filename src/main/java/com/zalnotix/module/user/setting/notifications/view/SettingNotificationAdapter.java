/*
 * Binds each notification setting into a row of a grouped list and handles taps on its switch
 * cover, tip and margin-degree views. Rows sharing a code are drawn as one rounded card, and rows
 * sharing a type share one tab heading; both are decided by comparing a row with its neighbours in
 * the adapter data. Tap handling sits in static methods that take the adapter explicitly, and the
 * listener objects built in convert are given the adapter too. These methods open dialogs, keep
 * two of them in fields for reuse, start verify screens or send the new switch state to
 * NotificationApi.
 */
package com.zalnotix.module.user.setting.notifications.view;

import app.util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.splash.view.CompositeCallbackHandler;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.core.model.NotificationInfo;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.dialog.SelectMarginCallDialog;
import com.zalnotix.module.user.dialog.ViewClickDispatcher2;
import com.zalnotix.module.user.dialog.ViewClickDispatcher3;
import com.zalnotix.module.user.info.verify.view.EmailBindActivity;
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.action.HostInfoMapper;
import app.dialog.DialogActionClickListener;

import analytics.EventTracker;

import network.ServiceFactory;

import java.util.List;

import app.listeners.CallbackDispatcher;
import app.util.ActivityLauncher;
import app.util.DialogHelper;
import app.util.ViewUtils;

import kotlin.Pair;

import api.NotificationApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import switches.MarginDegreeCallback;
import switches.SwitchResultCallback;

import io.reactivex.schedulers.Schedulers;

public class SettingNotificationAdapter extends BaseQuickAdapter<NotificationInfo, BaseViewHolder> {
    /**
     * The warning text of the most recently bound margin-call header; it stays null until such a
     * row is bound.
     */
    public TextView warnView;
    /**
     * Built the first time a push prompt is needed in onSwitchClick and shown again on later taps.
     */
    public Dialog pushDialog;
    /**
     * Built the first time a grey row is tapped and reused afterwards.
     */
    public Dialog importantNotifyDialog;

    public SettingNotificationAdapter() {
        super(R.layout.item_setting_notification);
    }

    @Override
    public final void convert(BaseViewHolder helper, NotificationInfo item) {
        // Keeps this holder out of the recycled pool, so the top margin set in one branch below,
        // which is never reset, is not carried into another row.
        helper.setIsRecyclable(false);
        int position = helper.getLayoutPosition();
        // getItem returns null for an index outside the data, so the first row sees a null
        // previous item and the last row a null next item.
        NotificationInfo last = getItem(position - 1);
        NotificationInfo next = getItem(position + 1);
        int background;
        // Row 0 always gets a heading, a category header and top corners, without looking at the
        // next row.
        if (position == 0) {
            helper.setVisible(R.id.tvTabName, true);
            bindCategoryHeader(helper, item);
            background = R.drawable.shape_w2_top_corner10;
        } else if (null != last && last.getCode().equalsIgnoreCase(item.getCode())) {
            //内容和上一个项一样,同种类型紧密相邻
            helper.getView(R.id.tvTabName).setVisibility(View.GONE);
            // Example with codes A, A, A, B: row 1 matches both neighbours and gets the plain
            // rectangle. Row 2 has B after it and gets bottom corners. Row 3 differs from A and
            // has no next row, so it falls to the else branch and gets all four corners.
            background = null != next && next.getCode().equalsIgnoreCase(item.getCode()) ?
                    R.drawable.shape_w2_rectange : R.drawable.shape_w2_bottom_corner10;
        } else {
            // A row whose code differs from the previous row's but whose type is the same starts a
            // new card under the existing heading. The tab name is hidden and the card is pushed
            // down by base12dp.
            boolean isSameType = null != last && last.getType().equalsIgnoreCase(item.getType());
            helper.getView(R.id.tvTabName).setVisibility(isSameType ? View.GONE : View.VISIBLE);
            background = null != next && next.getCode().equalsIgnoreCase(item.getCode()) ?
                    R.drawable.shape_w2_top_corner10 : R.drawable.shape_w2_corner10;
            // The category header is bound only for the first row of a code group, including row
            // 0.
            bindCategoryHeader(helper, item);
            if (isSameType) {
                RelativeLayout rlSwitchRoot = helper.getView(R.id.rlSwitchRoot);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rlSwitchRoot.getLayoutParams();
                params.topMargin = ViewUtils.dimenToPixelSize(R.dimen.base12dp);
                rlSwitchRoot.setLayoutParams(params);
            }
        }
        helper.setBackgroundRes(R.id.rlSwitchRoot, background);
        helper.setText(R.id.tvTabName, item.getCategoryTitle(mContext));
        helper.setText(R.id.tvNotificationName, item.getNotifyName(mContext));
        TextView tvSwitchTip = helper.getView(R.id.tvSwitchTip);
        TextView tvSwitchTipDesc = helper.getView(R.id.tvSwitchTipDesc);
        NotificationInfo nextItem = getItem(helper.getLayoutPosition() + 1);
        // The switch tip appears only under an account-report row that ends its code group,
        // meaning the next row is missing or has another code.
        boolean show = item.isAccountReportItem() && (null == nextItem || !nextItem.getCode().equalsIgnoreCase(item.getCode()));
        tvSwitchTip.setVisibility(show ? View.VISIBLE : View.GONE);
        tvSwitchTipDesc.setVisibility(show ? View.VISIBLE : View.GONE);
        RTLCompatSwitchButton switchButton = helper.getView(R.id.switchNotification);
        ImageView imageView = helper.getView(R.id.ivSwitchCover);
        TextView tvChangeMarginDegree = helper.getView(R.id.tvChangeMarginDegree);
        boolean marginCallDegreeItem = item.isMarginCallDegreeItem();
        // Margin-call-degree rows replace the switch with the degree text. Grey rows keep the
        // switch's space but hide it (INVISIBLE); other rows show it.
        switchButton.setVisibility(marginCallDegreeItem ? View.GONE : !item.getGrey() ? View.VISIBLE : View.INVISIBLE);
        imageView.setVisibility(marginCallDegreeItem ? View.GONE : View.VISIBLE);
        tvChangeMarginDegree.setVisibility(marginCallDegreeItem ? View.VISIBLE : View.GONE);
        if (marginCallDegreeItem) {
            tvChangeMarginDegree.setText(item.getDegreeLevelDesc(mContext));
        }
        // The old listener is removed before setChecked, so setting the bound state does not fire
        // a listener left from an earlier bind.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(item.getOpen());
        // Grey rows get the disabled icon over the switch; other rows get a transparent cover that
        // still receives taps.
        imageView.setImageResource(item.getGrey() ? R.drawable.ic_switch_disable : android.R.color.transparent);
        UiUtils.mirrorViewIfRtl(imageView);
        // Switch taps are handled on the cover image, which passes this row's item and switch to
        // onSwitchClick.
        imageView.setOnClickListener(v -> onSwitchClick(this, item, switchButton, v));
        tvChangeMarginDegree.setOnClickListener(new DialogActionClickListener(this, 1, item, tvChangeMarginDegree));
        tvSwitchTip.setOnClickListener(new ViewClickDispatcher2(this, 26));
    }

    /**
     * Shows the category title and description from getNotifyTitleContent. The warning line is
     * visible only when isAllMarginCallNotifyClosed holds for this item.
     */
    public final void bindCategoryHeader(BaseViewHolder holder, NotificationInfo item) {
        TextView tvCategory = holder.getView(R.id.tvSwitchCategory);
        TextView tvCategoryDesc = holder.getView(R.id.tvSwitchCategoryDesc);
        tvCategory.setVisibility(View.VISIBLE);
        tvCategoryDesc.setVisibility(View.VISIBLE);
        TextView warnTextView = holder.getView(R.id.tvSwitchCategoryWarnDesc);
        warnTextView.setVisibility(isAllMarginCallNotifyClosed(item) ? View.VISIBLE : View.GONE);
        if (item.isMarginCallItem()) {
            // Only margin-call rows update warnView, so it points at the header of the last such
            // row bound.
            warnView = warnTextView;
        }
        Pair<String, String> announcement = item.getNotifyTitleContent(mContext);
        tvCategory.setText(announcement.getFirst());
        tvCategoryDesc.setText(announcement.getSecond());
    }

    /**
     * Opens the phone or email bind screen and reports the modal with type as both the first and
     * second argument.
     */
    public static void startVerify(SettingNotificationAdapter adapter, boolean isPhone, String type) {
        if (isPhone) {
            PhoneBindActivity.Companion.startActivity(adapter.mContext);
        } else {
            EmailBindActivity.Companion.startActivity(adapter.mContext);
        }
        EventTracker.trackOpenAccountModalBasic(type, type, "app", isPhone ? "phone_verify" : "email_verify");
    }

    /**
     * Checks run in a fixed order: a grey row shows the important-notice sheet, and an unverified
     * channel that is off asks for verification. An app-push row that is off, while system
     * notifications are disabled, asks to enable push. Only when none apply is the new state sent
     * to the server.
     */
    public static void onSwitchClick(SettingNotificationAdapter adapter, NotificationInfo item, RTLCompatSwitchButton switchButton, View v) {
        FTAutoTrack.trackViewOnClick(v);
        // Nothing happens unless isDoubleClick returns true and the context is an Activity; the
        // analytics call at the end runs either way.
        if (AppUtils.isDoubleClick(v)) {
            if (adapter.mContext instanceof Activity) {
                if (item.getGrey()) {
                    if (null == adapter.importantNotifyDialog) {
                        adapter.importantNotifyDialog = app.action.DialogHelper.createBottomTipDialog((Activity) adapter.mContext,
                                adapter.mContext.getString(R.string.important_notify),
                                adapter.mContext.getString(R.string.important_notify_desc),
                                new ViewClickDispatcher3(adapter, 25));
                    }
                    if (null != adapter.importantNotifyDialog && !adapter.importantNotifyDialog.isShowing()) {
                        adapter.importantNotifyDialog.show();
                        EventTracker.trackOpenAccountModalBasic("information", "show", "none", "none");
                    }
                } else {
                    Activity activity = (Activity) adapter.mContext;
                    if (item.verifyEmailPhone() && !item.getOpen()) {
                        boolean isPhone = item.isSmsSwitch();
                        String marginText = adapter.mContext.getString(isPhone ? R.string.verify_phone_desc : R.string.verify_email_desc);
                        String verifyText = adapter.mContext.getString(isPhone ? R.string.verify_phone : R.string.verify_email);
                        final String type = isPhone ? "verify_phone" : "verify_email";
                        // Unlike the push and important-notice dialogs, this one is built again on
                        // every tap; the confirm action calls startVerify.
                        Dialog dialog = DialogHelper.showSaveDialog(
                                activity,
                                marginText,
                                adapter.mContext.getString(R.string.all_cancel),
                                verifyText,
                                new HostInfoMapper(type, 1),
                                () -> startVerify(adapter, isPhone, type));
                        if (null != dialog && !dialog.isShowing()) {
                            dialog.show();
                            EventTracker.trackOpenAccountModalBasic(type, "show", "none", "none");
                        }
                    } else if (item.isAppSwitch() && !item.getOpen() && !ActivityLauncher.isNotificationEnabled()) {
                        if (null == adapter.pushDialog) {
                            adapter.pushDialog = DialogHelper.showSaveDialog(activity, adapter.mContext.getString(R.string.open_zalnotix_push), adapter.mContext.getString(R.string.all_cancel),
                                    adapter.mContext.getString(R.string.notification_enable_push)
                                    , new CompositeCallbackHandler(15), new CallbackDispatcher(adapter, 13));
                        }
                        if (null != adapter.pushDialog && !adapter.pushDialog.isShowing()) {
                            adapter.pushDialog.show();
                            EventTracker.trackOpenAccountModalBasic("push", "show", "none", "none");
                        }
                    } else {
                        // The request sends the opposite of the current open flag.
                        // SwitchResultCallback receives the item, that new status and the switch
                        // to handle the result on the main thread.
                        boolean newStatus = !item.getOpen();
                        ServiceFactory.INSTANCE.create(NotificationApi.class)
                                .updateSwitch(item.getCode(), item.getChannel(), newStatus)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchResultCallback(adapter, item, newStatus, switchButton));
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the margin-call degree picker for a row, seeded with its current degree;
     * MarginDegreeCallback gets the row's text view, item and adapter.
     */
    public static void showMarginDegreeDialog(SettingNotificationAdapter adapter, NotificationInfo item, TextView tvChangeMarginDegree, View view) {
        FTAutoTrack.trackViewOnClick(view);
        if (AppUtils.isDoubleClick(view)) {
            // No picker opens when all margin-call notifications are closed; the closing analytics
            // call is made before returning so it still runs once.
            if (adapter.isAllMarginCallNotifyClosed(item)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            int degree = item.getMarginCallDegree();
            SelectMarginCallDialog dialog = new SelectMarginCallDialog();
            Bundle args = new Bundle();
            args.putSerializable("leverage_param", degree);
            dialog.setArguments(args);
            dialog.callback = new MarginDegreeCallback(degree, tvChangeMarginDegree, item, adapter);
            // The context is cast to AppCompatActivity here without a check, so this requires the
            // adapter to live in one.
            dialog.show(((AppCompatActivity) adapter.mContext).getSupportFragmentManager(), "select_margin_degree");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the system notification settings for this app's context and reports the push modal's
     * setting action.
     */
    public static void openDeviceSettings(SettingNotificationAdapter adapter) {
        ActivityLauncher.openNotificationSettings(adapter.mContext);
        EventTracker.trackOpenAccountModalBasic("push", "setting", "phone_setting", "device_setting");
    }

    /**
     * Shows the report-period explanation sheet, only when isDoubleClick returns true and the
     * context is an Activity.
     */
    public static void showReportPeriodTip(SettingNotificationAdapter adapter, View view) {
        FTAutoTrack.trackViewOnClick(view);
        if (AppUtils.isDoubleClick(view)) {
            if (adapter.mContext instanceof Activity) {
                app.action.DialogHelper.showSimpleBottomTipDialog((Activity) adapter.mContext, adapter.mContext.getString(R.string.indicator_tab_periods), adapter.mContext.getString(R.string.report_period_desc));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Gives code holding only the adapter access to its mContext.
     */
    public static Context contextOf(SettingNotificationAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Non-marginCall items (the code is compared ignoring case) always get false. For a marginCall
     * item, every row in the data is counted if isMarginCallNotifyClose is true, whatever its own
     * code.
     */
    public final boolean isAllMarginCallNotifyClosed(NotificationInfo item) {
        int count = 0;
        if (item.getCode().equalsIgnoreCase("marginCall")) {
            List<NotificationInfo> notifications = getData();
            if (!notifications.isEmpty()) {
                for (int i = 0; i < notifications.size(); i++) {
                    if (notifications.get(i).isMarginCallNotifyClose()) {
                        count++;
                    }
                }
            }
        }
        // Only a count of exactly 3 returns true: with 2 closed rows, or with 4, the result is
        // false.
        return count == 3;
    }
}
