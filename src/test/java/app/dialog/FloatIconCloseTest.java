/*
 * Builds the floating operation icon outside any activity, gives it a DISCOVER operation as its
 * floating info, and taps its close button; the icon should end up GONE.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.zalnotix.mobile.R;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.widgets.MovedGroupConstraintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The floating operation icon of the discover and market pages: its close button (ClickDispatchListener 3) hides it. */
@RunWith(RobolectricTestRunner.class)
public class FloatIconCloseTest {

    @Test
    public void closeHidesTheFloatingIcon() {
        // The application context is wrapped in AppTheme because no activity supplies a theme
        // here.
        MovedGroupConstraintView icon = new MovedGroupConstraintView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        OperationImpressionInfo info = new OperationImpressionInfo();
        info.showPosition = "DISCOVER";
        info.event = "float7";
        info.link = "https://h5.example/promo/7";
        icon.floatInfo = info;

        icon.findViewById(R.id.rlCloseFloat).performClick();

        assertEquals(View.GONE, icon.getVisibility());
    }
}
