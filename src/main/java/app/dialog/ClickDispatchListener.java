/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the constructor
 * stores a target object and an int kind, and onClick switches on kind, casts target to that
 * branch's screen, dialog or widget type, and acts on it. Each branch first reports the click to
 * FTAutoTrack and, on every path that returns, to SensorsDataAutoTrackHelper just before
 * returning. Branches read and change state held by the target (bindings, presenters, adapters,
 * item lists), or start activities, dialogs or a login flow through its methods. Both fields are
 * fixed at construction, so one instance always runs the same branch.
 */
package app.dialog;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Gravity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.WebDialog;
import com.ft.sdk.FTAutoTrack;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.YearViewPager;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.databinding.DialogCalendarBinding;
import com.zalnotix.module.base.ui.activity.BaseVBActivity;
import com.zalnotix.module.base.ui.dialog.CalendarDialog;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.widgets.MovedGroupConstraintView;
import com.zalnotix.module.information.news.model.AiSummaryInfo;
import com.zalnotix.module.trade.databinding.ActWatchlistBinding;
import com.zalnotix.module.trade.dialog.TradeListSwitchStyleDialog;
import com.zalnotix.module.trade.market.view.ColorPreferenceAdapter;
import com.zalnotix.module.trade.market.view.QuotationSettingActivity;
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment;
import com.zalnotix.module.trade.search.model.WatchlistInfo;
import com.zalnotix.module.trade.search.view.WatchlistActivity;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.user.databinding.DialogSwitchPhoneEmailVerifyBinding;
import com.zalnotix.module.user.databinding.Layout2faVerifyCodeBinding;
import com.zalnotix.module.user.login.view.LoginFragment;
import com.zalnotix.module.user.login.view.ManualRegisterActivity;
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment;
import com.zalnotix.module.user.setting.security.view.LockSettingsActivity;
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity;
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity;
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity;
import com.zalnotix.module.user.widgets.EmailInputView;
import com.zalnotix.module.user.widgets.PhoneInputView;
import com.zalnotix.module.user.widgets.VerifyCodeInputView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.action.WebUrls;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.KeyValueStore;
import ui.keyboard.KeyboardUtils;
import app.picker.OrderUtils;
import app.lambdas.TradeSocketHandler;
import app.dispatch.CallbackDispatcher;
import app.popup.SecurityCheckClickListener;
import app.order.listener.OrderActionListener;
import trade.position.listeners.ViewClickDispatcher;
import analytics.EventTracker;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import login.FacebookLoginManager;
import app.clicklisteners.LoginFacebookCallback;
import mvp.PresenterHolder;
import contract.Verify2FAView;
import contract.BaseVerify2FAPresenter;

import java.util.ArrayList;

/**
 * One click listener shared by many screens. kind picks the branch, and target must be of the type
 * that branch casts to, or the cast throws ClassCastException. Any kind outside 0 to 17 (or 1, 4,
 * 7 and 16, which are in ClickDispatchListenerOtherCases) treats target as a WebDialog.
 */
