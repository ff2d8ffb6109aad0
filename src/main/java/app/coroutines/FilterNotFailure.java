/*
 * Suspending predicate over FlowState values that answers true for every state except
 * SuccessState. invoke binds the state to a fresh instance and runs its body at once.
 */
package app.coroutines;

import continuations.SuspendLambda;

import core.ComposeKt;
import core.UnitValue;

import functions.ScopedAction;

import intrinsics.SuspendState;

import kotlin.coroutines.Continuation;

public final class FilterNotFailure extends SuspendLambda implements ScopedAction {
  public Object value;

  public FilterNotFailure(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    FilterNotFailure filterNotFailure = new FilterNotFailure(2, continuation);
    filterNotFailure.value = value;
    return filterNotFailure;
  }

  @Override
  public final Object invoke(Object state, Object continuation) {
    return ((FilterNotFailure)this.create(((FlowState)state), ((Continuation)continuation))).invokeSuspend(UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
    ComposeKt.throwOnFailure(result);
    // A null value also yields true, since instanceof is false for null. IdleState and
    // FailureState both yield true.
    return !(((FlowState)this.value) instanceof SuccessState);
  }
}
