/*
 * Static builders for the app's modal prompts. Most methods inflate a view-binding layout into a
 * Dialog and pass its window through applyWindowLayout, which pins it to the bottom edge at the
 * requested size. They then bind texts and click listeners and show the dialog. The single-button
 * and two-button prompts instead hand fixed icons and string resources to app.util.DialogHelper.
 * The two create methods return a dialog that is not shown, so the caller must show it. Some show
 * calls run only when ActivityStackManager reports the activity alive, and isAnyDialogShowing
 * scans a FragmentManager for open dialog fragments.
 */
package app.action;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.databinding.DialogBottomEuDemoMoneyBinding;
import com.zalnotix.module.core.databinding.DialogBottomLoginFailedBinding;
import com.zalnotix.module.core.databinding.DialogBottomTipTextBinding;
import com.zalnotix.module.core.databinding.DialogClosePartSuccessBinding;
import com.zalnotix.module.core.databinding.DialogCommonVerifiedSuccessBinding;
import com.zalnotix.module.core.databinding.DialogEditClosePositionBinding;
import com.zalnotix.module.core.databinding.DialogGuideThirdAppInstallBinding;
import com.zalnotix.module.core.databinding.DialogPhotoGuideBinding;
import com.zalnotix.module.core.ui.CameraActivity;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.trade.kChart.ValueSupplier;
import com.zalnotix.module.user.login.view.LoginActivity;

import java.util.List;

import app.callbacks.DispatchingSupplier;
import app.dialog.CloseDialogClickListener;
import com.zalnotix.module.core.utils.DialogCancelClickListener;
import app.dialog.DialogClickListener2;
import app.dialog.DialogCloseClickListener;
import app.dialog.DialogKeepClickListener;
import app.dialog.DialogModifyClickListener;
import app.dialog.DismissAndNotifyClickListener;
import app.dialog.VerificationActionCallback;
import app.picker.BalanceRefreshListener;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;
import app.util.DialogHelper.NegativeCallback;
import app.util.DialogHelper.PositiveCallback;
import app.util.DialogUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import analytics.EventTracker;
import app.web.bridge.OvertimeLoginListener;

/**
 * Holds no state: every method is static and works only on the activity, binding and callbacks it
 * is passed.
 */
