/*
 * Passes a list of analytics events to the LogCacher's send, returning its result so the caller's
 * coroutine can suspend on it.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics;

import com.ixrevan.sns.internal.log.cacher.LogCacher;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AnalyticsRepository {
    public final LogCacher cacher;

    public AnalyticsRepository(LogCacher logCacher) {
        this.cacher = logCacher;
    }

    public final Object sendEvents(List list, Continuation continuation) {
        return this.cacher.send(list, continuation);
    }
}
