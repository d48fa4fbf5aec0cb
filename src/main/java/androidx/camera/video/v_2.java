package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Hands each accepted {@link Uri} to the recording record together with the stored output options and context.
 */
public final class v_2 implements Consumer {
    public final Context b;

    public final MediaStoreOutputOptions a;

    public v_2(
            Context context,
            MediaStoreOutputOptions outputOptions
    ) {
        this.a = outputOptions;
        this.b = context;
    }

    @Override
    public final void accept(Object value) {
        // The value is cast to Uri, so any other type throws ClassCastException before the record
        // sees it.
        Recorder.RecordingRecord.f(a, b, (Uri) value);
    }
}
