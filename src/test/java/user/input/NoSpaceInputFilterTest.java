/*
 * Checks that NoSpaceInputFilter on an EditText rejects appended text that contains a space and
 * lets text without spaces through unchanged.
 */
package user.input;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoSpaceInputFilterTest {

    @Test
    public void emailFieldRejectsTextWithSpaces() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new NoSpaceInputFilter()});
        field.append("a b@example.com");
        assertEquals("", field.getText().toString());
        field.append("ab@example.com");
        assertEquals("ab@example.com", field.getText().toString());
    }
}
