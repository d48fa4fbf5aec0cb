/*
 * Runs one of two jobs as a Callable, chosen by kind. Kind 0 hands its Runnable target to d_2.a
 * and returns that result. Every other kind reads a FileRef's file from app storage, parses it as
 * UTF-8 JSON and returns what b_2.a builds from the object.
 */
package app.task;

import com.google.firebase.remoteconfig.internal.b_2;
import com.ixrerex.commons.camera.renderer.executor.d_2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import storage.FileRef;

public final class ConfigLoadTask implements Callable {
    public final int kind;
    public final Object target;

    public ConfigLoadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return d_2.a((Runnable) this.target);
            default:
                FileRef fileRef = (FileRef) this.target;
                b_2 container = null;
                // Locking on the FileRef makes reads through the same FileRef object run one at a
                // time.
                synchronized (fileRef) {
                    FileInputStream stream = null;
                    try {
                        try {
                            stream = fileRef.context.openFileInput(fileRef.fileName);
                            // The buffer size comes from available(), and the whole text must
                            // parse as one JSON object or the result stays null.
                            byte[] bytes = new byte[stream.available()];
                            stream.read(bytes, 0, bytes.length);
                            container = b_2.a(new JSONObject(new String(bytes, "UTF-8")));
                            stream.close();
                        } catch (JSONException | FileNotFoundException ignored) {
                            // a missing or unparsable file yields null
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    } catch (Throwable th) {
                        // Any other failure, such as an IOException while reading, closes the
                        // stream and is rethrown to the caller.
                        if (stream != null) {
                            stream.close();
                        }
                        throw th;
                    }
                }
                return container;
        }
    }
}
