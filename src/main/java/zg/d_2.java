/*
 * Returns a new ah.e_2 on every call, using neither the configuration nor the props.
 */
package zg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.y_2;

import xg.r_2;

public final class d_2 implements r_2 {
    @Nullable
    @Override
    public Object a(@NonNull xg.f_2 configuration, @NonNull y_2 props) {
        return new ah.e_2();
    }
}
