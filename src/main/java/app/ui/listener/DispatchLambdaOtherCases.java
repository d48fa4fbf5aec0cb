/*
 * A Function1 whose caseId chooses the job that invoke does with the stored receiver and its
 * argument. The one constructor shown sets caseId to 6 with the sink as receiver, so such an
 * instance reports null to that sink and returns Unit. The other case values hand the receiver and
 * argument to a static helper, or by default prune dated preference sets in the given
 * MutablePreferences.
 */
package app.ui.listener;

import android.hardware.SensorEvent;
import android.view.View;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import com.ixrerex.core.views.CameraScanView;
import ixrerex.liveness.n_2;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import prefstore.PreferenceExpiryCleaner;
import reporting.ErrorSink;

/**
 * Cases of {@link DispatchLambda} that nothing constructs, kept as the first commit had them (left
 * out of the build: README).
 */
public final class DispatchLambdaOtherCases implements Function1 {
    public final int caseId;
    public final Object receiver;

    public DispatchLambdaOtherCases(ErrorSink sink, ErrorSink.Callback callback) {
        this.caseId = 6;
        this.receiver = sink;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseId) {
            case 5:
                return CameraScanView.a((CameraScanView) this.receiver, (View) p);
            // The report carries null, whatever argument invoke received.
            case 6:
                ((ErrorSink) this.receiver).report(null);
                return Unit.INSTANCE;
            case 7:
                return n_2.a((n_2) this.receiver, (SensorEvent) p);
            default:
                PreferenceExpiryCleaner preferenceExpiryCleaner = (PreferenceExpiryCleaner) this.receiver;
                MutablePreferences mutablePreferences = (MutablePreferences) p;
                preferenceExpiryCleaner.getClass();
                Preferences.Key cleanupKey = PreferenceExpiryCleaner.cleanupKey;
                long j = 0;
                // Only entries holding a Set are touched. A set that contains today's formatted
                // day is replaced by a one-element set of that day and counted, and any other
                // set's key is removed. For example, three set entries, two of them holding
                // today's day, leave two entries holding just today and store 2.
                for (Map.Entry<Preferences.Key<?>, Object> next : mutablePreferences.asMap().entrySet()) {
                    if (next.getValue() instanceof Set) {
                        Preferences.Key key = (Preferences.Key) next.getKey();
                        String formatDay = preferenceExpiryCleaner.getFormatDay(System.currentTimeMillis());
                        if (((Set) next.getValue()).contains(formatDay)) {
                            Object[] array = {formatDay};
                            HashSet hashSet = new HashSet(1);
                            Object obj2 = array[0];
                            Objects.requireNonNull(obj2);
                            if (hashSet.add(obj2)) {
                                mutablePreferences.set(key, java.util.Collections.unmodifiableSet(hashSet));
                                j++;
                            } else {
                                throw new IllegalArgumentException("duplicate element: " + obj2);
                            }
                        } else {
                            mutablePreferences.remove(key);
                        }
                    }
                }
                // The count of kept sets is stored under cleanupKey, or the key is removed when no
                // set was kept.
                if (j == 0) {
                    mutablePreferences.remove(cleanupKey);
                } else {
                    mutablePreferences.set(cleanupKey, Long.valueOf(j));
                }
                return null;
        }
    }
}
