/*
 * Produces a different object depending on the kind fixed at construction. Kind 0 yields ah.a_2
 * and any other value yields j_2, both built from configuration.a; props is unused.
 */
package zg;

import ah.j_2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.y_2;

import xg.r_2;

public final class a_2 implements r_2 {

    public final int a;

    public a_2(int kind) {
        a = kind;
    }

    @NonNull
    @Override
    public Object a(@NonNull xg.f_2 configuration, @NonNull y_2 props) {
        switch (a) {
            case 0:
                return new ah.a_2(configuration.a);
            default:
                return new j_2(configuration.a);
        }
    }
}
