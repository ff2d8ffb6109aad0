/*
 * Coroutine body that calls the dismiss callback once and completes with Unit. Anything dismiss
 * throws is caught and wrapped as a Result failure, which is then discarded, so the failure never
 * reaches the caller.
 */
package app.media.ui;

import kotlinx.coroutines.CoroutineScope;

import dialogs.DismissCallback;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import results.UnitValue;

import intrinsics.SuspendState;

import functions.ScopedAction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Calls the dismiss callback, ignoring any failure it throws. */
public final class ReleaseTask extends SuspendLambda implements ScopedAction {
    public Object scope;
    public final DismissCallback controller;

    public ReleaseTask(DismissCallback controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each call gives a new instance bound to the scope that reuses the same callback.
        ReleaseTask releaseTask = new ReleaseTask(this.controller, continuation);
        releaseTask.scope = scope;
        return releaseTask;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReleaseTask releaseTask = (ReleaseTask) this.create((CoroutineScope) scope, (Continuation) continuation);
        UnitValue unitValue = UnitValue.value;
        // The body never suspends, so its return value is dropped and Unit is returned at once.
        releaseTask.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineScope = SuspendState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope throwable = (CoroutineScope) this.scope;
        DismissCallback dismissCallback = this.controller;
        try {
            dismissCallback.dismiss();
        } catch (Throwable throwable2) {
            // The wrapped failure is not kept; this line only converts the throwable, and
            // execution moves on.
            ResultKt.createFailure(throwable2);
        }

        return UnitValue.value;
    }
}
