/*
 * Checks when NewComerInfo.isShowActivity is true, based on the status of its account tasks and on
 * the activity amount.
 */
package com.zalnotix.module.core.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class NewComerInfoTest {

    private static NewComerInfo.Task task(String type, String status) {
        NewComerInfo.Task task = new NewComerInfo.Task();
        task.setTaskType(type);
        task.setStatus(status);
        return task;
    }

    @Test
    public void activityShownUntilAccountTasksDoneAndNoAmountLeft() {
        NewComerInfo info = new NewComerInfo();
        info.setTasks(Arrays.asList(task("deposit", "COMPLETED"), task("trade_cycle", "DOING")));
        // the unfinished trade task is no account task
        assertFalse(info.isShowActivity());

        info.setTasks(Arrays.asList(task("deposit", "DOING"), task("trade_cycle", "DOING")));
        // While the deposit task is unfinished, the activity is shown.
        assertTrue(info.isShowActivity());

        // With no task list at all, a positive activity amount alone keeps the activity shown.
        info.setTasks(null);
        info.setActivityAmount(5.0);
        assertTrue(info.isShowActivity());
    }
}
