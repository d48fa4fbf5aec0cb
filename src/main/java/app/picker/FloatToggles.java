/*
 * Toggles a float in a list: removes the first equal element if present, otherwise appends the
 * value.
 */
package app.picker;

import java.util.List;

public final class FloatToggles {
    public static void toggle(List<Float> values, float value) {
        boolean contained = values.contains(value);
        if(contained) {
            values.remove(Float.valueOf(value));
        }
        else {
            values.add(Float.valueOf(value));
        }
    }
}
