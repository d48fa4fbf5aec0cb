/*
 * Builds MainActivity against ServerReplies, a JUnit rule that answers request paths with canned
 * bodies and keeps the requests it received. The vote's reply holds one single-choice question
 * with two options, and the bare questionnaire path answers the submission with true. Loading the
 * vote through the presenter must show a dialog. The test picks the second option, confirms, and
 * compares the body that was sent.
 */
package com.zalnotix.app.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.mobile.R;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A questionnaire against the server's replies: the vote's question and options are shown, and the chosen option is sent as the answer. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theChosenOptionIsSent() {
        // Question 711 has options 7111 and 7112, both unchecked at first, inside questionnaire
        // 71.
        server.answer("/api/v4/operation/questionnaire?voteId=vote-1", ServerReplies.ok("{\"questionnaire\":{\"questionnaireId\":71,\"title\":\"Your trading\"},"
                        + "\"questions\":[{\"question\":{\"title\":\"What do you trade most?\",\"questionId\":711,\"questionType\":\"single\"},"
                        + "\"options\":[{\"content\":\"Forex\",\"optionId\":7111,\"isChecked\":false},{\"content\":\"Gold and oil\",\"optionId\":7112,\"isChecked\":false}]}]}"))
                .answer("/api/v4/operation/questionnaire", ServerReplies.ok("true"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.presenterHelper.getPresenter().loadVoteDetail("vote-1");
        // The dialog appears only once the reply has been handled, so the test waits until
        // questionnaire() finds it.
        ServerReplies.await(() -> questionnaire() != null);
        Dialog dialog = questionnaire();
        assertNotNull(dialog);
        RecyclerView options = dialog.findViewById(R.id.rvQuestions);
        // An exact 320x800 measure and layout makes the list bind its holders, so position 1 has
        // one to click.
        options.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 320, 800);
        options.findViewHolderForAdapterPosition(1).itemView.performClick(); // "Gold and oil"
        dialog.findViewById(R.id.btnPositive).performClick();

        // Only the chosen option, 7112, is sent, nested under its question 711 and questionnaire
        // 71.
        assertEquals("{\"questionnaireId\":71,\"answer\":[{\"questionId\":711,\"options\":[{\"optionId\":7112}]}]}",
                server.request("/api/v4/operation/questionnaire", "questionnaireId").getBody().readUtf8());
    }

    /** The shown questionnaire dialog (its option list), or null. */
    private static Dialog questionnaire() {
        // A dialog counts only while it is showing and holds the rvQuestions list. The first match
        // in the shadow's shown order is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.rvQuestions) != null) return dialog;
        }
        return null;
    }
}
