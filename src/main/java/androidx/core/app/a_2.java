/*
 * Runs one of three deferred actions on an Activity, picked by the int given to the constructor.
 * Task 0 hands the activity to ActivityCompat.a, and any id other than 0 or 1 opens an
 * OpenStreamDialog. Task 1 checks timestamps stored with Hawk to decide whether a rating prompt is
 * due. If it is, the task builds a three-button dialog, wires a handler to each button, shows the
 * dialog and logs the impression. Both fields are final and set only in the constructor, so every
 * call to run on one instance takes the same branch.
 */
package androidx.core.app;

import app.splash.MiscUtils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.zalnotix.module.base.R;
import app.util.ActivityStackManager;
import com.zalnotix.module.base.utils.BackKeyListener;
import com.zalnotix.module.base.utils.DialogActionClickListener;
import com.zalnotix.module.base.utils.DialogPositiveClickListener;
import com.zalnotix.module.base.utils.DialogTypeClickListener;
import app.util.DialogHelper;
import com.zalnotix.module.core.constants.AccountAction;
import com.zalnotix.module.core.constants.AppConstants;
import com.zalnotix.module.core.utils.PopupDismissListener;
import com.zalnotix.module.core.utils.RatingGoodClickAction;
import com.zalnotix.module.core.utils.RatingNextTimeListener;
import com.zalnotix.module.core.utils.track.EventReporter;
import analytics.EventTracker;
import com.zalnotix.module.core.widgets.OpenStreamDialog;

import dispatch.RatingFeedbackClickAction;

import java.util.ArrayList;
import java.util.List;

public final class a_2 implements Runnable {

    /**
     * Chooses the branch in run: 0, 1, or the default for any other value.
     */
    public final int taskId;
    public final Activity activity;

    @Override
    public final void run() {
        int i = this.taskId;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                ActivityCompat.a(activity);
                return;
            case 1:
                // Task 1 does nothing when the activity is no longer alive, so no dialog is built
                // for it.
                if (ActivityStackManager.isActivityAlive(activity)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A missing key yields -1, which passes the check below; for example, a stored
                    // time 10 days old gives 864000000 ms, under the limit, so run returns.
                    Long negativeTime = Hawk.get("rating_negative", -1L);
                    // Ask again only 15 days after the last negative answer
                    if (negativeTime.longValue() == -1 || currentTimeMillis - negativeTime.longValue() > 1296000000) {
                        // The stored prompt times are read as Long values, and entry 0 is the one
                        // measured against the 180-day reset.
                        List list = Hawk.get("rating", new ArrayList());
                        // History older than 180 days is reset; otherwise at most 3 prompts, 30 days apart
                        if (list.size() == 0 || currentTimeMillis - ((Long) list.get(0)).longValue() > 15552000000L) {
                            list.clear();
                            Hawk.delete("rating");
                        } else if (list.size() >= 3 || currentTimeMillis - ((Long) MiscUtils.getFromEnd(list, 1)).longValue() <= 2592000000L) {
                            return;
                        }
                        // The same source value goes to every click handler and to the show event,
                        // so all of them report one source.
                        String str = AppConstants.trackSource;
                        String string = activity.getString(com.zalnotix.module.core.R.string.propmt_review_title);
                        String string2 = activity.getString(com.zalnotix.module.core.R.string.review_next_time);
                        String string3 = activity.getString(com.zalnotix.module.core.R.string.review_5_stars);
                        String string4 = activity.getString(com.zalnotix.module.core.R.string.review_feedback);
                        // Each handler gets the currentTimeMillis used in the checks above, and
                        // the five-star action also receives the history list and the activity.
                        RatingNextTimeListener ratingNextTimeListener = new RatingNextTimeListener(currentTimeMillis, str);
                        RatingGoodClickAction ratingGoodClickAction = new RatingGoodClickAction(list, currentTimeMillis, str, activity);
                        RatingFeedbackClickAction ratingFeedbackClickAction = new RatingFeedbackClickAction(currentTimeMillis, str, activity);
                        PopupDismissListener popupDismissListener = new PopupDismissListener(0);
                        Dialog dialog2 = new Dialog(activity, R.style.FullDialogStyle);
                        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_triple_center_vertical, (ViewGroup) null, false);
                        dialog2.setContentView(inflate);
                        Window window2 = dialog2.getWindow();
                        // Window styling and the animation apply only when the dialog has a
                        // window.
                        if (window2 != null) {
                            DialogHelper.applyWindowLayout(window2, 80, dialog2, -1, -1);
                            window2.setWindowAnimations(R.style.DialogBottomAnim);
                        }
                        dialog2.setCancelable(false);
                        dialog2.setCanceledOnTouchOutside(false);
                        dialog2.setCancelable(true);
                        dialog2.setCanceledOnTouchOutside(true);
                        dialog2.setOnKeyListener(new BackKeyListener());
                        TextView textView4 = (TextView) inflate.findViewById(R.id.tvCenterContent);
                        TextView textView5 = (TextView) inflate.findViewById(R.id.tvCancel);
                        TextView textView6 = (TextView) inflate.findViewById(R.id.tvCommit1);
                        TextView textView7 = (TextView) inflate.findViewById(R.id.tvCommit2);
                        textView4.setText(string);
                        textView5.setText(string2);
                        textView6.setText(string3);
                        textView7.setText(string4);
                        // Cancel carries the next-time text, the first commit button the five-star
                        // text and the second the feedback text, and each listener is given
                        // dialog2 with its handler.
                        textView5.setOnClickListener(new DialogTypeClickListener(dialog2, ratingNextTimeListener, 2));
                        textView6.setOnClickListener(new DialogActionClickListener(dialog2, ratingGoodClickAction, 2));
                        textView7.setOnClickListener(new DialogPositiveClickListener(dialog2, ratingFeedbackClickAction, 0));
                        dialog2.setOnDismissListener(popupDismissListener);
                        if (!dialog2.isShowing()) {
                            dialog2.show();
                        }
                        // These events are logged only on this path, because every earlier return
                        // leaves no record.
                        EventTracker.trackEvent("review", "show", "none", "none", str);
                        EventReporter.trackEntryOrLeave("Popup_UserRating", true);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any taskId other than 0 or 1 lands here.
                new OpenStreamDialog(activity, AccountAction.GO_TO_SWITCH_REAL).show();
                return;
        }
    }

    /**
     * Any int is accepted, and the value only decides which branch run takes.
     */
    public a_2(Activity activity, int i) {
        this.taskId = i;
        this.activity = activity;
    }
}
