/*
 * Runs one query as a Callable. call submits the same x1_2 task that
 * AnalyticsEventBridge.getAppInstanceId uses, but with 1 in place of 0, on the analytics object's
 * a field. It returns what the w0_2 holder's f gives for 120000L, which may be null.
 */
package sdk.analytics;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {

    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        final w0_2 result = new w0_2();
        final l2_2 service = this.analytics.a;
        service.c(new x1_2(service, result, 1));
        return result.f(120000L);
    }
}
