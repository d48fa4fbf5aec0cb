/*
 * Checks that showTradeDialog, given an activity that is already finishing, reports false to its
 * callback at once and adds no fragment.
 */
package trade.provider;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.model.CallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeProviderImplTest {

    @Test
    public void gptDisclaimerOnAClosingScreenAnswersNoWithoutADialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Calling finish after setup marks the activity as finishing before the call under test.
        activity.finish();
        Boolean[] answer = new Boolean[1];

        new TradeProviderImpl().showTradeDialog(activity, new CallBack<Boolean>() {
            @Override
            public void complete(Boolean agreed) {
                answer[0] = agreed;
            }
        });

        assertEquals(Boolean.FALSE, answer[0]);
        // An empty fragment list shows that no dialog fragment was committed.
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }
}
