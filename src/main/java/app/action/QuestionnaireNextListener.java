/*
 * The next-button handler for the two-step exit questionnaire dialog, driven by the step counter
 * it was given. On step 1 it submits the selected answers to OperationApi and leaves the follow-up
 * to EuDemoMoneyObserver. If there is no valid questionnaire, it instead either closes the dialog
 * or moves it to step 2 through DialogHelper.bindEuDemoState. On step 2 with a live activity it
 * closes the dialog, stores demoKey as true and may open the switch-to-demo dialog. Any other case
 * just closes the dialog.
 */
package app.action;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.Gson;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.databinding.DialogBottomEuDemoMoneyBinding;
import com.zalnotix.module.core.model.QuestionAnswerInfo;
import com.zalnotix.module.core.model.QuestionnaireInfo;
import com.zalnotix.module.core.provider.IUserProvider;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;
import app.util.KeyValueStore;
import network.ServiceFactory;
import operation.api.OperationApi;
import locator.ServiceLocator2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class QuestionnaireNextListener implements View.OnClickListener {
    /**
     * This counter is both read and advanced here; 1 and 2 are the only values with their own
     * handling.
     */
    public final AtomicInteger step;
    public final QuestionnaireInfo questionnaire;
    /**
     * The raw list goes unchanged into the answer payload, so its contents at click time are what
     * gets sent.
     */
    public final ArrayList selectedAnswers;
    public final String source;
    /**
     * When the questionnaire is missing, true ends the flow with a dismiss instead of moving to
     * step 2; the flag is also handed to the observer.
     */
    public final boolean dismissOnly;
    public final Dialog dialog;
    public final Activity activity;
    public final DialogBottomEuDemoMoneyBinding binding;
    public final String demoKey;

    public QuestionnaireNextListener(AtomicInteger step, QuestionnaireInfo questionnaire, ArrayList selectedAnswers, String source, boolean dismissOnly, Dialog dialog, MvpVBActivity activity, DialogBottomEuDemoMoneyBinding binding, String demoKey) {
        this.step = step;
        this.questionnaire = questionnaire;
        this.selectedAnswers = selectedAnswers;
        this.source = source;
        this.dismissOnly = dismissOnly;
        this.dialog = dialog;
        this.activity = activity;
        this.binding = binding;
        this.demoKey = demoKey;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        EventTracker.trackOpenAccountModalBasic("account_exit_questionnaire", "click", "none", "next");
        int step = this.step.get();
        if (step == 1) {
            QuestionnaireInfo questionnaire = this.questionnaire;
            boolean dismissOnly = this.dismissOnly;
            DialogBottomEuDemoMoneyBinding binding = this.binding;
            // A null questionnaire or an id of 0 or below counts as no questionnaire, so no
            // request is made.
            if (questionnaire == null || questionnaire.getQuestionnaireId() <= 0) {
                if (dismissOnly) {
                    this.dialog.dismiss();
                } else {
                    this.step.set(2);
                    DialogHelper.bindEuDemoState(this.activity, this.step.get(), binding, false);
                }
            } else {
                QuestionAnswerInfo.AnswerInfo answerInfo = new QuestionAnswerInfo.AnswerInfo(questionnaire.getQuestId(), this.selectedAnswers);
                ArrayList<QuestionAnswerInfo.AnswerInfo> arrayList = new ArrayList<>();
                arrayList.add(answerInfo);
                QuestionAnswerInfo answerInfo2 = new QuestionAnswerInfo(questionnaire.getQuestionnaireId(), arrayList);
                // Gson serialises one QuestionAnswerInfo holding the questionnaire id and a single
                // AnswerInfo made of questId plus the selected answers, sent as an
                // application/json body.
                RequestBody requestBody = RequestBody.create(new Gson().toJson(answerInfo2), MediaType.Companion.parse("application/json"));
                // The handler returns without waiting for the response. What happens after it
                // arrives is left to EuDemoMoneyObserver, which receives the dialog, step,
                // activity and binding.
                UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(OperationApi.class).submitQuestionnaireAnswer(requestBody))
                        .subscribe(new EuDemoMoneyObserver(this.source, dismissOnly, this.dialog, this.step, this.activity, binding));
            }
        } else if (this.step.get() == 2 && ActivityStackManager.isActivityAlive(this.activity)) {
            this.dialog.dismiss();
            KeyValueStore.putBoolean(this.demoKey, true, false);
            // The demo-switch dialog opens only when isSmsVerified is false, and only after the
            // flag has been stored.
            if (!(ServiceLocator2.getInstance().userProvider).isSmsVerified()) {
                new OpenStreamDialog(this.activity, NavigationTarget.GO_TO_SWITCH_DEMO).show();
            }
        } else {
            this.dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
