/*
 * Adapts an AppServices instance to the HTTP response callback and service provider roles,
 * forwarding each HTTP result to it and checking its scheduler's initialization on request.
 */
package app.measurement;

import android.content.Context;

import common.Preconditions;

import java.util.Map;

import util.Clock;

public class AppComponent implements HttpResponseCallback, ServiceProvider {
    public final AppServices app;


    /**
     * Only variant 1 rejects a null app up front; any other variant stores the argument unchecked.
     */
    public AppComponent(AppServices app, int variant) {
        switch (variant) {
            case 1:
                Preconditions.checkNotNull(app);
                this.app = app;
                return;
            default:
                this.app = app;
                return;
        }
    }

    @Override
    public void onResult(String url, int statusCode, Throwable transientError,
                         byte[] response, Map headers) {
        app.handleResult(statusCode, transientError, response);
    }

    @Override
    public Logger2 getLogger() {
        throw null;
    }

    @Override
    public Scheduler getScheduler() {
        throw null;
    }

    @Override
    public ThreadChecker getThreadChecker() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public Clock getClock() {
        throw null;
    }

    /**
     * requireInitialized runs on the scheduler first, so the scheduler's own assertInitialized is
     * reached only once that check passes.
     */
    public void assertInitialized() {
        Scheduler scheduler = app.scheduler;
        AppServices.requireInitialized(scheduler);
        scheduler.assertInitialized();
    }
}
