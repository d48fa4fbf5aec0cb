/*
 * Routes several kinds of callback through one class. A title-bar right-text click and the dialog
 * actions share onAction, apply turns a login response into a one-item Observable, and
 * onActivityResult handles either a return to the economic calendar or an identity-scan result.
 * Each method switches on the type set at construction and casts the target to the class its
 * branch expects, so type and target must be paired when the object is created. Scan results are
 * tracked through EventTracker and reported to the manager's web fragment callback.
 */
package callback.dispatch;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.EventTracker;

import action.CalendarEventsQuery;
import app.action.WebUrls;
import app.util.DialogHelper;
import app.util.ToastUtils;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerex.sdk.error.IxrerexError;
import com.ixrerex.sdk.result.IxrerexResult;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.faceliveness.IxrerexManager;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebFragment;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.information.economics.view.MajorEconomicActivity;
import com.zalnotix.module.user.login.model.ThirdInfo;
import com.zalnotix.module.user.login.view.LoginActivity;
import com.zalnotix.module.user.setting.language.view.SelectLanguageActivity;
import com.zalnotix.module.user.setting.security.view.Security2FAActivity;


import economics.EconomicsListUpdater;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import language.LanguagePresenter;

import io.reactivex.Observable;

// Shared callback; {@code type} selects which behaviour runs for {@code target}.
public final class CallbackDispatcher implements DialogHelper.PositiveCallback, TitleView2.OnRightTextClickListener, io.reactivex.functions.Function, ActivityResultCallback<ActivityResult>, DialogHelper.NegativeCallback {
    /**
     * Fixed at construction; each callback reads it to pick a branch, and a type a switch does not
     * list runs that switch's default or nothing.
     */
    public final int type;
    /**
     * Cast per branch, so an object of the wrong class throws ClassCastException when the callback
     * runs.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onRightTextClick() {
        // Delegates so a right-text click runs the same branch as onAction.
        onAction();
    }

    @Override
    public void onAction() {
        // Types 7, 16 and 17; types 0, 12 and the MainActivity default, which nothing constructs, are
        // in CallbackDispatcherOtherCases.java.
        switch (type) {
            // Shows loading, then asks the presenter to switch to the checked entry; for example,
            // checkedIndex 2 sends 2 and languageList.get(2).getType().getType(), so the index
            // must be valid for the list.
            case 7:
                SelectLanguageActivity languageActivity = (SelectLanguageActivity) target;
                languageActivity.showLoading2();
                LanguagePresenter languagePresenter = languageActivity.presenterHelper.getPresenter();
                int checkedIndex = languageActivity.checkedIndex;
                languagePresenter.changeLocale(checkedIndex, languageActivity.languageList.get(checkedIndex).getType().getType());
                break;
            case 16:
                // Type 16 only closes the security screen.
                Security2FAActivity securityActivity = (Security2FAActivity) target;
                securityActivity.finish();
                break;
            case 17:
                LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.getClass();
                // Opens the online chat URL in a web screen started from the login screen.
                WebActivity.Companion.startActivity(loginActivity, WebUrls.getOnlineChatUrl(), false);
                break;
        }
    }

    @Override
    public Object apply(Object response) {
        // Target is a HashMap of request parameters (type 9, which nothing constructs, is in
        // CallbackDispatcherOtherCases.java).
        switch (type) {
            default:
                // Every type reaches this branch; the target holds the request parameters and the
                // response must be a BaseInfo.
                HashMap hashMap = (HashMap) target;
                BaseInfo baseInfo = (BaseInfo) response;
                if (hashMap.containsKey("platform")) {
                    Object platformValue = hashMap.get("platform");
                    // The login result is tracked only when "platform" maps to a String;
                    // instanceof already rules out null.
                    if (platformValue != null && (platformValue instanceof String)) {
                        String platform = (String) platformValue;
                        boolean successful = baseInfo.isSuccessful();
                        EventTracker.trackLoginResult(platform, baseInfo.getErrCode(), successful, false);
                    }
                }
                if (!baseInfo.isSuccessful()) {
                    BaseInfo baseInfo2 = new BaseInfo();
                    // On failure, the value (which must be a ThirdInfo or null), the message and
                    // the error code are copied into a new BaseInfo.
                    baseInfo2.setValue((ThirdInfo) baseInfo.getValue());
                    baseInfo2.setMessage(baseInfo.getMessage());
                    baseInfo2.setErrCode(baseInfo.getErrCode());
                    return Observable.just(baseInfo2);
                }
                // On success only the flag is set, so the response's value and message are not
                // passed on.
                BaseInfo baseInfo3 = new BaseInfo();
                baseInfo3.setSuccessful(true);
                return Observable.just(baseInfo3);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Serializable serializableExtra;
        // Type 13 needs a result, its data, an "id" extra and an adapter before querying calendar
        // events with a US-locale Calendar. Every other type handles a Ixrerex result.
        switch (type) {
            case 13:
                // The "id" extra and the adapter's current rows go to EconomicsListUpdater, which
                // the query receives as its last argument.
                MajorEconomicActivity activity = (MajorEconomicActivity) target;
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("id");
                        if (stringExtra != null && activity.getAdapter() != null) {
                            BaseQuickAdapter baseQuickAdapter = activity.getAdapter();
                            // The adapter is already known to be non-null here, so data2 is its
                            // list.
                            List data2 = baseQuickAdapter != null ? baseQuickAdapter.getData() : null;
                            CalendarEventsQuery.query(activity.hasCalendarPermission, Calendar.getInstance(Locale.US), false, new EconomicsListUpdater(activity, stringExtra, false, data2));
                        }
                    }
                }
                break;
            default:
                // Unlike type 13, result is not null-checked here, so it must be non-null.
                IxrerexManager manager = (IxrerexManager) target;
                Intent data3 = result.getData();
                if (data3 != null) {
                    // Missing data and a missing extra both lead to the no-result path below.
                    serializableExtra = data3.getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT");
                } else {
                    serializableExtra = null;
                }
                IxrerexResult ixrerexResult = (IxrerexResult) serializableExtra;
                // A missing result is reported as a failure with empty ids.
                if (ixrerexResult == null) {
                    WebFragment.WebFragmentCallback callback = manager.getWebFragment();
                    if (callback != null) {
                        callback.onIxrerexResult("", "", false);
                        break;
                    }
                } else {
                    ixrerexResult.getAccountId();
                    ixrerexResult.getWorkflowExecutionId();
                    if (!ixrerexResult.isSuccess()) {
                        IxrerexError error = ixrerexResult.getError();
                        if (error != null) {
                            error.getMessage();
                            error.getDomain();
                            error.getCode();
                            // Error codes starting with "G" skip the toast but are still tracked.
                            if (!StringsKt.startsWith(error.getCode(), "G", false)) {
                                ToastUtils.show(error.getMessage());
                            }
                            EventTracker.trackIxrerexScan(error.getCode(), error.getMessage(), "");
                        }
                        // Failure is reported with empty ids even when the error itself is null.
                        WebFragment.WebFragmentCallback callback2 = manager.getWebFragment();
                        if (callback2 != null) {
                            callback2.onIxrerexResult("", "", false);
                            break;
                        }
                    } else {
                        ixrerexResult.getAccountId();
                        ixrerexResult.getWorkflowExecutionId();
                        // Success is tracked with "success" as both code and message.
                        EventTracker.trackIxrerexScan("success", "success", "");
                        WebFragment.WebFragmentCallback callback3 = manager.getWebFragment();
                        // Without a web fragment callback, the result is dropped after tracking.
                        if (callback3 != null) {
                            // Only success passes the real account and workflow execution ids,
                            // together with true.
                            callback3.onIxrerexResult(ixrerexResult.getAccountId(), ixrerexResult.getWorkflowExecutionId(), true);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
