/*
 * Groups unrelated static helpers with one object whose callback methods share a single kind
 * field. The static helpers wrap Android API calls, casts and StringBuilder steps. The kind value
 * chosen at construction decides only which branch onCompleted runs. The Rx Function, Function3
 * and Consumer methods and getInterpolation ignore kind.
 */
package app.dispatch;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.adservices.measurement.DeletionRequest;
import android.content.ContentProviderClient;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.text.PrecomputedText;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.zalnotix.app.Application;
import com.zalnotix.module.base.models.BaseInfo;

import executor.ExecutorHolder;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.time.Duration;
import java.time.Instant;
import java.util.stream.IntStream;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/** Small static helpers and callbacks; the callback behaviour is chosen by {@code kind}. */
public final class CompatHelper implements FeatureManager.Callback, Interpolator, Consumer, Function, Function3 {
    /**
     * Read only by onCompleted: 1 and 25 pick their own branches, and any other value takes the
     * default branch.
     */
    public final int kind;

    public CompatHelper(int kind) {
        this.kind = kind;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape a method that does not declare it,
        // because of generic erasure. The declared return type lets callers write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }

    /**
     * For example, index 7, start 2, factor 3 and offset 1 give (5*3)+1 = 16. Int arithmetic wraps
     * on overflow.
     */
    public static int scaleOffset(int index, int start, int factor, int offset) {
        return ((index - start) * factor) + offset;
    }

    public static DeletionRequest.Builder setDeletionStart(DeletionRequest.Builder builder, Instant instant) {
        return builder.setStart(instant);
    }

    public static ShortcutInfo asShortcutInfo(Object value) {
        return (ShortcutInfo) value;
    }

    public static CaptureRequest.Key zslKey() {
        return CaptureRequest.CONTROL_ENABLE_ZSL;
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object value) {
        return (OnBackInvokedDispatcher) value;
    }

    /**
     * Appends to the caller's builder and returns its whole content, not only the part just
     * appended.
     */
    public static String appendClassName(Class clz, StringBuilder out, String suffix) {
        out.append(clz.getName());
        out.append(suffix);
        return out.toString();
    }

    /**
     * StringBuilder.append(Object) writes the fragment's toString(), or "null" when the fragment
     * is null.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatFloat(String prefix, String suffix, float value) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendStringChar(StringBuilder out, String text, char ch) {
        out.append(text);
        out.append(ch);
        return out.toString();
    }

    public static String appendTwoStrings(StringBuilder out, String a, String b) {
        out.append(a);
        out.append(b);
        return out.toString();
    }

    public static Duration minContentChangeDuration(AccessibilityNodeInfo info) {
        return info.getMinDurationBetweenContentChanges();
    }

    /**
     * Copies first, so later changes to source do not show through, and the returned map rejects
     * mutation.
     */
    public static Map unmodifiableCopy(HashMap source) {
        return java.util.Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * Streams UTF-16 char values, so a surrogate pair yields two ints.
     */
    public static IntStream charsStream(CharSequence sequence) {
        return sequence.chars();
    }

    /**
     * Releases the resource with whichever release method its type offers. Any throwable,
     * including a checked one from close, leaves through sneakyRethrow undeclared.
     */
    public static void releaseResource(AutoCloseable closeable) {
        try {
            if (closeable instanceof AutoCloseable) {
                closeable.close();
            } else if (closeable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) closeable;
                executorService.shutdown();
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else if (closeable instanceof MediaDrm) {
                ((MediaDrm) closeable).release();
            } else if (closeable instanceof DrmManagerClient) {
                ((DrmManagerClient) closeable).release();
            } else if (closeable instanceof ContentProviderClient) {
                ((ContentProviderClient) closeable).release();
            } else {
                // An unrecognised type is an IllegalArgumentException, which the catch below
                // rethrows unchanged.
                throw new IllegalArgumentException();
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public static boolean isPrecomputedText(Object value) {
        return value instanceof PrecomputedText;
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        // Each argument is cast to BaseInfo, so any other type throws ClassCastException. The
        // result is always a boxed 0.
        BaseInfo baseInfo = (BaseInfo) first;
        BaseInfo baseInfo2 = (BaseInfo) second;
        BaseInfo baseInfo3 = (BaseInfo) third;
        return 0;
    }

    @Override
    public void accept(Object value) {
        Throwable th = (Throwable) value;
        int i = Application.ZERO;
    }

    @Override
    public Object apply(Object value) {
        // Builds a new BaseInfo carrying only the success flag, error code and message of the
        // input.
        BaseInfo baseInfo = (BaseInfo) value;
        BaseInfo copy = new BaseInfo<>();
        copy.setSuccessful(baseInfo.isSuccessful());
        copy.setErrCode(baseInfo.getErrCode());
        copy.setMessage(baseInfo.getMessage());
        return copy;
    }

    @Override
    public void onCompleted(boolean enabled) {
        // No branch does anything when enabled is false.
        switch (this.kind) {
            case 1:
                if (enabled) {
                    // The flag is set only to true here and never cleared.
                    FacebookSdk.hasCustomTabsPrefetching = true;
                    break;
                }
                break;
            case 25:
                if (enabled) {
                    MetadataIndexer.enable();
                }
                break;
            default:
                if (enabled) {
                    AtomicBoolean atomicBoolean = ExecutorHolder.initialized;
                    // When CrashShieldHandler reports that ExecutorHolder is crashing, the flag is
                    // left unset.
                    if (!CrashShieldHandler.isObjectCrashing(ExecutorHolder.class)) {
                        try {
                            ExecutorHolder.initialized.set(true);
                            return;
                        } catch (Throwable th3) {
                            // A failure is reported to CrashShieldHandler against ExecutorHolder
                            // instead of propagating to the caller.
                            CrashShieldHandler.handleThrowable(th3, ExecutorHolder.class);
                            return;
                        }
                    }
                    return;
                }
                break;
        }
    }

    @Override
    public float getInterpolation(float input) {
        // Looks up the interpolator on every call and delegates the input fraction to it.
        return Transition.getInterpolator(5, null).getInterpolation(input);
    }
}
