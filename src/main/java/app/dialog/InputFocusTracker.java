package app.dialog;

import android.view.View;

import analytics.EventTracker;

/** Reports the first time the input gains focus. */
public final class InputFocusTracker implements View.OnFocusChangeListener {

    public final String page;
    /** Set once the focus event has been reported. */
    public final boolean[] reportedFlag;

    public InputFocusTracker(String page, boolean[] reportedFlag) {
        this.reportedFlag = reportedFlag;
        this.page = page;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus loss is ignored. After the first report, later focus gains send nothing.
        if (hasFocus && !reportedFlag[0]) {
            EventTracker.trackOpenAccountModalBasic(page, "click", "", "input");
            reportedFlag[0] = true;
        }
    }
}
