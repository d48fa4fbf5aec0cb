package input.filter;

import android.text.Spanned;
import android.text.TextUtils;

import app.util.NumberFormatter;

/**
 * Validates decimal number input.
 */
public abstract class DecimalInputFilter extends BaseInputFilter {
    /** Separator that is inserted whenever either separator symbol is typed. */
    public final String positiveSymbol = NumberFormatter.getDecimalSeparator(true);

    /** Alternative separator symbol that is also recognised. */
    public final String negativeSymbol = NumberFormatter.getDecimalSeparator(false);

    /**
     * Validates and filters input text for decimal numbers.
     *
     * @param source Text being inserted
     * @param dest Current text
     * @param dstart Insertion start
     * @return Text to insert, empty string to reject, or null to accept the source as is
     */
    @Override
    public final CharSequence filterText(CharSequence source, Spanned dest, int dstart) {
        String text = dest.toString();
        // A multi-character source only reaches this point when the base filter let it through,
        // and it is accepted without checks.
        if (source.length() > 1) {
            return null;
        } else if (text.isEmpty()) {
            // Typing either separator into an empty field inserts positiveSymbol. Any other
            // character is accepted.
            return this.isSignSymbol(source) ? this.positiveSymbol : null;
        } else if (this.isSignSymbol(text)) {
            // When the text is only a separator, input is accepted only in front of it.
            return dstart == 0 ? source : "";
        } else if (text.equals("0")) {
            if (this.isSignSymbol(source)) {
                return this.positiveSymbol;
            } else {
                // After a lone "0", other characters are rejected unless no decimal places are
                // allowed and hasIntegerLimit() returns true.
                return this.getDecimalDigits() == 0 && this.hasIntegerLimit() ? null : "";
            }
        } else {
            // positiveSymbol is checked first, so it wins when the text contains both separators.
            String decimalPoint = text.contains(this.positiveSymbol) ? this.positiveSymbol : (text.contains(this.negativeSymbol) ? this.negativeSymbol : null);
            if (decimalPoint == null) {
                // At the integer-digit limit only a separator can be added. With a limit of 3,
                // "123" accepts nothing else.
                if (text.length() >= this.getMaxIntegerDigits()) {
                    return this.isSignSymbol(source) ? this.positiveSymbol : "";
                } else if (text.length() > 0 && dstart == 0) {
                    // Without a separator, a "0" cannot be typed in front of existing digits.
                    return TextUtils.equals(source, "0") ? "" : null;
                } else {
                    return this.isSignSymbol(source) ? this.positiveSymbol : null;
                }
            } else {
                // split takes a regex, so "." is escaped. For "12." the trailing empty part is
                // dropped and parts holds only "12", so parts[1] exists only when digits follow
                // the separator. That is why the endsWith branch comes first.
                String[] parts = text.split(TextUtils.equals(decimalPoint, ".") ? "\\." : decimalPoint);
                int decimalIndex = text.indexOf(decimalPoint);
                if (this.isSignSymbol(source)) {
                    return "";
                } else if (text.endsWith(decimalPoint)) {
                    return dstart <= decimalIndex ? this.validateParts(parts, source, dstart) : null;
                } else if (dstart <= decimalIndex) {
                    return this.validateParts(parts, source, dstart);
                } else if (parts[1].length() < this.getDecimalDigits()) {
                    return null;
                } else {
                    return "";
                }
            }
        }
    }

    /** Validates insertion into the integer part. */
    public final String validateParts(String[] parts, CharSequence source, int dstart) {
        // Rejects input when the integer part is full. Otherwise it rejects a leading zero. For
        // "0.5", a "3" at position 1 is rejected, a "3" at position 0 ("30.5") is accepted, and a
        // "0" at position 0 is rejected. An empty integer part accepts anything.
        if (parts[0].length() >= this.getMaxIntegerDigits()) {
            return "";
        } else {
            return parts[0].length() != 0 && (parts[0].equals("0") ? (dstart == 0 ? TextUtils.equals(source, "0") : dstart == 1) : (dstart == 0 && TextUtils.equals(source, "0"))) ? "" : null;
        }
    }

    /** Checks whether the text is one of the two separator symbols. */
    public final boolean isSignSymbol(CharSequence text) {
        // TextUtils.equals compares characters, so a Spanned source matches a String symbol.
        return TextUtils.equals(this.positiveSymbol, text) || TextUtils.equals(this.negativeSymbol, text);
    }

    /**
     * Gets max decimal places allowed.
     *
     * @return Number of decimal places
     */
    public abstract int getDecimalDigits();
}
