/*
 * Error handler that only logs the stack trace of each throwable it receives and never rethrows
 * it.
 */
package ixrerex.camerax;

import androidx.core.util.Consumer;

import com.ixrerex.commons.log.Log;

public final class ThrowableConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable exception) {
        Log.printStackTrace(exception);
    }
}
