/*
 * Returns a new ah i_2 on every call, ignoring both the configuration and the props.
 */
package zg;

import ah.i_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.y_2;

import xg.r_2;

public final class h implements r_2 {
    @Nullable
    @Override
    public Object a(@NonNull xg.f_2 configuration, @NonNull y_2 props) {
        return new i_2();
    }
}
