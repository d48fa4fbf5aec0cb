/*
 * Builds a newcomer info with four tasks and checks how assembleAccountTasks and
 * assembleTradeSymbolTasks split them into rows. It also checks each row's state and its position
 * flags.
 */
package com.zalnotix.app.home.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnotix.module.core.model.NewComerInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeNewComerTaskItemTest {

    /**
     * Only type and status are set, and every other task field keeps its default.
     */
    private static NewComerInfo.Task task(String type, String status) {
        NewComerInfo.Task t = new NewComerInfo.Task();
        t.setTaskType(type);
        t.setStatus(status);
        return t;
    }

    @Test
    public void onlyTheFirstUnstartedTaskOfTheWholeListIsCurrent() {
        NewComerInfo info = new NewComerInfo();
        info.setApply(true);
        info.setTasks(Arrays.asList(
                task("kyc", "COMPLETED"),
                task("deposit", "PENDING"),
                task("deposit", "PENDING"),
                task("trade_cycle", "PENDING")));

        List<HomeNewComerTaskItem> account = HomeNewComerTaskItem.Companion.assembleAccountTasks(info);
        // The trade_cycle task is left out of the account rows, so four tasks give three.
        assertEquals(3, account.size());
        assertEquals(HomeNewComerTaskItem.STATE_COMPLETED, account.get(0).getState());
        assertEquals(HomeNewComerTaskItem.STATE_CURRENT, account.get(1).getState());
        // The second deposit is also PENDING, yet only the first unstarted task of the whole list
        // is STATE_CURRENT, and later ones are STATE_INVALID.
        assertEquals(HomeNewComerTaskItem.STATE_INVALID, account.get(2).getState());
        // The first row is flagged as top and the last as last, which is what separates a group's
        // rows visually.
        assertTrue(account.get(0).isTopItem());
        assertTrue(account.get(2).isLastItem());
        // A verify task is present, so no deposit row carries the first-deposit description.
        assertFalse(account.get(1).getShowTaskDesc());

        // The trade task is unstarted too, but the current task was the first deposit.
        List<HomeNewComerTaskItem> trade = HomeNewComerTaskItem.Companion.assembleTradeSymbolTasks(info);
        assertEquals(1, trade.size());
        // The trade row has item type 1. Its state is INVALID because the list's current task is
        // the first deposit, not this one.
        assertEquals(1, trade.get(0).getItemType());
        assertEquals(HomeNewComerTaskItem.STATE_INVALID, trade.get(0).getState());
        assertTrue(trade.get(0).isTopTradeItem());
    }
}
