/*
 * Continuation for a suspended ImageProcessorHandler.doProcess call. On resume it stores the
 * result, then re-enters doProcess with null for the other arguments and itself as the
 * continuation.
 */
package com.ixrerex.core.processor;

import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ImageProcessorHandler handler;
    public ImageProcessorHandler handlerRef;
    public int labelBits;
    public Object result;

    public ProcessContinuation(ImageProcessorHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of labelBits and leaves the lower bits unchanged.
        labelBits |= 0x80000000;
        return handler.doProcess(null, null, null, null, null, this);
    }
}
