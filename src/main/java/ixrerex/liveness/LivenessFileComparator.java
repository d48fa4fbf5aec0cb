/*
 * The text after the prefix is compared as an int, so "liveness_2" sorts before "liveness_10",
 * unlike plain string order. A name without the prefix is parsed unchanged, and a non-numeric
 * remainder throws NumberFormatException.
 */
package ixrerex.liveness;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

// Orders pairs by the number that follows "liveness_" in their first element.
public final class LivenessFileComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(
                Integer.parseInt(
                        kotlin.text.StringsKt.removePrefix((String)((Pair)first).getFirst(), "liveness_")),
                Integer.parseInt(
                        kotlin.text.StringsKt.removePrefix((String)((Pair)second).getFirst(), "liveness_")));
    }
}
