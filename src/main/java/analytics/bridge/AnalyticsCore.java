/*
 * Bridges analytics to breadcrumb and event handling. It starts with fallback handlers and a
 * lock-guarded pending list, and registers a ChartCallbackDispatcher built with this and 20 on the
 * deferred connector.
 */
package analytics.bridge;

import androidx.annotation.GuardedBy;
import androidx.camera.extensions.ChartCallbackDispatcher;

import app.crashlytics.breadcrumbs.BreadcrumbHandler;
import app.crashlytics.breadcrumbs.FallbackBreadcrumbHandler;

import component.DeferredComponent;

import connector.AnalyticsConnector;

import deferred.Deferred;

import events.AnalyticsEventLogger;
import events.FallbackEventLogger;

import java.util.ArrayList;

public final class AnalyticsCore {

    /**
     * Read or write this list only while synchronized on this instance.
     */
    @GuardedBy("this")
    public final ArrayList pendingMessages;
    /**
     * Both handlers are volatile, so a replacement made on another thread is seen without locking.
     */
    public volatile BreadcrumbHandler logger;
    public volatile AnalyticsEventLogger dispatcher;

    public AnalyticsCore(Deferred<AnalyticsConnector> deferredConnector) {
        BreadcrumbHandler fallbackBreadcrumbHandler = new FallbackBreadcrumbHandler();
        FallbackEventLogger fallbackEventLogger = new FallbackEventLogger();
        this.logger = fallbackBreadcrumbHandler;
        this.pendingMessages = new ArrayList();
        this.dispatcher = fallbackEventLogger;
        // Runs once the analytics connector becomes available
        ChartCallbackDispatcher handler = new ChartCallbackDispatcher(this, 20);
        ((DeferredComponent) deferredConnector).addHandler(handler);
    }
}
