/*
 * One-step suspend block that dismisses through one of two callbacks. It uses the primary callback
 * when a selection pair is present and the fallback when it is null. invoke makes a fresh copy
 * bound to the given scope and continuation, runs its body immediately and returns unit. Any error
 * thrown by dismiss is passed to ComposeKt.failure.
 */
package app.player.ui;

import coroutine.base.SuspendBlock;
import coroutine.core.TaskScope;
import coroutine.intrinsics.SuspendState;

import focus.DismissCallback;

import functions.ScopedAction;

import kotlin.coroutines.Continuation;

import runtime.ComposeKt;
import runtime.UnitValue;
import runtime.ValuePair;

public final class ReleaseRoutine extends SuspendBlock implements ScopedAction {
    public Object scope;
    public final ValuePair selection;
    public final DismissCallback primary;
    public final DismissCallback fallback;

    public ReleaseRoutine(ValuePair selection, DismissCallback primary, DismissCallback fallback, Continuation continuation) {
        super(2, continuation);
        this.selection = selection;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override // coroutine.base.ContinuationBase
    public final Continuation create(Object value, Continuation continuation) {
        ReleaseRoutine releaseRoutine = new ReleaseRoutine(this.selection, this.primary, this.fallback, continuation);
        // The scope is set after construction, so the copy created here is the one that sees the
        // TaskScope in invokeSuspend.
        releaseRoutine.scope = value;
        return releaseRoutine;
    }

    @Override // functions.ScopedAction
    public final Object invoke(Object scope, Object continuation) {
        // Scope and continuation are cast before create, so wrong argument types fail here.
        ReleaseRoutine releaseRoutine = (ReleaseRoutine) create((TaskScope) scope, (Continuation) continuation);
        UnitValue unitValue = UnitValue.VALUE;
        releaseRoutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // coroutine.base.ContinuationBase
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // The resumed result is checked before any dismissal happens.
        ComposeKt.throwIfFailure(result);
        TaskScope taskScope = (TaskScope) this.scope;
        // A null selection picks the fallback; for example, with no pair the fallback's dismiss
        // runs and the primary is untouched.
        DismissCallback callback = this.selection != null ? this.primary : this.fallback;
        try {
            callback.dismiss();
        } catch (Throwable error) {
            // The value from ComposeKt.failure is discarded, and the routine still returns unit
            // below.
            ComposeKt.failure(error);
        }
        return UnitValue.VALUE;
    }
}
