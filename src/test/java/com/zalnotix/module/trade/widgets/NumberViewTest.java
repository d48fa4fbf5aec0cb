/*
 * Checks a number field's text watching: typed values reach its listener, invalid text is replaced
 * by the last accepted value, and an out-of-range value stays until a delayed clamp runs on the
 * main looper.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NumberViewTest {

    @Test
    public void typedTextIsReportedRejectedTextRestoredAndTooLargeClampedLater() {
        NumberView view = new NumberView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        List<String> reported = new ArrayList<>();
        // Every reported number is collected in order, so the test reads the latest one from the
        // end of the list.
        view.setNumberListener(new NumberView.EmptyNumberListener() {
            @Override
            public void onNumberChanged(String number) {
                reported.add(number);
            }
        });

        view.editText.setText("7");
        assertEquals("7", reported.get(reported.size() - 1));

        // A minus sign is rejected: the last accepted number comes back.
        view.editText.setText("-7");
        assertEquals("7", view.editText.getText().toString());

        // Above max (10) is kept while typing, then clamped 2 s after the last change.
        view.editText.setText("25");
        assertEquals("25", view.editText.getText().toString());
        // The clamp is posted to the main looper and runs only once the looper is idled past its
        // time; 2100 ms clears the 2 s delay with a margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("10", view.editText.getText().toString());
        assertEquals("10", reported.get(reported.size() - 1));
    }
}
