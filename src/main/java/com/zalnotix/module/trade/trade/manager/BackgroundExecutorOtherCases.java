// BackgroundExecutor.executeTask from another version: nothing calls it, and its runnable androidx.appcompat.widget.e_2(instrumentId, 23) exists nowhere; moved out unchanged so that BackgroundExecutor compiles. Not built.
import android.text.TextUtils;

    public final void executeTask(String instrumentId) {
        // Null or empty ids are dropped without queuing anything.
        if (!TextUtils.isEmpty(instrumentId) && executor != null) {
            executor.execute(new androidx.appcompat.widget.e_2(instrumentId, 23));
        }
    }
