/*
 * Component that lazily creates a handler bound to the main looper and reports itself as
 * unsupported; its start, stop and dispatch tasks are built around this instance.
 */
package app.measurement;

import android.os.Looper;

import androidx.annotation.WorkerThread;

import tasks.DispatchTask;

public final class MainHandlerComponent extends ComponentBase {
    public com.google.android.gms.internal.measurement.v0_2 handler;
    public boolean running = true;
    public final StartTask startTask = new StartTask(this);
    public final StopTask stopTask = new StopTask(this);
    public final DispatchTask postTask = new DispatchTask(this, 4);

    public MainHandlerComponent(AppServices services) {
        super(services);
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @WorkerThread
    public final void initHandler() {
        // The initialization check runs first, and the handler is created only once; later calls
        // keep the existing instance.
        assertInitialized();
        if (this.handler == null) {
            this.handler = new com.google.android.gms.internal.measurement.v0_2(Looper.getMainLooper());
        }
    }
}
