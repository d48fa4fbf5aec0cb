/*
 * Builds the newcomer task track for three tasks and checks each step's bonus label, found by its
 * tag (the task name plus "_bonus"). Labels of steps before the current index take the done colour
 * and the rest take the pending colour. An index past the list leaves no labels at all.
 */
package com.zalnotix.module.user.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnotix.module.user.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import user.input.AccountCurrentTask;

/** The newcomer task track: steps before the current one are drawn done, the rest pending. */
@RunWith(RobolectricTestRunner.class)
public class TaskProgressViewTest {

    /**
     * The colours below are read through this same themed context, so they match what the view
     * resolved.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.zalnotix.mobile.R.style.AppTheme);

    private final List<AccountCurrentTask> tasks = Arrays.asList(
            new AccountCurrentTask("deposit", 10, 100),
            new AccountCurrentTask("trade", 20, 500),
            new AccountCurrentTask("more", 30, 1000));

    @Test
    public void stepsBeforeTheCurrentOneAreDone() {
        TaskProgressView view = new TaskProgressView(context);
        // Step index 1 is the second task, so only deposit (index 0) lies before it and is drawn
        // done.
        view.setCurrentStep(1, tasks);

        int done = ContextCompat.getColor(context, R.color.color_T0);
        int pending = ContextCompat.getColor(context, R.color.color_OP12);
        assertEquals(done, ((TextView) view.findViewWithTag("deposit_bonus")).getCurrentTextColor());
        assertEquals(pending, ((TextView) view.findViewWithTag("trade_bonus")).getCurrentTextColor());
        assertEquals(pending, ((TextView) view.findViewWithTag("more_bonus")).getCurrentTextColor());
    }

    @Test
    public void aStepPastTheLastTaskDrawsNothing() {
        TaskProgressView view = new TaskProgressView(context);
        // Index 3 equals the list size, one past the last task, so no labels are added and the
        // lookup by tag finds null.
        view.setCurrentStep(3, tasks);

        assertNull(view.findViewWithTag("deposit_bonus"));
    }
}
