// ExecutorManager.submitString from another version: nothing calls it, and its runnable androidx.camera.core.processing.f(str, 25) exists nowhere (processing/f.kt is left out and takes one int); moved out unchanged so that ExecutorManager compiles. Not built.
import android.text.TextUtils;

    public final void submitString(final String str) {
        // Null or empty strings are dropped without submitting work.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Executor executor = this.executor;
        // executor is public and mutable. If it is null, submissions do nothing.
        if (executor != null) {
            executor.execute(new androidx.camera.core.processing.f(str, 25));
        }
    }
