/*
 * Suspend lambda that sets a CameraLifecycleOwner's registry to one fixed state. create and invoke
 * both copy the owner and state into a fresh instance, and invokeSuspend does the work at once
 * without suspending.
 */
package ixrerex.camerax;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Moves the owner's lifecycle registry to the given state
public final class SetLifecycleStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraLifecycleOwner owner;
    public final Lifecycle.State state;

    public SetLifecycleStateContinuation(CameraLifecycleOwner owner, Lifecycle.State state, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetLifecycleStateContinuation(this.owner, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new SetLifecycleStateContinuation(this.owner, this.state, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown before the registry is touched.
        ResultKt.throwOnFailure(obj);
        // The registry then dispatches the matching lifecycle events to its observers, such as a
        // camera bound to this owner.
        this.owner.lifecycleRegistry.setCurrentState(this.state);
        return Unit.INSTANCE;
    }
}
