/*
 * Runs two quick API calls through a SingleProcessor on a direct executor and counts the results
 * that the BackendManager's result hook receives.
 */
package com.ixrerex.core.preload;

import static org.junit.Assert.assertEquals;

import com.google.common.util.concurrent.MoreExecutors;
import com.ixrerex.core.api.BackendManager;
import com.ixrerex.core.api.SingleProcessor;
import com.ixrerex.core.models.ApiCallDataModel;
import com.ixrerex.core.network.ApiCall;
import com.ixrerex.core.network.ApiCallSettings;
import com.ixrerex.core.persistence.DataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleProcessorTest {

    /** A call answered at once, before submit hands back its future. */
    public static final class QuickCall extends ApiCall {
        public QuickCall(ApiCallSettings settings, ApiCallDataModel<?> model) {
            super(model);
        }

        @Override
        public Object call() {
            // The result is published from inside call(), so with a direct executor it arrives
            // during submit.
            publishResult("ok");
            return "ok";
        }
    }

    @Test
    public void aCallAnsweredAtOnceLeavesRoomForTheNext() {
        List<Object> results = new ArrayList<>();
        // Results land in the list through the first hook, and errors are dropped by the second.
        BackendManager manager = new BackendManager(new DataManager(),
                (model, result) -> { results.add(result); return Unit.INSTANCE; },
                (model, error) -> Unit.INSTANCE);
        // A direct executor service runs each task on the calling thread, so the call has finished
        // by the time execute returns.
        SingleProcessor processor = new SingleProcessor(MoreExecutors.newDirectExecutorService(), manager, manager);
        processor.execute(new ApiCallDataModel<String>(QuickCall.class, Collections.emptyMap()));
        processor.execute(new ApiCallDataModel<String>(QuickCall.class, Collections.emptyMap()));
        // Two results show that the second execute still ran, even though the first call finished
        // before its future was handed back.
        assertEquals(2, results.size());
    }
}
