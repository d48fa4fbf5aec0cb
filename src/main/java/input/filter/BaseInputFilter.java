package input.filter;

import android.text.Spanned;

/**
 * Base for numeric text input filters.
 */
public abstract class BaseInputFilter {
    /** When set, insertions longer than one character are rejected. */
    public boolean ignoreNext = true;

    /**
     * Filters text before it is inserted.
     *
     * @param source The text to insert
     * @param start Start index of text to insert
     * @param end End index of text to insert
     * @param dest The current text in the view
     * @param dstart Start position of text to replace
     * @param dend End position of text to replace
     * @return Text to insert, empty string to reject, or null to accept the source as is
     */
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // While ignoreNext is set, any insertion longer than one character is rejected. A single
        // character, or any insertion once the flag has been cleared, goes on to filterText.
        if (this.ignoreNext && source.length() > 1) {
            return "";
        } else {
            // The flag is set again on every call that gets here, so clearing it lets exactly one
            // multi-character insertion through.
            this.ignoreNext = true;
            return this.filterText(source, dest, dstart);
        }
    }

    /**
     * Filters and validates input text.
     *
     * @param source Text being inserted
     * @param dest Current text in view
     * @param dstart Insertion position
     * @return Text to insert, empty string to reject, or null to accept the source as is
     */
    public abstract CharSequence filterText(CharSequence source, Spanned dest, int dstart);

    /**
     * Decides whether input after a lone zero is accepted when no decimal places are allowed.
     *
     * @return true to accept such input
     */
    public abstract boolean hasIntegerLimit();

    /**
     * Gets the max allowed integer digits.
     *
     * @return Maximum number of digits in integer part
     */
    public abstract int getMaxIntegerDigits();
}
