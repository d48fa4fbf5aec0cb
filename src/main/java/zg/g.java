/*
 * Picks a list-item object from props: BULLET gives ah.b_2 with the value from q_2.b, and anything
 * else gives ah.h with a numbered text marker.
 */
package zg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.y_2;

import xg.r_2;

import yg.q_2;

public final class g implements r_2 {
    @Nullable
    @Override
    public Object a(@NonNull xg.f_2 configuration, @NonNull y_2 props) {
        final yg.r_2 theme = configuration.a;
        final Object span;

        // Putting the BULLET constant first with == means a null result from q_2.a falls to the
        // numbered branch without a NullPointerException.
        if (q_2.a_2.BULLET == q_2.a.a(props)) {
            span = new ah.b_2(
                    theme,
                    q_2.b.a(props)
            );
        } else {
            span = new ah.h(
                    theme,
                    String.valueOf(q_2.c.a(props)) + ".\u00A0");
        }

        return span;
    }
}
