/*
 * Handles clicks for many unrelated screens and widgets through one listener. The int action
 * chosen at construction selects a branch, and that branch casts the stored target to the type it
 * expects before acting on it. Every branch except action 7 calls FTAutoTrack before its work and
 * SensorsDataAutoTrackHelper after it. Most branches also run their work only when an AppUtils
 * click check passes. The work is to open a dialog, a screen or a web page, or to change a
 * widget's state.
 */
package trade.position.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;


import com.ft.sdk.FTAutoTrack;
import com.ixrerex.core.util.StringUtilKt;
import com.zalnotix.app.home.vm.HomeBranchFunction;
import com.zalnotix.app.widgets.HomeNewComerActivityView;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.live.view.OpenLiveUpgradeActivity;
import com.zalnotix.module.core.model.ActivitiesNewComerInfo;
import com.zalnotix.module.core.model.NewComerInfo;
import com.zalnotix.module.core.popup.OrderStatePop;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.FragmentSearchBinding;
import com.zalnotix.module.trade.position.view.PositionsInfoFragment;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;
import com.zalnotix.module.trade.search.view.SearchFragment;
import com.zalnotix.module.user.databinding.WidgetNpsViewBinding;
import com.zalnotix.module.user.setting.security.view.AccountManagerActivity;
import com.zalnotix.module.user.setting.security.view.DeviceDetailActivity;
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity;
import com.zalnotix.module.user.widgets.InvitationCodeView;
import com.zalnotix.module.user.widgets.MineNewComerActivityView;
import com.zalnotix.module.user.widgets.NpsView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.action.DeepLinkHandler;
import app.action.DialogHelper;
import app.action.ViewActionHandler;
import app.action.WebUrls;
import app.popup.LoginFlow;
import locator.ServiceLocator2;
import app.ui.listener.DispatchLambda;
import app.util.AppUtils;
import app.util.KeyValueStore;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Fixes both the branch taken and the concrete type that target must have; a target of another
     * type throws ClassCastException at that branch's cast.
     */
    public final int action;
    /**
     * Kept as Object so one dispatcher class can serve fragments, activities, custom views and a
     * popup.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 2 and 4 to 12 have their own cases; 3, negative values and anything above
        // 12 reach the default branch, which treats the target as an OrderStatePop.
        switch (this.action) {
            case 0:
                PositionsInfoFragment fragment = (PositionsInfoFragment) this.target;
                PositionsInfoFragment.Companion companion = PositionsInfoFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // The modify event is logged and the position update opens with true only when
                // isDoubleClick returns true.
                if (AppUtils.isDoubleClick(view)) {
                    AnalyticsTracker.trackEvent("Btn_OrderDetail_Modify");
                    fragment.openPositionUpdate(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                UpdatePositionsActivity updateActivity = (UpdatePositionsActivity) this.target;
                UpdatePositionsActivity.Companion companion2 = UpdatePositionsActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // The two trailing nulls leave the dialog's optional action arguments unset,
                    // so it only shows the auto-close period text.
                    DialogHelper.showBottomTipDialogWithAction(updateActivity, updateActivity.getString(R.string.auto_close_time), updateActivity.getString(R.string.auto_close_period_desc), null, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                DeviceDetailActivity deviceActivity = (DeviceDetailActivity) this.target;
                DeviceDetailActivity.Companion companion3 = DeviceDetailActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // The confirm button's handling goes to a ViewActionHandler built from the
                    // activity and the code 15; the other arguments set button labels and the
                    // delete-device message.
                    app.util.DialogHelper.showCenterDoubleButtonDialog(deviceActivity, true, false, -1, deviceActivity.getString(com.zalnotix.module.user.R.string.delete_device_request), null, deviceActivity.getString(com.zalnotix.module.user.R.string.all_cancel), deviceActivity.getString(com.zalnotix.module.user.R.string.all_confirm), null, new ViewActionHandler(deviceActivity, 15));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                SecuritySettingActivity securityActivity = (SecuritySettingActivity) this.target;
                SecuritySettingActivity.Companion companion5 = SecuritySettingActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    com.google.android.gms.internal.fido.UserManager.getInstance().getClass();
                    // The result of UserManager.isLoggedOut() chooses between the login flow and the account manager
                    // screen.
                    if (com.google.android.gms.internal.fido.UserManager.isLoggedOut()) {
                        LoginFlow.navigateToLogin(securityActivity);
                    } else {
                        AccountManagerActivity.Companion.startActivity(securityActivity);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                // This branch has no click check, so each click opens the online chat page in a
                // WebActivity started from the target, which must be an Activity.
                FTAutoTrack.trackViewOnClick(view);
                WebActivity.Companion.startActivity((Activity) this.target, WebUrls.getOnlineChatUrl(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                InvitationCodeView codeView = (InvitationCodeView) this.target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    View codeInput = codeView.codeInput;
                    // If the code input view is null, the click changes nothing and only the
                    // trackers run.
                    if (codeInput != null) {
                        codeInput.requestFocus();
                        codeInput.setFocusable(true);
                        codeInput.setFocusableInTouchMode(true);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                // All the work, including any click tracking, belongs to
                // MineNewComerActivityView.showVerifyDialog; this branch calls neither tracker
                // itself.
                MineNewComerActivityView.showVerifyDialog((MineNewComerActivityView) this.target, view);
                return;
            case 8:
                NpsView npsView = (NpsView) this.target;
                NpsView.Companion companion6 = NpsView.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // A click that isFastClick(300L, view) flags returns early, but it still
                // calls the Sensors tracker so the tracker pair stays balanced.
                if (AppUtils.isFastClick(300L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                WidgetNpsViewBinding widgetNpsViewBinding = npsView.binding;
                ImageView imageView;
                // The agreement checkbox is an ImageView whose selected state is flipped on each
                // allowed click; a null binding or checkbox leaves it unchanged.
                if (widgetNpsViewBinding != null && (imageView = widgetNpsViewBinding.agreementCheckbox) != null) {
                    imageView.setSelected(!imageView.isSelected());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 9:
                OpenLiveUpgradeActivity upgradeActivity = (OpenLiveUpgradeActivity) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // This branch uses isClickAllowed with 500L instead of isDoubleClick, and it opens
                // the store with the static OpenLiveUpgradeActivity.url.
                if (AppUtils.isClickAllowed(500L, view)) {
                    DeepLinkHandler.openAppStore(upgradeActivity, OpenLiveUpgradeActivity.url);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                HomeNewComerActivityView newComerView = (HomeNewComerActivityView) this.target;
                int noItemIndex = HomeNewComerActivityView.NO_ITEM_INDEX;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // A null NewComerInfo skips the call. Otherwise its link and a DispatchLambda
                    // bound to this view go to StringUtilKt.isNotNullOrEmpty.
                    NewComerInfo newComerInfo = newComerView.getNewComerInfo();
                    if (newComerInfo != null) {
                        StringUtilKt.isNotNullOrEmpty(newComerInfo.getLink(), new DispatchLambda(newComerView, 0));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 11:
                HomeOperationBaseView operationView = (HomeOperationBaseView) this.target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // A stored USER_MODEL entry is the test for a signed-in user; without it the
                    // branch logs a sign_up event and goes to login.
                    if (KeyValueStore.containsKey("USER_MODEL")) {
                        // Otherwise isOpenLimited() chooses between the newcomer activity link and the current
                        // account task step.
                        if (com.google.android.gms.internal.fido.UserManager.getInstance().isOpenLimited()) {
                            ActivitiesNewComerInfo activitiesNewComerInfo = operationView.getActivitiesInfo();
                            if (activitiesNewComerInfo != null) {
                                // The activity link and a HomeBranchFunction built with code 20 go
                                // to StringUtilKt.isNotNullOrEmpty; a null activities info skips
                                // the call.
                                StringUtilKt.isNotNullOrEmpty(activitiesNewComerInfo.getLink(), new HomeBranchFunction(operationView, 20));
                            }
                        } else {
                            int step = operationView.getAccountTaskStep();
                            // The step index is range-checked before the list lookup, so a step of
                            // -1, or one equal to the list size such as 3 for a three-item list,
                            // does nothing instead of throwing IndexOutOfBoundsException.
                            if (step >= 0 && step < operationView.getAccountStepList().size()) {
                                // The task type picks the dialog target: deposited leads to the
                                // deposit page, while riskAssessment, authentication and
                                // information all lead to ID verification with the same event. Any
                                // other type does nothing, and each event is logged before its
                                // dialog.
                                switch (operationView.getAccountStepList().get(operationView.getAccountTaskStep()).getTaskType()) {
                                    case "deposited":
                                        HomeOperationBaseView.trackEvent("link", "deposit_page", "go_withdraw");
                                        operationView.showDialog(NavigationTarget.GO_TO_DEPOSIT);
                                        break;
                                    case "riskAssessment":
                                        HomeOperationBaseView.trackEvent("link", "open_live", "go_withdraw");
                                        operationView.showDialog(NavigationTarget.GO_TO_ID_VERIFICATION);
                                        break;
                                    case "authentication":
                                        HomeOperationBaseView.trackEvent("link", "open_live", "go_withdraw");
                                        operationView.showDialog(NavigationTarget.GO_TO_ID_VERIFICATION);
                                        break;
                                    case "information":
                                        HomeOperationBaseView.trackEvent("link", "open_live", "go_withdraw");
                                        operationView.showDialog(NavigationTarget.GO_TO_ID_VERIFICATION);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    } else {
                        HomeOperationBaseView.trackEvent("native", "sign_up", "go_withdraw");
                        LoginFlow.navigateToLogin(operationView.getContext());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 12:
                SearchFragment searchFragment = (SearchFragment) this.target;
                SearchFragment.Companion companion7 = SearchFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // Stored history is cleared first, then the group is hidden. With
                // a null binding, only the stored history is cleared.
                KeyValueStore.removeKey(SearchFragment.ARG_SEARCH_HISTORY);
                FragmentSearchBinding fragmentSearchBinding = searchFragment.binding;
                if (fragmentSearchBinding != null) {
                    fragmentSearchBinding.groupHistory.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // The default flag value is read into a local and not used later in this branch.
                OrderStatePop pop = (OrderStatePop) this.target;
                int popFlag = OrderStatePop.defaultFlag;
                FTAutoTrack.trackViewOnClick(view);
                // The trade web page opens only when both the hint and the message are non-empty;
                // an empty one of either skips the page.
                if (pop.hint.length() > 0 && pop.message.length() > 0) {
                    (ServiceLocator2.getInstance().tradeProvider).openTradeWebPage(pop.getContext(), pop.message, pop.hint);
                }
                // The popup is dismissed on every click, whether or not the page was opened.
                pop.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