public final class DialogHelper {
    /**
     * Builds the draggable bottom tip sheet and shows it at once. The callback may be null, as
     * showSimpleBottomTipDialog passes, and goes to the confirm button's listener with mode 0.
     */
    public static void showBottomTipDialogWithAction(Activity activity, String title, CharSequence content, String subContent, app.util.DialogHelper.PositiveCallback callback) {
        if (activity == null) return;

        Dialog dialog = new Dialog(activity, com.zalnotix.module.core.R.style.BaseBottomDialog);
        DialogBottomTipTextBinding binding = DialogBottomTipTextBinding.inflate(LayoutInflater.from(activity), null, false);
        ConstraintLayout root = binding.rootView;
        ContentTextView tvSubContent = binding.tvSubContent;
        ContentTextView tvStrongTip = binding.tvStrongTip;
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // applyWindowLayout turns outside-touch cancel off, so the
            // setCanceledOnTouchOutside(true) below must stay after it. When the window is null
            // this block is skipped, and only the two lines below set the cancel behaviour.
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // An empty title keeps whatever text the layout defines rather than clearing it.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        String strongTip = "";
        boolean isEmpty = TextUtils.isEmpty(strongTip);
        tvStrongTip.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvStrongTip.setText(strongTip);

        binding.tvContent.setText(content);
        // Sub-content is hidden when it is null or empty, so showSimpleBottomTipDialog's call
        // leaves only the main content row.
        boolean isEmptySub = TextUtils.isEmpty(subContent);
        tvSubContent.setVisibility(isEmptySub ? View.GONE : View.VISIBLE);
        tvSubContent.setText(subContent);

        // Drag handling is attached to the header bar and moves the whole root view. The suppliers
        // are built with fixed codes 2 and 4, and the second one also gets the dialog.
        DialogUtils.attachDragListener(binding.clHeadBarRoot, binding.rootView, new ValueSupplier(2), null, new DispatchingSupplier(dialog, 4));
        binding.btnPositive.setOnClickListener(new DialogConfirmClickListener(dialog, callback, 0));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shortcut with no sub-content and no confirm callback, so the button listener is built with a
     * null callback.
     */
    public static void showSimpleBottomTipDialog(Activity activity, String title, String content) {
        showBottomTipDialogWithAction(activity, title, content, "", null);
    }

    /**
     * Switches the demo-money sheet between two layouts: state 1 takes one branch and every other
     * value takes the other. For example, state 1 with fromTradePosition true shows the title and
     * the questions list, labels the button bind_submit and hides step 2. State 0 hides the title
     * and questions, shows step 2, and gives an enabled button labelled start.
     */
    public static void bindEuDemoState(
            Context context,
            int state,
            DialogBottomEuDemoMoneyBinding binding,
            boolean fromTradePosition) {
        boolean isEtp = state == 1;
        if (isEtp) {
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
        int confirmStrId = isEtp ? (fromTradePosition ? R.string.bind_submit : R.string.third_register_success) : R.string.start;
        String confirmText = context.getString(confirmStrId);
        binding.btnPositive.setText(confirmText);
        // The button is forced enabled only for states other than 1. For state 1 its enabled flag
        // stays as the caller last left it.
        if (!isEtp) {
            binding.btnPositive.setEnabled(true);
        }

        if (isEtp) {
            binding.rvQuestions.setVisibility(View.VISIBLE);
        } else {
            binding.rvQuestions.setVisibility(View.GONE);
        }
        binding.clStep2Root.setVisibility(isEtp ? View.GONE : View.VISIBLE);
    }

    /**
     * Full-screen sheet with a top strip the height of the status bar. Each button appears only
     * when its text is non-empty, and only the positive button receives the caller's callback.
     */
    public static void showVerifiedSuccessDialog(MvpVBActivity activity, String title,
                                                 String content, String negativeText, String positiveText, PositiveCallback runnable) {
        if (activity == null) return;
        Dialog dialog = new Dialog(activity, com.zalnotix.module.core.R.style.FullDialogStyle);
        DialogCommonVerifiedSuccessBinding binding = DialogCommonVerifiedSuccessBinding.inflate(LayoutInflater.from(activity), null, false);
        LinearLayout root = binding.rootView;
        Group groupDef = binding.groupDef;
        Group groupOperation = binding.groupOperation;
        TextView tvTitle = binding.tvTitle;
        TextView tvContent = binding.tvContent;
        TextView tvDesc = binding.tvDesc;
        View vPlaceHolder = binding.viewPlaceHolder;
        TextView tvPositive = binding.btnPositive;
        TextView tvNegative = binding.btnNegative;
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The cast requires the placeholder's parent to be a LinearLayout, or it throws
        // ClassCastException. The strip takes the status-bar height, and tapping it goes to
        // DialogModifyClickListener with code 4.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vPlaceHolder.getLayoutParams();
        layoutParams.height = ViewUtils.getStatusBarHeight(activity);
        vPlaceHolder.setLayoutParams(layoutParams);
        vPlaceHolder.setOnClickListener(new DialogModifyClickListener(dialog, 4));

        tvTitle.setText(title);
        tvContent.setText(content);
        // 描述文字固定为空，因此始终隐藏
        boolean isSpecial = !TextUtils.isEmpty(null);
        if (isSpecial) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(null);
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        // Only the default button group is used: this method always hides the operation group.
        groupOperation.setVisibility(View.GONE);
        groupDef.setVisibility(View.VISIBLE);
        // A null or empty negative text hides the button, and no listener is attached to it.
        if (!TextUtils.isEmpty(negativeText)) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(negativeText);
            tvNegative.setOnClickListener(new DialogClickListener2(dialog, 3));
        } else {
            tvNegative.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveText);
            tvPositive.setOnClickListener(new DialogActionClickListener(dialog, runnable, 0));
        } else {
            tvPositive.setVisibility(View.GONE);
        }

        // The dismiss listener is set before showing, so it runs however the dialog is closed.
        dialog.setOnDismissListener(new DemoFlagResetListener(1));
        if (!dialog.isShowing()) {
            // AppState.isKycRequired becomes true only when the dialog is really shown. If the
            // activity is no longer alive, neither the flag nor the screen changes.
            if (ActivityStackManager.isActivityAlive(activity)) {
                AppState.isKycRequired = true;
                dialog.show();
            }
        }
    }

