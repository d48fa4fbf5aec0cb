// Cases 3, 6, 7 and 8 of app.security.listeners.ViewClickListener from another version: nothing constructs them (VerifyPwdActivity, ManualRegisterActivity, InvitationCodeView and NpsView handle these clicks in their own listeners) and they name what exists nowhere (PwdInputView.resetState, presenterHelper.get(), ManualRegisterActivity.isInputValid/lastPhoneInputTime/retryCaptcha, LayoutPhoneRegisterCodeBinding.sendCodeView, InvitationCodeView.codeInputView and its private active/enabled/topDescView/errorHintView, NpsView.selectedIndexes/reasons); moved out unchanged so that ViewClickListener compiles. Not built.
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import com.ixrerex.defaultui.view.DispatchingFunction;
import com.zalnotix.module.user.databinding.ActivityCommonRegisterBinding;
import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding;
import com.zalnotix.module.user.databinding.WidgetNpsViewBinding;
import com.zalnotix.module.user.login.view.ManualRegisterActivity;
import com.zalnotix.module.user.setting.security.view.VerifyPwdActivity;
import com.zalnotix.module.user.widgets.InvitationCodeView;
import com.zalnotix.module.user.widgets.NpsView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.util.ToastUtils;
import app.util.ViewUtils;
import ui.keyboard.KeyboardUtils;
import kotlin.Pair;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.IndexingSequence;
import kotlin.sequences.SequencesKt;
import app.sequence.TransformSequence;
import com.zalnotix.module.trade.trade.view.TradingCallbackFunction;
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction;
import com.zalnotix.app.home.vm.HomeBranchFunction;
    /**
     * Each case casts the shared target to the type it serves. It tracks the click with
     * FTAutoTrack first and calls SensorsDataAutoTrackHelper.trackViewOnClick before each of its
     * returns, so both trackers see every click whichever branch runs.
     */
    case 3: {
        VerifyPwdActivity owner = (VerifyPwdActivity) this.target;
        VerifyPwdActivity activity = owner;
        VerifyPwdActivity.Companion companion = VerifyPwdActivity.Companion;
        FTAutoTrack.trackViewOnClick(view);
        // The password is checked only when AppUtils.isDoubleClick(view) returns true. The input
        // view's state is reset and the keyboard hidden before the presenter verifies inputPwd.
        if (AppUtils.isDoubleClick(view)) {
            ((ActivityRegisterPwdBinding) activity.binding).pwdInputView.resetState();
            KeyboardUtils.hideSoftInput(activity);
            activity.presenterHelper.get().verifyOldPwd(activity.inputPwd);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 6: {
        ManualRegisterActivity owner = (ManualRegisterActivity) this.target;
        ManualRegisterActivity activity = owner;
        ManualRegisterActivity.Companion companion = ManualRegisterActivity.Companion;
        FTAutoTrack.trackViewOnClick(view);
        // AppUtils.isClickAllowed with 5000L gates the code request, so a refused click falls
        // through to the tracking call and sends nothing.
        if (AppUtils.isClickAllowed(5000L, view)) {
            if (!activity.isInputValid()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else if (app.util.PackageUtils.isRooted()) {
                long currentTimeMillis2 = System.currentTimeMillis() - activity.lastPhoneInputTime;
                AnalyticsTracker.trackDeviceRoot(currentTimeMillis2, activity.callingCode + activity.phoneNumber);
                DialogHelper.showMessageDialog(activity, activity.getString(R.string.device_rooted_hint), activity.getString(R.string.ok), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                // Only valid input on a device that isn't rooted reaches this branch. It tracks
                // the event, puts the send-code view into its loading state and then retries the
                // captcha.
                AnalyticsTracker.trackEvent("SignUpPhoneNum_GetVerifyCodeBtn");
                ((ActivityCommonRegisterBinding) activity.binding).verifyCodeBinding.sendCodeView.startLoading();
                ManualRegisterActivity.retryCaptcha(activity);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 7: {
        InvitationCodeView owner = (InvitationCodeView) this.target;
        InvitationCodeView codeView = owner;
        int i2 = InvitationCodeView.defaultValue;
        FTAutoTrack.trackViewOnClick(view);
        // Each click flips active, and the arrow, the code input and the error hint are all set
        // from the new value.
        codeView.active = !codeView.active;
        TextView tvTopDescView = codeView.topDescView;
        // The bounds are set to the drawable's minimum size because setCompoundDrawablesRelative
        // draws with the bounds a drawable already has.
        Drawable d = codeView.getResources().getDrawable(codeView.active ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        if (tvTopDescView != null) {
            tvTopDescView.setCompoundDrawablePadding(ViewUtils.dimenToPixelSize(R.dimen.base4dp));
        }
        if (tvTopDescView != null) {
            tvTopDescView.setCompoundDrawablesRelative(null, null, d, null);
        }
        View codeInput = codeView.codeInputView;
        if (codeInput != null) {
            codeInput.setVisibility(codeView.active ? 0 : 8);
        }
        View errorHintView = codeView.errorHintView;
        if (errorHintView != null) {
            // Visibility 0 is VISIBLE and 8 is GONE. The hint shows only when active is true and
            // enabled is false, so active true with enabled true gives 8.
            errorHintView.setVisibility((!codeView.active || codeView.enabled) ? 8 : 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 8: {
        NpsView owner = (NpsView) this.target;
        NpsView npsView = owner;
        NpsView.Companion companion = NpsView.Companion;
        FTAutoTrack.trackViewOnClick(view);
        // When AppUtils.isFastClick(300L, view) returns true, the click ends here before anything
        // is stored or reported.
        if (AppUtils.isFastClick(300L, view)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The never-show flag is written before the binding check. It is therefore stored, and the
        // view is hidden at the end, even when binding is null and nothing is reported.
        KeyValueStore.putBoolean(NpsView.Companion.getNeverShowLabel(), true, true);
        WidgetNpsViewBinding widgetNpsViewBinding = npsView.binding;
        ArrayList abnormalReasonList = npsView.selectedIndexes;
        if (widgetNpsViewBinding != null) {
            String reasonNames = "";
            Pair pair;
            if (!abnormalReasonList.isEmpty()) {
                // Sorting makes the text independent of the order of selection. Selections 2 then
                // 0 become 0, 2, and adding one to each gives the text 1_3.
                Iterable sortedIndexes = kotlin.collections.CollectionsKt.sorted(abnormalReasonList);
                // Selected indexes are reported 1-based
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedIndexes, 10));
                Iterator it = sortedIndexes.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    arrayList.add(Integer.valueOf(intValue + 1));
                }
                String concat = kotlin.collections.CollectionsKt.joinToString(arrayList, "_", "", "", -1, "...", null);
                List list = npsView.reasons;
                // Without a reasons list the names stay empty, but the index text is still sent.
                if (list != null) {
                    kotlin.sequences.Sequence listSequence = kotlin.collections.CollectionsKt.asSequence(list);
                    // IndexingSequence pairs each reason with its position, and FilteringSequence
                    // keeps the pairs accepted by the predicate built around sortedIndexes. The
                    // two TransformSequence steps then map what is kept before the result is
                    // joined with underscores.
                    TransformSequence expressionSequence = new TransformSequence(new FilteringSequence(new IndexingSequence(listSequence), true, new HomeBranchFunction(new TradingCallbackFunction(sortedIndexes, 2), 18)), new DispatchingFunction(8));
                    String joined = SequencesKt.joinToString(new TransformSequence(expressionSequence, new ApiDispatchFunction(9)), "_", "", "", -1, "...", null);
                    if (joined != null) {
                        reasonNames = joined;
                    }
                }
                pair = new Pair(concat, reasonNames);
            } else {
                pair = new Pair("", "");
            }
            String indexText = (String) pair.component1();
            String nameText = (String) pair.component2();
            // The rating is cast to int, so 4.5 is sent as "4", and the checkbox's selected state
            // goes as "true" or "false".
            EventTracker.trackNps("submit", String.valueOf((int) widgetNpsViewBinding.scoreBar.getRating()), indexText, nameText, String.valueOf(widgetNpsViewBinding.agreementCheckbox.isSelected()));
            ToastUtils.show(npsView.getContext().getString(R.string.toast_submited));
        }
        // The view is hidden (8 is GONE) on every path past the fast-click check, whether or not
        // anything was reported.
        owner.setVisibility(8);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
