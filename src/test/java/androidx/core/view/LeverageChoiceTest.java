/*
 * Shows SelectLeverageDialog in a Robolectric activity, fills its leverage list with three rows (1
 * selected, 100 frozen), and clicks rows through the adapter's listener. Clicking the frozen row
 * changes nothing. Clicking another row moves the selection there, reports its position and
 * leverage to tabSelectListener, and dismisses the dialog. The dialog is gone from the fragment
 * manager once the main looper has run.
 */
package androidx.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.trade.dialog.SelectLeverageDialog;
import com.zalnotix.module.trade.funds.model.LeverageItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** DialogCallbackDispatcher kind 24, the row click SelectLeverageDialog sets on its leverage list: a frozen row can't be picked. */
@RunWith(RobolectricTestRunner.class)
public class LeverageChoiceTest {

    @Test
    public void pickingALeverageSelectsOnlyItReportsItAndClosesTheDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectLeverageDialog dialog = new SelectLeverageDialog();
        List<int[]> picked = new ArrayList<>();
        dialog.tabSelectListener = (position, leverage) -> picked.add(new int[]{position, leverage});
        dialog.show(activity.getSupportFragmentManager(), "leverage");
        // Runs the pending show transaction so the dialog is added before its list is filled and
        // clicked.
        ShadowLooper.idleMainLooper();

        int[] leverages = {1, 50, 100};
        for (int leverage : leverages) {
            LeverageItemInfo info = new LeverageItemInfo();
            info.leverage = leverage;
            info.isFreeze = leverage == 100;
            info.isSelected = leverage == 1;
            // The rows go straight into mLeverages, the list the click listener looks up by
            // position.
            dialog.mLeverages.add(info);
        }

        // The frozen 1:100 row: nothing changes and the dialog stays.
        dialog.adapter.getOnItemClickListener().onItemClick(dialog.adapter, null, 2);
        assertTrue(picked.isEmpty());
        assertTrue(dialog.mLeverages.get(0).isSelected);
        assertTrue(dialog.isAdded());

        dialog.adapter.getOnItemClickListener().onItemClick(dialog.adapter, null, 1);
        assertEquals(1, picked.size());
        assertEquals(1, picked.get(0)[0]);
        assertEquals(50, picked.get(0)[1]);
        // Only one row stays selected: picking 50 clears the mark on 1.
        assertFalse(dialog.mLeverages.get(0).isSelected);
        assertTrue(dialog.mLeverages.get(1).isSelected);
        // Dismissal is also a fragment transaction, so the looper must run before the tag lookup
        // finds the dialog gone.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("leverage"));
    }
}