    /**
     * The single-button prompts from here on share one pattern: a fixed icon, title, message and
     * customer-service label, the flag true passed through, and their own button action.
     */
    public static void showYearLimitDialog(Activity activity) {
        if (activity == null) return;
        app.util.DialogHelper.showSingleButtonDialog(activity,
                R.drawable.ic_max,
                activity.getString(R.string.alert_year_limit),
                activity.getString(R.string.deposit_prompt_20012),
                activity.getString(R.string.contract_online_customer_service),
                true,
                new NavigateAction2(activity, 0));
    }

    public static void showAccountRestrictedDialog(Activity activity) {
        if (activity == null) return;
        app.util.DialogHelper.showSingleButtonDialog(activity,
                R.drawable.ic_locked,
                activity.getString(R.string.alert_account_restricted),
                activity.getString(R.string.manual_limit_withdraw_prompt),
                activity.getString(R.string.contract_online_customer_service),
                true,
                new PositiveCallback() {
            @Override
            public void onAction() {
                // Opens the online chat URL in WebActivity with its boolean argument false.
                WebActivity.Companion.startActivity(activity, WebUrls.getOnlineChatUrl(),false);
            }
        });
    }

    public static void showAccountLockedDialog(Activity activity) {
        if (activity == null) return;
        app.util.DialogHelper.showSingleButtonDialog(activity,
                R.drawable.ic_locked,
                activity.getString(R.string.alert_lock_account),
                activity.getString(R.string.forbidden_account_prompt),
                activity.getString(R.string.contract_online_customer_service),
                true,
                new VerificationActionCallback(activity, 1));
    }

    /**
     * Returns the dialog from app.util.DialogHelper so the caller keeps a handle to it; the false, false,
     * -1 arguments pass through unchanged.
     */
    public static Dialog showCommonDialog(Activity activity, String title, String content, String negativeText, String positiveText, NegativeCallback negativeCallback, PositiveCallback positiveCallback) {
        return app.util.DialogHelper.showCenterDoubleButtonDialog(activity, false, false, -1, title, content, negativeText, positiveText, negativeCallback, positiveCallback);
    }

    /**
     * Unlike the other limit prompts, the button action comes from the caller and the label is the
     * verify-now string.
     */
    public static void showDepositLimitDialog(Activity activity, PositiveCallback callback) {
        if (activity == null) return;
        String depositHint = activity.getString(R.string.deposit_number_limit);
        app.util.DialogHelper.showSingleButtonDialog(activity,
                R.drawable.ic_max,
                activity.getString(R.string.alert_deposit_limit),
                depositHint,
                activity.getString(R.string.funds_verify_now),
                true,
                callback);
    }