public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, and so must match the runtime type of target.
     */
    public final int kind;
    /**
     * Receiver of the click's effect. It is stored as Object and cast per branch, so a mismatch
     * with kind surfaces only when the view is clicked.
     */
    public final Object target;

    /**
     * Nothing is checked here; the pairing of kind and target type is tested only by the cast in
     * onClick.
     */
    public ClickDispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AiSummaryInfo aiSummaryInfo = null;
        // Visibility given to the contact view in the verification branch when the alternative
        // channel is bound.
        int visibleValue = View.VISIBLE;
        Object target = this.target;
        switch (this.kind) {
            // Tells the list-style dialog to select style 1 and does nothing else.
            case 0:
                TradeListSwitchStyleDialog styleDialog = (TradeListSwitchStyleDialog) target;
                TradeListSwitchStyleDialog.Companion styleDialogCompanion = TradeListSwitchStyleDialog.Companion;
                FTAutoTrack.trackViewOnClick(view);
                styleDialog.selectStyle(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Moves the calendar forward. No pager moves when the binding is null or the selected
            // year already equals the maximum year. The year pager, checked first, advances one
            // page; otherwise the week pager or, failing that, the month pager advances 12 pages,
            // each with smooth scrolling.
            case 2:
                CalendarDialog calendarDialog = (CalendarDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                DialogCalendarBinding dialogCalendarBinding = calendarDialog.getViewBinding();
                if (dialogCalendarBinding != null) {
                    CalendarView calendarView = dialogCalendarBinding.calendarView;
                    if (calendarDialog.getSelectedYear() == calendarDialog.getMaxYear()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else if (calendarView.getYearViewPager().getVisibility() == View.VISIBLE) {
                        YearViewPager yearViewPager = calendarView.getYearViewPager();
                        yearViewPager.setCurrentItem(yearViewPager.getCurrentItem() + 1, true);
                    } else if (calendarView.getWeekViewPager().getVisibility() == View.VISIBLE) {
                        ViewPager viewPager = calendarView.getWeekViewPager();
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 12, true);
                    } else {
                        MonthViewPager monthViewPager = calendarView.getMonthViewPager();
                        monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 12, true);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Closes the floating view and, when it carries impression info, logs a skip event
            // named after that info's event plus an advertise click with the action close.
            case 3:
                MovedGroupConstraintView floatView = (MovedGroupConstraintView) target;
                FTAutoTrack.trackViewOnClick(view);
                // The view is hidden even when there is no impression info to
                // track.
                floatView.setVisibility(View.GONE);
                if (floatView.floatInfo != null) {
                    AnalyticsTracker.trackEvent("mt_click_skip_" + floatView.floatInfo.event);
                    // Precondition: showPosition must be non-null, since toLowerCase is called on
                    // it.
                    String lowerCase = floatView.floatInfo.showPosition.toLowerCase();
                    OperationImpressionInfo operationImpressionInfo = floatView.floatInfo;
                    EventTracker.trackAdvertiseClick(0, "float_icon", lowerCase, "none", operationImpressionInfo.link, operationImpressionInfo.event, "close");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Handles both buttons of the agreement-update dialog by view id; any other id only
            // runs the tracking calls.
            case 5:
                MainActivity mainActivity = (MainActivity) target;
                // getClass() throws NullPointerException when target is null, so a null target
                // fails here before any tracking runs.
                mainActivity.getClass();
                FTAutoTrack.trackViewOnClick(view);
                int id = view.getId();
                if (id == R.id.tvUnAgree) {
                    AnalyticsTracker.trackEvent("Click_AgreementsUpdate_No");
                    // Declining disconnects the trade socket and dismisses the dialog if it is
                    // showing, then System.exit(0) ends the process, so the closing Sensors call
                    // is never reached on this path.
                    TradeSocketHandler.getInstance().disconnect();
                    Dialog dialog = mainActivity.getAgreementDialog();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    System.exit(0);
                } else if (id == R.id.tvAgree) {
                    AnalyticsTracker.trackEvent("Click_AgreementsUpdate_Yes");
                    // Accepting hands the upload to the activity's presenter; the dialog is not
                    // dismissed in this branch.
                    mainActivity.presenterHelper.getPresenter().uploadAgreementsInfo();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Switches the quotation colour setting to mode 1. It acts only when
            // AppUtils.isDoubleClick(view) returns true and the mode is not already 1, so clicking
            // again while in mode 1 does nothing.
            case 6:
                QuotationSettingActivity quotationActivity = (QuotationSettingActivity) target;
                QuotationSettingActivity.Companion quotationCompanion = QuotationSettingActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view) && quotationActivity.getUpColorMode() != 1) {
                    ColorPreferenceAdapter colorPreferenceAdapter = quotationActivity.getColorAdapter();
                    if (colorPreferenceAdapter != null) {
                        ArrayList colorOptions = quotationActivity.buildColorInfoList();
                        // The adapter gets the chosen mode, as the page's own red-up row gives it.
                        colorPreferenceAdapter.setColorScheme(1);
                        colorPreferenceAdapter.setNewData(colorOptions);
                    }
                    // The stored mode and the selected icon are updated even when the adapter is
                    // null.
                    quotationActivity.setUpColorMode(1);
                    quotationActivity.updateSelectedModeIcon();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Shows a toast with the position's order id, only when isDoubleClick returns true and
            // order details are loaded; otherwise nothing happens.
            case 8:
                PositionsOrderInfoFragment ordersFragment = (PositionsOrderInfoFragment) target;
                PositionsOrderInfoFragment.Companion ordersCompanion = PositionsOrderInfoFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    OrderDetailsInfo orderDetailsInfo2 = ordersFragment.getOrderDetails();
                    if (orderDetailsInfo2 != null) {
                        OrderUtils.showPositionIdToast(ordersFragment.requireContext(), orderDetailsInfo2.orderInfo.getOrderId());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Opens the lock settings screen from the security settings screen when isDoubleClick
            // returns true.
            case 9:
                BaseVBActivity securityActivity = (SecuritySettingActivity) target;
                SecuritySettingActivity.Companion securityCompanion = SecuritySettingActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    Activity currentActivity = securityActivity;
                    // A null target casts to null, so this check skips the launch only when the
                    // listener was built with null.
                    if (currentActivity != null) {
                        LockSettingsActivity.Companion.startActivity(currentActivity);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Submits the 2FA code. Nothing is sent when the code binding is null, when the code
            // input fails validate(), when modifyType is anything other than 1 or 2, or when the
            // presenter is null.
            case 10:
                Verify2FAActivity verify2FAActivity = (Verify2FAActivity) target;
                Verify2FAActivity.Companion verify2FACompanion = Verify2FAActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                Layout2faVerifyCodeBinding layout2faVerifyCodeBinding = verify2FAActivity.getCodeBinding();
                PresenterHolder<Verify2FAView, BaseVerify2FAPresenter> presenterHolder = verify2FAActivity.presenterHelper;
                if (layout2faVerifyCodeBinding != null) {
                    VerifyCodeInputView civVerifyCode = layout2faVerifyCodeBinding.civVerifyCode;
                    if (!civVerifyCode.validate()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    int modifyType = verify2FAActivity.getModifyType();
                    if (modifyType == 1 || modifyType == 2) {
                        // isFrom2FA chooses between two presenter overloads: one sends the modify
                        // type with the code, the other sends the code with the stored 2FA token.
                        if (verify2FAActivity.isFrom2FA()) {
                            BaseVerify2FAPresenter presenter = presenterHolder.getPresenter();
                            if (presenter != null) {
                                presenter.verifyVerificationCode(verify2FAActivity.getModifyType(), civVerifyCode.getSmsCode());
                            }
                        } else {
                            BaseVerify2FAPresenter presenter2 = presenterHolder.getPresenter();
                            if (presenter2 != null) {
                                presenter2.verifyVerificationCode(civVerifyCode.getSmsCode(), verify2FAActivity.getToken2Fa());
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Offers another verification channel. With a stored USER_MODEL key it tracks the
            // choice and builds a bottom dialog; without the key it opens the online chat URL in
            // WebActivity.
            case 11:
                VerifyEmailMobileActivity verifyActivity = (VerifyEmailMobileActivity) target;
                VerifyEmailMobileActivity.Companion verifyCompanion = VerifyEmailMobileActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                com.google.android.gms.internal.fido.UserManager instance = com.google.android.gms.internal.fido.UserManager.getInstance();
                // getClass() throws NullPointerException if getInstance() returned null, before
                // the key check.
                instance.getClass();
                if (KeyValueStore.containsKey("USER_MODEL")) {
                    // In email mode the module is "phone_verify" when isPhoneBound() is true; otherwise it is
                    // "email_verify" when isEmailBound() is true. Either way it falls back to "contact_cs".
                    String verifyModule = verifyActivity.isEmailMode() ? com.google.android.gms.internal.fido.UserManager.getInstance().isPhoneBound() ? "phone_verify" : "contact_cs" : com.google.android.gms.internal.fido.UserManager.getInstance().isEmailBound() ? "email_verify" : "contact_cs";
                    EventTracker.trackVerifyMethod(verifyModule, verifyActivity.isSetPwd() ? "verify_nopsw" : "verify_reset");
                    boolean emailMode = verifyActivity.isEmailMode();
                    // The dispatcher wraps the activity with kind 25 and is handed only to the
                    // positive button's listener.
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(verifyActivity, 25);
                    Dialog dialog2 = new Dialog(verifyActivity, R.style.AlertDialogStyle);
                    DialogSwitchPhoneEmailVerifyBinding binding = DialogSwitchPhoneEmailVerifyBinding.inflate(LayoutInflater.from(verifyActivity), null, false);
                    BoldTextView textView = binding.tvPositive;
                    View contactView = binding.tvContractUs;
                    dialog2.setContentView(binding.getRoot());
                    // With cancelable set to false, neither the back key nor a touch outside the
                    // window cancels the dialog.
                    dialog2.setCancelable(false);
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        // Pins the window to the bottom at full width and content height, then
                        // gives it the bottom slide animation.
                        DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setWindowAnimations(R.style.DialogBottomAnim);
                    }
                    // Email mode offers the phone code when a phone is bound and online customer
                    // service otherwise; phone mode mirrors this with the email code. For example,
                    // in email mode with no phone bound, the contact view is GONE and the positive
                    // button reads customer service.
                    if (emailMode) {
                        boolean isPhoneBound = com.google.android.gms.internal.fido.UserManager.getInstance().isPhoneBound();
                        contactView.setVisibility(!isPhoneBound ? View.GONE : visibleValue);
                        textView.setText(verifyActivity.getString(isPhoneBound ? R.string.mobile_phone_verification_code : R.string.contract_online_customer_service));
                    } else {
                        boolean isEmailBound = com.google.android.gms.internal.fido.UserManager.getInstance().isEmailBound();
                        contactView.setVisibility(!isEmailBound ? View.GONE : visibleValue);
                        textView.setText(verifyActivity.getString(isEmailBound ? R.string.email_verification_code : R.string.contract_online_customer_service));
                    }
                    // Each part of the dialog gets its own listener class and kind number; the
                    // dialog goes to the first three, the activity to the contact view's listener.
                    binding.viewPlaceHolder.setOnClickListener(new KeepTradeDialogClickListener(dialog2, 7));
                    binding.ivClose.setOnClickListener(new DialogCloseClickListener(dialog2, 8));
                    textView.setOnClickListener(new SecurityCheckClickListener(dialog2, emailMode, callbackDispatcher, verifyActivity));
                    contactView.setOnClickListener(new ViewClickDispatcher(verifyActivity, 5));
                    if (!dialog2.isShowing()) {
                        dialog2.show();
                    }
                } else {
                    WebActivity.Companion.startActivity(verifyActivity, WebUrls.getOnlineChatUrl(), false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Starts Facebook sign-in unless AppUtils.isFastClick(500L, view) returns true. The
            // callback, keyed by the fragment's log tag, is registered before loginWithFacebook is
            // called.
            case 12:
                LoginFragment loginFragment = (LoginFragment) target;
                LoginFragment.Companion loginCompanion = LoginFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (!app.util.AppUtils.isFastClick(500L, view)) {
                    FacebookLoginManager.getInstance().registerCallback(loginFragment.getLogTag(), new LoginFacebookCallback(loginFragment));
                    AnalyticsTracker.trackEvent("Start_SignUp");
                    FacebookLoginManager.loginWithFacebook(loginFragment);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Takes focus away from whichever inputs exist, then hides the soft keyboard through
            // the clicked view.
            case 13:
                ManualRegisterActivity registerActivity = (ManualRegisterActivity) target;
                ManualRegisterActivity.Companion registerCompanion = ManualRegisterActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                EmailInputView emailInputView = registerActivity.getEmailInput();
                if (emailInputView != null) {
                    emailInputView.clearInputFocus();
                }
                PhoneInputView phoneInputView = registerActivity.getPhoneInput();
                if (phoneInputView != null) {
                    phoneInputView.clearInputFocus();
                }
                KeyboardUtils.hideSoftInput(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                QuickLoginDialogFragment quickLoginFragment = (QuickLoginDialogFragment) target;
                QuickLoginDialogFragment.Companion quickLoginCompanion = QuickLoginDialogFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // dismissAllowingStateLoss does not throw when the fragment's state has already
                // been saved, unlike dismiss().
                quickLoginFragment.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Clears the email field and reports an empty string to the input listener; each step
            // is skipped when its field is null.
            case 15:
                EmailInputView inputView = (EmailInputView) target;
                FTAutoTrack.trackViewOnClick(view);
                TextView textView2 = inputView.emailInput;
                if (textView2 != null) {
                    textView2.setText("");
                }
                OrderActionListener orderActionListener = inputView.inputListener;
                if (orderActionListener != null) {
                    orderActionListener.onOrderSelected("");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Toggles select-all on the watchlist, using the image's selected flag as the current
            // state. If set, every item is unchecked and the count becomes 0; if not, every item
            // is checked and the count becomes the list size, so with 5 items the count is 5 and
            // delete-all is enabled. Nothing changes when the binding is null.
            case 17:
                WatchlistActivity watchlistActivity = (WatchlistActivity) target;
                WatchlistActivity.Companion watchlistCompanion = WatchlistActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                ActWatchlistBinding actWatchlistBinding = watchlistActivity.binding;
                // Read before the binding check; the loops below need this list to be non-null
                // whenever the binding exists.
                ArrayList<WatchlistInfo> list = watchlistActivity.getItems();
                if (actWatchlistBinding != null) {
                    ImageView imageView = actWatchlistBinding.editAllImage;
                    if (imageView.isSelected()) {
                        imageView.setSelected(false);
                        for (WatchlistInfo watchlistInfo : list) {
                            watchlistInfo.setChecked(false);
                        }
                        watchlistActivity.setSelectedCount(0);
                    } else {
                        imageView.setSelected(true);
                        for (WatchlistInfo watchlistInfo2 : list) {
                            watchlistInfo2.setChecked(true);
                        }
                        watchlistActivity.setSelectedCount(list.size());
                    }
                    // The binding is read again before delete-all is enabled, which happens only
                    // for a count above 0.
                    ActWatchlistBinding actWatchlistBinding2 = watchlistActivity.binding;
                    if (actWatchlistBinding2 != null) {
                        actWatchlistBinding2.deleteAllText.setEnabled(watchlistActivity.getSelectedCount() > 0);
                    }
                    RecyclerView.Adapter adapter = watchlistActivity.getAdapter();
                    if (adapter != null) {
                        // A full refresh is used because every item's checked state changed.
                        adapter.notifyDataSetChanged();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Every kind without its own case label above ends here, and target must then be a
            // WebDialog, which is cancelled rather than dismissed.
            default:
                WebDialog webDialog = (WebDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                webDialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
