/*
 * Builds a new ah.f_2 from configuration.a and the value that q_2.d reads from props, so each call
 * reflects the props it is given.
 */
package zg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.y_2;

import xg.r_2;

import yg.q_2;

public final class e_2 implements r_2 {
    @Nullable
    @Override
    public Object a(@NonNull xg.f_2 configuration, @NonNull y_2 props) {
        return new ah.f_2(
                configuration.a,
                q_2.d.a(props)
        );
    }
}