    /**
     * Both buttons receive the caller's callback. Cancel goes through ViewActionHandler with code
     * 0, and the settings button through PositiveActionDispatcher with code 5 and the activity.
     */
    public static void showCameraApplyDialogWithCallback(FragmentActivity activity, PositiveCallback callback) {
        if (activity == null) return;
        Context ctx = activity;
        String title = ctx.getString(R.string.camera_apply_title);
        String msg = ctx.getString(R.string.camera_apply_desc);
        app.util.DialogHelper.showCenterDoubleButtonDialog(activity,
                false,
                false,
                -1,
                title,
                msg,
                ctx.getString(R.string.all_cancel),
                ctx.getString(R.string.more_setting),
                new ViewActionHandler(callback, 0),
                new androidx.camera.core.PositiveActionDispatcher(5, activity, callback)

        );
    }

    /**
     * Same texts as showCameraApplyDialogWithCallback, but cancel has no callback and the settings
     * button uses NavigateAction2 with code 2.
     */
    public static void showCameraApplyDialog(Activity activity) {
        if (activity == null) return;
        Context ctx = activity;
        String title = ctx.getString(R.string.camera_apply_title);
        String msg = ctx.getString(R.string.camera_apply_desc);
        app.util.DialogHelper.showCenterDoubleButtonDialog(activity,
                false,
                false,
                -1,
                title,
                msg,
                ctx.getString(R.string.all_cancel),
                ctx.getString(R.string.more_setting),
                null,
                new NavigateAction2(activity, 2));
    }

    /**
     * Shows three caller texts in a full-screen sheet and wires only btnNegative, to close it. No
     * setCanceledOnTouchOutside call follows applyWindowLayout, so tapping outside does not
     * cancel.
     */
    public static void showClosePartSuccessDialog(Activity activity, String title, String crossPrompt, String limitPrompt) {
        if (activity == null) return;
        Dialog dialog = new Dialog(activity, com.zalnotix.module.core.R.style.FullDialogStyle);
        DialogClosePartSuccessBinding binding = DialogClosePartSuccessBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.rootView);

