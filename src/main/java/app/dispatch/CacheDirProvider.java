package app.dispatch;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

/** Resolves the cache directory of the SDK's application context. */
public final class CacheDirProvider implements Callable {
    @Override
    public final Object call() {
        Context context = FacebookSdk.getApplicationContext();
        if (context == null) {
            context = null;
        }
        // A null context makes getCacheDir() throw NullPointerException.
        return context.getCacheDir();
    }
}
