/*
 * Creates a new Markwon LinkSpan for each call. It puts configuration.a in the theme position, the
 * value q_2.e reads from props in the link position, and configuration.c in the resolver position.
 */
package zg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.y_2;

import io.noties.markwon.core.spans.LinkSpan;

import xg.r_2;

import yg.q_2;

public final class f_2 implements r_2 {
    @Nullable
    @Override
    public Object a(@NonNull xg.f_2 configuration, @NonNull y_2 props) {
        return new LinkSpan(
                configuration.a,
                q_2.e.a(props),
                configuration.c
        );
    }
}