        Window window = dialog.getWindow();
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim);
        }

        binding.tvTitle.setText(title);
        binding.tvSuccess.setText(crossPrompt);
        binding.tvFail.setText(limitPrompt);
        binding.btnNegative.setOnClickListener(new DialogCloseClickListener(dialog, 4));
        // The close_order_fail show event is logged only when the dialog really opens: it is not
        // already showing and the activity is alive.
        if (!dialog.isShowing() && ActivityStackManager.isActivityAlive(activity)) {
            EventTracker.trackOpenAccountModalBasic("close_order_fail","show","","");
            dialog.show();
        }
    }

    /**
     * Returns without showing anything for a null or dead activity. Only confirming triggers the
     * switch, and cancel has no callback.
     */
    public static void showSwitchAccountDialog(Activity activity) {
        if (activity == null || !ActivityStackManager.isActivityAlive(activity)) return;
        app.util.DialogHelper.showConfirmDialog(activity, activity.getString(R.string.fund_switch_real_title),
                activity.getString(R.string.all_cancel),
                activity.getString(R.string.all_commit),
                null,
                new PositiveCallback() {
                    @Override
                    public void onAction() {
                        // The switch itself runs through a new OpenStreamDialog built with the
                        // GO_TO_SWITCH_ACCOUNT target.
                        new OpenStreamDialog(activity,NavigationTarget.GO_TO_SWITCH_ACCOUNT).show();
                    }
                });
    }

    public static void showGuideThirdAppDialog(Activity activity, PostLoginAction postLoginAction) {
        if (activity == null) return;
        Dialog dialog = new Dialog(activity, com.zalnotix.module.core.R.style.FullDialogStyle);
        DialogGuideThirdAppInstallBinding binding = DialogGuideThirdAppInstallBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim);
        }
        // The app name is fixed here. Its lower-case form is the key passed to the install
        // listener, and with the _no_install suffix it is the event name for every tracking call
        // in this dialog.
        String appName = "Whatsapp";
        String appKey = appName.toLowerCase();
        String trackName = appKey + "_no_install";
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding.tvTitle.setText(String.format(activity.getString(R.string.guide_install_third_app), appName));
        binding.btnPositive.setText(String.format(activity.getString(R.string.install_third_app), appName));
        // The placeholder and the negative button both dismiss first and then log a click. The
        // close and cancel labels tell the two apart.
        binding.viewPlaceHolder.setOnClickListener(v -> {
            dialog.dismiss();
            EventTracker.trackOpenAccountModalBasic(trackName, "click", "none", "close");
        });
        binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            EventTracker.trackOpenAccountModalBasic(trackName, "click", "none", "cancel");
        });
        // The install area gets the event name, the app key and the post-login action, so what
        // follows the click is decided by DownloadOrLinkClickListener.
        binding.positiveView.setOnClickListener(new DownloadOrLinkClickListener(dialog, trackName, appKey, postLoginAction, 0));
        if (!dialog.isShowing()) {
            // The show event is logged just before show, so each call that opens the dialog
            // records one show.
            EventTracker.trackOpenAccountModalBasic(trackName,"show","none","none");
            dialog.show();
        }
    }

    /**
     * Back and outside taps cannot cancel this dialog. It closes only through the placeholder,
     * close icon or negative button listeners.
     */
    public static void showPhotoGuideDialog(CameraActivity activity, int resId, int type, int guideNumber) {
        Dialog dialog = new Dialog(activity, com.zalnotix.module.core.R.style.AlertDialogStyle);
        DialogPhotoGuideBinding binding = DialogPhotoGuideBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim);
        }

        binding.ivType.setImageResource(resId);
        // type and guideNumber go to TextView.setText(int), so they must be string resource ids,
        // not values to print. An id with no string resource makes the call throw
        // Resources.NotFoundException.
        binding.tvDesc1.setText(type);
        binding.tvDesc2.setText(guideNumber);
        binding.viewPlaceHolder.setOnClickListener(new DialogClickListener2(dialog, 4));
        binding.ivClose.setOnClickListener(new DialogCancelClickListener(dialog, null, 6));

        binding.btnNegative.setOnClickListener(new CloseDialogClickListener(dialog, 6));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Reuses the vertical-close layout with its content row hidden, so content becomes the confirm
     * button's label, not body text. Either callback may be null, and the close and confirm
     * listeners both use mode 1.
     */
    public static void showAlertDialog(Activity activity, String title, String content, @Nullable NegativeCallback callback, @Nullable PositiveCallback runnable) {
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        View parent = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_verticals_close, null, false);
        dialog.setContentView(parent);
        Window window = dialog.getWindow();
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = parent.findViewById(R.id.tvTitle);
        TextView tvContent = parent.findViewById(R.id.tvContent);
        TextView tvPositive = parent.findViewById(R.id.btnPositive);
        ImageView ivClose = parent.findViewById(R.id.ivClose);
        tvContent.setVisibility(View.GONE);

        tvTitle.setText(title);
        tvContent.setText("");
        tvPositive.setText(content);

        ivClose.setOnClickListener(new DialogClickListener(dialog, callback, 1));
        tvPositive.setOnClickListener(new DialogConfirmClickListener(dialog, runnable, 1));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Each event int drives one result row: -1 hides the row, 1 shows the success icon with
     * edit_success, and any other value shows the warning icon with edit_fail. For example,
     * takeProfitEvent 0 gives a visible row with the colon-suffixed take-profit label followed by
     * edit_fail.
     */
    public static void showEditClosePositionDialog(MvpVBActivity activity,
                                                   int pendingEvent, int takeProfitEvent, int stopLossEvent, int trailingStopLossEvent, int triggerEvent,
                                                   boolean isTriggerClose,
                                                   NegativeCallback callback, PositiveCallback runnable) {
        Dialog dialog = new Dialog(activity, com.zalnotix.module.core.R.style.FullDialogStyle);
        DialogEditClosePositionBinding binding = DialogEditClosePositionBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // gone is reused for every row, so each row's visibility must be computed just before it
        // is applied.
        int gone = -1 == pendingEvent ? View.GONE : View.VISIBLE;

        binding.rlPending.setVisibility(gone);
        binding.ivPending.setImageResource(pendingEvent == 1 ? R.drawable.ic_success : R.drawable.ic_warn);
        binding.tvPending.setText(StringUtils.appendColon(activity, activity.getString(R.string.hint_order_price)) + activity.getString(pendingEvent == 1 ? R.string.edit_success : R.string.edit_fail));

        gone = -1 == takeProfitEvent ? View.GONE : View.VISIBLE;

        binding.rlTakeProfit.setVisibility(gone);
        binding.ivTakeProfit.setImageResource(takeProfitEvent == 1 ? R.drawable.ic_success : R.drawable.ic_warn);
        binding.tvTakeProfit.setText(StringUtils.appendColon(activity, activity.getString(R.string.entry_take_profit_hint)) + activity.getString(takeProfitEvent == 1 ? R.string.edit_success : R.string.edit_fail));

        gone = -1 == stopLossEvent ? View.GONE : View.VISIBLE;

        binding.rlStopLoss.setVisibility(gone);
        binding.ivStopLoss.setImageResource(stopLossEvent == 1 ? R.drawable.ic_success : R.drawable.ic_warn);
        binding.tvStopLoss.setText(StringUtils.appendColon(activity, activity.getString(R.string.entry_stop_loss_hint)) + activity.getString(stopLossEvent == 1 ? R.string.edit_success : R.string.edit_fail));

        gone = -1 == trailingStopLossEvent ? View.GONE : View.VISIBLE;

        binding.rlTrailingStopLoss.setVisibility(gone);
        binding.ivTrailingStopLoss.setImageResource(trailingStopLossEvent == 1 ? R.drawable.ic_success : R.drawable.ic_warn);
        binding.tvTrailingStopLoss.setText(StringUtils.appendColon(activity, activity.getString(R.string.hint_trailIng_stop_loss)) + activity.getString(trailingStopLossEvent == 1 ? R.string.edit_success : R.string.edit_fail));

        gone = -1 == triggerEvent ? View.GONE : View.VISIBLE;

        binding.rlExpireOrCloseTime.setVisibility(gone);
        binding.ivExpireOrCloseTime.setImageResource(triggerEvent == 1 ? R.drawable.ic_success : R.drawable.ic_warn);
        // isTriggerClose changes only this row's label, auto close time or pending order valid
        // period. Success or failure still comes from triggerEvent.
        binding.tvExpireOrCloseTime.setText(StringUtils.appendColon(activity, activity.getString(isTriggerClose ? R.string.auto_close_time : R.string.pending_order_valid_period)) + activity.getString(triggerEvent == 1 ? R.string.edit_success : R.string.edit_fail));

        binding.btnPositive.setOnClickListener(new DismissAndNotifyClickListener(dialog, callback, 1));
        binding.btnNegative.setOnClickListener(new DialogKeepClickListener(dialog, runnable, 3));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The icon is the lock or the orange warning, chosen by isAccountLock. The caller's negative
     * callback is attached only to the abort button, while the confirm button uses
     * DialogClickListener2 with code 2.
     */
    public static void showLoginFailedDialog(LoginActivity activity, boolean isAccountLock, String title, String content, String confirmGoText, String abortText, NegativeCallback negativeCallback) {
        Dialog dialog = new Dialog(activity, com.zalnotix.module.core.R.style.FullDialogStyle);
        DialogBottomLoginFailedBinding binding = DialogBottomLoginFailedBinding.inflate(LayoutInflater.from(activity), null, false);
        LinearLayout root = binding.rootView;
        BoldTextView tvNegative = binding.btnNegative;
        BoldTextView tvPositive = binding.btnPositive;
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        binding.ivState.setImageResource(isAccountLock ? R.drawable.ic_account_lock : R.drawable.ic_warning_orange);
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        tvPositive.setText(confirmGoText);
        tvNegative.setText(abortText);

        binding.viewPlaceHolder.setOnClickListener(new DialogCloseClickListener(dialog, 3));
        tvNegative.setOnClickListener(new DialogClickListener(dialog,negativeCallback, 0));
        tvPositive.setOnClickListener(new DialogClickListener2(dialog, 2));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * desc is not shown as text; it is handed to OpenLinkAction for the button. The
     * accountFreezing show event is logged after the request whether or not the dialog appears.
     */
    public static void showFreezeDialog(Activity activity, String desc) {
        if (activity == null) return;

        app.util.DialogHelper.showSingleButtonDialog(activity,
                R.drawable.ic_locked,
                activity.getString(R.string.freeze_promot_title),
                activity.getString(R.string.freeze_promot_msg),
                activity.getString(R.string.complete_right_now),
                true,
                new OpenLinkAction(desc, activity));
        EventTracker.trackOpenAccountModalBasic("accountFreezing", "show", "none", "none");
    }

    /**
     * Returns null for a null activity, otherwise a configured dialog that is not shown, which the
     * caller must show. It uses the same layout and hidden content row as showAlertDialog.
     */
    public static Dialog createVerticalDialog(FragmentActivity activity,
                                              String tips,
                                              String confirmGoText,
                                              @Nullable BalanceRefreshListener callback,
                                              @Nullable OvertimeLoginListener runnable) {
        if (activity == null) return null;
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        View parent = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_verticals_close, null, false);
        dialog.setContentView(parent);
        Window window = dialog.getWindow();
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = parent.findViewById(R.id.tvTitle);
        TextView tvContent = parent.findViewById(R.id.tvContent);
        TextView tvPositive = parent.findViewById(R.id.btnPositive);
        ImageView ivClose = parent.findViewById(R.id.ivClose);
        tvContent.setVisibility(View.GONE);

        tvTitle.setText(tips);
        tvContent.setText("");
        tvPositive.setText(confirmGoText);

        // Close requests dismiss before it runs the optional callback, and a null callback just
        // dismisses.
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onAction();
            }
        });
        tvPositive.setOnClickListener(new com.ixrerex.defaultui.view.DialogActionClickListener(10, dialog, runnable));
        return dialog;
    }

    /**
     * Returns null for a null activity, otherwise a dialog that is not shown. The caller's
     * listener is set directly on the button, so any dismiss on click is up to that listener,
     * while dragging the header uses DismissAction.
     */
    public static Dialog createBottomTipDialog(Activity activity, String title, String content, View.OnClickListener listener) {
        if (activity == null) return null;

        Dialog dialog = new Dialog(activity, com.zalnotix.module.core.R.style.BaseBottomDialog);
        DialogBottomTipTextBinding binding = DialogBottomTipTextBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        binding.tvContent.setText(content);

        DialogUtils.attachDragListener(binding.clHeadBarRoot, binding.rootView, new ValueSupplier(2), null, new DismissAction(dialog, 0));
        binding.btnPositive.setOnClickListener(listener);
        return dialog;
    }

    /**
     * Checks only the fragments held directly by this manager, not nested child managers. It
     * returns true at the first DialogFragment whose dialog exists and is showing, and false for
     * an empty list.
     */
    public static boolean isAnyDialogShowing(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()) return true;
            }
        }
        return false;
    }

    /**
     * Sets the window's gravity, width and height, then forces outside-touch cancel off. Callers
     * that want it on must call setCanceledOnTouchOutside(true) after this, as several builders
     * here do.
     */
    public static void applyWindowLayout(Window window, int gravity, Dialog dialog, int width, int height) {
        window.setGravity(gravity);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        // getAttributes returns the window's own params object, which is edited in place. This
        // call hands those edited params to the dialog's window-attribute callback.
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
    }
}
