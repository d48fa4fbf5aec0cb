/*
 * Holds a pending captcha result or error and delivers it to registered listeners. dispatchError
 * stores the error and runs dispatch, which also delivers any result still pending from earlier.
 */
package app.captcha.callback;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.hcaptcha.sdk.HCaptchaException;
import com.hcaptcha.sdk.HCaptchaTokenResponse;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ResultNotifier<R> {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write lists let listeners be added or removed while dispatch iterates, without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<SuccessListener<R>> successListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<ErrorListener> errorListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<OpenListener> openListeners = new CopyOnWriteArrayList<>();

    public HCaptchaTokenResponse result = null;

    public HCaptchaException error = null;

    public final void dispatchError(@NonNull final HCaptchaException error) {
        this.error = error;
        dispatch();
    }

    /**
     * Each value is cleared only if at least one listener received it. Without listeners, it stays
     * pending for a later dispatch.
     */
    @SuppressWarnings("unchecked")
    public final void dispatch() {
        boolean delivered = false;
        boolean errorDelivered = false;
        if (result != null) {
            // Each registered success listener gets the same result; the cast to R is unchecked.
            for (SuccessListener listener : successListeners) {
                //noinspection unchecked
                listener.onSuccess((R) result);
                delivered = true;
            }
        }

        // Errors are handled independently of results, so one call can deliver both a result and
        // an error.
        if (error != null) {
            for (ErrorListener listener : errorListeners) {
                listener.onError(error);
                errorDelivered = true;
            }
        }

        if (delivered) {
            result = null;
        }
        if (errorDelivered) {
            error = null;
        }

    }
}
