/*
 * Ignores props and returns a new ah.c_2 built from configuration.a on every call.
 */
package zg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.y_2;

import xg.r_2;

public final class b_2 implements r_2 {

    @Nullable
    @Override
    public Object a(@NonNull xg.f_2 configuration, @NonNull y_2 props) {
        return new ah.c_2(configuration.a);
    }
}
